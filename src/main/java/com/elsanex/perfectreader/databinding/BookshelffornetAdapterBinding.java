/*
 * Declares the view handles and two bindable variables for the bookshelffornet_adapter layout,
 * along with static factories that inflate or bind that layout. Callers get an instance from
 * inflate or bind, which hand the layout id to the data-binding runtime. They then supply a
 * BookshelfLiveData and an array of bitmap transformations through the abstract setters. The
 * getters return whatever the concrete setters last stored in the protected fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;

public abstract class BookshelffornetAdapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chbDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpdatePoint;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookUpdate;

  @NonNull
  public final TextView tvReadUpdate;

  /**
   * Holds the value from setTransformations. Null is allowed and reaches the image loader
   * unchanged.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  @Bindable
  protected BookshelfLiveData mBookshelffornet;

  /**
   * Receives view references already resolved from the inflated hierarchy. The argument order must
   * match the slots the subclass reads from its bindings array.
   */
  protected BookshelffornetAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chbDelete, ImageView ivCover, ImageView ivUpdatePoint, TextView tvBookTitle,
      TextView tvBookUpdate, TextView tvReadUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbDelete = chbDelete;
    this.ivCover = ivCover;
    this.ivUpdatePoint = ivUpdatePoint;
    this.tvBookTitle = tvBookTitle;
    this.tvBookUpdate = tvBookUpdate;
    this.tvReadUpdate = tvReadUpdate;
  }

  /**
   * Implemented by the concrete binding, which stores the value, marks it dirty and schedules a
   * rebind. Writing mTransformations directly would skip the dirty mark.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  public abstract void setBookshelffornet(@Nullable BookshelfLiveData bookshelffornet);

  @Nullable
  public BookshelfLiveData getBookshelffornet() {
    return mBookshelffornet;
  }

  /**
   * Fills in DataBindingUtil's default component. The four-argument form it delegates to is
   * deprecated, so this overload is the one to call.
   */
  @NonNull
  public static BookshelffornetAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelffornetAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules for attachToRoot: when it is false, root only supplies layout
    // parameters to the inflated view.
    return ViewDataBinding.<BookshelffornetAdapterBinding>inflateInternal(inflater, R.layout.bookshelffornet_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static BookshelffornetAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelffornetAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no container layout parameters are applied until the view is
    // added somewhere.
    return ViewDataBinding.<BookshelffornetAdapterBinding>inflateInternal(inflater, R.layout.bookshelffornet_adapter, null, false, component);
  }

  /**
   * Wraps an existing view by layout id instead of inflating a new one.
   */
  public static BookshelffornetAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelffornetAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookshelffornetAdapterBinding)bind(component, view, R.layout.bookshelffornet_adapter);
  }
}
