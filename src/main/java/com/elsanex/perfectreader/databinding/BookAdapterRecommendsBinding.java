/*
 * Declares the typed binding for the book_adapter_recommends row: six view references fixed at
 * construction, plus two bindable variables, a BookshelfLiveData model and an array of Glide
 * bitmap transformations. Callers get an instance from inflate, which builds a new view tree from
 * the layout, or from bind, which wraps a view already inflated from it. Both go through
 * ViewDataBinding with the default binding component unless one is passed. The setters are
 * abstract; BookAdapterRecommendsBindingImpl stores the value and schedules a rebind, and the
 * getters only read the protected fields.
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
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;

public abstract class BookAdapterRecommendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpdatePoint;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookUpdate;

  @NonNull
  public final TextView tvType;

  /**
   * The row model read at bind time. Null is accepted: each text view is then bound to a null
   * string and the cover is loaded with a null URL.
   */
  @Bindable
  protected BookshelfLiveData mBookshelf;

  /**
   * Passed unchanged to BaseAdapter.loadImage for the cover. Changing only this value reloads the
   * image and leaves the text views alone.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Only stores the views. The subclass pulls them from its mapped binding array and passes them
   * in this parameter order, so any change here must be mirrored there.
   */
  protected BookAdapterRecommendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivUpdatePoint, TextView tvAuthor, TextView tvBookTitle,
      TextView tvBookUpdate, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivUpdatePoint = ivUpdatePoint;
    this.tvAuthor = tvAuthor;
    this.tvBookTitle = tvBookTitle;
    this.tvBookUpdate = tvBookUpdate;
    this.tvType = tvType;
  }

  public abstract void setBookshelf(@Nullable BookshelfLiveData bookshelf);

  @Nullable
  public BookshelfLiveData getBookshelf() {
    return mBookshelf;
  }

  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  /**
   * Inflates a new view tree from book_adapter_recommends with the default binding component.
   * attachToRoot has the same meaning as in LayoutInflater.
   */
  @NonNull
  public static BookAdapterRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookAdapterRecommendsBinding>inflateInternal(inflater, R.layout.book_adapter_recommends, root, attachToRoot, component);
  }

  @NonNull
  public static BookAdapterRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookAdapterRecommendsBinding>inflateInternal(inflater, R.layout.book_adapter_recommends, null, false, component);
  }

  /**
   * The binding is looked up by the book_adapter_recommends layout id, so the view must come from
   * that layout.
   */
  public static BookAdapterRecommendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookAdapterRecommendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookAdapterRecommendsBinding)bind(component, view, R.layout.book_adapter_recommends);
  }
}
