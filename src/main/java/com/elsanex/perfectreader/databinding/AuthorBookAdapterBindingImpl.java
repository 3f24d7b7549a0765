/*
 * Concrete binding for author_book_adapter that pushes its two variables into views. Setting
 * either variable sets a dirty bit and requests a rebind, and executeBindings later reads the bits
 * to decide what to update. The bookshelf's imgUrl goes to ivCover through BaseAdapter.loadImage
 * together with the transformations, and its description goes to tvBookUpdate. Dirty bits are read
 * and written under the object's lock, but the view updates run outside it.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class AuthorBookAdapterBindingImpl extends AuthorBookAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound values get slots 3 to 6. Slots 0 to 2 hold the root,
        // ivCover and tvBookUpdate, giving the 7 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBookTitle, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvlable, 5);
        sViewsWithIds.put(R.id.tvchapter, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AuthorBookAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthorBookAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[4] is tvAuthor and bindings[3] is
        // tvBookTitle, matching the ids mapped above.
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
                // 0x4 is a full-rebind bit beyond the two variable bits, so both masks in
                // executeBindings match it and every bound view is refreshed.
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
            setBookshelf((com.elsanex.perfectreader.ui.search.livedata.AuthorDetail.BooksBean) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookshelf(@Nullable com.elsanex.perfectreader.ui.search.livedata.AuthorDetail.BooksBean Bookshelf) {
        this.mBookshelf = Bookshelf;
        // The bit is set before requestRebind so the scheduled pass sees this change;
        // notifyPropertyChanged(6) informs observers of the bookshelf property.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.search.livedata.AuthorDetail.BooksBean bookshelf = mBookshelf;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        java.lang.String bookshelfDescription = null;
        java.lang.String bookshelfImgUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bookshelf != null) {
                    // Description is read only when tvBookUpdate will be set, meaning bits 0x5
                    // (bookshelf or full rebind).
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read bookshelf.description
                        bookshelfDescription = bookshelf.getDescription();
                    }
                    // read bookshelf.imgUrl
                    bookshelfImgUrl = bookshelf.getImgUrl();
                }
            }
        // Example: calling setTransformations alone leaves flags at 0x2. That passes this 0x7
        // test, so the cover reloads with the current imgUrl and the new transformations, while
        // 0x2 & 0x5 is 0 and tvBookUpdate is left as is. The same placeholder drawable is passed
        // for both drawable arguments.
        if ((dirtyFlags & 0x7L) != 0) {

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookshelfImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        // A null bookshelf leaves the description null, and that null is passed as the text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, bookshelfDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookshelf
        flag 1 (0x2L): transformations
    flag mapping end*/
}
