/*
 * Builds the recommendation tab binding from a view tree. The constructor maps the tree into three
 * slots, passes slots 1 and 2 to the parent as the progress bar and list, and keeps slot 0 as the
 * root ConstraintLayout. It then marks the binding dirty. No view reads the handler, so
 * executeBindings only clears the dirty flags.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimelix.ibuildingsites.util.DataBindingHandler;
import com.elsanex.perfectreader.R;

public class BookFragmentDetailTabRecommendBindingImpl extends BookFragmentDetailTabRecommendBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slot indexes in the bindings array. Index 0 is kept for the root, which
   * gives the count of 3 passed to mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.rvRecommend, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public BookFragmentDetailTabRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BookFragmentDetailTabRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag ties the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings resets the flags
        // to 0.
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
    // Only variable id 12 is accepted. Any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (12 == variableId) {
      setHandler((com.brimelix.ibuildingsites.util.DataBindingHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable DataBindingHandler Handler) {
    // Stores the value without setting a dirty bit or requesting a rebind, because executeBindings
    // never reads it.
    this.mHandler = Handler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
