/*
 * Binds a bookshelf book row. It exposes the delete checkbox, cover image, update marker and three
 * text views as final fields, and holds a Book and a bitmap transformation array as bindable
 * variables. The concrete subclass turns those two variables into the cover image load. The
 * inflate and bind overloads all resolve to bookshelf_adapter, and the forms without a component
 * use DataBindingUtil's default.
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

public abstract class BookshelfAdapterBinding extends ViewDataBinding {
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
   * Book shown in this row; its image value drives the cover load in the subclass. A null book
   * leaves the image path null, so only the placeholder is shown.
   */
  @Bindable
  protected Book mBookshelf;

  /**
   * Glide transformations applied when the cover loads; the same array is passed through
   * unchanged.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Parameter order differs from the slot order in the subclass, so each view must be matched by
   * name, not position.
   */
  protected BookshelfAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chbDelete, ImageView ivCover, ImageView ivUpdatePoint,
      TextView tvBookTitle, TextView tvBookUpdate, TextView tvReadUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbDelete = chbDelete;
    this.ivCover = ivCover;
    this.ivUpdatePoint = ivUpdatePoint;
    this.tvBookTitle = tvBookTitle;
    this.tvBookUpdate = tvBookUpdate;
    this.tvReadUpdate = tvReadUpdate;
  }

  /**
   * Setting either variable through these setters lets the subclass mark its own dirty bit and
   * schedule a rebind.
   */
  public abstract void setBookshelf(@Nullable Book bookshelf);

  /**
   * A rebind runs for any new array, including null.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  @Nullable
  public Book getBookshelf() {
    return mBookshelf;
  }

  @NonNull
  public static BookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root straight away, which adapters usually
    // avoid.
    return ViewDataBinding.<BookshelfAdapterBinding>inflateInternal(inflater, R.layout.bookshelf_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static BookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent layout parameters.
    return ViewDataBinding.<BookshelfAdapterBinding>inflateInternal(inflater, R.layout.bookshelf_adapter, null, false, component);
  }

  public static BookshelfAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from bookshelf_adapter; any other layout fails the cast.
    return (BookshelfAdapterBinding)bind(component, view, R.layout.bookshelf_adapter);
  }
}
