/*
 * Holds the typed views of the category screen layout: a title bar, an empty-state view and a
 * DWebView. It has no bindable variables. Every static inflate and bind overload goes through
 * ViewDataBinding with R.layout.category_fragment. The short overloads supply
 * DataBindingUtil.getDefaultComponent().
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import wendu.dsbridge.DWebView;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar categoryTitle;

  /**
   * Declared as a plain View, so callers need a cast before using any subclass methods.
   */
  @NonNull
  public final View viewCategoryEmpty;

  @NonNull
  public final DWebView wvChosen;

  /**
   * Only stores the views. The concrete subclass passes them in the order it maps them.
   */
  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar categoryTitle, View viewCategoryEmpty, DWebView wvChosen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
    this.viewCategoryEmpty = viewCategoryEmpty;
    this.wvChosen = wvChosen;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the root comes back detached for the caller
    // to place.
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // root supplies layout params. With attachToRoot true, the inflated view is also added to it.
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryFragmentBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
    // The cast assumes the view was inflated from category_fragment.
    return (CategoryFragmentBinding)bind(bindingComponent, view, R.layout.category_fragment);
  }
}
