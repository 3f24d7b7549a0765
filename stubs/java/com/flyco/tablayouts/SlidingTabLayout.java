package com.flyco.tablayouts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/): a tab strip bound to a ViewPager: one tab per page titled by the adapter's
 * page title. Tapping a tab or setCurrentTab turns the pager to that page; turning the pager
 * selects its tab.
 */
public class SlidingTabLayout extends CommonTabLayout {
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the strip to the pager and builds the tabs from its adapter as it is now. */
    public void setViewPager(ViewPager viewPager) {
        // A pager without an adapter gives an empty strip here, while FlycoTabLayout throws
        // IllegalStateException when the pager or its adapter is null.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        List<CharSequence> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
        }
        setTabs(titles);
        select(viewPager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
    }
}
