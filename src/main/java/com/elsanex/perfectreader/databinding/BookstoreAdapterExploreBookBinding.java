/*
 * Declares the explore book row's eight view handles and two bindable variables, an
 * ExploreInfoLiveData and a bitmap transformation array. It also offers inflate and bind factories
 * for the bookstore_adapter_explore_book layout. Callers obtain an instance from inflate or bind,
 * then supply the data and transformations through the abstract setters. The getters return
 * whatever those setters last stored in the protected fields.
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
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;

public abstract class BookstoreAdapterExploreBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExploreInfoCover;

  @NonNull
  public final TextView tvExploreInfoBookTitle;

  @NonNull
  public final TextView tvExploreInfoBookTitleB;

  @NonNull
  public final TextView tvExploreInfoBookWriterB;

  @NonNull
  public final TextView tvExploreInfoCollect;

  @NonNull
  public final TextView tvExploreInfoContent;

  @NonNull
  public final TextView tvExploreInfoReadNow;

  @NonNull
  public final TextView tvExploreInfoTitle;

  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Holds the value passed to setExploreInfo. It starts as null until a caller sets it.
   */
  @Bindable
  protected ExploreInfoLiveData mExploreInfo;

  /**
   * View arguments arrive already resolved from the inflated layout and are stored once in final
   * fields. Their order must match the concrete binding's constructor call.
   */
  protected BookstoreAdapterExploreBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExploreInfoCover, TextView tvExploreInfoBookTitle,
      TextView tvExploreInfoBookTitleB, TextView tvExploreInfoBookWriterB,
      TextView tvExploreInfoCollect, TextView tvExploreInfoContent, TextView tvExploreInfoReadNow,
      TextView tvExploreInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExploreInfoCover = ivExploreInfoCover;
    this.tvExploreInfoBookTitle = tvExploreInfoBookTitle;
    this.tvExploreInfoBookTitleB = tvExploreInfoBookTitleB;
    this.tvExploreInfoBookWriterB = tvExploreInfoBookWriterB;
    this.tvExploreInfoCollect = tvExploreInfoCollect;
    this.tvExploreInfoContent = tvExploreInfoContent;
    this.tvExploreInfoReadNow = tvExploreInfoReadNow;
    this.tvExploreInfoTitle = tvExploreInfoTitle;
  }

  /**
   * Left to the concrete binding. The getter below reads the field that implementation fills.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  /**
   * Abstract for the same reason as setTransformations. getExploreInfo returns the stored field.
   */
  public abstract void setExploreInfo(@Nullable ExploreInfoLiveData exploreInfo);

  @Nullable
  public ExploreInfoLiveData getExploreInfo() {
    return mExploreInfo;
  }

  /**
   * Default-component overload. The four-argument form it delegates to is deprecated.
   */
  @NonNull
  public static BookstoreAdapterExploreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreAdapterExploreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater semantics: when it is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BookstoreAdapterExploreBookBinding>inflateInternal(inflater, R.layout.bookstore_adapter_explore_book, root, attachToRoot, component);
  }

  @NonNull
  public static BookstoreAdapterExploreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreAdapterExploreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view carries no container layout parameters.
    return ViewDataBinding.<BookstoreAdapterExploreBookBinding>inflateInternal(inflater, R.layout.bookstore_adapter_explore_book, null, false, component);
  }

  /**
   * Binds an existing view against the explore book layout id instead of inflating, and casts the
   * result to this type.
   */
  public static BookstoreAdapterExploreBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreAdapterExploreBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookstoreAdapterExploreBookBinding)bind(component, view, R.layout.bookstore_adapter_explore_book);
  }
}
