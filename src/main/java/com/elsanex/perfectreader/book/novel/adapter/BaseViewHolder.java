/*
 * Wraps a RecyclerView row around an IViewHolder and calls its initView during construction, so
 * its item view must already exist.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public IViewHolder<T> holder;

    public BaseViewHolder(View itemView,
                          IViewHolder<T> viewHolder) {
        super(itemView);
        this.holder = viewHolder;
        viewHolder.initView();
    }
}
