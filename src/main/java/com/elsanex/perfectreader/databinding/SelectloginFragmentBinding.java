/*
 * Holds typed references to the views of the selectlogin_fragment layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking twin, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.selectlogin_fragment. SelectloginFragmentBindingImpl supplies the views to the
 * protected constructor, which stores them in final fields.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class SelectloginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView OneClickLogin;

  @NonNull
  public final ImageView ivqqq;

  @NonNull
  public final ImageView ivweixin;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CommonTitleBar loginTitle;

  /**
   * logincon is the layout's root view; SelectloginFragmentBindingImpl passes bindings[0] for it,
   * the slot that mapBindings reserves for the root.
   */
  @NonNull
  public final ConstraintLayout logincon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks, and the Impl
   * passes 0 because nothing is observed.
   */
  protected SelectloginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView OneClickLogin, ImageView ivqqq, ImageView ivweixin, LinearLayout ll,
      CommonTitleBar loginTitle, ConstraintLayout logincon, TextView phoneNumber,
      TextView textView2, TextView textView3, TextView textView5, TextView tvPrivacyPolicy,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OneClickLogin = OneClickLogin;
    this.ivqqq = ivqqq;
    this.ivweixin = ivweixin;
    this.ll = ll;
    this.loginTitle = loginTitle;
    this.logincon = logincon;
    this.phoneNumber = phoneNumber;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static SelectloginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null, and then the
    // view is returned without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectloginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectloginFragmentBinding>inflateInternal(inflater, R.layout.selectlogin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectloginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectloginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back unattached.
    return ViewDataBinding.<SelectloginFragmentBinding>inflateInternal(inflater, R.layout.selectlogin_fragment, null, false, component);
  }

  public static SelectloginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectloginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for view by the selectlogin_fragment layout id, and the
    // cast narrows the result to this type.
    return (SelectloginFragmentBinding)bind(component, view, R.layout.selectlogin_fragment);
  }
}
