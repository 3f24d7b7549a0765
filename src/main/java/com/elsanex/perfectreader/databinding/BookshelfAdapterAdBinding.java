/*
 * Binds the bookshelf advertisement row layout. Its single linear layout group is exposed as a
 * field, and it holds two bindable values: the ad content and a Glide bitmap transformation array.
 * The concrete subclass supplies the setters. The static inflate and bind overloads all resolve to
 * bookshelf_adapter_ad, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.qq.e.ads.contentad.ContentData;

public abstract class BookshelfAdapterAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clBookshelfAdGroup;

  /**
   * Ad payload for the row. It stays null until setAdContent is called, and getAdContent returns
   * it as stored.
   */
  @Bindable
  protected ContentData mAdContent;

  /**
   * Glide transformations for bitmaps, held as an array so several can be applied in order. A null
   * array means none are supplied.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * The group view passed in is the one the subclass found in slot 0 of the mapped layout.
   */
  protected BookshelfAdapterAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clBookshelfAdGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookshelfAdGroup = clBookshelfAdGroup;
  }

  /**
   * Callers should set both values through these abstract setters, so the concrete class controls
   * whether a change schedules a rebind.
   */
  public abstract void setAdContent(@Nullable ContentData adContent);

  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  @Nullable
  public ContentData getAdContent() {
    return mAdContent;
  }

  @NonNull
  public static BookshelfAdapterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfAdapterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this deprecated overload and its non-attaching sibling reach inflateInternal; the
    // others delegate here.
    return ViewDataBinding.<BookshelfAdapterAdBinding>inflateInternal(inflater, R.layout.bookshelf_adapter_ad, root, attachToRoot, component);
  }

  @NonNull
  public static BookshelfAdapterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfAdapterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and without attaching, which suits adapters that add the
    // view themselves.
    return ViewDataBinding.<BookshelfAdapterAdBinding>inflateInternal(inflater, R.layout.bookshelf_adapter_ad, null, false, component);
  }

  public static BookshelfAdapterAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfAdapterAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is bookshelf_adapter_ad.
    return (BookshelfAdapterAdBinding)bind(component, view, R.layout.bookshelf_adapter_ad);
  }
}
