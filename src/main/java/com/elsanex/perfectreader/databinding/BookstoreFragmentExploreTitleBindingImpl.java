/*
 * Concrete title binding. The constructor collects three views into a slot array, gives slots 2
 * and 1 to the parent as the frame and the title bar, and requests a first rebind. There are no
 * variables, so each rebind only clears the dirty flag.
 */
package com.elsanex.perfectreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class BookstoreFragmentExploreTitleBindingImpl extends BookstoreFragmentExploreTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array that mapBindings fills. Slot 0 is the root, so the
        // size 3 passed in the constructor covers slots 0 to 2.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.flExploreGroup, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1L marks every bit dirty until invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public BookstoreFragmentExploreTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookstoreFragmentExploreTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings, so once this runs the binding reports nothing
        // pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
