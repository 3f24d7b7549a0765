/*
 * Declares the typed binding for the book_adapter_recommends_new row: six view references and two
 * bindable variables, a SearchBookResult.BooksBean model and an array of Glide bitmap
 * transformations. The model is held in a field named mBookshelf even though its type is a search
 * result entry. Instances come from inflate, which builds the layout, or from bind, which wraps an
 * existing view. Both go through ViewDataBinding with the default component unless one is passed.
 * BookAdapterRecommendsNewBindingImpl supplies the setters, which store the value and schedule a
 * rebind.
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

public abstract class BookAdapterRecommendsNewBinding extends ViewDataBinding {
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
   * The model for the row. Only its description and image URL are read at bind time. Null is
   * accepted and binds null to both.
   */
  @Bindable
  protected SearchBookResult.BooksBean mBookshelf;

  /**
   * Forwarded to BaseAdapter.loadImage for the cover. Setting only this value reloads the image
   * but not the description text.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Stores the views in the order the subclass passes them from its binding array. tvchapter and
   * tvlable are held for callers; the binding writes nothing into them.
   */
  protected BookAdapterRecommendsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, TextView tvAuthor, TextView tvBookTitle,
      TextView tvBookUpdate, TextView tvchapter, TextView tvlable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvBookTitle = tvBookTitle;
    this.tvBookUpdate = tvBookUpdate;
    this.tvchapter = tvchapter;
    this.tvlable = tvlable;
  }

  public abstract void setBookshelf(@Nullable SearchBookResult.BooksBean bookshelf);

  @Nullable
  public SearchBookResult.BooksBean getBookshelf() {
    return mBookshelf;
  }

  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  /**
   * Inflates a new view tree from book_adapter_recommends_new with the default binding component.
   */
  @NonNull
  public static BookAdapterRecommendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterRecommendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookAdapterRecommendsNewBinding>inflateInternal(inflater, R.layout.book_adapter_recommends_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static BookAdapterRecommendsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterRecommendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookAdapterRecommendsNewBinding>inflateInternal(inflater, R.layout.book_adapter_recommends_new, null, false, component);
  }

  /**
   * The binding is looked up by the book_adapter_recommends_new layout id, so the view must come
   * from that layout.
   */
  public static BookAdapterRecommendsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookAdapterRecommendsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookAdapterRecommendsNewBinding)bind(component, view, R.layout.book_adapter_recommends_new);
  }
}
