/*
 * Holds the refresh layout and the list of the bookstore_fragment_explore layout, and provides
 * factories that inflate that layout or bind an existing root. The overloads without a component
 * call the component-taking ones with DataBindingUtil's default component. Those pass the layout
 * id to ViewDataBinding, which picks the concrete subclass.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookstoreFragmentExploreBinding extends ViewDataBinding {

  public final RecyclerView rvExplore;

  public final SmartRefreshLayout srlExplore;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. Both views must
   * already come from the inflated tree.
   */
  protected BookstoreFragmentExploreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvExplore, SmartRefreshLayout srlExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExplore = rvExplore;
    this.srlExplore = srlExplore;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static BookstoreFragmentExploreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BookstoreFragmentExploreBinding>inflateInternal(inflater, R.layout.bookstore_fragment_explore, root, attachToRoot, component);
  }

  public static BookstoreFragmentExploreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BookstoreFragmentExploreBinding>inflateInternal(inflater, R.layout.bookstore_fragment_explore, null, false, component);
  }

  public static BookstoreFragmentExploreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreBinding bind(View view, Object component) {
    return (BookstoreFragmentExploreBinding)bind(component, view, R.layout.bookstore_fragment_explore);
  }
}
