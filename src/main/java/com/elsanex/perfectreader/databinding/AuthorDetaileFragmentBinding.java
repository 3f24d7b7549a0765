/*
 * Creates the binding of the author detail layout: the inflate overloads inflate the layout
 * resource through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones that take one, so every path ends in one of two library calls with this layout's
 * id.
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
 * Binding for the author_detaile_fragment layout (an author's page: the list of the author's
 * books under a top bar). The screen reaches its views by id, so only the root is bound.
 */
public abstract class AuthorDetaileFragmentBinding extends ViewDataBinding {
  protected AuthorDetaileFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AuthorDetaileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorDetaileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthorDetaileFragmentBinding>inflateInternal(inflater, R.layout.author_detaile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthorDetaileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthorDetaileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is attached to nothing and gets no layout parameters from
    // one.
    return ViewDataBinding.<AuthorDetaileFragmentBinding>inflateInternal(inflater, R.layout.author_detaile_fragment, null, false, component);
  }

  public static AuthorDetaileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthorDetaileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (AuthorDetaileFragmentBinding)bind(component, view, R.layout.author_detaile_fragment);
  }
}
