/*
 * Image view that shows the refresh icon, with setScale resizing both axes equally so the drag
 * header can grow and pulse it.
 */
package com.elsanex.perfectreader.refresh;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.elsanex.perfectreader.R;

public class CircleRefreshView extends AppCompatImageView {
    private Context context;
    public CircleRefreshView(Context context) {
        super(context);
        this.context = context;
        setImageResource(R.drawable.ic_base_refresh);
    }

    /**
     * A scale of 1 is the icon's natural size.
     */
    public void setScale(float scale){
        setScaleX(scale);
        setScaleY(scale);
    }
}
