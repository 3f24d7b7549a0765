/*
 * Base row holder that inflates the layout from getItemLayoutId into the parent without attaching
 * it, then keeps the view and its context for subclasses.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolderImpl<T> implements IViewHolder<T> {
    private View view;

    private Context context;

    @Override
    public View createItemView(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(), parent, false);
        context = parent.getContext();
        return view;
    }

    @Override
    public void onClick() {

    }

    protected abstract int getItemLayoutId();

    /**
     * Before createItemView runs, view is null and this lookup throws NullPointerException.
     */
    protected <V extends View> V findById(int viewId) {
        return view.findViewById(viewId);
    }

    protected Context getContext() {
        return context;
    }

    protected View getItemView() {
        return view;
    }
}
