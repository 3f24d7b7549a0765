/*
 * Holds direct references to the four id-bearing views of the bookstore_fragment_chosen layout.
 * Its static factories either inflate that layout or attach to a root that is already inflated.
 * Every factory ends in one of the two component-taking overloads, which pass the layout id to
 * ViewDataBinding so it can build the concrete subclass. The forms without a component use
 * DataBindingUtil's default one.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wendu.dsbridge.DWebView;

public abstract class BookstoreFragmentChosenBinding extends ViewDataBinding {

  public final SmartRefreshLayout srlChosen;

  public final SmartRefreshLayout srlChosenEmpty;

  public final View viewChosenEmpty;

  public final DWebView wvChosen;

  /**
   * Subclasses call this with views already found in the inflated tree. _localFieldCount is the
   * number of observed fields and goes straight to ViewDataBinding.
   */
  protected BookstoreFragmentChosenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout srlChosen, SmartRefreshLayout srlChosenEmpty, View viewChosenEmpty,
      DWebView wvChosen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlChosen = srlChosen;
    this.srlChosenEmpty = srlChosenEmpty;
    this.viewChosenEmpty = viewChosenEmpty;
    this.wvChosen = wvChosen;
  }

  public static BookstoreFragmentChosenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentChosenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BookstoreFragmentChosenBinding>inflateInternal(inflater, R.layout.bookstore_fragment_chosen, root, attachToRoot, component);
  }

  public static BookstoreFragmentChosenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentChosenBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<BookstoreFragmentChosenBinding>inflateInternal(inflater, R.layout.bookstore_fragment_chosen, null, false, component);
  }

  public static BookstoreFragmentChosenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreFragmentChosenBinding bind(View view, Object component) {
    // The cast assumes view is the root of bookstore_fragment_chosen.
    return (BookstoreFragmentChosenBinding)bind(component, view, R.layout.bookstore_fragment_chosen);
  }
}
