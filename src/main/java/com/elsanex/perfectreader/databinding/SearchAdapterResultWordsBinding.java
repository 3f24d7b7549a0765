/*
 * Binding type for the suggested-word row layout. inflate builds
 * R.layout.search_adapter_result_words and returns the concrete implementation, while bind wraps
 * an already inflated row. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one, and there are no variables or view
 * fields to set.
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
 * Binding for one suggested word while typing a search; the adapter fills the row by id, so only
 * the root is bound.
 */
public abstract class SearchAdapterResultWordsBinding extends ViewDataBinding {
  /**
   * Subclasses call this. _localFieldCount is 0 in the implementation, since nothing is observed.
   */
  protected SearchAdapterResultWordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchAdapterResultWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAdapterResultWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the row
    // itself.
    return ViewDataBinding.<SearchAdapterResultWordsBinding>inflateInternal(inflater, R.layout.search_adapter_result_words, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAdapterResultWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAdapterResultWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout params.
    return ViewDataBinding.<SearchAdapterResultWordsBinding>inflateInternal(inflater, R.layout.search_adapter_result_words, null, false, component);
  }

  public static SearchAdapterResultWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAdapterResultWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a search_adapter_result_words layout for this cast to hold.
    return (SearchAdapterResultWordsBinding)bind(component, view, R.layout.search_adapter_result_words);
  }
}
