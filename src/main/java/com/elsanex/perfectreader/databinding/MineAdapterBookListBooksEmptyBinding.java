/*
 * Typed holder for an empty book-cover cell layout with an add icon and a cover image. It also
 * carries a bindable array of Glide bitmap Transformations that a subclass applies. Every static
 * inflate and bind overload uses R.layout.mine_adapter_book_list_books_empty. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;

public abstract class MineAdapterBookListBooksEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookCoverAdd;

  @NonNull
  public final ImageView ivCover;

  /**
   * getTransformations returns whatever array the subclass stored here, without copying it. It is
   * null until set.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Only stores the two image views, in the order the subclass passes them.
   */
  protected MineAdapterBookListBooksEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBookCoverAdd, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookCoverAdd = ivBookCoverAdd;
    this.ivCover = ivCover;
  }

  /**
   * Abstract, so the subclass decides how and when the transformations reach the images.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  @NonNull
  public static MineAdapterBookListBooksEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBooksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent.
    return ViewDataBinding.<MineAdapterBookListBooksEmptyBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list_books_empty, null, false, bindingComponent);
  }

  @NonNull
  public static MineAdapterBookListBooksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBooksEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<MineAdapterBookListBooksEmptyBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list_books_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineAdapterBookListBooksEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBooksEmptyBinding bind(@NonNull View view,
      @NonNull Object bindingComponent) {
    // The cast assumes the view was inflated from mine_adapter_book_list_books_empty.
    return (MineAdapterBookListBooksEmptyBinding)bind(bindingComponent, view, R.layout.mine_adapter_book_list_books_empty);
  }
}
