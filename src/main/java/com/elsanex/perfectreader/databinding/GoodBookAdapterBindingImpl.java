/*
 * Binds a good_book_adapter item. setBookshelf and setTransformations store a value and set a
 * dirty bit, and executeBindings reads the pending bits once per pass. Bit 0x1 marks the book, 0x2
 * the transformations and 0x4 a full invalidation. The cover call runs for any bit, but the
 * description runs only for 0x1 or 0x4. The flag word is swapped under the instance lock, while
 * the variables are plain fields.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;

public class GoodBookAdapterBindingImpl extends GoodBookAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four views without an expression are mapped by id, to slots 3 to 6. Slots 0 to
        // 2 (root, ivCover, tvBookUpdate) are found without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBookTitle, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvlable, 5);
        sViewsWithIds.put(R.id.tvchapter, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public GoodBookAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodBookAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: tvAuthor comes from slot 4, tvBookTitle from 3,
        // tvBookUpdate from 2, tvchapter from 6 and tvlable from 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCover.setTag(null);
        this.tvBookUpdate.setTag(null);
        setRootTag(root);
        // Schedules a first pass; if no setter is called before it, loadImage and tvBookUpdate get
        // null.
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
        // 6 and 17 are the ids the two setters report through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setBookshelf((SearchBookResult.BooksBean) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookshelf(@Nullable SearchBookResult.BooksBean bookshelf) {
        this.mBookshelf = bookshelf;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setTransformations(@Nullable Transformation<Bitmap>[] transformations) {
        this.mTransformations = transformations;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setter that runs after this point
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchBookResult.BooksBean bookshelf = mBookshelf;
        java.lang.String bookshelfDescription = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        java.lang.String bookshelfImgUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Description is read only for 0x1 or 0x4. After a transformations-only change it
            // stays null, but the 0x5 check below also skips tvBookUpdate, so that null is never
            // passed on.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (bookshelf != null) {
                        // read bookshelf.description
                        bookshelfDescription = bookshelf.getDescription();
                    }
            }

                // imgUrl is read for any dirty bit, because the cover call needs it even when only
                // transformations changed. With dirtyFlags 0x2, 0x2 & 0x7 is 2, so loadImage runs
                // again with the current book's URL.
                if (bookshelf != null) {
                    // read bookshelf.imgUrl
                    bookshelfImgUrl = bookshelf.getImgUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookshelfImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, bookshelfDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookshelf
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
    flag mapping end*/
}
