/*
 * Supplies typed inflate and bind factories for item_new_bookshelf_top. Each one passes
 * R.layout.item_new_bookshelf_top to ViewDataBinding and returns this type. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated ones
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
 * Binding for the item_new_bookshelf_top layout, the bookshelf's header of recently read books.
 * The bookshelf inflates it as a plain header, so only the root is bound.
 */
public abstract class ItemNewBookshelfTopBinding extends ViewDataBinding {
  /**
   * ItemNewBookshelfTopBindingImpl calls this with _localFieldCount 0.
   */
  protected ItemNewBookshelfTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewBookshelfTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewBookshelfTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only sizes the view through its layout parameters, and the
    // caller adds the view itself.
    return ViewDataBinding.<ItemNewBookshelfTopBinding>inflateInternal(inflater, R.layout.item_new_bookshelf_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewBookshelfTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewBookshelfTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all and returns a detached root.
    return ViewDataBinding.<ItemNewBookshelfTopBinding>inflateInternal(inflater, R.layout.item_new_bookshelf_top, null, false, component);
  }

  public static ItemNewBookshelfTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewBookshelfTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind build the matching binding before the cast to this type.
    return (ItemNewBookshelfTopBinding)bind(component, view, R.layout.item_new_bookshelf_top);
  }
}
