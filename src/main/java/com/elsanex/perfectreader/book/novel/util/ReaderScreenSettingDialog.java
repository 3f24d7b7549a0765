/*
 * Bottom-anchored dialog for reader background and screen brightness. Brightness is driven by a
 * seek bar, two ±1 step buttons and a follow-system checkbox. Each manual change unchecks
 * follow-system, applies the level to the host Activity through BrightnessUtils and saves it in
 * ReadSettingManager. The background grid maps a clicked cell position straight to a PageStyle
 * constant, forwards it to the PageLoader and to an optional OnModelSelectListener, then logs a
 * StatService event.
 */
package com.elsanex.perfectreader.book.novel.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.adapter.PageStyleAdapter;
import com.elsanex.perfectreader.book.novel.page.PageLoader;
import com.elsanex.perfectreader.book.novel.page.PageStyle;
import com.elsanex.perfectreader.book.novel.page.ReadSettingManager;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 阅读屏幕设置弹出框
 */
public class ReaderScreenSettingDialog extends Dialog {
    private Activity mActivity;
    private OnModelSelectListener onModelSelectListener;
    private PageLoader mPageLoader;
    private PageStyleAdapter mPageStyleAdapter;
    private ReadSettingManager mSettingManager;
    private RecyclerView mRvBg;
    private ImageView mIvBrightnessMinus;
    private ImageView mIvBrightnessPlus;
    private CheckBox mCbBrightnessAuto;
    private SeekBar mSbBrightness;
    private PageStyle mPageStyle;
    private int mBrightness;
    private boolean isBrightnessAuto;

    public ReaderScreenSettingDialog(Activity activity, PageLoader pageLoader){
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_dialog_screen_setting);
        mSettingManager = ReadSettingManager.getInstance(getContext());
        mPageStyle = mSettingManager.getPageStyle();

