/*
 * Typed holder for a book-list item layout. It holds a delete checkbox, background and group
 * containers, and an empty-state group with an add icon and label. It also holds four cover
 * images, a holder image, and name and total-count texts. Its one bindable variable, a
 * BookListBooks, is turned by the subclass into the name and count text. Every static inflate and
 * bind overload targets R.layout.mine_adapter_book_list, and the short forms pass
 * DataBindingUtil.getDefaultComponent(). Instances come from these factories, since the
 * constructor is protected.
 */
package com.elsanex.perfectreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.BookListBooks;

public abstract class MineAdapterBookListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox chbDelete;

  @NonNull
  public final ConstraintLayout clBookListBg;

  @NonNull
  public final ConstraintLayout clBookListGroup;

  @NonNull
  public final ConstraintLayout clNoDataGroup;

  @NonNull
  public final ImageView ivBookCoverA;

  @NonNull
  public final ImageView ivBookCoverB;

  @NonNull
  public final ImageView ivBookCoverC;

  @NonNull
  public final ImageView ivBookCoverD;

  @NonNull
  public final ImageView ivBookListAdd;

  @NonNull
  public final ImageView ivBookListHolder;

  @NonNull
  public final TextView tvBookListAdd;

  @NonNull
  public final TextView tvBookListName;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Only setBookList in the subclass writes this field. getBookList returns it as stored, so it is
   * null until set.
   */
  @Bindable
  protected BookListBooks mBookList;

  /**
   * Only stores the views. The argument order must match the casts the subclass applies to its
   * bindings array.
   */
  protected MineAdapterBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox chbDelete, ConstraintLayout clBookListBg, ConstraintLayout clBookListGroup,
      ConstraintLayout clNoDataGroup, ImageView ivBookCoverA, ImageView ivBookCoverB,
      ImageView ivBookCoverC, ImageView ivBookCoverD, ImageView ivBookListAdd,
      ImageView ivBookListHolder, TextView tvBookListAdd, TextView tvBookListName,
      TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbDelete = chbDelete;
    this.clBookListBg = clBookListBg;
    this.clBookListGroup = clBookListGroup;
    this.clNoDataGroup = clNoDataGroup;
    this.ivBookCoverA = ivBookCoverA;
    this.ivBookCoverB = ivBookCoverB;
    this.ivBookCoverC = ivBookCoverC;
    this.ivBookCoverD = ivBookCoverD;
    this.ivBookListAdd = ivBookListAdd;
    this.ivBookListHolder = ivBookListHolder;
    this.tvBookListAdd = tvBookListAdd;
    this.tvBookListName = tvBookListName;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind. The texts change
   * on the next binding pass, not during this call.
   */
  public abstract void setBookList(@Nullable BookListBooks bookList);

  @Nullable
  public BookListBooks getBookList() {
    return mBookList;
  }

  @NonNull
  public static MineAdapterBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // With no parent given, the root comes back detached. LayoutInflater also cannot resolve the
    // root's layout params against a parent.
    return ViewDataBinding.<MineAdapterBookListBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list, null, false, bindingComponent);
  }

  @NonNull
  public static MineAdapterBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // Pass the list's parent with attachToRoot false to keep the root's layout params without
    // adding it.
    return ViewDataBinding.<MineAdapterBookListBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineAdapterBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBinding bind(@NonNull View view,
      @NonNull Object bindingComponent) {
    // The cast assumes the view came from mine_adapter_book_list.
    return (MineAdapterBookListBinding)bind(bindingComponent, view, R.layout.mine_adapter_book_list);
  }
}
