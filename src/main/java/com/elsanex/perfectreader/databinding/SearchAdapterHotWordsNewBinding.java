/*
 * Declares the variables of the hot-book item layout: a BookshelfLiveData carrying the book and an
 * array of Glide Transformation<Bitmap> for the cover. Getters return the stored fields, and the
 * setters are left abstract so the concrete binding can flag each change and rebind. inflate and
 * bind tie the class to R.layout.search_adapter_hot_words_new.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;

/**
 * Binding for one hot book of the search page: its rounded cover, title and author.
 */
public abstract class SearchAdapterHotWordsNewBinding extends ViewDataBinding {
  /**
   * Null until set. While it is null, the concrete binding leaves the name, author and image URL
   * null.
   */
  @Bindable
  protected BookshelfLiveData mBookshelf;

  /**
   * An array, so several transformations can be given at once. It may be null and is handed to the
   * image loader unchanged.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  protected SearchAdapterHotWordsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBookshelf(@Nullable BookshelfLiveData bookshelf);

  @Nullable
  public BookshelfLiveData getBookshelf() {
    return mBookshelf;
  }

  /**
   * The concrete binding keeps the array by reference, so later changes to its elements are not
   * applied until something triggers a rebind.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  @NonNull
  public static SearchAdapterHotWordsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAdapterHotWordsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the row itself and root only supplies layout
    // params.
    return ViewDataBinding.<SearchAdapterHotWordsNewBinding>inflateInternal(inflater, R.layout.search_adapter_hot_words_new, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAdapterHotWordsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAdapterHotWordsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchAdapterHotWordsNewBinding>inflateInternal(inflater, R.layout.search_adapter_hot_words_new, null, false, component);
  }

  public static SearchAdapterHotWordsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAdapterHotWordsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a search_adapter_hot_words_new layout for this cast to hold.
    return (SearchAdapterHotWordsNewBinding)bind(component, view, R.layout.search_adapter_hot_words_new);
  }
}
