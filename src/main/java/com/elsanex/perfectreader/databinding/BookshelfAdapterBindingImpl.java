/*
 * Builds the book row binding and turns its two variables into a cover image load. Each setter
 * stores its value, sets its own dirty bit, fires a property change and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and, if any relevant bit is set,
 * loads the book image into ivCover. The load goes through BaseAdapter.loadImage with a
 * placeholder drawable and the transformation array.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

public class BookshelfAdapterBindingImpl extends BookshelfAdapterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * ivCover has no entry here, yet the constructor reads it from slot 1. Slot 0 is the root, and
   * the map holds indexes 2 through 6, so seven slots are mapped.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.chbDelete, 2);
    sViewsWithIds.put(R.id.tvBookTitle, 3);
    sViewsWithIds.put(R.id.ivUpdatePoint, 4);
    sViewsWithIds.put(R.id.tvBookUpdate, 5);
    sViewsWithIds.put(R.id.tvReadUpdate, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 book changed, 0x2 transformations changed, 0x4 full invalidate. The constructor
   * replaces the starting all-ones value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public BookshelfAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BookshelfAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes are fixed by the layout mapping: chbDelete 2, ivCover 1, ivUpdatePoint 4,
    // tvBookTitle 3, tvBookUpdate 5, tvReadUpdate 6.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Only ivCover and the root have their tags cleared; these are the two views this class works
    // with after mapping.
    this.ivCover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 6 and 17 match the ids that setBookshelf and setTransformations pass to
    // notifyPropertyChanged.
    if (6 == variableId) {
      setBookshelf((com.elsanex.perfectreader.ui.mine.dao.Book) variable);
    }
    else if (17 == variableId) {
      setTransformations((com.bumptech.glide.load.Transformation[]) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Assigns the field before taking the lock, then ORs in the book's bit. A call that lands while
   * executeBindings runs either joins the current pass or leaves 0x1 set for the next one.
   */
  public void setBookshelf(@Nullable Book Bookshelf) {
    this.mBookshelf = Bookshelf;
    synchronized(this) {
      // OR keeps any other pending bit. For example, after setTransformations the flags are 0x2,
      // and this makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  /**
   * Same steps as setBookshelf, with bit 0x2 and property id 17.
   */
  public void setTransformations(@Nullable Transformation<Bitmap>[] Transformations) {
    this.mTransformations = Transformations;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under one lock means a setter that runs afterwards marks
    // fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays null when the book is null, and the loader then shows the placeholder.
    java.lang.String bookshelfImg = null;
    com.elsanex.perfectreader.ui.mine.dao.Book bookshelf = mBookshelf;
    com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;

    // the cover is reloaded when the book, the transformations or everything is invalidated
    if ((dirtyFlags & 0x7L) != 0) {
        if (bookshelf != null) {
            bookshelfImg = bookshelf.getImg();
        }
    }
    // Repeats the same mask test, so the load runs exactly when the image path was recomputed.
    if ((dirtyFlags & 0x7L) != 0) {
        // The same placeholder drawable is passed for both drawable arguments, and the
        // transformations go through even when null.
        com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookshelfImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
    }
  }
}
