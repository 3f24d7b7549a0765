/*
 * Holds the title bar and the container frame of the bookstore_fragment_explore_title layout, with
 * static ways to inflate that layout or bind its existing root. Calls without a component use
 * DataBindingUtil's default component and go through the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BookstoreFragmentExploreTitleBinding extends ViewDataBinding {

  public final FrameLayout flExploreGroup;

  public final CommonTitleBar titleBar;

  /**
   * Receives views already found in the tree and passes _localFieldCount, the number of observed
   * fields, on to ViewDataBinding.
   */
  protected BookstoreFragmentExploreTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flExploreGroup, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExploreGroup = flExploreGroup;
    this.titleBar = titleBar;
  }

  public static BookstoreFragmentExploreTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BookstoreFragmentExploreTitleBinding>inflateInternal(inflater, R.layout.bookstore_fragment_explore_title, root, attachToRoot, component);
  }

  public static BookstoreFragmentExploreTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the root comes back unattached and without
    // parent layout parameters.
    return ViewDataBinding.<BookstoreFragmentExploreTitleBinding>inflateInternal(inflater, R.layout.bookstore_fragment_explore_title, null, false, component);
  }

  public static BookstoreFragmentExploreTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentExploreTitleBinding bind(View view, Object component) {
    // The cast holds only when view is the root of bookstore_fragment_explore_title.
    return (BookstoreFragmentExploreTitleBinding)bind(component, view, R.layout.bookstore_fragment_explore_title);
  }
}
