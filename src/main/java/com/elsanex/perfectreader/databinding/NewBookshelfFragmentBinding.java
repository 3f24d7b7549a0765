/*
 * Declares the typed holder for the new_bookshelf_fragment screen layout. It has ten views and no
 * bindable variables, so it only gives callers typed access to the views without looking each one
 * up. The views include a search control, an empty-state image and text, an edit button, a
 * progress bar, and a pull-to-refresh container wrapping a RecyclerView. Instances come from the
 * inflate overloads or from bind on an existing root. The short overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Has no setters or getters, since the layout declares no variables; all state lives in the views.
 */
public abstract class NewBookshelfFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookshelfLine;

  /**
   * Typed only as View, so callers get just the base View methods on it.
   */
  @NonNull
  public final View btnBookshelfSearch;

  @NonNull
  public final ImageView btnClearRedCircle;

  @NonNull
  public final ConstraintLayout btnEditBookshelf;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final ProgressBar progressBookshelf;

  @NonNull
  public final RecyclerView rvBookshelve;

  /**
   * The SmartRefreshLayout container supplies pull-to-refresh around the list.
   */
  @NonNull
  public final SmartRefreshLayout srlBookShelf;

  @NonNull
  public final TextView tvBookshelf;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * The subclass must pass the ten views in this exact order, which runs alphabetically by field
   * name.
   */
  protected NewBookshelfFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookshelfLine, View btnBookshelfSearch,
      ImageView btnClearRedCircle, ConstraintLayout btnEditBookshelf, ImageView ivEmptyImg,
      ProgressBar progressBookshelf, RecyclerView rvBookshelve, SmartRefreshLayout srlBookShelf,
      TextView tvBookshelf, TextView tvEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookshelfLine = bookshelfLine;
    this.btnBookshelfSearch = btnBookshelfSearch;
    this.btnClearRedCircle = btnClearRedCircle;
    this.btnEditBookshelf = btnEditBookshelf;
    this.ivEmptyImg = ivEmptyImg;
    this.progressBookshelf = progressBookshelf;
    this.rvBookshelve = rvBookshelve;
    this.srlBookShelf = srlBookShelf;
    this.tvBookshelf = tvBookshelf;
    this.tvEmptyText = tvEmptyText;
  }

  /**
   * For a fragment, parent is usually the container and attachToParent false, so the fragment
   * framework adds the view itself.
   */
  @NonNull
  public static NewBookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewBookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfFragmentBinding>inflateInternal(inflater, R.layout.new_bookshelf_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root view's XML layout params are not applied.
   */
  @NonNull
  public static NewBookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component
   */
  @Deprecated
  public static NewBookshelfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewBookshelfFragmentBinding>inflateInternal(inflater, R.layout.new_bookshelf_fragment, null, false, component);
  }

  /**
   * The view must be the root of a new_bookshelf_fragment layout.
   */
  @NonNull
  public static NewBookshelfFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the {@link DataBindingUtil} class to retrieve the Default Component.
   */
  @NonNull
  @Deprecated
  public static NewBookshelfFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewBookshelfFragmentBinding)bind(component, view, R.layout.new_bookshelf_fragment);
  }
}
