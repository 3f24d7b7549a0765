/*
 * Grid of page backgrounds with one checked item; PageStyleHolder draws each image, and this
 * adapter swaps in the selected image for the row at currentChecked.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.book.novel.page.PageStyle;

public class PageStyleAdapter extends BaseListAdapter<Drawable> {

    private int currentChecked = 1;

    @Override
    protected IViewHolder<Drawable> createViewHolder(int viewType) {
        return new PageStyleHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PageStyleHolder viewHolder = (PageStyleHolder) ((BaseViewHolder) holder).holder;
        if (currentChecked == position) {
            viewHolder.setChecked(currentChecked);
        }
    }

    /**
     * 设置当前的页面风格
     *
     * @param style 页面风格
     */
    public void setPageStyleChecked(PageStyle style) {

        currentChecked = style.ordinal();
    }

    @Override
    protected void onItemClick(View v, int pos) {
        super.onItemClick(v, pos);
        // A click moves the check and redraws all rows, so the old row returns to its normal
        // image.
        currentChecked = pos;
        notifyDataSetChanged();
    }
}
