/*
 * Declares the typed holder for the new_bookshelf_adapter row layout. It exposes four views found
 * in that layout and two bindable inputs: a Book and an array of Glide bitmap transformations.
 * Callers get an instance by inflating the layout through an inflate overload, or by attaching to
 * an already inflated row with bind. The short overloads pass DataBindingUtil's default component
 * on to the deprecated ones, which hand off to ViewDataBinding. The setters are abstract, so
 * storing the inputs and redrawing the views is left to the concrete subclass, and the getters
 * read the protected fields that subclass writes.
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
import com.elsanex.perfectreader.ui.mine.dao.Book;

/**
 * Abstract so that view lookup and redraw logic sit in a subclass, while callers see only the
 * typed views and the two inputs.
 */
public abstract class NewBookshelfAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHorBook;

  @NonNull
  public final ImageView ivTopNoRead;

  @NonNull
  public final TextView tvHorBookAuth;

  @NonNull
  public final TextView tvHorBookChapter;

  /**
   * Protected so the subclass setter can write it and its executeBindings can read it; null is
   * accepted and handed to the image loader unchanged.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * Source of the name text for tvHorBookAuth; a null book leaves that text null.
   */
  @Bindable
  protected Book mBookshelf;

  /**
   * _localFieldCount goes to ViewDataBinding for observable fields, and the four views arrive
   * already cast by the subclass in this parameter order.
   */
  protected NewBookshelfAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHorBook, ImageView ivTopNoRead, TextView tvHorBookAuth,
      TextView tvHorBookChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHorBook = ivHorBook;
    this.ivTopNoRead = ivTopNoRead;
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
   * attachToParent follows LayoutInflater rules: parent supplies the row's layout params, and the
   * row is added to it only when the flag is true.
   */
  @NonNull
  public static NewBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfAdapterBinding>inflateInternal(inflater, R.layout.new_bookshelf_adapter, parent, attachToParent, component);
  }

  @NonNull
  public static NewBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component
   */
  @Deprecated
  public static NewBookshelfAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfAdapterBinding>inflateInternal(inflater, R.layout.new_bookshelf_adapter, null, false, component);
  }

  /**
   * The view must be the root of a new_bookshelf_adapter layout, because the lookup is keyed on
   * that layout id.
   */
  @NonNull
  public static NewBookshelfAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component.
   */
  @NonNull
  @Deprecated
  public static NewBookshelfAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewBookshelfAdapterBinding)bind(component, view, R.layout.new_bookshelf_adapter);
  }
}
