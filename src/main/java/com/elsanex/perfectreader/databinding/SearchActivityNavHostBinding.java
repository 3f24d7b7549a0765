/*
 * Abstract binding for the search_activity_nav_host layout. It exposes no view fields and no
 * variables, so what it offers is typed inflate and bind entry points. The inflate overloads
 * create it from the layout resource, either attached to a parent or standalone, and bind wraps a
 * view that is already inflated. Each shorthand forwards to a variant that takes DataBindingUtil's
 * default component.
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

public abstract class SearchActivityNavHostBinding extends ViewDataBinding {
  /**
   * Only passes the component, root and local field count up; there are no views to store.
   */
  protected SearchActivityNavHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchActivityNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchActivityNavHostBinding>inflateInternal(inflater, R.layout.search_activity_nav_host, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<SearchActivityNavHostBinding>inflateInternal(inflater, R.layout.search_activity_nav_host, null, false, component);
  }

  @NonNull
  public static SearchActivityNavHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityNavHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and that is what lets the cast to this type
    // succeed.
    return (SearchActivityNavHostBinding)bind(component, view, R.layout.search_activity_nav_host);
  }
}
