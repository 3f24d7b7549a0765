/*
 * Chapter list adapter on EasyAdapter that builds a CategoryHolder for each row and, after the
 * superclass produces a row view, marks the row at currentSelected through its holder.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elsanex.perfectreader.book.novel.page.TxtChapter;

public class CategoryRvAdapter extends EasyAdapter<TxtChapter> {
    private int currentSelected = 0;

    @Override
    protected IViewHolder<TxtChapter> onCreateViewHolder(int viewType) {
        return new CategoryHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The tag must hold the CategoryHolder made by onCreateViewHolder, or this cast fails.
        CategoryHolder viewHolder = (CategoryHolder) view.getTag();
        if (position == currentSelected) {
            viewHolder.setSelectedChapter();
        }
        return view;
    }

    /**
     * 设置选择章节
     *
     * @param chapter 选择章节
     */
    public void setChapter(int chapter) {
        currentSelected = chapter;
        notifyDataSetChanged();
    }
}
