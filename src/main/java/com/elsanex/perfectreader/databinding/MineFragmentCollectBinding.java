/*
 * Static factories for the binding of the mine_fragment_collect layout. Two inflate forms build
 * the view and return its binding, and bind attaches a binding to a view already inflated from the
 * layout. The forms without a component fetch DataBindingUtil.getDefaultComponent() and forward to
 * their deprecated counterparts, which pass the layout resource id to ViewDataBinding.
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
 * Binding for the collections list layout; it exposes no view fields and no variables. The layout is not in
 * the mapper, so DataBindingUtil gives no binding for it and the fragment looks up its views.
 */
public abstract class MineFragmentCollectBinding extends ViewDataBinding {
  /**
   * A subclass passes the root view and its count of observed local fields up to ViewDataBinding.
   */
  protected MineFragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new view is added to root. Otherwise root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource must match this binding class, or the cast in inflateInternal fails.
    return ViewDataBinding.<MineFragmentCollectBinding>inflateInternal(inflater, R.layout.mine_fragment_collect, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the four-argument form but with no parent view, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so no parent layout params are applied.
    return ViewDataBinding.<MineFragmentCollectBinding>inflateInternal(inflater, R.layout.mine_fragment_collect, null, false, component);
  }

  public static MineFragmentCollectBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the collections list layout.
    return (MineFragmentCollectBinding)bind(component, view, R.layout.mine_fragment_collect);
  }
}
