/*
 * Holds typed references to the three named views of splash_activity, which are a ConstraintLayout
 * group, a logo image and a skip text, along with static factories that inflate that layout or
 * bind to it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twins, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.splash_activity.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  /**
   * clSplashADGroup is not the layout root: SplashActivityBindingImpl fills it from bindings[1]
   * and keeps the root separately.
   */
  @NonNull
  public final ConstraintLayout clSplashADGroup;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final TextView tvSplashSkip;

  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSplashADGroup, ImageView ivSplashLogo, TextView tvSplashSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSplashADGroup = clSplashADGroup;
    this.ivSplashLogo = ivSplashLogo;
    this.tvSplashSkip = tvSplashSkip;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back unattached.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for view by the splash_activity layout id, and the cast
    // narrows the result to this type.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
