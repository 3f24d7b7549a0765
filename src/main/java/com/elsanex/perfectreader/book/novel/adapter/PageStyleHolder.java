/*
 * Draws one page-background thumbnail, picking its image by row position from two parallel
 * ten-entry resource arrays, one normal and one selected. The bound Drawable is ignored; only the
 * position matters.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elsanex.perfectreader.R;

public class PageStyleHolder extends ViewHolderImpl<Drawable> {
    private ImageView mReadBg;
    /**
     * Entry i here and in drawableSelect must describe the same background; positions 0 to 9 are
     * valid, and any other position throws ArrayIndexOutOfBoundsException.
     */
    private int[] drawables = new int[]{
            R.drawable.ic_reader_bg_night_normal,
            R.drawable.ic_reader_bg_1_normal,
            R.drawable.ic_reader_bg_2_normal,
            R.drawable.ic_reader_bg_3_normal,
            R.drawable.ic_reader_bg_4_normal,
            R.drawable.ic_reader_bg_5_normal,
            R.drawable.ic_reader_bg_6_normal,
            R.drawable.ic_reader_bg_7_normal,
            R.drawable.ic_reader_bg_8_normal,
            R.drawable.ic_reader_bg_9_normal
    };

    private int[] drawableSelect = new int[]{
            R.drawable.ic_reader_bg_night_select,
            R.drawable.ic_reader_bg_1_select,
            R.drawable.ic_reader_bg_2_select,
            R.drawable.ic_reader_bg_3_select,
            R.drawable.ic_reader_bg_4_select,
            R.drawable.ic_reader_bg_5_select,
            R.drawable.ic_reader_bg_6_select,
            R.drawable.ic_reader_bg_7_select,
            R.drawable.ic_reader_bg_8_select,
            R.drawable.ic_reader_bg_9_select
    };

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_read_bg;
    }

    @Override
    public void initView() {
        // Needs createItemView to have run first, because findById reads the inflated view.
        mReadBg = findById(R.id.read_bg_view);
    }

    @Override
    public void onBind(Drawable data, int pos) {
        mReadBg.setImageResource(drawables[pos]);
    }

    /**
     * Called by PageStyleAdapter for the checked row after the normal bind, replacing its image;
     * for example, pos 3 shows ic_reader_bg_3_select.
     */
    public void setChecked(int pos) {
        mReadBg.setImageResource(drawableSelect[pos]);
    }
}
