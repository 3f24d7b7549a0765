/*
 * Holds typed references to the title bar and ViewPager2 of the mine_fragment_book_list_add_book
 * layout, with static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.mine_fragment_book_list_add_book to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. It declares no binding variables, so it only provides direct view access.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Abstract so the subclass decides how the two views are located in the inflated tree.
 */
public abstract class MineFragmentBookListAddBookBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager2 vpAddBook;

  /**
   * The view arguments are stored in this order, so the subclass must pass the title bar first and
   * then the pager.
   */
  protected MineFragmentBookListAddBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titleBar, ViewPager2 vpAddBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.vpAddBook = vpAddBook;
  }

  @NonNull
  public static MineFragmentBookListAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBookListAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the tree to root; false uses root only for
    // layout parameters.
    return ViewDataBinding.<MineFragmentBookListAddBookBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_add_book, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBookListAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBookListAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root gets no container layout parameters until added
    // somewhere.
    return ViewDataBinding.<MineFragmentBookListAddBookBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_add_book, null, false, component);
  }

  public static MineFragmentBookListAddBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MineFragmentBookListAddBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding returned for the given existing view to this layout's type.
    return (MineFragmentBookListAddBookBinding)bind(component, view, R.layout.mine_fragment_book_list_add_book);
  }
}
