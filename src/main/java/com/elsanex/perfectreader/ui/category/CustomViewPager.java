/*
 * A ViewPager subclass with no behaviour of its own: both constructors pass straight to ViewPager,
 * the two-argument one being the one layout inflation calls.
 */
package com.elsanex.perfectreader.ui.category;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the category tab (fragment_news_category), turned by its SlidingTabLayout.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
