package com.flyco.tablayouts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayouts.listener.CustomTabEntity;
import com.flyco.tablayouts.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): a strip of text tabs that scrolls sideways; the current tab is told apart by
 * its colour and bold text. A tap on a tab selects it and tells the OnTabSelectListener;
 * setCurrentTab selects without telling it.
 */
public class CommonTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFFE0483E;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout tabsRow;
    private OnTabSelectListener onTabSelectListener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsRow = new LinearLayout(context);
        tabsRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one tab per entry; the titles are read now, the list is not kept. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list leaves the strip with no tabs here, unlike FlycoTabLayout, which throws
        // IllegalStateException for a null or empty list.
        List<CharSequence> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        setTabs(titles);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        select(currentTab);
    }

    /** Shows {@code currentTab} as the current tab. */
    void select(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < tabsRow.getChildCount(); i++) {
            TextView tab = (TextView) tabsRow.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (currentTab >= 0 && currentTab < tabsRow.getChildCount()) {
            TextView tab = (TextView) tabsRow.getChildAt(currentTab);
            post(() -> smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0));
        }
    }

    /** Replaces the tabs by these titles, keeping the current tab when it still exists. */
    void setTabs(List<CharSequence> titles) {
        tabsRow.removeAllViews();
        int padH = dp(12);
        int padV = dp(8);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padH, padV, padH, padV);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsRow.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(currentTab < titles.size() ? currentTab : 0);
    }

    private void onTabClick(int position) {
        if (position == currentTab) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (onTabSelectListener != null) {
                onTabSelectListener.onTabSelect(position);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
