/*
 * Declares the typed binding for one row showing a collected book. It keeps the eight row views as
 * public fields and holds two bindable variables: a CollectionBooks record and an array of bitmap
 * transformations. The setters are abstract; the subclass stores the values and refreshes the
 * views. Callers get an instance from an inflate overload, which builds the row layout, or from
 * bind, which wraps a view already inflated from that layout. They then set the variables.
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

public abstract class MineAdapterCollectBookBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so it stays valid
   * for the life of the binding.
   */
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

  /**
   * Both bindable fields start null. Only the subclass setters write them, and the getters return
   * whatever was last set, null included.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  @Bindable
  protected CollectionBooks mCollectionBooks;

  /**
   * The subclass locates the views and passes them in; this constructor only stores them, so
   * arguments must follow the parameter order exactly.
   */
  protected MineAdapterCollectBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExploreInfoCover, TextView tvExploreInfoBookTitle,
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

  public abstract void setTransformations(Transformation<Bitmap>[] transformations);

  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  public abstract void setCollectionBooks(CollectionBooks collectionBooks);

  public CollectionBooks getCollectionBooks() {
    return mCollectionBooks;
  }

  @NonNull
  public static MineAdapterCollectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterCollectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_adapter_collect_book, attaches it to root only when
    // attachToRoot is true, and returns the binding typed for this class.
    return ViewDataBinding.<MineAdapterCollectBookBinding>inflateInternal(inflater, R.layout.mine_adapter_collect_book, root, attachToRoot, component);
  }

  @NonNull
  public static MineAdapterCollectBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterCollectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<MineAdapterCollectBookBinding>inflateInternal(inflater, R.layout.mine_adapter_collect_book, null, false, component);
  }

  /**
   * The view must come from the same row layout, since the deprecated overload casts the result of
   * the generic bind to this type.
   */
  public static MineAdapterCollectBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAdapterCollectBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineAdapterCollectBookBinding)bind(component, view, R.layout.mine_adapter_collect_book);
  }
}
