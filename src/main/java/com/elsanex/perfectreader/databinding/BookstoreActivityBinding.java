/*
 * Provides inflate and bind entry points for the bookstore_activity layout, which exposes no view
 * fields and no bindable variables. Every overload funnels into inflateInternal or the runtime
 * bind with the same layout id. The overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class BookstoreActivityBinding extends ViewDataBinding {
  /**
   * Forwards the local field count unchanged. The concrete binding passes 0 because nothing in
   * this layout is observed.
   */
  protected BookstoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BookstoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout parameters, following
    // LayoutInflater rules.
    return ViewDataBinding.<BookstoreActivityBinding>inflateInternal(inflater, R.layout.bookstore_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BookstoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookstoreActivityBinding>inflateInternal(inflater, R.layout.bookstore_activity, null, false, component);
  }

  /**
   * Binds an already-inflated view against the bookstore_activity layout id and casts the result
   * to this type.
   */
  public static BookstoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookstoreActivityBinding)bind(component, view, R.layout.bookstore_activity);
  }
}
