/*
 * Declares the views and bindable state of one good_book_adapter item, which
 * GoodBookAdapterBindingImpl fills in. The four views without an expression (tvBookTitle,
 * tvAuthor, tvlable, tvchapter) can be reached only through these fields. The Impl's
 * executeBindings also writes ivCover and tvBookUpdate from mBookshelf and mTransformations. Every
 * inflate and bind overload ends in a ViewDataBinding call carrying R.layout.good_book_adapter,
 * and DataBindingUtil.getDefaultComponent() is used where no component is given.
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

/**
 * Binding for one recommended book of the search page: its cover and description come from
 * the SearchBookResult book, the title, author, labels and chapter line are set by the adapter.
 */
public abstract class GoodBookAdapterBinding extends ViewDataBinding {
  /**
   * Passed to BaseAdapter.loadImage in the Impl, together with mBookshelf's imgUrl and
   * mTransformations.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * The Impl writes mBookshelf's description here.
   */
  @NonNull
  public final TextView tvBookUpdate;

  @NonNull
  public final TextView tvchapter;

  @NonNull
  public final TextView tvlable;

  /**
   * Set it through setBookshelf, which also marks it dirty and schedules a rebind; writing the
   * field directly skips both of those steps.
   */
  @Bindable
  protected SearchBookResult.BooksBean mBookshelf;

  /**
   * Passed to BaseAdapter.loadImage as it is for the cover, and it may be null.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * The Impl hands these views in from its bindings array, in this parameter order, after
   * mapBindings has found them.
   */
  protected GoodBookAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implemented by the Impl; a change re-reads both description and imgUrl on the next pass.
   */
  public abstract void setBookshelf(@Nullable SearchBookResult.BooksBean bookshelf);

  @Nullable
  public SearchBookResult.BooksBean getBookshelf() {
    return mBookshelf;
  }

  /**
   * Implemented by the Impl; a change runs the cover call again but leaves tvBookUpdate untouched.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  @NonNull
  public static GoodBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodBookAdapterBinding>inflateInternal(inflater, R.layout.good_book_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static GoodBookAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodBookAdapterBinding>inflateInternal(inflater, R.layout.good_book_adapter, null, false, component);
  }

  public static GoodBookAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodBookAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodBookAdapterBinding)bind(component, view, R.layout.good_book_adapter);
  }
}
