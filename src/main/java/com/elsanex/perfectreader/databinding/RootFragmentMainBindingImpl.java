/*
 * Binding for root_fragment_main that resolves seventeen views into the base class fields and
 * binds no data. sViewsWithIds assigns slots 1 to 16 to views found by id, and slot 0 holds the
 * tagged root. The constructor then passes each slot to the matching super parameter. The dirty
 * flag has one bit that invalidateAll sets and executeBindings clears, and no view is updated when
 * that happens.
 */
package com.elsanex.perfectreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elsanex.perfectreader.R;

public class RootFragmentMainBindingImpl extends RootFragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the bindings[] indexes used in the constructor. For
        // example, R.id.tvMan takes slot 11, and bindings[11] is passed as the tvMan argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar, 1);
        sViewsWithIds.put(R.id.chooseGender, 2);
        sViewsWithIds.put(R.id.mJumpOver, 3);
        sViewsWithIds.put(R.id.mImageView, 4);
        sViewsWithIds.put(R.id.gender, 5);
        sViewsWithIds.put(R.id.mFemale, 6);
        sViewsWithIds.put(R.id.female_img, 7);
        sViewsWithIds.put(R.id.tvWoman, 8);
        sViewsWithIds.put(R.id.mMale, 9);
        sViewsWithIds.put(R.id.male_img, 10);
        sViewsWithIds.put(R.id.tvMan, 11);
        sViewsWithIds.put(R.id.rvLayout, 12);
        sViewsWithIds.put(R.id.backToView, 13);
        sViewsWithIds.put(R.id.jumpToEnd, 14);
        sViewsWithIds.put(R.id.interestRv, 15);
        sViewsWithIds.put(R.id.confirm, 16);
    }

    public RootFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at slot 0 plus the sixteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RootFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. backToView comes
        // first but reads slot 13, and rootFragment reads slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (BottomNavigationView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[16]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        // Only the root carried a binding tag, so it is the only tag to clear.
        this.rootFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass; afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
