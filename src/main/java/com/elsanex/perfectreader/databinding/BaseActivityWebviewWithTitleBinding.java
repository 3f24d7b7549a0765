/*
 * Creates the binding of the web view screen's layout: the inflate overloads inflate the layout
 * resource through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. The overloads without a component hand DataBindingUtil's default component to the
 * deprecated ones that take one, so every path ends in one of two library calls with this layout's
 * id.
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
 * Binding for the base_activity_webview_with_title layout, which only hosts the web view
 * screen's NavHostFragment; no view is bound.
 */
public abstract class BaseActivityWebviewWithTitleBinding extends ViewDataBinding {
  protected BaseActivityWebviewWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseActivityWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseActivityWebviewWithTitleBinding>inflateInternal(inflater, R.layout.base_activity_webview_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivityWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is attached to nothing and gets no layout parameters from
    // one.
    return ViewDataBinding.<BaseActivityWebviewWithTitleBinding>inflateInternal(inflater, R.layout.base_activity_webview_with_title, null, false, component);
  }

  public static BaseActivityWebviewWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityWebviewWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (BaseActivityWebviewWithTitleBinding)bind(component, view, R.layout.base_activity_webview_with_title);
  }
}
