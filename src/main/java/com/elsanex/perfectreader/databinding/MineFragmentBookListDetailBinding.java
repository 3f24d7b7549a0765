/*
 * Holds typed references to the RecyclerView and title bar of the mine_fragment_book_list_detail
 * layout, with static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.mine_fragment_book_list_detail to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. No binding variables are declared, so callers use it only for view access.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Abstract so the subclass decides how the list and title bar are located in the tree.
 */
public abstract class MineFragmentBookListDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The list comes before the title bar here, so the subclass must pass its slots in that order
   * even though the title bar has the lower slot.
   */
  protected MineFragmentBookListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBookList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBookList = rvBookList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MineFragmentBookListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBookListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the tree to root; false uses root only for
    // layout parameters.
    return ViewDataBinding.<MineFragmentBookListDetailBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBookListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static MineFragmentBookListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root gets no container layout parameters.
    return ViewDataBinding.<MineFragmentBookListDetailBinding>inflateInternal(inflater, R.layout.mine_fragment_book_list_detail, null, false, component);
  }

  public static MineFragmentBookListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MineFragmentBookListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding returned for the given existing view to this layout's type.
    return (MineFragmentBookListDetailBinding)bind(component, view, R.layout.mine_fragment_book_list_detail);
  }
}
