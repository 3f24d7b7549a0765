/*
 * Declares the typed binding for a collection row led by a banner image. It keeps six views as
 * public fields and uses the same two bindable variables: a CollectionBooks record and an array of
 * bitmap transformations. The abstract setters are implemented by a subclass, which stores the
 * values and refreshes the views. Instances come from the inflate overloads or from bind on a view
 * already inflated from the row layout.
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
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;

public abstract class MineAdapterCollectImageBinding extends ViewDataBinding {
  /**
   * Each view is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivExploreInfoBanner;

  @NonNull
  public final TextView tvExploreInfoBookTitleB;

  @NonNull
  public final TextView tvExploreInfoBookWriterB;

  @NonNull
  public final TextView tvExploreInfoCollect;

  @NonNull
  public final TextView tvExploreInfoContent;

  @NonNull
  public final TextView tvExploreInfoTitle;

  /**
   * Both variables start null; the getters return the last value set, null included.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  @Bindable
  protected CollectionBooks mCollectionBooks;

  /**
   * This constructor only stores the views the subclass passes in; the argument order must follow
   * the parameter list.
   */
  protected MineAdapterCollectImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExploreInfoBanner, TextView tvExploreInfoBookTitleB,
      TextView tvExploreInfoBookWriterB, TextView tvExploreInfoCollect, TextView tvExploreInfoContent,
      TextView tvExploreInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExploreInfoBanner = ivExploreInfoBanner;
    this.tvExploreInfoBookTitleB = tvExploreInfoBookTitleB;
    this.tvExploreInfoBookWriterB = tvExploreInfoBookWriterB;
    this.tvExploreInfoCollect = tvExploreInfoCollect;
    this.tvExploreInfoContent = tvExploreInfoContent;
    this.tvExploreInfoTitle = tvExploreInfoTitle;
  }

  public abstract void setTransformations(Transformation<Bitmap>[] transformations);

  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  public abstract void setCollectionBooks(CollectionBooks collectionBooks);

  public CollectionBooks getCollectionBooks() {
    return mCollectionBooks;
  }

  @NonNull
  public static MineAdapterCollectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterCollectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_adapter_collect_image, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MineAdapterCollectImageBinding>inflateInternal(inflater, R.layout.mine_adapter_collect_image, root, attachToRoot, component);
  }

  @NonNull
  public static MineAdapterCollectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterCollectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place the returned root itself.
    return ViewDataBinding.<MineAdapterCollectImageBinding>inflateInternal(inflater, R.layout.mine_adapter_collect_image, null, false, component);
  }

  /**
   * The view must come from the same row layout, since the deprecated overload casts the generic
   * result to this type.
   */
  public static MineAdapterCollectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAdapterCollectImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineAdapterCollectImageBinding)bind(component, view, R.layout.mine_adapter_collect_image);
  }
}
