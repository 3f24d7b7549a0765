/*
 * Binds a hot-book row. The cover ImageView is loaded through BaseAdapter.loadImage with the
 * book's image URL, a placeholder drawable and the transformations, and two TextViews get the name
 * and author. setBookshelf sets bit 0x1, setTransformations sets 0x2 and invalidateAll sets 0x4,
 * each followed by a rebind request. executeBindings snapshots and clears the bits and reads from
 * the bookshelf only what the set bits need. It then reloads the image on any change, but sets the
 * texts only when the bookshelf changed or a full refresh was requested.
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
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;

public class SearchAdapterHotWordsNewBindingImpl extends SearchAdapterHotWordsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public SearchAdapterHotWordsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are collected: the root, the cover and the two texts, at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchAdapterHotWordsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x5, so a full refresh updates the image and both
                // texts.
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
        // Id 6 selects the bookshelf and id 17 the transformations. The casts need the matching
        // types or they throw ClassCastException.
        if (6 == variableId) {
            setBookshelf((BookshelfLiveData) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookshelf(@Nullable BookshelfLiveData bookshelf) {
        // The book is stored before the bit is set, so the scheduled executeBindings reads the new
        // book.
        this.mBookshelf = bookshelf;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setTransformations(@Nullable Transformation<Bitmap>[] transformations) {
        // Only bit 0x2 is set, so a new array reloads the cover but leaves the name and author
        // untouched.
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
        // The flags are snapshotted and cleared under the lock, so a setter running during the
        // update sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookshelfLiveData bookshelf = mBookshelf;
        java.lang.String bookshelfName = null;
        java.lang.String bookshelfAuthor = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        java.lang.String bookshelfImgUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The name and author depend only on the bookshelf, so a change of transformations
            // alone (flags 0x2) skips these reads.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (bookshelf != null) {
                        // read bookshelf.name
                        bookshelfName = bookshelf.getName();
                        // read bookshelf.author
                        bookshelfAuthor = bookshelf.getAuthor();
                    }
            }

                // The URL is read on any change, because new transformations still need the
                // current URL to reload the cover. A null bookshelf leaves the URL null.
                if (bookshelf != null) {
                    // read bookshelf.imgUrl
                    bookshelfImgUrl = bookshelf.getImgUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.mboundView1, bookshelfImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        // For example, setTransformations alone leaves flags 0x2. Because 0x2 & 0x5 is 0, only the
        // image is loaded again and the texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bookshelfName);
            // With a null bookshelf, both texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bookshelfAuthor);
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
