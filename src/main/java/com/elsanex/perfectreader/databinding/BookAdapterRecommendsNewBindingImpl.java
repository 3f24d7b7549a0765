/*
 * Binds a search-result entry to a row. Only the cover image and the description text view are
 * driven by data; the title, author, label and chapter views are just exposed for callers to fill.
 * A three-bit dirty mask records what changed: 0x1 for the model, 0x2 for the transformations and
 * 0x4 for a full refresh. Setters mark bits and call requestRebind, and executeBindings takes and
 * clears the mask under the lock, then updates only the affected views.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;

public class BookAdapterRecommendsNewBindingImpl extends BookAdapterRecommendsNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding expression, so they are matched by id into
        // fixed slots 3 to 6 and executeBindings never writes to them.
        sViewsWithIds.put(R.id.tvBookTitle, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvlable, 5);
        sViewsWithIds.put(R.id.tvchapter, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookAdapterRecommendsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root ConstraintLayout, slots 1 and 2 hold the cover and description
        // views found by binding tag, and slots 3 to 6 hold the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookAdapterRecommendsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views that carried binding markers are cleared here. The id-mapped views keep
        // whatever tags the layout gave them.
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
                // Assigning 0x4 drops any pending bits, since a full refresh covers them, and it
                // satisfies both the 0x5 and the 0x7 checks.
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
            setBookshelf((SearchBookResult.BooksBean) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation[]) variable);
        }
        else {
            // Ids other than 6 and 17 are not stored and yield false. A value of the wrong type
            // for a known id fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookshelf(@Nullable SearchBookResult.BooksBean Bookshelf) {
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the view update to executeBindings, so back-to-back setter calls
        // are bound in a single pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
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
        // The local field count is 0, so there are no observed fields whose change could dirty the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchBookResult.BooksBean bookshelf = mBookshelf;
        java.lang.String bookshelfDescription = null;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        java.lang.String bookshelfImgUrl = null;

        // The description depends on the model or a full refresh (mask 0x5). A
        // transformations-only change (mask 0x2) skips it, since 0x2 & 0x5 = 0.
        if (((dirtyFlags & 0x5L) != 0) && bookshelf != null) {
            bookshelfDescription = bookshelf.getDescription();
        }
        // The image URL is also read when only the transformations changed (0x7 includes 0x2), so
        // the cover reloads with the new transformations and the current URL.
        if (((dirtyFlags & 0x7L) != 0) && bookshelf != null) {
            bookshelfImgUrl = bookshelf.getImgUrl();
        }

        if ((dirtyFlags & 0x7L) != 0) {

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookshelfImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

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
