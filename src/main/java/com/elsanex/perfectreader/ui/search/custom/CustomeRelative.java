/*
 * A RelativeLayout that, when inflated from XML, reads a boolean flag from the CustomAttribute
 * styleable. If the flag is on and StatusBarUtils reports transparent status bar support, it
 * creates a spare View with a freshly generated id and keeps it in viewStatusBarFill. The
 * attributes must be loaded before the views are set up, because the setup step reads the flag
 * that loading sets.
 */
package com.elsanex.perfectreader.ui.search.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

public class CustomeRelative extends RelativeLayout{
    /**
     * False unless the XML constructor runs on API 19 or newer; in that case it defaults to true
     * when the attribute is absent.
     */
    private boolean fillStatusBar;
    private View viewStatusBarFill;
    /**
     * Instances created in code skip attribute loading, so fillStatusBar stays false and no extra
     * view is created.
     */
    public CustomeRelative(Context context) {
        super(context);
    }

    public CustomeRelative(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context,attrs);
        initGlobalViews(context);
    }

    /**
     * The view is created only when both the flag and transparent status bar support hold;
     * otherwise viewStatusBarFill stays null.
     */
    private void initGlobalViews(Context context) {
        boolean canUseTransparentStatusBar = StatusBarUtils.supportTransparentStatusBar();

        if(fillStatusBar && canUseTransparentStatusBar){
            StatusBarUtils.getStatusBarHeight(context);

            viewStatusBarFill = new View(context);
            viewStatusBarFill.setId(StatusBarUtils.generateViewId());
        }
    }

    /**
     * Below API 19 the attribute is never read and the flag keeps its false default.
     */
    private void loadAttributes(Context context,AttributeSet attrs ) {
        //获得这个控件对应的属性。
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomAttribute);
        //4.4版本以上时，状态栏着色显示
        // 14: index of the fillStatusBar attribute in CustomAttribute
        if (Build.VERSION.SDK_INT >= 19) fillStatusBar = a.getBoolean(14,true);
    }
}
