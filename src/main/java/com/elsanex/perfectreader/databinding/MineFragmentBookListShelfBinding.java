/*
 * Factory methods for the binding of the mine_fragment_book_list_shelf layout. Two inflate
 * overloads create the view and its binding, and bind wraps a view that already exists. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated overloads, which pass this layout's resource id to inflateInternal or bind.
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
 * Binding for the mine_fragment_book_list_shelf layout (the bookshelf page of adding books to a
 * list). The screen reaches its list by id, so only the root is bound.
 */
public abstract class MineFragmentBookListShelfBinding extends ViewDataBinding {
  /**
   * The Impl supplies 0 here as the local field count, since the layout observes nothing.
   */
  protected MineFragmentBookListShelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFragmentBookListShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBookListShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a binding that is cast to this type, so the resource id must be this
    // class's own layout.
    return ViewDataBinding.<MineFragmentBookListShelfBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBookListShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBookListShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view carries no container layout params until it is placed in
    // one.
    return ViewDataBinding.<MineFragmentBookListShelfBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_shelf, null, false, component);
  }

  public static MineFragmentBookListShelfBinding bind(@NonNull View view) {
    // The default component is null unless someone has called DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBookListShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from the shelf layout.
    return (MineFragmentBookListShelfBinding)bind(component, view, R.layout.mine_fragment_book_list_shelf);
  }
}
