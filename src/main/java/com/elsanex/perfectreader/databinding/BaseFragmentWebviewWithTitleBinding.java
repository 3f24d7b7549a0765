/*
 * Exposes the web view and title bar of the base_fragment_webview_with_title layout as final
 * fields, and offers static ways to reach them: inflate the layout anew, or bind a view already
 * inflated from it. Every path ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id. The concrete subclass returned there fills both fields from the view tree. Overloads
 * without a component pass DataBindingUtil's default component, which may be null.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import wendu.dsbridge.DWebView;

/**
 * Binding for the base_fragment_webview_with_title layout: the title bar above the web view
 * that shows the H5 page.
 */
public abstract class BaseFragmentWebviewWithTitleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found under the wvBase id.
   */
  @NonNull
  public final DWebView wvBase;

  @NonNull
  public final CommonTitleBar wvTitle;

  /**
   * _localFieldCount tells the base class how many observable objects the binding watches; the
   * subclass passes 0.
   */
  protected BaseFragmentWebviewWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DWebView wvBase, CommonTitleBar wvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvBase = wvBase;
    this.wvTitle = wvTitle;
  }

  @NonNull
  public static BaseFragmentWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFragmentWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; only when attachToRoot is true is the inflated tree also
    // added to it.
    return ViewDataBinding.<BaseFragmentWebviewWithTitleBinding>inflateInternal(inflater, R.layout.base_fragment_webview_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFragmentWebviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<BaseFragmentWebviewWithTitleBinding>inflateInternal(inflater, R.layout.base_fragment_webview_with_title, null, false, component);
  }

  public static BaseFragmentWebviewWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentWebviewWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_fragment_webview_with_title layout, or the cast to this
    // type cannot hold.
    return (BaseFragmentWebviewWithTitleBinding)bind(component, view, R.layout.base_fragment_webview_with_title);
  }
}
