/*
 * Binds the bookshelf screen layout. It exposes the title bar, progress bar, recycler view and
 * smart refresh layout as final fields and declares no bindable variables. The inflate and bind
 * overloads all resolve to bookshelf_fragment through the ViewDataBinding helpers, and the forms
 * without a component use DataBindingUtil's default.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BookshelfFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar bookshelfTitle;

  @NonNull
  public final ProgressBar progressBookshelf;

  @NonNull
  public final RecyclerView rvBookshelves;

  @NonNull
  public final SmartRefreshLayout srlBookshelves;

  /**
   * Receives the four views the subclass found while mapping. Because the fields are final,
   * callers reach the views directly and never look them up by id.
   */
  protected BookshelfFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar bookshelfTitle, ProgressBar progressBookshelf,
      RecyclerView rvBookshelves, SmartRefreshLayout srlBookshelves) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookshelfTitle = bookshelfTitle;
    this.progressBookshelf = progressBookshelf;
    this.rvBookshelves = rvBookshelves;
    this.srlBookshelves = srlBookshelves;
  }

  /**
   * Use this form when a parent is at hand, so the root gets that parent's layout parameters.
   */
  @NonNull
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<BookshelfFragmentBinding>inflateInternal(inflater, R.layout.bookshelf_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<BookshelfFragmentBinding>inflateInternal(inflater, R.layout.bookshelf_fragment, null, false, component);
  }

  public static BookshelfFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from bookshelf_fragment.
    return (BookshelfFragmentBinding)bind(component, view, R.layout.bookshelf_fragment);
  }
}
