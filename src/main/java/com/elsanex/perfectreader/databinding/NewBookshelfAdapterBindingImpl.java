/*
 * Implements the bookshelf row binding by recording which inputs changed in a bit mask and
 * applying them to the views on the next rebind. Each setter stores its value, sets its bit under
 * the object's lock and calls requestRebind. executeBindings later takes and clears the mask under
 * the same lock, then writes the book's name into tvHorBookAuth and loads ivHorBook through
 * BaseAdapter.loadImage with a placeholder drawable. Bit 0x4 is set only by invalidateAll, which
 * the constructor calls, so the first pass runs both updates.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;

public class NewBookshelfAdapterBindingImpl extends NewBookshelfAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots in the array mapBindings fills: slots 3 and 4 are found by id,
        // slots 1 and 2 come from the layout's binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvHorBookChapter, 3);
        sViewsWithIds.put(R.id.ivTopNoRead, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewBookshelfAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewBookshelfAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate the bound views, so they don't stay on the
        // views.
        this.ivHorBook.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHorBookAuth.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves the mask at 0x4, which matches both the 0x5 and 0x6 checks, so the first pass
        // fills the name and the cover.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since every check in
                // executeBindings includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, e.g. a mask of 0x1 right after setBookshelf.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 17 are the ids the two setters announce through notifyPropertyChanged; a value of
        // the wrong type throws ClassCastException, and an unknown id returns false.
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
            // ORs bit 0x1 so bits already pending survive, letting two setters called before one
            // rebind both take effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls share one pass.
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable com.bumptech.glide.load.Transformation<Bitmap>[] Transformations) {
        this.mTransformations = Transformations;
        synchronized(this) {
            // Bit 0x2 marks the transformations; it feeds only the cover check below.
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
        // Snapshots and clears the mask under the lock, so a setter that runs during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookshelfName = null;
        com.elsanex.perfectreader.ui.mine.dao.Book bookshelf = mBookshelf;
        com.bumptech.glide.load.Transformation<Bitmap>[] transformations = mTransformations;

        // 0x5 is the book bit or the full refresh bit; a mask of 0x2 from setTransformations alone
        // skips the name read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bookshelf != null) {
                    // read bookshelf.name
                    bookshelfName = bookshelf.getName();
                }
        }
        // 0x6 is the transformations bit or the full refresh bit, so a mask of 0x1 from
        // setBookshelf alone does not reach this call.
        if ((dirtyFlags & 0x6L) != 0) {

            // The holder drawable is resolved from the view's context on each pass and passed in
            // both drawable positions.
            BaseAdapter.loadImage(this.ivHorBook, (java.lang.String) null, AppCompatResources.getDrawable(ivHorBook.getContext(), R.drawable.bg_base_book_covers_holder), AppCompatResources.getDrawable(ivHorBook.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, and
            // a null book gives null text.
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
