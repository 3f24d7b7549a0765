/*
 * Binds a BookshelfLiveData row to its views. The views are resolved once at construction, and a
 * three-bit dirty mask records which inputs changed: 0x1 for the model, 0x2 for the
 * transformations and 0x4 for a full refresh. Setters and invalidateAll only set bits and call
 * requestRebind. executeBindings then takes and clears the mask under the object lock, copies the
 * model's strings into four text views and loads the cover through BaseAdapter.loadImage, touching
 * only the views whose inputs are dirty.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class BookAdapterRecommendsBindingImpl extends BookAdapterRecommendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivUpdatePoint has an id but no binding expression, so it is mapped here to slot 6 of the
        // binding array. The other views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivUpdatePoint, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookAdapterRecommendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 7 views into an array indexed by slot, with slot 0 holding the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookAdapterRecommendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the layout's binding markers. ivUpdatePoint is not cleared
        // because it was matched by id and carries no such marker.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBookTitle.setTag(null);
        this.tvBookUpdate.setTag(null);
        this.tvType.setTag(null);
        // setRootTag lets the binding be found again from the root view. invalidateAll then queues
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full refresh covers any pending bits.
                // 0x4 alone passes every check in executeBindings, since both 0x5 and 0x7 include
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings clears the
            // mask.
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
            setBookshelf((com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation[]) variable);
        }
        else {
            // Any id other than 6 or 17 is left unset and reported as false. A value of the wrong
            // type for a known id fails the cast with ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookshelf(@Nullable com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData Bookshelf) {
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views are not touched here. requestRebind schedules executeBindings, so several
        // setter calls in a row are applied in one pass.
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
        // No observable fields are registered (super got a local field count of 0), so a field
        // change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset in one locked step. A setter that runs meanwhile
            // therefore sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData bookshelf = mBookshelf;
        java.lang.String bookshelfDescription = null;
        java.lang.String bookshelfName = null;
        java.lang.String bookshelfGenre = null;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        java.lang.String bookshelfAuthor = null;
        java.lang.String bookshelfImgUrl = null;

        // The texts depend on the model or a full refresh (0x1 | 0x4 = 0x5). For example, after
        // only setTransformations the mask is 0x2, and 0x2 & 0x5 = 0, so all four text reads and
        // the setText block are skipped.
        if (((dirtyFlags & 0x5L) != 0) && bookshelf != null) {
            bookshelfDescription = bookshelf.getDescription();
        }
        if (((dirtyFlags & 0x5L) != 0) && bookshelf != null) {
            bookshelfName = bookshelf.getName();
        }
        if (((dirtyFlags & 0x5L) != 0) && bookshelf != null) {
            bookshelfGenre = bookshelf.getGenre();
        }
        if (((dirtyFlags & 0x5L) != 0) && bookshelf != null) {
            bookshelfAuthor = bookshelf.getAuthor();
        }
        // The cover also depends on the transformations, hence 0x7. With mask 0x2 the URL is still
        // read from the model, so the image reloads with the new transformations.
        if (((dirtyFlags & 0x7L) != 0) && bookshelf != null) {
            bookshelfImgUrl = bookshelf.getImgUrl();
        }

        if ((dirtyFlags & 0x7L) != 0) {

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookshelfImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, bookshelfAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, bookshelfName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, bookshelfDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, bookshelfGenre);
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
