/*
 * Holds typed references to the views of the book_adapter_empty layout, plus the two bindable
 * values that feed them: a SearchBookResult.BooksBean and a Glide transformation array. Callers
 * get an instance through inflate or bind, which hand the work to ViewDataBinding and return the
 * concrete subclass. They then push data through setBookshelf and setTransformations, whose bodies
 * live in the subclass and schedule a rebind. The getters only return the values stored last.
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

public abstract class BookAdapterEmptyBinding extends ViewDataBinding {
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
   * Set only through setBookshelf; may be null, in which case the bound text and image URL become
   * null.
   */
  @Bindable
  protected SearchBookResult.BooksBean mBookshelf;

  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * The six view references are assigned once here and never replaced; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected BookAdapterEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract so the subclass can mark its dirty flag and request a rebind right after storing the
   * value; a null array is accepted.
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
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters, and the caller must add the returned view itself.
   */
  @NonNull
  public static BookAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookAdapterEmptyBinding>inflateInternal(inflater, R.layout.book_adapter_empty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static BookAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookAdapterEmptyBinding>inflateInternal(inflater, R.layout.book_adapter_empty, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from book_adapter_empty, because the
   * result is cast to this type.
   */
  @NonNull
  public static BookAdapterEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookAdapterEmptyBinding)bind(component, view, R.layout.book_adapter_empty);
  }
}
