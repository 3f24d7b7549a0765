package com.flyco.tablayouts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in (stubs/): the fork's tab strip of the category filter rows; works as CommonTabLayout.
 */
public class CategoryTabLayout extends CommonTabLayout {

    public CategoryTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
