/*
 * Exposes the views of the settings layout as public final fields and holds the DataBindingHandler
 * variable that the layout uses. A subclass collects the views and hands them to the protected
 * constructor, which stores each one. Callers then read fields such as tvCacheSize or
 * tvVersionCode directly and supply the handler through setHandler. inflate and bind fix the class
 * to R.layout.mine_fragment_setting.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimelix.ibuildingsites.util.DataBindingHandler;
import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binding for the settings screen: the six clickable rows (each hands its click to the
 * handler), the title bar and the texts of the rows.
 */
public abstract class MineFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llloginout;

  @NonNull
  public final LinearLayout llphonebind;

  /**
   * Typed as the CommonTitleBar widget, so the view passed in for it must be of that class.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvisphonebind;

  @Bindable
  protected DataBindingHandler mHandler;

  /**
   * Arguments come in the same order as the fields. Swapping two of one type, such as two
   * LinearLayouts, would still compile but would wire the wrong rows.
   */
  protected MineFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCheckVersion, LinearLayout llClearCache, LinearLayout llPrivacyPolicy,
      LinearLayout llUserAgreement, LinearLayout llloginout, LinearLayout llphonebind,
      CommonTitleBar titleBar, TextView tvCacheSize, TextView tvPrivacyPolicy,
      TextView tvUserAgreement, TextView tvVersionCode, TextView tvisphonebind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheckVersion = llCheckVersion;
    this.llClearCache = llClearCache;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.llloginout = llloginout;
    this.llphonebind = llphonebind;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersionCode = tvVersionCode;
    this.tvisphonebind = tvisphonebind;
  }

  /**
   * Abstract, so the concrete binding decides how a new handler, or null, reaches the views.
   */
  public abstract void setHandler(@Nullable DataBindingHandler handler);

  @Nullable
  public DataBindingHandler getHandler() {
    // Returns the last handler stored, or null if none was.
    return mHandler;
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false uses root only for layout params.
    return ViewDataBinding.<MineFragmentSettingBinding>inflateInternal(inflater, R.layout.mine_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root carries no parent layout params.
    return ViewDataBinding.<MineFragmentSettingBinding>inflateInternal(inflater, R.layout.mine_fragment_setting, null, false, component);
  }

  public static MineFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a mine_fragment_setting layout, or the cast to this class does not
    // hold.
    return (MineFragmentSettingBinding)bind(component, view, R.layout.mine_fragment_setting);
  }
}
