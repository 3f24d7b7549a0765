/*
 * Implements ListView view recycling: a holder is created and its view made only when ListView has
 * no view to reuse, and every getView rebinds the holder to the item at its position. Items are
 * replaced as a whole by refreshItems.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows are IViewHolders; a row's holder is kept in its view's tag and
 * reused with the view.
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    private final List<T> mList = new ArrayList<>();

    protected abstract IViewHolder<T> onCreateViewHolder(int viewType);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        IViewHolder<T> holder;
        if (convertView == null) {
            holder = onCreateViewHolder(getItemViewType(position));
            convertView = holder.createItemView(parent);
            // The tag carries the holder, so a recycled convertView brings its holder back without
            // another lookup.
            convertView.setTag(holder);
            // Runs once per created view, after its view exists.
            holder.initView();
        } else {
            // The cast holds since ListView passes back only views this adapter made; with
            // BaseAdapter's single default view type any recycled view fits.
            holder = (IViewHolder<T>) convertView.getTag();
        }
        holder.onBind(getItem(position), position);
        return convertView;
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different item after refreshItems.
        return position;
    }
}
