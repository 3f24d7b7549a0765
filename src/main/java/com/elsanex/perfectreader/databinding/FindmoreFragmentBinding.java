/*
 * Exposes the DWebView of the findmore_fragment layout as the field wvChosen and offers static
 * inflate and bind methods for that layout id. All paths go through ViewDataBinding, which returns
 * the concrete subclass that fills wvChosen from the view tree. Overloads without a component use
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
import wendu.dsbridge.DWebView;

/**
 * Binding for the findmore_fragment layout: a title bar over the web view of the H5 page.
 */
public abstract class FindmoreFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor to the view the subclass mapped under the wvChosen id.
   */
  @NonNull
  public final DWebView wvChosen;

  /**
   * _localFieldCount is 0 from the subclass; no observable object is watched.
   */
  protected FindmoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DWebView wvChosen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvChosen = wvChosen;
  }

  @NonNull
  public static FindmoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindmoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only with attachToRoot true does the inflated tree become a child of root; otherwise root
    // just lends layout parameters.
    return ViewDataBinding.<FindmoreFragmentBinding>inflateInternal(inflater, R.layout.findmore_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FindmoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FindmoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached root view for the caller to place.
    return ViewDataBinding.<FindmoreFragmentBinding>inflateInternal(inflater, R.layout.findmore_fragment, null, false, component);
  }

  public static FindmoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindmoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a findmore_fragment layout for the returned binding to be of
    // this type.
    return (FindmoreFragmentBinding)bind(component, view, R.layout.findmore_fragment);
  }
}
