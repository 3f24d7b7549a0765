/*
 * Static entry points for the binding of the mine_fragment_book_list_edit layout. Two inflate
 * forms create a new view tree with its binding, and bind attaches a binding to an existing view
 * from this layout. The short forms look up DataBindingUtil.getDefaultComponent() and hand off to
 * the deprecated forms, which name the layout resource and do the inflating or binding.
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
 * Binding for the mine_fragment_book_list_edit layout (editing the user's book lists). Both
 * book list edit screens reach their views by id, so only the root is bound.
 */
public abstract class MineFragmentBookListEditBinding extends ViewDataBinding {
  /**
   * The Impl calls this with a local field count of 0, since nothing in the layout is observed.
   */
  protected MineFragmentBookListEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFragmentBookListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the view takes root's layout params but is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBookListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding comes back from inflateInternal and is cast to this type; that holds only
    // because the resource id here is this class's layout.
    return ViewDataBinding.<MineFragmentBookListEditBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_edit, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBookListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the four-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBookListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<MineFragmentBookListEditBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_edit, null, false, component);
  }

  public static MineFragmentBookListEditBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which stays null unless setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBookListEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from the edit layout; any other view does not yield
    // this binding type.
    return (MineFragmentBookListEditBinding)bind(component, view, R.layout.mine_fragment_book_list_edit);
  }
}
