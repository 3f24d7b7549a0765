/*
 * Lets a screen inflate book_activity_book_detail, or attach to a view already inflated from it,
 * through static inflate and bind overloads that all name that layout id. No views are exposed as
 * fields, so callers use the binding for its root view. The concrete subclass that ViewDataBinding
 * returns handles the rebind cycle. Overloads that omit a component pass DataBindingUtil's default
 * one.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

/**
 * Binding for the book_activity_book_detail layout, which only hosts the book detail
 * NavHostFragment; no view is bound.
 */
public abstract class BookActivityBookDetailBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable objects the base class will watch; the subclass
   * passes 0.
   */
  protected BookActivityBookDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BookActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<BookActivityBookDetailBinding>inflateInternal(inflater, R.layout.book_activity_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BookActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes become no layout parameters; the
    // container the caller later adds the view to decides them.
    return ViewDataBinding.<BookActivityBookDetailBinding>inflateInternal(inflater, R.layout.book_activity_book_detail, null, false, component);
  }

  public static BookActivityBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookActivityBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a book_activity_book_detail layout for the cast to hold.
    return (BookActivityBookDetailBinding)bind(component, view, R.layout.book_activity_book_detail);
  }
}
