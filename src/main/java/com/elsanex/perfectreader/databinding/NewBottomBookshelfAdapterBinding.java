/*
 * Declares the views and bindable variables of the bottom bookshelf item layout and the static
 * entry points that inflate it or attach it to an existing view. Callers reach the five view
 * fields directly, while the book and transformation variables go through abstract setters whose
 * implementation marks them dirty and schedules a rebind. Each inflate or bind overload ends in a
 * ViewDataBinding helper keyed by the layout resource, with the non-deprecated forms supplying
 * DataBindingUtil's default component.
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
import com.elsanex.perfectreader.ui.mine.dao.Book;

public abstract class NewBottomBookshelfAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBottomBook;
    @NonNull
    public final ImageView ivBottomBookNoRead;
    @NonNull
    public final TextView tvBottomBookHasRead;
    @NonNull
    public final TextView tvBottomBookInfo;
    @NonNull
    public final TextView tvBottomBookName;
    /**
     * Book currently shown by the item; null until setBookshelf is called.
     */
    @Bindable
    protected Book mBookshelf;
    /**
     * Glide transformations handed to the image loader together with the cover URL; may be null.
     */
    @Bindable
    protected Transformation<Bitmap>[] mTransformations;

    /**
     * Receives views already located by the subclass; _localFieldCount is the number of observable
     * fields the subclass tracks.
     */
    protected NewBottomBookshelfAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBottomBook, ImageView ivBottomBookNoRead, TextView tvBottomBookHasRead
        , TextView tvBottomBookInfo, TextView tvBottomBookName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBottomBook = ivBottomBook;
        this.ivBottomBookNoRead = ivBottomBookNoRead;
        this.tvBottomBookHasRead = tvBottomBookHasRead;
        this.tvBottomBookInfo = tvBottomBookInfo;
        this.tvBottomBookName = tvBottomBookName;
    }

    /**
     * The implementation stores the array, marks it dirty and requests a rebind so the cover is
     * loaded again.
     */
    public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

    @Nullable
    public Transformation<Bitmap>[] getTransformations() {
        return mTransformations;
    }

    public abstract void setBookshelf(@Nullable Book bookshelf);

    @Nullable
    public Book getBookshelf() {
        return mBookshelf;
    }

    @NonNull
    public static NewBottomBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once; false uses root only for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBottomBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates new_bottom_bookshelf_adapter and returns the binding created
        // for that layout.
        return ViewDataBinding.<NewBottomBookshelfAdapterBinding>inflateInternal(inflater, R.layout.new_bottom_bookshelf_adapter, root, attachToRoot, component);
    }
    @NonNull
    public static NewBottomBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view gets no layout params from a container and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBottomBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NewBottomBookshelfAdapterBinding>inflateInternal(inflater, R.layout.new_bottom_bookshelf_adapter, null, false, component);
    }
    @NonNull
    public static NewBottomBookshelfAdapterBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere from the same layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewBottomBookshelfAdapterBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having come from new_bottom_bookshelf_adapter.
        return (NewBottomBookshelfAdapterBinding)bind(component, view, R.layout.new_bottom_bookshelf_adapter);
    }
}