        // initData sets the seek bar's progress, so views must be found first. initReaderBg relies
        // on mPageStyle having been read just above.
        findViews();
        setUpWindow();
        initData();
        initReaderBg();
        initScreenLightSetting();
    }

    private void setUpWindow(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        mSettingManager = ReadSettingManager.getInstance(getContext());
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        mBrightness = mSettingManager.getBrightness();
        mSbBrightness.setProgress(mBrightness);
    }

    private void findViews() {
        mRvBg = (RecyclerView) findViewById(R.id.rvReaderBg);
        mCbBrightnessAuto = (CheckBox) findViewById(R.id.read_setting_cb_brightness_auto);
        mSbBrightness = (SeekBar) findViewById(R.id.read_setting_sb_brightness);
        mIvBrightnessMinus = (ImageView) findViewById(R.id.read_setting_iv_brightness_minus);
        mIvBrightnessPlus = (ImageView) findViewById(R.id.read_setting_iv_brightness_plus);
    }

    /**
     * 初始化屏幕亮度设置
     */
    private void initScreenLightSetting() {
        mCbBrightnessAuto.setChecked(isBrightnessAuto);
        // Checking applies the value from BrightnessUtils.getScreenBrightness. Unchecking
        // re-applies the seek bar's current level. Either way the flag is saved.
        mCbBrightnessAuto.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // 开启亮度自动调整
                BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
            } else {
                BrightnessUtils.setBrightness(mActivity, mSbBrightness.getProgress());
            }
            ReadSettingManager.getInstance(getContext()).setAutoBrightness(checked);
            StatService.onEvent(getContext(), "PEASONAL_CLICK_LIGHTEDIT","阅读页点击亮度调节");
        });
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Brightness is applied and saved only when the drag ends, not on every progress
            // change while dragging.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mCbBrightnessAuto.isChecked()){
                    // setChecked(false) fires the checkbox listener above, which applies the old
                    // progress, saves the auto flag as false and logs its own event before this
                    // handler applies the new level.
                    mCbBrightnessAuto.setChecked(false);
                }

                BrightnessUtils.setBrightness(mActivity, progress);
                ReadSettingManager.getInstance(getContext()).setBrightness(progress);
                StatService.onEvent(getContext(), "PEASONAL_CLICK_LIGHTEDIT","阅读页点击亮度调节");
            }
        });
        mIvBrightnessMinus.setOnClickListener(v -> {
            // Auto is switched off even when the step is then refused. At progress 0 the click
            // only unchecks auto and returns, since -1 is below the range.
            if (mCbBrightnessAuto.isChecked()){
                mCbBrightnessAuto.setChecked(false);
            }

            int progress = mSbBrightness.getProgress() - 1;
            if (progress < 0)
                return;
            mSbBrightness.setProgress(progress);
            BrightnessUtils.setBrightness(mActivity, progress);
            ReadSettingManager.getInstance(getContext()).setBrightness(progress);
            StatService.onEvent(getContext(), "PEASONAL_CLICK_LIGHTEDIT","阅读页点击亮度调节");
        });
        mIvBrightnessPlus.setOnClickListener(v -> {
            if (mCbBrightnessAuto.isChecked()){
                mCbBrightnessAuto.setChecked(false);
            }
            int progress = mSbBrightness.getProgress() + 1;
            // Bounded by the seek bar's own max, so the plus button can never pass the limit the
            // layout sets.
            if (progress > mSbBrightness.getMax())
                return;
            mSbBrightness.setProgress(progress);
            BrightnessUtils.setBrightness(mActivity, progress);
            ReadSettingManager.getInstance(getContext()).setBrightness(progress);
            StatService.onEvent(getContext(), "PEASONAL_CLICK_LIGHTEDIT","阅读页点击亮度调节");
        });
    }

    /**
     * 设置成夜间模式
     */
    public void setNightMode() {
        // Fetches the manager itself rather than relying on onCreate. It saves BG_0 as the style
        // but does not touch the PageLoader or the adapter's checked cell.
        mSettingManager = ReadSettingManager.getInstance(getContext());
        mPageStyle = PageStyle.BG_0;
        mSettingManager.setPageStyle(mPageStyle);
    }

    /**
     * 初始化阅读背景
     */
    private void initReaderBg() {
        // Ten drawables in cell order. Cell position indexes PageStyle.values() directly, so this
        // order must match the enum's declaration order, with the night drawable at 0 paired with
        // BG_0.
        Drawable[] mColorArray = new Drawable[]{
                getDrawable(R.drawable.ic_reader_bg_night_normal),
                getDrawable(R.drawable.ic_reader_bg_1_normal),
                getDrawable(R.drawable.ic_reader_bg_2_normal),
                getDrawable(R.drawable.ic_reader_bg_3_normal),
                getDrawable(R.drawable.ic_reader_bg_4_normal),
                getDrawable(R.drawable.ic_reader_bg_5_normal),
                getDrawable(R.drawable.ic_reader_bg_6_normal),
                getDrawable(R.drawable.ic_reader_bg_7_normal),
                getDrawable(R.drawable.ic_reader_bg_8_normal),
                getDrawable(R.drawable.ic_reader_bg_9_normal)};

        mPageStyleAdapter = new PageStyleAdapter();
        // Span count is 10 / 2 = 5, so the ten cells form two rows of five.
        GridLayoutManager manager = new GridLayoutManager(getContext(), mColorArray.length / 2);
        mRvBg.setLayoutManager(manager);
        mRvBg.setAdapter(mPageStyleAdapter);
        mPageStyleAdapter.refreshItems(Arrays.asList(mColorArray));
        mPageStyleAdapter.setPageStyleChecked(mPageStyle);

        mPageStyleAdapter.setOnItemClickListener((view, pos) -> {
                    mPageLoader.setPageStyle(PageStyle.values()[pos]);
                    if (onModelSelectListener != null) {
                        onModelSelectListener.onSelect(PageStyle.values()[pos], pos);
                    }
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    // Event label is the night label for position 0, otherwise "#" plus the
                    // position; position 3 gives "#3".
                    hashMap.put("类型",(pos==0)?"夜间":("#"+pos));
                    StatService.onEvent(getContext(), "PEASONAL_C_READ_BG", "阅读页点击阅读背景",1, hashMap);
                }
        );
    }

    public void setOnModeSelectListener(OnModelSelectListener listener) {
        this.onModelSelectListener = listener;
    }

    private Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * Returns false when onCreate has not yet run, since the checkbox is only found there.
     */
    public boolean isBrightFollowSystem() {
        if (mCbBrightnessAuto == null) {
            return false;
        }
        return mCbBrightnessAuto.isChecked();
    }

    /**
     * Receives the chosen PageStyle together with its grid position, which equals the constant's
     * ordinal.
     */
    public interface OnModelSelectListener {
        void onSelect(PageStyle pageStyle, int pos);
    }
}
