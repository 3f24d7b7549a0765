/*
 * Fills the bottom bookshelf item: on each binding pass it reads the book's image URL and hands
 * it, the transformations and a placeholder drawable to BaseAdapter.loadImage for the cover view.
 * Setters store a variable, raise its dirty bit under the object lock, notify listeners and
 * request a rebind. executeBindings later takes and clears those bits in one locked step. Three
 * bits are used: 0x1 for the book, 0x2 for the transformations and 0x4 for a full invalidate.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

public class NewBottomBookshelfAdapterBindingImpl extends NewBottomBookshelfAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the four views without binding expressions are found by id; the cover in slot 1 is
        // located through its binding tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBottomBookName, 2);
        sViewsWithIds.put(R.id.tvBottomBookHasRead, 3);
        sViewsWithIds.put(R.id.tvBottomBookInfo, 4);
        sViewsWithIds.put(R.id.ivBottomBookNoRead, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewBottomBookshelfAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the cover and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewBottomBookshelfAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The cover and the root carry binding tags in the inflated layout; those tags are cleared
        // once the views are captured.
        this.ivBottomBook.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x7 test in executeBindings, so a full invalidate
                // reloads the cover.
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
        // Ids 6 and 17 are matched as literals; a value of the wrong type for either fails the
        // cast with a ClassCastException.
        if (6 == variableId) {
            setBookshelf((com.elsanex.perfectreader.ui.mine.dao.Book) variable);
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
    public void setBookshelf(@Nullable Book Bookshelf) {
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            // The lock pairs with executeBindings, which reads and clears the flags under the same
            // monitor, so a bit set during a pass carries over to the next one.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change now, while the view itself only updates when the requested
        // rebind runs.
        notifyPropertyChanged(6);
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
        // The flags are copied and then zeroed, so a setter called while this pass runs raises
        // bits for a new pass instead of having them cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bookshelfImg = null;
        com.elsanex.perfectreader.ui.mine.dao.Book bookshelf = mBookshelf;
        Transformation<Bitmap>[] transformations = mTransformations;

        // Any of the three bits means the cover must be bound again. For example, a change to the
        // transformations only gives 0x2, and 0x2 & 0x7 = 0x2, so the current book's image is
        // reloaded with the new transformations.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no book, bookshelfImg stays null and loadImage receives a null URL.
                if (bookshelf != null) {
                    // read bookshelf.img
                    bookshelfImg = bookshelf.getImg();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same holder drawable is passed for both drawable arguments of loadImage.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivBottomBook, bookshelfImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBottomBook.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBottomBook.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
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
