/*
 * Binds the empty cover slot of a book list item. Construction maps the root and two ImageViews
 * from the inflated tree, clears their binding tags and marks the binding dirty.
 * setTransformations (directly or through setVariable with id 17) and invalidateAll each set a
 * dirty bit under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits, and if either bit was set it passes ivCover and the current transformation array to
 * BaseAdapter.loadImage.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;

/**
 * Binds the empty cover slot: the cover shows the book-cover holder through the given
 * transformations.
 */
public class MineAdapterBookListBooksEmptyBindingImpl extends MineAdapterBookListBooksEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array is filled by looking up the view with id ivBookCoverAdd;
        // slots 0 and 1 are found through the binding tags written into the layout.
        sViewsWithIds.put(R.id.ivBookCoverAdd, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MineAdapterBookListBooksEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two ImageViews. mapBindings fills them all before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineAdapterBookListBooksEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The binding tags are cleared once the views are captured. setRootTag then stores this
        // binding on the root, which is how DataBindingUtil.getBinding later finds it from the
        // view.
        this.mboundView0.setTag(null);
        this.ivCover.setTag(null);
        setRootTag(root);
        // Marks the binding stale so the first rebind runs the cover load even if
        // setTransformations is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the field's all-ones start value
                // during construction, and bit 0x2 alone is enough to pass the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 17 is recognised. Any other id returns false so the caller can tell the value
        // was not taken. A value that is not a Transformation array throws ClassCastException at
        // this cast.
        if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransformations(@Nullable Transformation<Bitmap>[] transformations) {
        // The array reference is stored as given. Only the dirty bit is guarded by the lock; the
        // field itself is written outside it.
        this.mTransformations = transformations;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 17 before queuing the rebind. requestRebind does not bind
        // at once, so several setter calls in a row are handled by one executeBindings pass.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable to react to and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits in one locked step, so a setter called during the pass
            // sets a fresh bit and gets its own rebind. For example, after setTransformations
            // dirtyFlags is 0x1, 0x1 & 0x3 is non-zero and the load runs; with 0 nothing is
            // loaded.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loadImage gets null as its second argument and the same holder drawable as both its
        // third and fourth arguments.
        Transformation<Bitmap>[] transformations = mTransformations;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transformations
        flag 1 (0x2L): null
    flag mapping end*/
}
