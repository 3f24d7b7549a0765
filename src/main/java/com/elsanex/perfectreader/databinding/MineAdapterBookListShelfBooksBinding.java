/*
 * Creates bindings for the mine_adapter_book_list_shelf_books layout. The inflate overloads build
 * the view tree and return its binding, and bind wraps a view that has already been inflated from
 * that layout. Each overload without a component argument fills in DataBindingUtil's default
 * component and forwards to its deprecated counterpart, which does the work.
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
 * Binding for the mine_adapter_book_list_shelf_books layout; nothing in the app binds or fills it.
 */
public abstract class MineAdapterBookListShelfBooksBinding extends ViewDataBinding {
  /**
   * The Impl passes a local field count of 0 because the layout observes nothing.
   */
  protected MineAdapterBookListShelfBooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineAdapterBookListShelfBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies the layout params and the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListShelfBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and casts the binding
    // it gets back to this type.
    return ViewDataBinding.<MineAdapterBookListShelfBooksBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list_shelf_books, root, attachToRoot, component);
  }

  @NonNull
  public static MineAdapterBookListShelfBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the four-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListShelfBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no container layout params until it is added to one.
    return ViewDataBinding.<MineAdapterBookListShelfBooksBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list_shelf_books, null, false, component);
  }

  public static MineAdapterBookListShelfBooksBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if it was never called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAdapterBookListShelfBooksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this shelf books layout.
    return (MineAdapterBookListShelfBooksBinding)bind(component, view, R.layout.mine_adapter_book_list_shelf_books);
  }
}
