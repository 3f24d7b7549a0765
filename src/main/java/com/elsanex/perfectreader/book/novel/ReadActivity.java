/*
 * Runs the novel reading screen: a PageView whose PageLoader lays out and draws pages, with top
 * and bottom menus over it, a drawer holding the chapter catalog and the bookmark list, and two
 * setting dialogs. The book arrives as intent extras that initData reads into mCollBook, which
 * setUpToolbar, initWidget, setUpAdapter and processLogic all read afterwards. initWidget builds
 * the loader and views, and initClick wires the listeners. processLogic loads the catalog from
 * local storage or through the presenter, whose callbacks (showCategory, finishChapter,
 * errorChapter) hand the results back to the loader. Menu visibility, system bars, bookmark checks
 * and brightness follow-up are kept in step through shared fields such as isCollected,
 * isChapterRevert and isEnableAddMarker.
 */
package com.elsanex.perfectreader.book.novel;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.brimelix.util.DimensionUtils;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.Constants;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.adapter.CategoryAdapter;
import com.elsanex.perfectreader.book.novel.adapter.MarkerAdapter;
import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.book.novel.page.PageLoader;
import com.elsanex.perfectreader.book.novel.page.PageStyle;
import com.elsanex.perfectreader.book.novel.page.PageView;
import com.elsanex.perfectreader.book.novel.page.ReadSettingManager;
import com.elsanex.perfectreader.book.novel.page.ScreenUtils;
import com.elsanex.perfectreader.book.novel.page.TxtChapter;
import com.elsanex.perfectreader.book.novel.util.BrightnessUtils;
import com.elsanex.perfectreader.book.novel.util.ReaderFontSettingDialog;
import com.elsanex.perfectreader.book.novel.util.ReaderScreenSettingDialog;
import com.elsanex.perfectreader.book.novel.util.RxUtils;
import com.elsanex.perfectreader.book.novel.util.SystemBarUtils;
import com.elsanex.perfectreader.book.novel.viewmodel.ReadViewModel;
import com.elsanex.perfectreader.glide.Transformations;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB;
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel;
import com.elsanex.perfectreader.ui.bookstore.dao.ReaderDB;
import com.elsanex.perfectreader.ui.livedata.GlobalParameterLiveData;
import com.elsanex.perfectreader.ui.livedata.GlobalReadAdParam;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.elsanex.perfectreader.widget.dialog.DialogFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 阅读界面
 */

public class ReadActivity extends BaseMVPActivity<ReadContract.Presenter> implements ReadContract.View {

    private static final String TAG = "ReadActivity";

    /**
     * Message codes for mHandler: WHAT_CATEGORY scrolls the catalog to the current chapter, and
     * WHAT_CHAPTER opens the chapter the loader is waiting on.
     */
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;

    /**
     * Request code that onActivityResult checks before re-reading the full-screen setting.
     */
    public static final int REQUEST_MORE_SETTING = 1;

    /**
     * Intent extra keys written by the startActivity helpers and read back in initData.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String EXTRA_IS_JOIN = "extra_is_join";
    public static final String EXTRA_CHAPTER_POS = "extra_chapter_pos";
    public static final String EXTRA_NATIVE_BOOK = "extra_native_book";

    private Book mNativeBook;
    private CollBookBean mCollBook;
    /**
     * True once mReceiver is registered in initWidget; onDestroy unregisters only when it is set,
     * so an activity torn down before initWidget does not unregister a receiver it never added.
     */
    private boolean mRegisterTag = false;

