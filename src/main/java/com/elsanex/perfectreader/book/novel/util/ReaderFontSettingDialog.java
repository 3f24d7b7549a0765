/*
 * Bottom-anchored dialog that lets the reader change text size, page-turn mode and typeface,
 * applying each change at once to the PageLoader it was built with. onCreate reads the saved
 * values from the ReadSettingManager singleton into fields, and the listeners then change those
 * fields and push the new value to the loader. initData must run before initFontSize and
 * initSlideMode because both read fontSizeList, pageMode and typeface. Each size or typeface click
 * also sends a StatService event.
 */
package com.elsanex.perfectreader.book.novel.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.page.PageLoader;
import com.elsanex.perfectreader.book.PageMode;
import com.elsanex.perfectreader.book.novel.page.PageStyle;
import com.elsanex.perfectreader.book.novel.page.ReadSettingManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ReaderFontSettingDialog extends Dialog {
    private Activity mActivity;
    private PageLoader mPageLoader;
    private ReadSettingManager mSettingManager;
    private PageStyle mPageStyle;
    /**
     * Index into fontSizeList of the size now shown. The default 3 (size 23) stays in place when
     * the saved size is not one of the listed values.
     */
    private int fontPostion = 3;
    private RadioGroup rgSlideMode;
    private RadioButton rbSimulation;
    private RadioButton rbCover;
    private TextView tvFontSizeSmall;
    private TextView tvFontSizeLarge;
    private TextView tvFontSize;
    private ArrayList<Integer> fontSizeList;
    /**
     * Saved text size read once in initData and not updated by the +/- buttons, which track
     * fontPostion instead.
     */
    private int mTextSize;
    private PageMode pageMode;
    private int typeface;
    private RadioGroup rgTypeface;
    private RadioButton rbDefaultTypeface;
    private RadioButton rbSiYuanSongTi;

    public ReaderFontSettingDialog(Activity activity, PageLoader pageLoader){
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_dialog_font_setting);
        mSettingManager = ReadSettingManager.getInstance(getContext());
        mPageStyle = mSettingManager.getPageStyle();

        // findViews has to come first, since initData writes into tvFontSize and the init methods
        // attach listeners to the found views.
        findViews();
        setUpWindow();
        initData();
        initFontSize();
        initSlideMode();
    }

    /**
     * 初始化字号
     */
    private void initFontSize() {
        tvFontSizeLarge.setOnClickListener(v -> {
            // Steps up only while a larger entry exists. At index 6 (size 36) a click changes
            // nothing but the statistics event is still sent.
            if (fontPostion < fontSizeList.size() - 1){
                fontPostion++;
                int value = fontSizeList.get(fontPostion);
                tvFontSize.setText(String.valueOf(value));
                mPageLoader.setTextSize(value);
            }
            StatService.onEvent(getContext(), "PEASONAL_CLICK_WORDSIZE","阅读页点击字号调节");
        });

        tvFontSizeSmall.setOnClickListener(v -> {
            // Mirrors the larger button. At index 0 (size 16) the size stays put, and the event
            // below is still logged.
            if (fontPostion > 0){
                fontPostion--;
                int value = fontSizeList.get(fontPostion);
                tvFontSize.setText(String.valueOf(value));
                mPageLoader.setTextSize(value);
            }
            StatService.onEvent(getContext(), "PEASONAL_CLICK_WORDSIZE","阅读页点击字号调节");
        });
    }

    /**
     * 初始化翻页效果，字体
     */
    private void initSlideMode() {
        // Only SIMULATION and COVER have a button, so any other saved mode leaves both unchecked.
        switch (pageMode){
            case SIMULATION:
                rbSimulation.setChecked(true);
                break;
            case COVER:
                rbCover.setChecked(true);
                break;
        }

        rgSlideMode.setOnCheckedChangeListener((group, checkedId) -> {
            // The app's R ids are not constants in this build, so ifs stand where a switch was.
            if (checkedId == R.id.rbCover) {
                pageMode = PageMode.COVER;
            } else if (checkedId == R.id.rbSimulation) {
                pageMode = PageMode.SIMULATION;
            }
            // Runs for every check change. If the id matches neither button, the previous pageMode
            // is sent again.
            mPageLoader.setPageMode(pageMode);
        });

        /*字体*/
        switch (typeface){
            case 0:
                rbDefaultTypeface.setChecked(true);
                break;
            case 1:
                rbSiYuanSongTi.setChecked(true);
        }

        rgTypeface.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                HashMap<String, String> hashMap = new HashMap<>();
                // Stays 0 when the checked id matches neither button, so an unknown id falls back
                // to the default typeface.
                int type = 0;
                if (checkedId == R.id.rbDefaultTypeface) {
                    type = 0;
                    hashMap.put("类型", "系统字体");
                } else if (checkedId == R.id.rbSiYuanSongTi) {
                    type = 1;
                    hashMap.put("类型", "宋体");
                }
                StatService.onEvent(getContext(), "PEASONAL_CLICK_TYPEFACE","阅读页点击字体设置",1, hashMap);
                mPageLoader.setTypeFace(type);
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTextSize = mSettingManager.getTextSize(getContext());
        tvFontSize.setText(String.valueOf(mTextSize));

        pageMode = mSettingManager.getPageMode();
        typeface = mSettingManager.getTypeFace(getContext());

        // Allowed sizes in ascending order. The +/- buttons move one index at a time, so size
        // steps are uneven, for example 20 to 23 to 26.
        fontSizeList = new ArrayList<>();
        fontSizeList.add(16);
        fontSizeList.add(18);
        fontSizeList.add(20);
        fontSizeList.add(23);
        fontSizeList.add(26);
        fontSizeList.add(30);
        fontSizeList.add(36);

        // Finds the list index of the saved size. With a saved size of 22 no entry matches,
        // fontPostion stays 3, and the first larger click jumps to 26.
        for (int i = 0;i<fontSizeList.size();i++){
            int value = fontSizeList.get(i);
            if(mTextSize == value){
                fontPostion = i;
            }
        }
    }

    /**
     * 设置dialog 弹出效果
     */
    private void setUpWindow(){
        // Makes the dialog span the full width and sit at the bottom, with height fitting its
        // content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 获取控件
     */
    private void findViews(){
         rgSlideMode = (RadioGroup) findViewById(R.id.rgSlideMode);
         rbSimulation = (RadioButton) findViewById(R.id.rbSimulation);
         rbCover = (RadioButton) findViewById(R.id.rbCover);
        tvFontSizeSmall = (TextView) findViewById(R.id.tvFontSizeSmall);
        tvFontSizeLarge = (TextView) findViewById(R.id.tvFontSizeLarge);
        tvFontSize = (TextView) findViewById(R.id.tvFontSize);
        rgTypeface = (RadioGroup) findViewById(R.id.rgTypeface);
        rbDefaultTypeface = (RadioButton) findViewById(R.id.rbDefaultTypeface);
        rbSiYuanSongTi = (RadioButton) findViewById(R.id.rbSiYuanSongTi);
    }
}
