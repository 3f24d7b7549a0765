/*
 * Exposes typed factories for the frist_bind_phone_fragment layout and leaves the binding work to
 * FristBindPhoneFragmentBindingImpl. Every inflate and bind overload ends in a ViewDataBinding
 * call that carries R.layout.frist_bind_phone_fragment and returns this class. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the @Deprecated ones
 * that take it.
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
 * Binding for the frist_bind_phone_fragment layout (binding a phone number for the first time).
 * The screen reaches its views by id, so only the root is bound.
 */
public abstract class FristBindPhoneFragmentBinding extends ViewDataBinding {
  /**
   * FristBindPhoneFragmentBindingImpl calls this with 0 for _localFieldCount, because it watches
   * no observable field.
   */
  protected FristBindPhoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FristBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FristBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FristBindPhoneFragmentBinding>inflateInternal(inflater, R.layout.frist_bind_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FristBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FristBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // add it somewhere.
    return ViewDataBinding.<FristBindPhoneFragmentBinding>inflateInternal(inflater, R.layout.frist_bind_phone_fragment, null, false, component);
  }

  public static FristBindPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FristBindPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FristBindPhoneFragmentBinding)bind(component, view, R.layout.frist_bind_phone_fragment);
  }
}
