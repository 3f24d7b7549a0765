/*
 * Wraps the edituserinfo_fragment layout in a typed binding reachable through static inflate and
 * bind overloads, all of which use that layout id. Component-less overloads pass DataBindingUtil's
 * default component on to the deprecated ones. ViewDataBinding performs the inflation or lookup
 * and returns the concrete subclass. That subclass owns the rebind cycle, which has no data to
 * apply here.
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
 * Binding for the edituserinfo_fragment layout (the user's avatar, name, background and phone).
 * The screen reaches its views through their ids, so only the root is bound.
 */
public abstract class EdituserinfoFragmentBinding extends ViewDataBinding {
  /**
   * No observable object is watched, so the subclass passes 0 as _localFieldCount.
   */
  protected EdituserinfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EdituserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdituserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout parameters and the returned root view
    // is not yet in the hierarchy.
    return ViewDataBinding.<EdituserinfoFragmentBinding>inflateInternal(inflater, R.layout.edituserinfo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EdituserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdituserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<EdituserinfoFragmentBinding>inflateInternal(inflater, R.layout.edituserinfo_fragment, null, false, component);
  }

  public static EdituserinfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EdituserinfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an edituserinfo_fragment layout or the cast fails.
    return (EdituserinfoFragmentBinding)bind(component, view, R.layout.edituserinfo_fragment);
  }
}
