/*
 * Fills the bookshelf row views from a BookshelfLiveData and a transformation array, recomputing
 * only the parts whose inputs changed. Each setter stores its value, sets a bit in mDirtyFlags
 * under the instance lock, notifies its property id and requests a rebind. executeBindings later
 * takes and clears the flags in one locked step and uses them to pick the work to do. Bit 0x1
 * marks the data object, 0x2 the transformations and 0x4 a full invalidation. The cover reloads on
 * any bit, while the two text views update only for 0x1 or 0x4.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;

public class BookshelffornetAdapterBindingImpl extends BookshelffornetAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives views that have ids but no binding expression fixed slots 4 to 6 in the bindings
    // array. Slot 0 is the root and slots 1 to 3 hold the bound cover, title and update views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chbDelete, 4);
    sViewsWithIds.put(R.id.ivUpdatePoint, 5);
    sViewsWithIds.put(R.id.tvReadUpdate, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public BookshelffornetAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover the root plus the six child views the private constructor casts out of the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BookshelffornetAdapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    // Clears the tags on the bound views once they are resolved, then gives the root the binding's
    // tag through setRootTag.
    this.ivCover.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBookTitle.setTag(null);
    this.tvBookUpdate.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views reflect the variables even before either setter
    // is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing. 0x4 alone passes both the 0x7 and 0x5 masks in executeBindings,
      // so every view is refreshed.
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
    // Ids 7 and 17 are the ones the setters pass to notifyPropertyChanged. Any other id returns
    // false to signal that the variable is not part of this layout.
    if (7 == variableId) {
      setBookshelffornet((BookshelfLiveData) variable);
    }
    else if (17 == variableId) {
      setTransformations((Transformation<Bitmap>[]) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBookshelffornet(@Nullable BookshelfLiveData Bookshelffornet) {
    this.mBookshelffornet = Bookshelffornet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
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
    // Copies and resets the flags inside the lock. A setter that runs during the bind then starts
    // a fresh dirty set for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BookshelfLiveData bookshelffornet = mBookshelffornet;
    Transformation<Bitmap>[] transformations = mTransformations;
    String bookshelffornetImgUrl = null;
    String bookshelffornetName = null;
    BookshelfLiveData.LastChapterBean bookshelffornetLastChapter = null;
    String bookshelffornetLastChapterName = null;
    String tvBookUpdateText = null;

    // Any bit enters this block because the image depends on both the data object and the
    // transformations. For example, flags 0x2 reads the URL here but skips the text work below.
    if ((dirtyFlags & 0x7L) != 0) {
      if (bookshelffornet != null) {
        // read bookshelffornet.getImgUrl()
        bookshelffornetImgUrl = bookshelffornet.getImgUrl();
      }

      // Text depends only on the data object, so 0x1 or 0x4 enters this block while 0x2 alone
      // leaves both text views untouched.
      if((dirtyFlags & 0x5L) != 0) {
        if (bookshelffornet != null) {
          // read bookshelffornet.getName() and bookshelffornet.getLastChapter()
          bookshelffornetName = bookshelffornet.getName();
          bookshelffornetLastChapter = bookshelffornet.getLastChapter();
        }
        // With null data or a null last chapter, the chapter name stays null. String concatenation
        // then appends the text "null" after the resource prefix.
        if(bookshelffornetLastChapter != null) {
          // read bookshelffornet.getLastChapter().getName()
          bookshelffornetLastChapterName = bookshelffornetLastChapter.getName();
        }
        // read (tvBookUpdate.getResources().getString(R.string.bookshelf_update_to)) + (bookshelffornet.getLastChapter().getName())
        tvBookUpdateText = tvBookUpdate.getResources().getString(R.string.bookshelf_update_to) + bookshelffornetLastChapterName;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The same placeholder drawable fills both drawable arguments. A null URL or null
      // transformations array is still passed to loadImage.
      BaseAdapter.loadImage(this.ivCover, bookshelffornetImgUrl,
          AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder),
          AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder),
          transformations);
    }
    // Mirrors the 0x5 test above, so the strings are only pushed when they were just recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvBookTitle, bookshelffornetName);
      TextViewBindingAdapter.setText(this.tvBookUpdate, tvBookUpdateText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): bookshelffornet
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
    flag mapping end*/
}
