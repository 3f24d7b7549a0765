/*
 * Contract for a row: inflate its view, look up its children, bind data and handle clicks.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface IViewHolder<T> {

    View createItemView(ViewGroup parent);

    void initView();

    void onClick();

    void onBind(T data, int pos);
}
