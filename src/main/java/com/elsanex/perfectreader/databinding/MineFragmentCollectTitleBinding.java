/*
 * Static factories for the binding of the mine_fragment_collect_title layout. The inflate
 * overloads create a new view tree with its binding, and bind wraps a view built earlier from the
 * same layout. Calls that omit the component forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those overloads call inflateInternal or bind with the
 * title layout's resource id.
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
 * Binding for the collections title layout; it exposes no view fields and no variables. The layout is not in
 * the mapper, so DataBindingUtil gives no binding for it and the fragment looks up its views.
 */
public abstract class MineFragmentCollectTitleBinding extends ViewDataBinding {
  /**
   * The constructor hands the root view and the number of observed local fields to
   * ViewDataBinding.
   */
  protected MineFragmentCollectTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFragmentCollectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root supplies layout params but the returned
    // view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentCollectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource must match this binding class, or the cast in inflateInternal fails.
    return ViewDataBinding.<MineFragmentCollectTitleBinding>inflateInternal(inflater, R.layout.mine_fragment_collect_title, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentCollectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the four-argument form called with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentCollectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so no parent layout params are applied.
    return ViewDataBinding.<MineFragmentCollectTitleBinding>inflateInternal(inflater, R.layout.mine_fragment_collect_title, null, false, component);
  }

  public static MineFragmentCollectTitleBinding bind(@NonNull View view) {
    // The component passed on is DataBindingUtil's default, which is null until
    // setDefaultComponent is called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentCollectTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the collections title layout.
    return (MineFragmentCollectTitleBinding)bind(component, view, R.layout.mine_fragment_collect_title);
  }
}
