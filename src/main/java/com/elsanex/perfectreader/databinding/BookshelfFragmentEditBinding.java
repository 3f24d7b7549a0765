/*
 * Declares the typed holder for the bookshelf edit screen: a title bar, a list, and a bottom menu
 * with delete and join-to-book-list text views, plus one bindable click handler. A subclass fills
 * the view fields and applies the handler through setHandler. Every static inflate and bind
 * overload ends in ViewDataBinding using R.layout.bookshelf_fragment_edit. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). Callers get instances from these
 * factories, since the constructor is protected.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class BookshelfFragmentEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final TextView lineCenterHor;

  @NonNull
  public final RecyclerView rvBookshelfEdit;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvJoinToBookList;

  /**
   * Only the subclass's setHandler writes this field, and getHandler returns it unchanged, so it
   * stays null until a handler is set.
   */
  @Bindable
  protected DataBindingHandler mHandler;

  /**
   * Only stores the views it is given. The subclass decides which inflated view goes into which
   * field, so the argument order must match its casts.
   */
  protected BookshelfFragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomMenu, TextView lineCenterHor, RecyclerView rvBookshelfEdit,
      CommonTitleBar titleBar, TextView tvDelete, TextView tvJoinToBookList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomMenu = clBottomMenu;
    this.lineCenterHor = lineCenterHor;
    this.rvBookshelfEdit = rvBookshelfEdit;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvJoinToBookList = tvJoinToBookList;
  }

  /**
   * Abstract so that the concrete binding can mark the handler dirty and request a rebind after
   * storing it.
   */
  public abstract void setHandler(@Nullable DataBindingHandler handler);

  @Nullable
  public DataBindingHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static BookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must attach it.
    return ViewDataBinding.<BookshelfFragmentEditBinding>inflateInternal(inflater, R.layout.bookshelf_fragment_edit, null, false, bindingComponent);
  }

  @NonNull
  public static BookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root. Otherwise root
    // only supplies layout params.
    return ViewDataBinding.<BookshelfFragmentEditBinding>inflateInternal(inflater, R.layout.bookshelf_fragment_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BookshelfFragmentEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfFragmentEditBinding bind(@NonNull View view,
      @NonNull Object bindingComponent) {
    // Binds a view that was already inflated. The cast assumes the view was built from
    // bookshelf_fragment_edit.
    return (BookshelfFragmentEditBinding)bind(bindingComponent, view, R.layout.bookshelf_fragment_edit);
  }
}
