/*
 * Implements the deletable bookshelf row with the same dirty-mask scheme as the plain row. Setters
 * store their value, OR in a bit under the object's lock and request a rebind. executeBindings
 * then swaps out the mask and applies the changes. Here the cover is loaded from the book's img
 * value, and any set bit reloads it, while the name text updates only when the book or a full
 * refresh is pending. The constructor calls invalidateAll, so the first pass draws both.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;

public class NewBookshelfDeleteAdapterBindingImpl extends NewBookshelfDeleteAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4, the checkbox and the chapter text, are found by id; slots 1 and 2 come
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.cbTopDelete, 3);
        sViewsWithIds.put(R.id.tvHorBookChapter, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewBookshelfDeleteAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewBookshelfDeleteAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the array slots into the base constructor's order: checkbox from slot 3, cover
        // from 1, name text from 2 and chapter text from 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags left on the two bound views and the root container.
        this.ivHorBook.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHorBookAuth.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, which matches both the 0x7 and 0x5 checks, so the first pass does
        // everything.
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
            // Non-zero means at least one setter or invalidateAll has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 17 match the ids the setters pass to notifyPropertyChanged; other ids return
        // false and leave the binding unchanged.
        if (6 == variableId) {
            setBookshelf((com.elsanex.perfectreader.ui.mine.dao.Book) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookshelf(@Nullable com.elsanex.perfectreader.ui.mine.dao.Book Bookshelf) {
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            // OR keeps any bit already set, e.g. 0x2 from a prior setTransformations becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable com.bumptech.glide.load.Transformation<Bitmap>[] Transformations) {
        this.mTransformations = Transformations;
        synchronized(this) {
            // Sets bit 0x2, which triggers the cover load but not the name update.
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
        // Taking and clearing the mask in one locked step stops a concurrent setter's bit from
        // being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.mine.dao.Book bookshelf = mBookshelf;
        java.lang.String bookshelfImg = null;
        java.lang.String bookshelfName = null;
        com.bumptech.glide.load.Transformation<Bitmap>[] transformations = mTransformations;

        // 0x7 covers all three bits, so even a mask of 0x2 reads img, because the cover call below
        // needs it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (bookshelf != null) {
                // read bookshelf.img
                bookshelfImg = bookshelf.getImg();
            }
        }
        // 0x5 is the book bit or the full refresh bit; a transformations change alone leaves the
        // name untouched.
        if ((dirtyFlags & 0x5L) != 0) {


            if (bookshelf != null) {
                // read bookshelf.name
                bookshelfName = bookshelf.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Loads the book's img into ivHorBook with the holder drawable in both drawable
            // positions and the current transformations.
            BaseAdapter.loadImage(this.ivHorBook, bookshelfImg, AppCompatResources.getDrawable(ivHorBook.getContext(), R.drawable.bg_base_book_covers_holder), AppCompatResources.getDrawable(ivHorBook.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null book gives null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHorBookAuth, bookshelfName);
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
