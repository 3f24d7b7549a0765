/*
 * Gives callers a typed handle on the change_befor_fragment layout through static inflate and bind
 * methods, all keyed by that one layout id. The overloads without a component delegate to the
 * deprecated ones with DataBindingUtil's default component. ViewDataBinding does the inflation and
 * returns the concrete subclass, which runs an empty rebind cycle since the layout binds no data.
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
 * Binding for the change_befor_fragment layout (confirming the old phone number before a
 * change). The screen reaches its views by id, so only the root is bound.
 */
public abstract class ChangeBeforFragmentBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount because no observable object is watched.
   */
  protected ChangeBeforFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChangeBeforFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeBeforFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; otherwise root only lends its
    // layout parameters.
    return ViewDataBinding.<ChangeBeforFragmentBinding>inflateInternal(inflater, R.layout.change_befor_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeBeforFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeBeforFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root view is placed.
    return ViewDataBinding.<ChangeBeforFragmentBinding>inflateInternal(inflater, R.layout.change_befor_fragment, null, false, component);
  }

  public static ChangeBeforFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeBeforFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a change_befor_fragment layout.
    return (ChangeBeforFragmentBinding)bind(component, view, R.layout.change_befor_fragment);
  }
}
