/*
 * A horizontal LinearLayout of TextView tabs tied to one ViewPager. setViewPager rebuilds the tabs
 * and registers pageListener. From then on, the pager's onPageSelected is the only path to select,
 * which restyles every tab. A tap only calls setCurrentItem; the pager's callback then restyles
 * the tabs.
 */
package com.elsanex.perfectreader.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimelix.util.DimensionUtils;

/**
 * Tab strip of a ViewPager: one tab per page, titled by the adapter's page title. The selected
 * tab's text is larger and bold; tapping a tab turns the pager to its page, turning the pager
 * selects its tab.
 */
public class SlidingScaleTabLayout extends LinearLayout {
    private static final float TEXT_SIZE_NORMAL = 16;
    private static final float TEXT_SIZE_SELECTED = 21;
    private static final int TEXT_COLOR_NORMAL = 0xFF999999;
    private static final int TEXT_COLOR_SELECTED = 0xFF333333;
    private static final int TAB_PADDING = 12;

    private ViewPager viewPager;
    /**
     * Kept in a field so the same instance can be removed from a previous pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Builds the tabs from the pager's adapter as it is now and follows the pager from then on.
     */
    public void setViewPager(final ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detach from the old pager first, or its page changes would keep restyling these
            // tabs.
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = DimensionUtils.dp2px(getContext(), TAB_PADDING);
        // A pager without an adapter gets no tabs, and select then finds no children.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Needed because onPageSelected does not fire for the page already showing. Without this
        // call, no tab would look selected at first.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds for the tabs built by setViewPager, which clears the children and
            // then adds only TextViews.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            // Sizes are in sp: 21 when selected, 16 otherwise. A position outside 0 to count-1
            // leaves every tab in the normal style.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? TEXT_SIZE_SELECTED : TEXT_SIZE_NORMAL);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(selected ? TEXT_COLOR_SELECTED : TEXT_COLOR_NORMAL);
        }
    }
}
