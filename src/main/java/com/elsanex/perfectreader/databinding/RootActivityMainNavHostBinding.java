/*
 * Abstract binding for the root_activity_main_nav_host layout. It exposes two views, a
 * ConstraintLayout and a FrameLayout, as final fields and declares no bindable variables. The
 * inflate overloads build it from the layout resource, either attached to a given parent or
 * standalone, and bind wraps a view that is already inflated. Each shorthand forwards to a variant
 * with DataBindingUtil's default component.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public abstract class RootActivityMainNavHostBinding extends ViewDataBinding {
  /**
   * The layout's root view; the implementation fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final FrameLayout flSplashGroup;

  /**
   * Only stores the views that the subclass resolves; the implementation passes zero as the local
   * field count.
   */
  protected RootActivityMainNavHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGroup, FrameLayout flSplashGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroup = clGroup;
    this.flSplashGroup = flSplashGroup;
  }

  @NonNull
  public static RootActivityMainNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootActivityMainNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RootActivityMainNavHostBinding>inflateInternal(inflater, R.layout.root_activity_main_nav_host, root, attachToRoot, component);
  }

  @NonNull
  public static RootActivityMainNavHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootActivityMainNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<RootActivityMainNavHostBinding>inflateInternal(inflater, R.layout.root_activity_main_nav_host, null, false, component);
  }

  @NonNull
  public static RootActivityMainNavHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootActivityMainNavHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and that is what lets the cast to this type
    // succeed.
    return (RootActivityMainNavHostBinding)bind(component, view, R.layout.root_activity_main_nav_host);
  }
}
