/*
 * Declares the typed holder for the new_bookshelf_fragment_edit layout. That layout has a title
 * bar, a list, and a bottom menu with delete and join-to-book-list buttons. It exposes seven views
 * and one bindable variable, a DataBindingHandler, which the layout can use in its expressions.
 * Instances come from inflate or bind, and the overloads without a component use DataBindingUtil's
 * default one before delegating to ViewDataBinding. setHandler is abstract, so a concrete subclass
 * decides how a new handler reaches the views, while getHandler returns the stored field.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelix.ibuildingsites.util.DataBindingHandler;
import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Abstract base; the subclass fills the fields and handles the handler variable.
 */
public abstract class NewBookshelfFragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnJoinToBookList;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ImageView ivAddShuDan;

  @NonNull
  public final RecyclerView rvBookshelfEdit;

  /**
   * CommonTitleBar comes from an external title bar widget library rather than the Android
   * framework.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  /**
   * Protected so the subclass setter can store it; may be null until setHandler is called.
   */
  @Bindable
  protected DataBindingHandler mHandler;

  /**
   * Views arrive in alphabetical field order, and _localFieldCount goes to ViewDataBinding.
   */
  protected NewBookshelfFragmentEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnDelete, ConstraintLayout btnJoinToBookList,
      ConstraintLayout clBottomMenu, ImageView ivAddShuDan, RecyclerView rvBookshelfEdit,
      CommonTitleBar titleBar, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnJoinToBookList = btnJoinToBookList;
    this.clBottomMenu = clBottomMenu;
    this.ivAddShuDan = ivAddShuDan;
    this.rvBookshelfEdit = rvBookshelfEdit;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
  }

  /**
   * Stores the handler for use by the layout's bindings; null is allowed.
   */
  public abstract void setHandler(@Nullable DataBindingHandler handler);

  @Nullable
  public DataBindingHandler getHandler() {
    return mHandler;
  }

  /**
   * parent supplies layout params; the view is added to it only when attachToParent is true.
   */
  @NonNull
  public static NewBookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component
   */
  @NonNull
  @Deprecated
  public static NewBookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfFragmentEditBinding>inflateInternal(inflater, R.layout.new_bookshelf_fragment_edit, parent, attachToParent, component);
  }

  /**
   * No parent, so the root's XML layout params are dropped.
   */
  @NonNull
  public static NewBookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component
   */
  @Deprecated
  public static NewBookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfFragmentEditBinding>inflateInternal(inflater, R.layout.new_bookshelf_fragment_edit, null, false, component);
  }

  /**
   * The view must be the root of a new_bookshelf_fragment_edit layout.
   */
  @NonNull
  public static NewBookshelfFragmentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component.
   */
  @NonNull
  @Deprecated
  public static NewBookshelfFragmentEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewBookshelfFragmentEditBinding)bind(component, view, R.layout.new_bookshelf_fragment_edit);
  }
}
