/*
 * Declares the typed view fields and two bindable variables for the new_adapter_list_book layout:
 * a Book and an array of Glide bitmap transformations. It also offers static inflate and bind
 * entry points. Subclasses implement the two setters, and the getters only return the protected
 * fields those setters fill. Every overload without a component supplies the default binding
 * component and funnels into inflateInternal or bind with the same layout id.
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

public abstract class NewAdapterListBookBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvBookTitle;
    @NonNull
    public final TextView tvBookUpdate;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvType;
    /**
     * Passed to BaseAdapter.loadImage by NewAdapterListBookBindingImpl when the cover loads; it
     * may be null.
     */
    @Bindable
    protected Transformation<Bitmap>[] mTransformations;
    /**
     * NewAdapterListBookBindingImpl reads this book's name, author, description, chapter and image
     * to fill the row.
     */
    @Bindable
    protected Book mBook;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and each view argument must already be
     * cast to the declared type.
     */
    protected NewAdapterListBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCover
        , TextView tvAuthor
        , TextView tvBookTitle
        , TextView tvBookUpdate
        , TextView tvNumber
        , TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvBookTitle = tvBookTitle;
        this.tvBookUpdate = tvBookUpdate;
        this.tvNumber = tvNumber;
        this.tvType = tvType;
    }
    public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);
    @Nullable
    public Transformation<Bitmap>[] getTransformations() {
        return mTransformations;
    }

    public abstract void setBook(@Nullable Book book);
    @Nullable
    public Book getBook() {
        return mBook;
    }

    @NonNull
    public static NewAdapterListBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewAdapterListBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewAdapterListBookBinding>inflateInternal(inflater, R.layout.new_adapter_list_book, root, attachToRoot, component);
    }
    @NonNull
    public static NewAdapterListBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewAdapterListBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewAdapterListBookBinding>inflateInternal(inflater, R.layout.new_adapter_list_book, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated, using the default component, instead of
     * inflating a new one.
     */
    public static NewAdapterListBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewAdapterListBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type, relying on the layout id to select the matching
        // implementation.
        return (NewAdapterListBookBinding)bind(component, view, R.layout.new_adapter_list_book);
    }
}
