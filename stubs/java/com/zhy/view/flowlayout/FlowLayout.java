package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in (stubs/): lays its children out left to right in rows, starting a new row when the
 * next child would not fit; children's margins count. The app's own FlowLayout does this work.
 */
public class FlowLayout extends com.elsanex.perfectreader.widget.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
