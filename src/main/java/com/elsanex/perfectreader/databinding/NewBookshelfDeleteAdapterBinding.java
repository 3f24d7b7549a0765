/*
 * Declares the typed holder for the new_bookshelf_delete_adapter row. It shows a book with a
 * checkbox beside it, cbTopDelete, and has the same two bindable inputs as the plain row: a Book
 * and an array of Glide bitmap transformations. Instances come from the inflate overloads or from
 * bind on an inflated row. Overloads without a component pass DataBindingUtil's default one into
 * the deprecated versions, which delegate to ViewDataBinding. Writing the inputs and updating the
 * views is left to a subclass through the abstract setters, and the getters read back what that
 * subclass stored.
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
import com.elsanex.perfectreader.ui.mine.dao.Book;

/**
 * Abstract base that holds the views and inputs; the subclass decides how the inputs reach the
 * views.
 */
public abstract class NewBookshelfDeleteAdapterBinding extends ViewDataBinding {
  /**
   * The checkbox has no binding expression in this class, so its checked state is managed by
   * whoever holds the binding.
   */
  @NonNull
  public final AppCompatCheckBox cbTopDelete;

  @NonNull
  public final ImageView ivHorBook;

  @NonNull
  public final TextView tvHorBookAuth;

  @NonNull
  public final TextView tvHorBookChapter;

  /**
   * Written by the subclass setter and read during its rebind; null is accepted.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Supplies both the cover image address and the name text; a null book yields null for both.
   */
  @Bindable
  protected Book mBookshelf;

  /**
   * The subclass passes the checkbox first, then the image and the two text views, matching the
   * field order.
   */
  protected NewBookshelfDeleteAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbTopDelete, ImageView ivHorBook,
      TextView tvHorBookAuth, TextView tvHorBookChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTopDelete = cbTopDelete;
    this.ivHorBook = ivHorBook;
    this.tvHorBookAuth = tvHorBookAuth;
    this.tvHorBookChapter = tvHorBookChapter;
  }

  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  public abstract void setBookshelf(@Nullable Book bookshelf);

  @Nullable
  public Book getBookshelf() {
    return mBookshelf;
  }

  /**
   * With attachToParent false the row takes its layout params from parent but is not added to it,
   * which is the form list adapters need.
   */
  @NonNull
  public static NewBookshelfDeleteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component
   */
  @NonNull
  @Deprecated
  public static NewBookshelfDeleteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfDeleteAdapterBinding>inflateInternal(inflater, R.layout.new_bookshelf_delete_adapter, parent, attachToParent, component);
  }

  /**
   * No parent is given, so root layout params from the XML are not applied.
   */
  @NonNull
  public static NewBookshelfDeleteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component
   */
  @Deprecated
  public static NewBookshelfDeleteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfDeleteAdapterBinding>inflateInternal(inflater, R.layout.new_bookshelf_delete_adapter, null, false, component);
  }

  /**
   * The view must be the root of a new_bookshelf_delete_adapter layout.
   */
  @NonNull
  public static NewBookshelfDeleteAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component.
   */
  @NonNull
  @Deprecated
  public static NewBookshelfDeleteAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewBookshelfDeleteAdapterBinding)bind(component, view, R.layout.new_bookshelf_delete_adapter);
  }
}