    /**
     * System settings URIs that mBrightObserver watches; onChange compares the changed URI against
     * them to pick a branch.
     */
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor("screen_brightness_mode");
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor("screen_brightness");
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * The callback returns false after both cases, so the Handler still passes each message on to
     * its own handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CATEGORY:
                    // Scrolls the catalog so the current chapter sits at the top, then moves half
                    // a window height further. In normal order that pushes the list down; with
                    // isChapterRevert the list is laid out from the bottom, so the shift goes the
                    // other way.
                    mLvCategory.scrollToPosition(mPageLoader.getChapterPos());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mLvCategory.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(mPageLoader.getChapterPos(), 0);
                    }
                    if (!isChapterRevert) {
                        mLvCategory.scrollBy(0, DimensionUtils.getWindowsHeight(ReadActivity.this) / 2);
                    } else {
                        mLvCategory.scrollBy(0, -DimensionUtils.getWindowsHeight(ReadActivity.this) / 2);
                    }
                    break;
                case WHAT_CHAPTER:
                    mPageLoader.openChapter();
                    break;
            }
            return false;
        }
    });

    //注册广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Registered in initWidget for battery and time-tick broadcasts; both feed values that the
        // page loader draws on the page.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // The battery broadcast carries the charge in its "level" extra; 0 is passed if
                // the extra is absent.
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            }
            // 监听分钟的变化
            else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                // The system sends ACTION_TIME_TICK once a minute, so the clock shown by the
                // loader is refreshed at that rate.
                mPageLoader.updateTime();
            }
        }
    };

    /**
     * Watches the three brightness URIs between onStart and onStop and reapplies the system
     * brightness to this window while the screen dialog says brightness follows the system.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Older change calls carry no URI; passing null here means they fall through to the
            // final log-only branch.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // The observer can be registered in onStart before the dialog exists; without the
            // dialog there is no follow-system flag to check, so the change is ignored.
            if (mReaderScreenSettingDialog == null) {
                return;
            }
            if (selfChange || !mReaderScreenSettingDialog.isBrightFollowSystem()) return;
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                Log.d(TAG,"亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                Log.d(TAG,"亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(ReadActivity.this, BrightnessUtils.getScreenBrightness(ReadActivity.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                Log.d(TAG,"亮度模式为自动模式 值改变");
                BrightnessUtils.setDefaultBrightness(ReadActivity.this);
            } else {
                Log.d(TAG,"亮度调整 其他");
            }
        }
    };

    /**
     * Opens the reader at the loader's own position, since no chapter extra is sent and initData
     * then falls back to -1.
     */
    public static void startActivity(Context context, Book nativeBook, CollBookBean collBook, boolean isCollected, boolean isJoin) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_IS_JOIN, isJoin)
                .putExtra(EXTRA_NATIVE_BOOK, nativeBook)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    /**
     * Same as the other overload but jumps to chapterPos; initWidget uses the value only when it
     * is 0 or more.
     */
    public static void startActivity(Context context, Book nativeBook, CollBookBean collBook, int chapterPos, boolean isCollected, boolean isJoin) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_IS_JOIN, isJoin)
                .putExtra(EXTRA_NATIVE_BOOK, nativeBook)
                .putExtra(EXTRA_CHAPTER_POS, chapterPos)
                .putExtra(EXTRA_COLL_BOOK, collBook));
    }

    /**
     * Views are looked up in findViews and setUpAdapter; they stay null until those run, so any
     * method that touches them must come later.
     */
    DrawerLayout mDlSlide;
    AppBarLayout mAblTopMenu;
    PageView mPvPage;
    TextView mTvPageTip;
    LinearLayout mLlBottomMenu;
    TextView mTvPreChapter;
    SeekBar mSbChapterProgress;
    TextView mTvNextChapter;
    ImageView mTvCategory;
    ImageView mTvNightMode;
    ImageView mTvSetting;
    TextView mTvBrief;
    RecyclerView mLvCategory;
    TextView mTvCommunity;

    /**
     * Menu animations are loaded lazily by initMenuAnim on the first toggleMenu call.
     */
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mJoinBookshelfInAnim;
    private Animation mJoinBookshelfOutAnim;

    private ReaderFontSettingDialog readerFontSettingDialog;
    private ReaderScreenSettingDialog mReaderScreenSettingDialog;
    private CategoryAdapter mCategoryAdapter;

    private TextView tvDirectories;
    private TextView tvMarker;
    private TextView tvCurrentChapter;
    private ImageView ivJoinBookshelf;
    private AppCompatCheckBox chbReaderMarker;
    private RecyclerView rvMarker;
    private MarkerAdapter markerAdapter;
    private ConstraintLayout clHeaderGroup;
    private ConstraintLayout clLabelGroup;
    private TextView tvLineHor;
    private TextView tvLineLabelTop;
    private TextView tvSlideBookName;
    private TextView tvSlideBookAuthor;

    /**
     * isCollected is true once the book is on the bookshelf; it decides whether the join button
     * animates with the menus, whether onPause saves the reading record, and whether backPressed
     * asks to add the book. isRegistered tracks the brightness observer, separately from
     * mRegisterTag.
     */
    private boolean isCollected = false;
    private boolean isJoin = false;
    private boolean isNightMode = false;
    private boolean isFullScreen = false;
    private boolean isRegistered = false;

    /**
     * Chapter index from the intent, or -1 when none was given.
     */
    private int mChapterPos = -1;
    private String mBookId;
    private Date startTime;
    private ReadViewModel readViewModel;

    /**
     * Created in initWidget from the page view and set back to null in onDestroy, which is why
     * several callbacks check it for null before use.
     */
    private PageLoader mPageLoader;
    @Override
    protected ReadContract.Presenter bindPresenter() {
        return new ReadPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_read;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps the screen on for as long as the reader's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViews();
        startTime = new Date();
        readViewModel = new ReadViewModel(ReaderDB.Companion.getInstance(this));
        // EXTRA_COLL_BOOK is required: mBookId is read from it a few lines below, and
        // setUpToolbar, setUpAdapter and processLogic read it too, so a missing extra fails with a
        // NullPointerException.
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        isJoin = getIntent().getBooleanExtra(EXTRA_IS_JOIN, false);
        mNativeBook = (Book) getIntent().getSerializableExtra(EXTRA_NATIVE_BOOK);
        mChapterPos = getIntent().getIntExtra(EXTRA_CHAPTER_POS, -1);
        isNightMode = ReadSettingManager.getInstance(this).isNightMode();
        isFullScreen = ReadSettingManager.getInstance(this).isFullScreen();
        // mBookId keys every bookmark query and every chapter or catalog load for this book.
        mBookId = mCollBook.get_id();
        initAlarmAD();
    }

    /**
     * Binds the layout's views to fields. The drawer header views (cover, name, author, sort
     * button) are looked up separately in setUpAdapter.
     */
    private void findViews() {
        mDlSlide = (DrawerLayout) findViewById(R.id.read_dl_slide);
        mAblTopMenu = (AppBarLayout) findViewById(R.id.read_abl_top_menu);
        mPvPage = (PageView) findViewById(R.id.read_pv_page);
        mTvPageTip = (TextView) findViewById(R.id.read_tv_page_tip);
        mLlBottomMenu = (LinearLayout) findViewById(R.id.read_ll_bottom_menu);
        mTvPreChapter = (TextView) findViewById(R.id.read_tv_pre_chapter);
        mSbChapterProgress = (SeekBar) findViewById(R.id.read_sb_chapter_progress);
        mTvNextChapter = (TextView) findViewById(R.id.read_tv_next_chapter);
        mTvCategory = (ImageView) findViewById(R.id.read_tv_category);
        mTvNightMode = (ImageView) findViewById(R.id.read_tv_night_mode);
        mTvSetting = (ImageView) findViewById(R.id.read_tv_setting);

        mLvCategory = findViewById(R.id.read_iv_category);
        tvDirectories = findViewById(R.id.tvDirectories);
        tvMarker = findViewById(R.id.tvMarker);
        tvCurrentChapter = findViewById(R.id.tvCurrentChapter);
        ivJoinBookshelf = findViewById(R.id.ivJoinBookshelf);
        chbReaderMarker = findViewById(R.id.chbReaderMarker);
        rvMarker = findViewById(R.id.rvMarker);
        clHeaderGroup = findViewById(R.id.clHeaderGroup);
        clLabelGroup = findViewById(R.id.clLabelGroup);
        tvLineHor = findViewById(R.id.tvLineHor);
        tvLineLabelTop = findViewById(R.id.tvLineLabelTop);
        ivCancelAD = findViewById(R.id.ivCancelAD);
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        // The title is set on the toolbar but then hidden through the action bar, and the status
        // bar is made transparent; initTopMenu pads the top menu to make room for it.
        toolbar.setTitle(mCollBook.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        SystemBarUtils.transparentStatusBar(this);

        // The toolbar's back arrow goes straight to backPressed and skips the menu and dialog
        // handling that onBackPressed does first.
        toolbar.setNavigationOnClickListener(v -> {
            backPressed();
            StatService.onEvent(ReadActivity.this, "PEASONAL_CLICK_BACK", "阅读页点击左上方返回");
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // On API levels 11 to 17 the page view is drawn with a software layer instead of hardware
        // acceleration.
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= 11) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //获取页面加载器
        mPvPage.bindActivity(this);
        // The page view must be bound to this activity before it hands out its loader; every later
        // call on mPageLoader depends on this line.
        mPageLoader = mPvPage.getPageLoader(mCollBook);

        // The ad setting is a JSON array in a string. Gson reads its first element as a
        // LinkedTreeMap, which is written back to JSON and read again as GlobalReadAdParam. An
        // empty array makes get(0) throw, and a null global value skips ad setup entirely.
        GlobalParameterLiveData value = GlobalParameterViewModel.Companion.getInstance().getGlobalParameterLiveData().getValue();
        if (value != null) {
            String strategy_READ_AD = value.getProperties().getSTRATEGY_READ_AD();
            Gson gson = new GsonBuilder().create();

            Object parse = gson.fromJson(strategy_READ_AD, List.class).get(0);
            GlobalReadAdParam globalReadAdParam = gson.fromJson(gson.toJson((LinkedTreeMap) parse), GlobalReadAdParam.class);

            mPageLoader.setAdParam(globalReadAdParam);
        }

        // A start chapter is honoured only when it is 0 or more, so the default -1 leaves the
        // loader at its own position.
        int mChapterPos = this.mChapterPos;
        if (mChapterPos >= 0) {
            mPageLoader.skipToChapter(mChapterPos);
        }
        // The drawer cannot be opened by swiping; it opens only through openDrawer when the
        // catalog button is pressed, and closeDrawer or back closes it.
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);

        readerFontSettingDialog = new ReaderFontSettingDialog(this, mPageLoader);
        mReaderScreenSettingDialog = new ReaderScreenSettingDialog(this, mPageLoader);

        // Styles BG_0, BG_8 and BG_9 are treated as night styles; any other style turns night mode
        // off for the drawer. The same three-way test is applied to the saved style further down.
        mReaderScreenSettingDialog.setOnModeSelectListener(new ReaderScreenSettingDialog.OnModelSelectListener() {
            @Override
            public void onSelect(PageStyle pageStyle, int position) {
                if (pageStyle == PageStyle.BG_0 || pageStyle == PageStyle.BG_8 || pageStyle == PageStyle.BG_9) {
                    toggleNightMode(true);
                } else {
                    toggleNightMode(false);
                }
            }
        });

        setUpAdapter();

        // The catalog and bookmark tabs share one space: the pressed tab takes the highlight
        // color, the other the muted one, and only its list is visible.
        tvDirectories.setOnClickListener(v -> {
            tvDirectories.setTextColor(Color.parseColor("#FF880B"));
            tvMarker.setTextColor(Color.parseColor("#A2A4AE"));
            mLvCategory.setVisibility(View.VISIBLE);
            rvMarker.setVisibility(View.GONE);
        });

        tvMarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMarker.setTextColor(Color.parseColor("#FF880B"));
                tvDirectories.setTextColor(Color.parseColor("#A2A4AE"));
                mLvCategory.setVisibility(View.GONE);
                rvMarker.setVisibility(View.VISIBLE);
            }
        });

        // Adding from this button marks the book collected at once, so later toggleMenu calls stop
        // animating the button and backPressed no longer asks to add it. Whether the button stays
        // visible depends only on isJoin.
        ivJoinBookshelf.setOnClickListener(v -> {
            // 点击加入书架
            BookshelfViewModel.Companion.getInstance(BookshelfDB.Companion.getInstance(this)).insertBook(mNativeBook, this);
            isCollected = true;
            ivJoinBookshelf.startAnimation(mJoinBookshelfOutAnim);
            if (isJoin) {
                ivJoinBookshelf.setVisibility(View.GONE);
            } else {
                ivJoinBookshelf.setVisibility(View.VISIBLE);
            }

            StatService.onEvent(ReadActivity.this, "READPAGE_DETAIL_ADD_SHELF", "阅读页点击加书架");
        });

        // toggleNightMode reads the adapters created in setUpAdapter, so this must stay after that
        // call.
        PageStyle pageStyle = ReadSettingManager.getInstance(this).getPageStyle();
        if (pageStyle == PageStyle.BG_0 || pageStyle == PageStyle.BG_8 || pageStyle == PageStyle.BG_9) {
            toggleNightMode(true);
        } else {
            toggleNightMode(false);
        }

        // The battery broadcast is sticky, so registering for it delivers the current level right
        // away and the loader has a value before the first change.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);
        mRegisterTag = true;

        // Applies the saved brightness choice to this window: either the default, or the stored
        // level.
        if (ReadSettingManager.getInstance(this).isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance(this).getBrightness());
        }

        // Hiding the system bars is deferred by posting it to the page view, so it runs later on
        // the main thread.
        mPvPage.post(() -> hideSystemBar());

        // Closes both menus and their system bars first, then shows the cancel-ad dialog.
        ivCancelAD.setOnClickListener(v -> {
            toggleMenu(true, true);
            DialogFactory.INSTANCE.showCancelADDialog(this, false);
        });

        // Both margins depend on system bar sizes and the full-screen setting, so they are set
        // once here and redone when the setting changes.
        initTopMenu();
        initBottomMenu();
    }

    private void initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The status bar was made transparent in setUpToolbar, so the top menu is padded by
            // its height to keep its content below it.
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    private void initBottomMenu() {
        // In full-screen mode the bottom menu is raised by the navigation bar height; otherwise
        // its margin is reset to 0. onActivityResult calls this again when the setting flips.
        if (ReadSettingManager.getInstance(this).isFullScreen()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            lp.bottomMargin = ScreenUtils.getNavigationBarHeight(this);
            mLlBottomMenu.setLayoutParams(lp);
        } else {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            lp.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(lp);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
    }

    /**
     * Restyles only the drawer (catalog, bookmark list, header, dividers); the page itself is
     * styled by the loader. It uses mCategoryAdapter, markerAdapter and tvSlideBookName, so it
     * must not run before setUpAdapter.
     */
    private void toggleNightMode(boolean isNightMode) {
        mCategoryAdapter.setNightModel(isNightMode);
        mCategoryAdapter.notifyDataSetChanged();
        markerAdapter.setNightModel(isNightMode);

        if (isNightMode) {
            clHeaderGroup.setBackgroundColor(Color.parseColor("#000000"));
            tvSlideBookName.setTextColor(Color.parseColor("#4C4D52"));
            clLabelGroup.setBackgroundColor(Color.parseColor("#191919"));

            tvLineHor.setBackgroundColor(Color.parseColor("#4C4D52"));
            tvLineLabelTop.setBackgroundColor(Color.parseColor("#191919"));

            // The bookmark list's empty view is swapped per mode, so an empty list matches the
            // drawer's background.
            markerAdapter.setEmptyView(R.layout.reader_adapter_marker_empty_night_mode);
            rvMarker.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            clHeaderGroup.setBackgroundColor(Color.parseColor("#F8F8F8"));
            tvSlideBookName.setTextColor(Color.parseColor("#6E6F76"));
            clLabelGroup.setBackgroundColor(Color.parseColor("#F8F8F8"));

            tvLineHor.setBackgroundColor(Color.parseColor("#EAEBEF"));
            tvLineLabelTop.setBackgroundColor(ContextCompat.getColor(this, R.color.color_reader_tab_cut_line));

            markerAdapter.setEmptyView(R.layout.reader_adapter_marker_empty);
            rvMarker.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
    }

    /**
     * Sets up the drawer: the catalog list, the book's cover, title and author header, the sort
     * toggle, and the bookmark list with its click and long-press actions.
     */
    private void setUpAdapter() {
        mLvCategory.setLayoutManager(new LinearLayoutManager(this));
        mCategoryAdapter = new CategoryAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);

        ImageView ivSlideBookCover = findViewById(R.id.ivSlideBookCover);
        ImageView ivChapterSort = findViewById(R.id.ivChapterSort);
        tvSlideBookName = findViewById(R.id.tvSlideBookName);
        tvSlideBookAuthor = findViewById(R.id.tvSlideBookAuthor);

        // Cover is loaded into the drawer header with corners rounded by the bookshelf cover
        // radius.
        Glide.with(this).load(mCollBook.getImg())
                .transform(Transformations.INSTANCE.getRoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)))
                .into(ivSlideBookCover);
        tvSlideBookName.setText(mCollBook.getTitle());
        tvSlideBookAuthor.setText(mCollBook.getAuthor());

        ivChapterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChapterRevert is also read by mHandler's WHAT_CATEGORY case to pick the
                // direction of its half-screen scroll, so it must change together with the layout
                // manager.
                if (isChapterRevert) {
                    //本地正序排列
                    isChapterRevert = false;
                    ivChapterSort.setImageResource(R.drawable.ic_book_book_detail_chapter_sort_positive);
                    // Each direction installs a fresh layout manager, reversed for 倒序. The scroll
                    // target comes from the adapter.
                    mLvCategory.setLayoutManager(new LinearLayoutManager(ReadActivity.this, LinearLayoutManager.VERTICAL, false));
                    mLvCategory.scrollToPosition(mCategoryAdapter.getCurrentSelected());
                } else {
                    //本地倒序排列
                    isChapterRevert = true;
                    ivChapterSort.setImageResource(R.drawable.ic_book_book_detail_chapter_sort_inverted);
                    mLvCategory.setLayoutManager(new LinearLayoutManager(ReadActivity.this, LinearLayoutManager.VERTICAL, true));
                    mLvCategory.scrollToPosition(mCategoryAdapter.setEndChapter());
                }
            }
        });

        rvMarker.setLayoutManager(new LinearLayoutManager(this));
        markerAdapter = new MarkerAdapter();
        rvMarker.setAdapter(markerAdapter);

        // Bookmarks are loaded once here, synchronously, for mBookId; after this the list is kept
        // current only by the add and delete paths in this class.
        List<BookMarkerBean> markers = readViewModel.getBookMarkers(mBookId);
        markerAdapter.setNewData(markers);

        // Chapter is switched before the page, since the page index counts within the chapter. The
        // drawer closes even when the item is null.
        markerAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookMarkerBean item = (BookMarkerBean) adapter.getItem(position);
            if (item != null) {
                mPageLoader.skipToChapter(item.chapterPos);
                mPageLoader.skipToPage(item.pagePos);
            }
            mDlSlide.closeDrawer(GravityCompat.START);
        });

        // Long press asks before deleting. Returning true consumes the press, so a normal click
        // does not follow it.
        markerAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BookMarkerBean item = (BookMarkerBean) adapter.getItem(position);
            if (item != null) {
                // 删除
                AlertDialog build = new AlertDialog.Builder(this)
                        .setMessage("是否删除书签")
                        .setPositiveButton("删除", (dialog, which) -> {
                            readViewModel.deleteMarker(item);
                            adapter.remove(position);
                            // If the deleted bookmark is the page on screen, the check box is
                            // cleared to match. Its change listener may then look the marker up
                            // again but finds none, since it was already deleted.
                            if (mPageLoader.getChapterPos() == item.chapterPos
                                    && mPageLoader.getPagePos() == item.pagePos) {
                                // 取消勾选
                                chbReaderMarker.setChecked(false);
                            }
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", new DismissClickListener(this))
                        .create();
                // Any way the dialog closes re-hides the system bars that showing it may have
                // brought back.
                build.setOnDismissListener(dialog -> hideSystemBar());
                build.show();
            }
            return true;
        });
    }

    /**
     * Called from onStart. isRegistered stops a second registration, and the observer is also
     * unregistered first so it never sits on the resolver twice. Any Throwable is swallowed and
     * isRegistered stays false.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null && !isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Called from onStop; it acts only if the observer is currently registered, and swallows any
     * Throwable.
     */
    private void unregisterBrightObserver()
    {
        try {
            if (mBrightObserver != null && isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Wires all listeners. The page-change and catalog-item listeners are attached only if
     * initWidget has already created the loader and adapter.
     */
    @Override
    protected void initClick() {
        super.initClick();
        if (mPageLoader != null) {
            mPageLoader.setOnPageChangeListener(
                    new PageLoader.OnPageChangeListener() {
                        @Override
                        public void onChapterChange(int pos) {
                            // The bar runs from 0 to the last chapter index, with negative values
                            // clamped to 0. The tip shows progress+1 over max+1, so with 120
                            // chapters the first one reads "1/120".
                            mSbChapterProgress.setMax(Math.max(0, mCollBook.getChaptersCount() - 1));
                            mSbChapterProgress.setProgress(pos);
                            // Seeking is disabled while the chapter loads or could not be had.
                            if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING
                                    || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                                mSbChapterProgress.setEnabled(false);
                            } else {
                                mSbChapterProgress.setEnabled(true);
                            }

                            tvCurrentChapter.setText("第" + (pos + 1) + "章");
                            // The catalog's positions include its header rows, so the chapter
                            // index is shifted by the header count: with one header, chapter 0 is
                            // item 1.
                            mCategoryAdapter.setChapter(pos + mCategoryAdapter.getHeaderLayoutCount());
                        }

                        @Override
                        public void requestChapters(List<TxtChapter> requestChapters) {
                            // The presenter fetches the chapters; its finishChapter or
                            // errorChapter callback then decides whether the loader opens the
                            // chapter or shows an error.
                            mPresenter.loadChapter(mBookId, requestChapters);

                            mHandler.sendEmptyMessage(WHAT_CATEGORY);
                            //隐藏提示
                            mTvPageTip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onCategoryFinish(List<TxtChapter> chapters) {
                            for (TxtChapter chapter : chapters)
                            {
                                chapter.setTitle(chapter.getTitle());
                            }
                            // Replaces the catalog's rows with the chapter list the loader has
                            // built.
                            mCategoryAdapter.refreshItems(chapters);
                        }

                        @Override
                        public void onPageCountChange(int count) {
                        }

                        @Override
                        public void onPageChange(int pos) {
                            // Sets the bookmark check box to match whether the new page, in the
                            // loader's current chapter, already has a bookmark.
                            boolean markerExits = ReadActivity.this.readViewModel.getMarkerExits(ReadActivity.this.mBookId, ReadActivity.this.mPageLoader.getChapterPos(), pos);
                            // The flag is cleared before setChecked so the check box's change
                            // listener does not add or delete a bookmark while the state is only
                            // being synced. Nothing shown here sets it back to true.
                            isEnableAddMarker = false;
                            if (markerExits) {
                                ReadActivity.this.chbReaderMarker.setChecked(true);
                            } else {
                                ReadActivity.this.chbReaderMarker.setChecked(false);
                            }
                        }
                    }
            );
        }

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tip only shows while the bottom menu is visible, since the seek bar lives in
                // that menu. With max 119, progress 0 reads "1/120".
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                    mTvPageTip.setText((progress + 1) + "/" + (mSbChapterProgress.getMax() + 1));
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int pos = mSbChapterProgress.getProgress();
                // Jumping happens only when the touch ends and the chosen chapter differs from the
                // current one, so dragging over chapters loads nothing until release.
                if (pos != mPageLoader.getChapterPos()) {
                    mPageLoader.skipToChapter(pos);
                }
                mTvPageTip.setVisibility(View.GONE);
            }
        });

        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // When hideReadMenu closed a menu or the screen dialog, this returns false and the
                // touch does not turn the page; otherwise the page view handles it.
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // A tap in the page's centre shows the menus, or hides them and the system bars if
                // they are open.
                toggleMenu(true);
            }

            @Override
            public void prePage() {
            }

            @Override
            public void nextPage() {
            }

            @Override
            public void cancel() {
            }
        });

        /*menu*/
        if (mCategoryAdapter != null) {
            mCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                    mDlSlide.closeDrawer(GravityCompat.START);
                    // The drawer closes first and the jump waits 250 ms. The item position is
                    // passed as the chapter index.
                    mLvCategory.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPageLoader.skipToChapter(position);
                        }
                    }, 250);
                    StatService.onEvent(ReadActivity.this, "PEASONAL_CLICK_CATALOG", "阅读页点击目录");
                }
            });
        }

        // The catalog is scrolled to the current chapter only when it has items. Then the menus
        // are toggled and the drawer opened.
        mTvCategory.setOnClickListener(v -> {
            if (mCategoryAdapter != null && mCategoryAdapter.getItemCount() > 0) {
                mLvCategory.scrollToPosition(mPageLoader.getChapterPos());
                LinearLayoutManager layoutManager = (LinearLayoutManager) mLvCategory.getLayoutManager();
                if (layoutManager != null) {
                    if (!isChapterRevert) {
                        layoutManager.scrollToPositionWithOffset(mPageLoader.getChapterPos(), 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(mPageLoader.getChapterPos(), 0);
                    }
                }
            }
            toggleMenu(true);
            mDlSlide.openDrawer(GravityCompat.START);
        });

        mTvSetting.setOnClickListener(v -> {
            // With the top menu visible, (false, false) hides only the bottom menu and leaves the
            // top menu and system bars. The dialog's dismiss listener below then calls
            // toggleMenu(true), which hides the top menu and system bars.
            toggleMenu(false, false);
            readerFontSettingDialog.show();
            StatService.onEvent(ReadActivity.this, "PEASONAL_CLICK_TYPEFACE_SET", "阅读页点击文字设置");
        });

        mTvPreChapter.setOnClickListener(v -> {
            // The catalog is re-selected only if the loader really moved. A move fails at the
            // first or last chapter.
            if (mPageLoader.skipPreChapter()) {
                mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
            }
            StatService.onEvent(ReadActivity.this, "PEASONAL_C_CHANGE_FRONT", "阅读页点击切章上一张");
        });

        mTvNextChapter.setOnClickListener(v -> {
            if (mPageLoader.skipNextChapter()) {
                mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
            }
            StatService.onEvent(ReadActivity.this, "PEASONAL_C_CHANGE_NEXT", "阅读页点击切章下一张");
        });

        // Opens the screen-style dialog in the same way as the font dialog, behind a half-closed
        // menu.
        mTvNightMode.setOnClickListener(v -> {
            toggleMenu(false, false);
            if (mReaderScreenSettingDialog != null)
                mReaderScreenSettingDialog.show();
            StatService.onEvent(ReadActivity.this, "PEASONAL_CLICK_BG_SET", "阅读页点击背景设置");
        });

        // Each dialog's dismissal closes what is left of the menus and hides the system bars.
        if (readerFontSettingDialog != null) {
            readerFontSettingDialog.setOnDismissListener(dialogInterface ->
                    toggleMenu(true)
            );
        }
        if (mReaderScreenSettingDialog != null) {
            mReaderScreenSettingDialog.setOnDismissListener(dialogInterface ->
                    toggleMenu(true)
            );
        }

        // Reacts to every check change, but acts only while isEnableAddMarker is true. Checking
        // adds a bookmark for the current chapter and page if none exists; unchecking deletes the
        // one there.
        chbReaderMarker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mPageLoader == null) {
                return;
            }

            // 是否允许添加书签
            if (isEnableAddMarker) {
                if (isChecked) {
                    // 如果没有添加， 添加进去
                    if (!readViewModel.getMarkerExits(mBookId, mPageLoader.getChapterPos(), mPageLoader.getPagePos())) {
                        // New bookmarks go to the top of the list. It stores the chapter title and
                        // the loader's marker text alongside the two positions.
                        BookMarkerBean b = readViewModel.insertMarker(mBookId, mPageLoader.getChapterPos(), mPageLoader.getPagePos(), mPageLoader.getChapterTitle(), mPageLoader.getMarkerContent());
                        markerAdapter.addData(0, b);
                    }
                } else {
                    // 如果有添加，就是删除
                    BookMarkerBean marker = readViewModel.getMarker(mBookId, mPageLoader.getChapterPos(), mPageLoader.getPagePos());
                    if (marker != null) {
                        readViewModel.deleteMarker(marker);
                        markerAdapter.getData().remove(marker);
                        markerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Clicking a CompoundButton toggles it, firing the change listener above, before this
        // listener runs. When both act, the existence check and null check keep a bookmark from
        // being added or removed twice.
        chbReaderMarker.setOnClickListener(v -> {
            if (mPageLoader == null) {
                return;
            }
            if (chbReaderMarker.isChecked()) {
                if (!readViewModel.getMarkerExits(mBookId, mPageLoader.getChapterPos(), mPageLoader.getPagePos())) {
                    BookMarkerBean b = readViewModel.insertMarker(mBookId, mPageLoader.getChapterPos(), mPageLoader.getPagePos(), mPageLoader.getChapterTitle(), mPageLoader.getMarkerContent());
                    markerAdapter.addData(0, b);
                }
            } else {
                BookMarkerBean marker = readViewModel.getMarker(mBookId, mPageLoader.getChapterPos(), mPageLoader.getPagePos());

                if (marker != null) {
                    readViewModel.deleteMarker(marker);
                    markerAdapter.getData().remove(marker);
                    markerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 是否隐藏阅读界面菜单
     *
     * @return
     */
    private boolean hideReadMenu() {
        // System bars are hidden on every touch. Returns true when the touch closed the menus or
        // the screen dialog. Closing the font dialog returns false, so that touch still reaches
        // the page.
        hideSystemBar();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else {
            if (null != mReaderScreenSettingDialog && mReaderScreenSettingDialog.isShowing()) {
                mReaderScreenSettingDialog.dismiss();
                return true;
            }
            if (null != readerFontSettingDialog && readerFontSettingDialog.isShowing()) {
                readerFontSettingDialog.dismiss();
                return false;
            }
        }
        return false;
    }

    /**
     * Shows the status and navigation bars while the menus are open.
     */
    private void showSystemBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }

    /**
     * Hides both system bars for reading; called on touches, after dialogs close, and when the
     * menus close with hideStatusBar.
     */
    private void hideSystemBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * Toggles both menus, using the top menu's visibility as the state. When closing,
     * shouldHideTopMenu false keeps the top menu and so the menus stay half open. The join button
     * animates only while the book is not collected.
     */
    private void toggleMenu(boolean hideStatusBar, boolean shouldHideTopMenu) {
        initMenuAnim();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            //关闭
            if (shouldHideTopMenu) {
                mAblTopMenu.startAnimation(mTopOutAnim);
                mAblTopMenu.setVisibility(View.GONE);
            }

            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mLlBottomMenu.setVisibility(View.GONE);
            // The page tip is hidden along with the bottom menu, because it only makes sense while
            // the seek bar can be seen.
            if (!isCollected) {
                ivJoinBookshelf.startAnimation(mJoinBookshelfOutAnim);
                ivJoinBookshelf.setVisibility(View.GONE);
            }
            mTvPageTip.setVisibility(View.GONE);

            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            // Views are made visible before their animations start so the slide-in shows. The
            // system bars always come back with the menus.
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);
            if (!isCollected) {
                ivJoinBookshelf.setVisibility(View.VISIBLE);
                ivJoinBookshelf.startAnimation(mJoinBookshelfInAnim);
            }
            showSystemBar();
        }
    }

    /**
     * Shorthand that always hides the top menu too.
     */
    private void toggleMenu(boolean hideStatusBar) {
        toggleMenu(hideStatusBar, true);
    }

    private void initMenuAnim() {
        // All six animations are loaded together, so a non-null mTopInAnim means the rest are
        // loaded as well.
        if (mTopInAnim != null) return;

        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mJoinBookshelfInAnim = AnimationUtils.loadAnimation(this, R.anim.reader_slide_right_in);
        mJoinBookshelfOutAnim = AnimationUtils.loadAnimation(this, R.anim.reader_slide_right_out);
        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
        mJoinBookshelfOutAnim.setDuration(200);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // A collected book reads its catalog from local storage first; a book not on the shelf
        // goes straight to the presenter.
        if (isCollected) {
            addDisposable(BookRepository.getInstance(this)
                    .getBookChaptersInRx(mBookId)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe((bookChapterBeen, throwable) -> {
                                // 无论读取是否成功都刷新章节列表
                                if (bookChapterBeen != null && mPageLoader != null) {
                                    mPageLoader.getCollBook().setBookChapters(bookChapterBeen);
                                }
                                if (mPageLoader != null) {
                                    mPageLoader.refreshChapterList();
                                }

                                // 书籍需要更新且非本地书籍时从网络获取目录
                                if (mCollBook.isUpdate() && !mCollBook.isLocal()) {
                                    // The local copy was shown first; for a book marked for update
                                    // that is not local, the network catalog then replaces it
                                    // through showCategory.
                                    mPresenter.loadCategory(mBookId);
                                }
                            }
                    ));
        } else {
            // Uncollected books always fetch the catalog through the presenter, whose result comes
            // back in showCategory.
            mPresenter.loadCategory(mBookId);
        }
    }

    @Override
    public void showCategory(List<BookChapterBean> bookChapterList) {
        //成功获取到目录
        if (mPageLoader != null) { // 防止加载速度较慢，退出阅读界面时，回调还没回来但是退出了
            mPageLoader.getCollBook().setBookChapters(bookChapterList);
            mPageLoader.refreshChapterList();

            // 存储目录 一至性
            if (mCollBook.isUpdate() && isCollected) {
                BookRepository.getInstance(this)
                        .saveBookChaptersWithAsync(bookChapterList);
            }
        }
    }

    @Override
    public void finishChapter() {
        // Only while the chapter loads is it opened, through mHandler. The catalog is redrawn
        // regardless.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorChapter() {
        // The error is shown only while the chapter loads.
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mPageLoader.chapterError();
        }
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void onBackPressed() {
        // With the menus open and not full screen, back only closes them. In full screen it falls
        // through and leaves.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            //非全屏下才收缩，全屏下直接退出
            if (!ReadSettingManager.getInstance(this).isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else {
            // Otherwise back first closes the screen dialog or the drawer and stops there. A shown
            // font dialog is dismissed, but the exit still goes ahead.
            if (null != mReaderScreenSettingDialog && mReaderScreenSettingDialog.isShowing()) {
                mReaderScreenSettingDialog.dismiss();
                return;
            }

            if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
                mDlSlide.closeDrawer(GravityCompat.START);
                return;
            }

            if (null != readerFontSettingDialog && readerFontSettingDialog.isShowing()) {
                readerFontSettingDialog.dismiss();
            }
        }
        backPressed();
    }

    /**
     * Leaves at once for local books, books already collected, or books with no chapters.
     * Otherwise it asks whether to add the book to the shelf, and both answers end in exit.
     */
    private void backPressed() {
        if (mCollBook.isLocal() || isCollected || mCollBook.getBookChapters() == null || mCollBook.getBookChapters().isEmpty()) {
            exit();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("加入书架")
                    .setMessage("喜欢本书就加入书架吧")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        // Adding here also saves the reading record, since onPause only saves once
                        // isCollected is true and would not see this change in time.
                        isCollected = true;
                        BookshelfViewModel.Companion.getInstance(BookshelfDB.Companion.getInstance(this)).insertBook(mNativeBook, this);

                        if (mPageLoader != null) {
                            mPageLoader.saveRecord();
                        }
                        StatService.onEvent(ReadActivity.this, "READPAGE_DETAIL_ADD_SHELF", "阅读页点击加书架");
                        exit();
                        // umeng 书架事件
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("Um_Key_NovelName", mCollBook.getTitle());
                        map1.put("Um_Key_NovelID", mCollBook.get_id());
                        // Fields the app does not fill are sent with fixed placeholder strings.
                        map1.put("Um_Key_AuthorID", "xxxx");
                        map1.put("Um_Key_AuthorName", mCollBook.getAuthor());
                        map1.put("Um_Key_NovelCategory1", mCollBook.getGenre());
                        map1.put("Um_Key_NovelCategory2", "xxx");
                        map1.put("Um_Key_NovelCategory3", "xxx");
                        map1.put("Um_Key_UserID", Constants.App.UNIQUE_CODE);
                        map1.put("Um_Key_UserType", "非会员");
                        map1.put("Um_Key_UserLevel", "xxxx");
                        MobclickAgent.onEventObject(App.getContext(), "Um_Event_BookShelf", map1);
                    })
                    .setNegativeButton("取消", (dialog, which) -> exit()).create().show();
        }

        // Reading time in whole seconds since initData: 90,500 ms gives 90. It is computed and
        // sent as soon as backPressed runs, even while the add-to-shelf dialog is still open.
        long duration = (int) (new Date().getTime() - startTime.getTime()) / 1000;

        Map<String, Object> map = new HashMap<>();
        map.put("Um_Key_NovelName", mCollBook.getTitle());
        map.put("Um_Key_NovelID", mCollBook.get_id());
        map.put("Um_Key_AuthorID", "xxxx");
        map.put("Um_Key_AuthorName", mCollBook.getAuthor());
        map.put("Um_Key_NovelCategory1", mCollBook.getGenre());
        map.put("Um_Key_NovelCategory2", "xxxx");
        map.put("Um_Key_NovelCategory3", "xxxx");
        map.put("Um_Key_SourcePage", "xxxx");
        map.put("Um_Key_SourceSection", "xxxx");
        map.put("Um_Key_SourceLocation", "xxxx");
        map.put("Um_Key_UserID", Constants.App.UNIQUE_CODE);
        map.put("Um_Key_UserType", "非会员");
        map.put("Um_Key_UserLevel", "xxxx");
        map.put("Um_Key_Duration", duration);



        MobclickAgent.onEventObject(this, "Um_Event_NovelReadSuc", map);
    }

    /**
     * Calls the superclass back handling directly, skipping this class's onBackPressed, so leaving
     * does not run the menu checks again or re-enter backPressed.
     */
    private void exit() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The brightness observer is only registered while the activity is started; onStop removes
        // it again.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reading position is saved on every pause, but only for books on the shelf.
        if (isCollected && mPageLoader != null) {
            mPageLoader.saveRecord();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        unregisterBrightObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if initWidget registered it.
        if (mRegisterTag && mReceiver != null)
        {
            unregisterReceiver(mReceiver);
            mRegisterTag = false;
        }

        // Pending messages are dropped so the handler does not reach mPageLoader after it is set
        // to null below.
        mHandler.removeMessages(WHAT_CATEGORY);
        mHandler.removeMessages(WHAT_CHAPTER);

        if (mPageLoader != null) {
            mPageLoader.closeBook();
            mPageLoader = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When volume-key turning is on, the two volume keys turn pages and the loader's result is
        // returned as handled. Otherwise, and for all other keys, the default handling runs.
        boolean isVolumeTurnPage = ReadSettingManager.getInstance(this).isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //隐藏状态栏
        SystemBarUtils.hideStableStatusBar(this);

        switch (requestCode) {
            case REQUEST_MORE_SETTING:
                if (REQUEST_MORE_SETTING == requestCode) {
                    // Compares the saved full-screen setting with the copy held since initData.
                    // Only a change re-runs initBottomMenu, but the navigation bar is set to match
                    // the setting each time.
                    boolean isFullscreen = ReadSettingManager.getInstance(this).isFullScreen();
                    if (isFullscreen != this.isFullScreen) {
                        this.isFullScreen = isFullscreen;
                        initBottomMenu();
                    }
                    if (isFullScreen) {
                        SystemBarUtils.hideStableNavBar(this);
                    } else {
                        SystemBarUtils.showStableNavBar(this);
                    }
                }
                break;
        }
    }


    /**
     * Delay between alarm-ad dialogs: 30 × 60 × 1000 = 1,800,000 ms, 30 minutes.
     */
    private int alarmADTime = 30 * 60 * 1000;
    private Timer alarmADTimer;

    private void initAlarmAD() {

    }

    /**
     * Shows the alarm-ad dialog. Its dismissal reschedules this task, so the dialog comes back
     * alarmADTime after each close.
     */
    private class AlarmADTimerTask extends TimerTask {
        @Override
        public void run() {
            DialogFactory.INSTANCE.showAlarmADDialog(ReadActivity.this, new SimpleCallback() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    // Any earlier timer is cancelled and dropped before a fresh one is made, so
                    // this path leaves at most one scheduled.
                    if (alarmADTimer != null) {
                        alarmADTimer.purge();
                        alarmADTimer.cancel();
                        alarmADTimer = null;
                    }

                    alarmADTimer = new Timer();
                    alarmADTimer.schedule(new AlarmADTimerTask(), alarmADTime);
                }
            });
        }
    }

    /**
     * True while the catalog is laid out in reverse (newest chapter first), as toggled by the sort
     * button.
     */
    private boolean isChapterRevert = false;
    /**
     * Gates the bookmark check box's change listener; onPageChange clears it before syncing the
     * box.
     */
    private boolean isEnableAddMarker = true;
    private ImageView ivCancelAD;
}
