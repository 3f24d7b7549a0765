/*
 * Wraps the login_fragment layout in typed factories. The inflate overloads and bind all hand
 * R.layout.login_fragment to ViewDataBinding and return LoginFragmentBinding. The variants without
 * a component argument insert DataBindingUtil.getDefaultComponent() and call the @Deprecated
 * variants.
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
 * Binding for the login_fragment layout (phone and code, WeChat and QQ sign-in). The screen
 * reaches its views by id, so only the root is bound.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  /**
   * LoginFragmentBindingImpl calls this with 0 for _localFieldCount, as no field is observed.
   */
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout parameters, and the view joins it only if attachToRoot is true.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result has no parent and no parent layout parameters.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from login_fragment; R.layout.login_fragment selects the
    // binding built for it.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
