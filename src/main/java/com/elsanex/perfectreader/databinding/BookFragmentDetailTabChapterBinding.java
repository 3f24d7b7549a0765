/*
 * Declares the chapter-tab layout's view fields and its handler variable, plus static entry points
 * that inflate or bind R.layout.book_fragment_detail_tab_chapter. Each inflate overload ends in
 * inflateInternal for that layout. Each bind overload casts the result of ViewDataBinding.bind for
 * the same layout. BookFragmentDetailTabChapterBindingImpl supplies the views to the constructor
 * and implements setHandler.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelix.ibuildingsites.util.DataBindingHandler;
import com.elsanex.perfectreader.R;

public abstract class BookFragmentDetailTabChapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSortChapter;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvChapters;
    /**
     * Written only through the subclass's setHandler. It can be null until a handler is set.
     */
    @Bindable
    protected DataBindingHandler mHandler;

    /**
     * Views are assigned once here and are final, so they stay fixed for the binding's lifetime.
     */
    protected BookFragmentDetailTabChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSortChapter, ProgressBar progressBar, RecyclerView rvChapters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSortChapter = ivSortChapter;
        this.progressBar = progressBar;
        this.rvChapters = rvChapters;
    }

    /**
     * Implementations must store the handler and schedule a rebind.
     */
    public abstract void setHandler(@Nullable DataBindingHandler handler);

    @Nullable
    public DataBindingHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static BookFragmentDetailTabChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookFragmentDetailTabChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BookFragmentDetailTabChapterBinding>inflateInternal(inflater, R.layout.book_fragment_detail_tab_chapter, root, attachToRoot, component);
    }

    @NonNull
    public static BookFragmentDetailTabChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookFragmentDetailTabChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BookFragmentDetailTabChapterBinding>inflateInternal(inflater, R.layout.book_fragment_detail_tab_chapter, null, false, component);
    }

    /**
     * The view must be the root of this layout, because the result is cast to this binding type.
     */
    public static BookFragmentDetailTabChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookFragmentDetailTabChapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (BookFragmentDetailTabChapterBinding)bind(component, view, R.layout.book_fragment_detail_tab_chapter);
    }
}
