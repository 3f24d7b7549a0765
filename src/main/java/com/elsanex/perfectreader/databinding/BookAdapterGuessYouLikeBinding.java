/*
 * Holds typed references to the cover, title and label views of the book_adapter_guess_you_like
 * layout, plus the bindable SearchBookResult.BooksBean and Glide transformation array. inflate and
 * bind create or wrap the view tree through ViewDataBinding and return the concrete subclass.
 * Callers then set data through the abstract setters, which the subclass implements to store the
 * value and schedule a rebind. The getters return the values stored last.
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
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;

public abstract class BookAdapterGuessYouLikeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvlable;

  /**
   * Set only through setBookshelf; null gives a null title and a null image URL at binding time.
   */
  @Bindable
  protected SearchBookResult.BooksBean mBookshelf;

  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * The view references are assigned once; _localFieldCount is how many observable fields
   * ViewDataBinding will track.
   */
  protected BookAdapterGuessYouLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, TextView tvBookTitle, TextView tvlable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvBookTitle = tvBookTitle;
    this.tvlable = tvlable;
  }

  /**
   * Abstract so the subclass can mark a dirty bit and request a rebind; accepts null.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  public abstract void setBookshelf(@Nullable SearchBookResult.BooksBean Bookshelf);

  @Nullable
  public SearchBookResult.BooksBean getBookshelf() {
    return mBookshelf;
  }

  /**
   * Uses the default component; with attachToRoot false the caller must attach the returned view.
   */
  @NonNull
  public static BookAdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookAdapterGuessYouLikeBinding>inflateInternal(inflater, R.layout.book_adapter_guess_you_like, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned view is not attached.
   */
  @NonNull
  public static BookAdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterGuessYouLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookAdapterGuessYouLikeBinding>inflateInternal(inflater, R.layout.book_adapter_guess_you_like, null, false, component);
  }

  /**
   * The view must be the root of book_adapter_guess_you_like, because the result is cast to this
   * type.
   */
  @NonNull
  public static BookAdapterGuessYouLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterGuessYouLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookAdapterGuessYouLikeBinding)bind(component, view, R.layout.book_adapter_guess_you_like);
  }
}
