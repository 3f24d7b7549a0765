/*
 * Provides static inflate and bind entry points for the feedback_book_activity layout, each
 * resolving to that one layout id through ViewDataBinding. Overloads that omit a component forward
 * DataBindingUtil's default component. The concrete subclass returned by ViewDataBinding holds the
 * root view and runs a rebind cycle with nothing to bind, so the binding serves to hand out the
 * root.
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
 * Binding for the feedback_book_activity layout (asking for a book that was not found). The
 * screen reaches its views by id, so only the root is bound.
 */
public abstract class FeedbackBookActivityBinding extends ViewDataBinding {
  /**
   * 0 is passed up for _localFieldCount by the subclass, as no observable object is tracked.
   */
  protected FeedbackBookActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FeedbackBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FeedbackBookActivityBinding>inflateInternal(inflater, R.layout.feedback_book_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root view is detached and the caller places it.
    return ViewDataBinding.<FeedbackBookActivityBinding>inflateInternal(inflater, R.layout.feedback_book_activity, null, false, component);
  }

  public static FeedbackBookActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBookActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only if the view is the root of a feedback_book_activity layout.
    return (FeedbackBookActivityBinding)bind(component, view, R.layout.feedback_book_activity);
  }
}
