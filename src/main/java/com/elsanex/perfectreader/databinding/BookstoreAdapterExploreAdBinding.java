/*
 * Exposes the root ConstraintLayout of the bookstore_adapter_explore_ad layout as clExploreAdGroup
 * and offers inflate and bind factories for it. Callers create an instance with inflate, or wrap
 * an existing view with bind, and then reach the container through the public field. The layout
 * has no bindable variables, so nothing has to be set before the binding runs.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public abstract class BookstoreAdapterExploreAdBinding extends ViewDataBinding {
  /**
   * This is the same view as the binding's root, because the concrete binding passes slot 0 of its
   * bindings array here.
   */
  @NonNull
  public final ConstraintLayout clExploreAdGroup;

  protected BookstoreAdapterExploreAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clExploreAdGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExploreAdGroup = clExploreAdGroup;
  }

  @NonNull
  public static BookstoreAdapterExploreAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreAdapterExploreAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<BookstoreAdapterExploreAdBinding>inflateInternal(inflater, R.layout.bookstore_adapter_explore_ad, root, attachToRoot, component);
  }

  @NonNull
  public static BookstoreAdapterExploreAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreAdapterExploreAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no container layout parameters apply at inflation time.
    return ViewDataBinding.<BookstoreAdapterExploreAdBinding>inflateInternal(inflater, R.layout.bookstore_adapter_explore_ad, null, false, component);
  }

  /**
   * Wraps an existing view using the default component instead of inflating a new one.
   */
  public static BookstoreAdapterExploreAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreAdapterExploreAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookstoreAdapterExploreAdBinding)bind(component, view, R.layout.bookstore_adapter_explore_ad);
  }
}
