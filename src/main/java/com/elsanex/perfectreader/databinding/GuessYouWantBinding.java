/*
 * Offers typed inflate and bind factories for the guess_you_want layout. Each one ends in a
 * ViewDataBinding call with R.layout.guess_you_want and returns GuessYouWantBinding. Factories
 * without a component argument use DataBindingUtil.getDefaultComponent(), and the ones that take a
 * component are marked @Deprecated.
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
 * Binding for the guess_you_want layout; nothing in the app binds or fills it.
 */
public abstract class GuessYouWantBinding extends ViewDataBinding {
  /**
   * GuessYouWantBindingImpl calls this with _localFieldCount 0, because it observes no fields.
   */
  protected GuessYouWantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuessYouWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuessYouWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<GuessYouWantBinding>inflateInternal(inflater, R.layout.guess_you_want, root, attachToRoot, component);
  }

  @NonNull
  public static GuessYouWantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuessYouWantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<GuessYouWantBinding>inflateInternal(inflater, R.layout.guess_you_want, null, false, component);
  }

  public static GuessYouWantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuessYouWantBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, naming the layout so that the result can be cast to
    // this type.
    return (GuessYouWantBinding)bind(component, view, R.layout.guess_you_want);
  }
}
