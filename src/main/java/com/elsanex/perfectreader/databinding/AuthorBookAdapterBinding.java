/*
 * Binding for the author_book_adapter layout: it exposes the cover ImageView, five TextViews and
 * two bindable values, a BooksBean entry and an array of Glide bitmap transformations. A subclass
 * applies those values to the views. Setters are abstract so the subclass can mark the change and
 * schedule a rebind, while the getters here return the last stored value. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on to the ones that take
 * one.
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
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetail;

public abstract class AuthorBookAdapterBinding extends ViewDataBinding {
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
   * Transformations passed along when the cover image is loaded; may be null.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * The book whose image URL and description fill ivCover and tvBookUpdate; may be null.
   */
  @Bindable
  protected AuthorDetail.BooksBean mBookshelf;

  /**
   * Each view is assigned once and is final, so the binding keeps the views it was built with for
   * its whole life.
   */
  protected AuthorBookAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvAuthor, TextView tvBookTitle, TextView tvBookUpdate,
      TextView tvchapter, TextView tvlable) {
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

  public abstract void setBookshelf(@Nullable AuthorDetail.BooksBean bookshelf);

  @Nullable
  public AuthorDetail.BooksBean getBookshelf() {
    return mBookshelf;
  }

  @NonNull
  public static AuthorBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthorBookAdapterBinding>inflateInternal(inflater, R.layout.author_book_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorBookAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<AuthorBookAdapterBinding>inflateInternal(inflater, R.layout.author_book_adapter, null, false, component);
  }

  public static AuthorBookAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorBookAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated author_book_adapter view instead of inflating a new one.
    return (AuthorBookAdapterBinding)bind(component, view, R.layout.author_book_adapter);
  }
}
