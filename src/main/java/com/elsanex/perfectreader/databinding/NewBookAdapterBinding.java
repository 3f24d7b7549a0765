/*
 * Declares typed view fields and two bindable variables for the new_book_adapter layout: a
 * SearchCategoreResult.BooksBean named bookshelf and an array of Glide bitmap transformations.
 * Subclasses implement the setters, and the getters return the protected fields those setters
 * fill. All the static inflate and bind overloads resolve to inflateInternal or bind with this one
 * layout id, supplying the default binding component when none is given.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult;

public abstract class NewBookAdapterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvBookTitle;
    @NonNull
    public final TextView tvBookUpdate;
    @NonNull
    public final TextView tvchapter;
    @NonNull
    public final TextView tvlable;
    /**
     * Starts null until a setter assigns it.
     */
    @Bindable
    protected Transformation<Bitmap>[] mTransformations;
    /**
     * Only stored and returned here; the setter is abstract, so what it updates depends on the
     * subclass.
     */
    @Bindable
    protected SearchCategoreResult.BooksBean mBookshelf;

    /**
     * The six views arrive already cast, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected NewBookAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , TextView tvAuthor
        , TextView tvBookTitle
        , TextView tvBookUpdate
        , TextView tvchapter
        , TextView tvlable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvBookTitle = tvBookTitle;
        this.tvBookUpdate = tvBookUpdate;
        this.tvchapter = tvchapter;
        this.tvlable = tvlable;
    }
    public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);
    @Nullable
    public Transformation<Bitmap>[] getTransformations() {
        return mTransformations;
    }

    public abstract void setBookshelf(@Nullable SearchCategoreResult.BooksBean bookshelf);
    @Nullable
    public SearchCategoreResult.BooksBean getBookshelf() {
        return mBookshelf;
    }

    @NonNull
    public static NewBookAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBookAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewBookAdapterBinding>inflateInternal(inflater, R.layout.new_book_adapter, root, attachToRoot, component);
    }
    @NonNull
    public static NewBookAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBookAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewBookAdapterBinding>inflateInternal(inflater, R.layout.new_book_adapter, null, false, component);
    }

    /**
     * Wraps a view already inflated from new_book_adapter instead of inflating a new one.
     */
    public static NewBookAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewBookAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that bind returned the implementation matching new_book_adapter.
        return (NewBookAdapterBinding)bind(component, view, R.layout.new_book_adapter);
    }
}
