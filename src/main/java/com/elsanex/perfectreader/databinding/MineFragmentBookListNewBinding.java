/*
 * Static factories for the binding of the mine_fragment_book_list_new layout. The inflate
 * overloads build the layout and return its binding, and bind wraps a view already built from that
 * layout. Calls without a component argument forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads call inflateInternal or bind
 * with this layout's resource id.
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
 * Binding for the mine_fragment_book_list_new layout; nothing in the app binds or fills it.
 */
public abstract class MineFragmentBookListNewBinding extends ViewDataBinding {
  /**
   * The local field count the Impl passes up is 0, because the layout observes nothing.
   */
  protected MineFragmentBookListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFragmentBookListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBookListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id must be this binding's layout, or the cast of the binding that
    // inflateInternal returns fails.
    return ViewDataBinding.<MineFragmentBookListNewBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBookListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the four-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBookListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the root view has no container layout params until it is added
    // to one.
    return ViewDataBinding.<MineFragmentBookListNewBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_new, null, false, component);
  }

  public static MineFragmentBookListNewBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBookListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from the new book list layout gives a binding that passes this cast.
    return (MineFragmentBookListNewBinding)bind(component, view, R.layout.mine_fragment_book_list_new);
  }
}
