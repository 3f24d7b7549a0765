/*
 * Implements the bookshelf fragment binding, in which each view is found by id and nothing is
 * bound by expression. The static table sends ten ids to slots 1 through 10, and the root goes to
 * slot 0. The constructor casts those slots into the base class's parameter order. With no
 * variables, the dirty mask has a single full-refresh bit, and executeBindings only clears it,
 * because there is no data to push into the views.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanex.perfectreader.R;

public class NewBookshelfFragmentBindingImpl extends NewBookshelfFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Lists all ten ids, so mapBindings can find every view by id and needs no binding tags.
        sViewsWithIds.put(R.id.btnBookshelfSearch, 1);
        sViewsWithIds.put(R.id.ivEmptyImg, 2);
        sViewsWithIds.put(R.id.tvEmptyText, 3);
        sViewsWithIds.put(R.id.tvBookshelf, 4);
        sViewsWithIds.put(R.id.btnClearRedCircle, 5);
        sViewsWithIds.put(R.id.btnEditBookshelf, 6);
        sViewsWithIds.put(R.id.bookshelfLine, 7);
        sViewsWithIds.put(R.id.progressBookshelf, 8);
        sViewsWithIds.put(R.id.srlBookShelf, 9);
        sViewsWithIds.put(R.id.rvBookshelve, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewBookshelfFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ten listed views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewBookshelfFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the constructor's parameter order, e.g. bookshelfLine sits in slot 7
        // but is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag; none of the inner views carry one.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single refresh bit so hasPendingBindings reports true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the mask is what lets hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
