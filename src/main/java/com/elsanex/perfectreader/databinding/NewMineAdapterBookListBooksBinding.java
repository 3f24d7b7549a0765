/*
 * Declares the views and bindable variables of the book list item layout, whose root
 * ConstraintLayout holds a cover, a title, an update line, a type label and an add-to-list
 * checkbox. View fields are public and final and are filled once by the subclass constructor. The
 * book and transformation variables go through abstract setters that the implementation turns into
 * dirty bits and a rebind. The static inflate and bind overloads all reach ViewDataBinding helpers
 * keyed by R.layout.new_mine_adapter_book_list_books.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

public abstract class NewMineAdapterBookListBooksBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chbAddToList;
    /**
     * Root of the item layout, exposed as a field as well as through getRoot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvBookTitle;
    @NonNull
    public final android.widget.TextView tvBookUpdate;
    @NonNull
    public final android.widget.TextView tvType;

    /**
     * Book whose name, chapter, read count and image feed the item's views; null until it is set.
     */
    @Bindable
    protected Book mBook;
    /**
     * Transformations applied to the cover image; a null value is passed to the loader as it is.
     */
    @Bindable
    protected Transformation<Bitmap>[] mTransformations;

    protected NewMineAdapterBookListBooksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox chbAddToList, ConstraintLayout constraintLayout, ImageView ivCover
        , TextView tvBookTitle, TextView tvBookUpdate, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chbAddToList = chbAddToList;
        this.constraintLayout = constraintLayout;
        this.ivCover = ivCover;
        this.tvBookTitle = tvBookTitle;
        this.tvBookUpdate = tvBookUpdate;
        this.tvType = tvType;
    }

    /**
     * The implementation stores the array, raises its dirty bit and requests a rebind that reloads
     * only the cover.
     */
    public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

    @Nullable
    public Transformation<Bitmap>[] getTransformations() {
        return mTransformations;
    }

    /**
     * The implementation records the book and schedules a pass that refreshes the texts and the
     * cover.
     */
    public abstract void setBook(@Nullable Book book);

    @Nullable
    public Book getBook() {
        return mBook;
    }

    @NonNull
    public static NewMineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot false means root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewMineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates new_mine_adapter_book_list_books and returns its binding.
        return ViewDataBinding.<NewMineAdapterBookListBooksBinding>inflateInternal(inflater, R.layout.new_mine_adapter_book_list_books, root, attachToRoot, component);
    }
    @NonNull
    public static NewMineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is neither attached nor given container layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewMineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NewMineAdapterBookListBooksBinding>inflateInternal(inflater, R.layout.new_mine_adapter_book_list_books, null, false, component);
    }
    @NonNull
    public static NewMineAdapterBookListBooksBinding bind(@NonNull View view) {
        // Binds a view that was inflated elsewhere from the same layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewMineAdapterBookListBooksBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having come from new_mine_adapter_book_list_books.
        return (NewMineAdapterBookListBooksBinding)bind(component, view, R.layout.new_mine_adapter_book_list_books);
    }
}
