/*
 * Declares the binding for one book_adapter_detail_chapter row. It holds a single bindable
 * variable, the BookChaptersLiveData.ChaptersBean whose name the row displays. Callers inflate a
 * row with the static inflate overloads, or wrap an existing row view with bind, then hand it a
 * chapter through setBookChapters. The concrete subclass stores that chapter and schedules a
 * rebind, and getBookChapters returns whatever was last set, possibly null.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;

/**
 * Binding for one row of the chapter list on the book detail page; it shows the name of
 * its chapter.
 */
public abstract class BookAdapterDetailChapterBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setter; reading it here never triggers a rebind.
   */
  @Bindable
  protected BookChaptersLiveData.ChaptersBean mBookChapters;

  protected BookAdapterDetailChapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and marks the row dirty, so the next rebind shows the new
   * chapter's name; null is accepted.
   */
  public abstract void setBookChapters(@Nullable BookChaptersLiveData.ChaptersBean bookChapters);

  @Nullable
  public BookChaptersLiveData.ChaptersBean getBookChapters() {
    return mBookChapters;
  }

  @NonNull
  public static BookAdapterDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row takes layout parameters from root but is not added to it,
    // which leaves insertion to the caller.
    return ViewDataBinding.<BookAdapterDetailChapterBinding>inflateInternal(inflater, R.layout.book_adapter_detail_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static BookAdapterDetailChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAdapterDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookAdapterDetailChapterBinding>inflateInternal(inflater, R.layout.book_adapter_detail_chapter, null, false, component);
  }

  public static BookAdapterDetailChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookAdapterDetailChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a book_adapter_detail_chapter row for the cast to succeed.
    return (BookAdapterDetailChapterBinding)bind(component, view, R.layout.book_adapter_detail_chapter);
  }
}
