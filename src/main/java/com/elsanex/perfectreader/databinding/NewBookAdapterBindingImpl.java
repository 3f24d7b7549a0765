/*
 * Binds one book item's cover image and description text to its views from two variables: a
 * BooksBean and an array of Glide bitmap transformations. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. Bit 0x1 marks the bean, 0x2 the transformations and 0x4 a
 * full refresh. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose inputs changed; the constructor's invalidateAll makes the first
 * pass bind everything.
 */
package com.elsanex.perfectreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class NewBookAdapterBindingImpl extends NewBookAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reachable only by id get array slots 3 to 6; slots 0 to 2 hold the root, ivCover
        // and tvBookUpdate, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBookTitle, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvlable, 5);
        sViewsWithIds.put(R.id.tvchapter, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public NewBookAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewBookAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookUpdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 lies inside both masks, 0x5 and 0x7, that
                // executeBindings tests, so every view is refreshed.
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
        // 6: bookshelf, 17: transformations
        if (6 == variableId) {
            setBookshelf((com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult.BooksBean) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[]) variable);
        }
        else {
            // Unknown ids return false so the caller knows this binding has no such variable; a
            // known id with a value of the wrong type fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookshelf(@Nullable com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult.BooksBean Bookshelf) {
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 6 are notified before the rebind that will run executeBindings
        // is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] Transformations) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult.BooksBean bookshelf = mBookshelf;
        java.lang.String bookshelfDescription = null;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        java.lang.String bookshelfImgUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null bean both strings stay null, so loadImage receives a null URL and
                // setText receives null.
                if (bookshelf != null) {
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read bookshelf.description
                        bookshelfDescription = bookshelf.getDescription();
                    }
                    // read bookshelf.imgUrl
                    bookshelfImgUrl = bookshelf.getImgUrl();
                }
        }
        // Any of the three bits reloads the cover; for example setTransformations alone leaves
        // 0x2, which passes this test but fails the 0x5 test below, so the description text keeps
        // its current value.
        if ((dirtyFlags & 0x7L) != 0) {

            // The same book-cover holder drawable is passed for both drawable arguments.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookshelfImgUrl, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.bg_base_book_covers_holder), AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, bookshelfDescription);
        }
    }
}
