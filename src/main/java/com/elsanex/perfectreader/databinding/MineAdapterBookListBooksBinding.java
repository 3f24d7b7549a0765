/*
 * Declares the views and bindable state of one mine_adapter_book_list_books item, which
 * MineAdapterBookListBooksBindingImpl fills in. setBook drives the cover, title, description,
 * author and genre through the Impl's executeBindings. The two check boxes carry no expression and
 * can be reached only through their fields. All inflate and bind overloads pass
 * R.layout.mine_adapter_book_list_books to ViewDataBinding, and they supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

/**
 * Binding for one book of a book list or of the reading footsteps: cover, title, description,
 * author and genre of the Book, with the check boxes the adapters show for adding or deleting.
 */
public abstract class MineAdapterBookListBooksBinding extends ViewDataBinding {
  /**
   * Mapped by id only; no expression writes it, so its state is left to whoever holds the binding.
   */
  @NonNull
  public final AppCompatCheckBox chbAddToList;

  @NonNull
  public final AppCompatCheckBox chbDelete;

  /**
   * Handed to BaseAdapter.loadImage with the book's img and mTransformations.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Filled with the book's desc.
   */
  @NonNull
  public final TextView tvBookUpdate;

  /**
   * Filled with the book's genre.
   */
  @NonNull
  public final TextView tvType;

  /**
   * Change it through setBook; assigning the field directly sets no dirty flag and schedules no
   * rebind.
   */
  @Bindable
  protected Book mBook;

  /**
   * Handed to BaseAdapter.loadImage on every pass that runs the cover call; a null value is passed
   * through as it is.
   */
  @Bindable
  protected Transformation<Bitmap>[] mTransformations;

  /**
   * The Impl passes views from its bindings array in this order, with _localFieldCount 0.
   */
  protected MineAdapterBookListBooksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chbAddToList, AppCompatCheckBox chbDelete,
      ImageView ivCover, TextView tvAuthor, TextView tvBookTitle, TextView tvBookUpdate,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbAddToList = chbAddToList;
    this.chbDelete = chbDelete;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvBookTitle = tvBookTitle;
    this.tvBookUpdate = tvBookUpdate;
    this.tvType = tvType;
  }

  /**
   * Implemented by the Impl; a new book refreshes all four texts and runs the cover call.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  /**
   * Implemented by the Impl; when this changes, only the cover call runs again.
   */
  public abstract void setTransformations(@Nullable Transformation<Bitmap>[] transformations);

  @Nullable
  public Transformation<Bitmap>[] getTransformations() {
    return mTransformations;
  }

  @NonNull
  public static MineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineAdapterBookListBooksBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list_books, root, attachToRoot, component);
  }

  @NonNull
  public static MineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineAdapterBookListBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineAdapterBookListBooksBinding>inflateInternal(inflater, R.layout.mine_adapter_book_list_books, null, false, component);
  }

  public static MineAdapterBookListBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineAdapterBookListBooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineAdapterBookListBooksBinding)bind(component, view, R.layout.mine_adapter_book_list_books);
  }
}
