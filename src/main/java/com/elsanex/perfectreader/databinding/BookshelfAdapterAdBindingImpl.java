/*
 * Builds the ad row binding from its single root view. The constructor maps one slot, passes slot
 * 0 to the parent as clBookshelfAdGroup, and marks the binding dirty. The two setters only store
 * values, and executeBindings sets no view properties; it just clears the flags.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.qq.e.ads.contentad.ContentData;

public class BookshelfAdapterAdBindingImpl extends BookshelfAdapterAdBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no child views carry ids the binding needs; only the root is mapped.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public BookshelfAdapterAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough: slot 0 is the root, and the root is the ad group itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private BookshelfAdapterAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    // The group doubles as the root, so its tag is cleared here and not through a separate root
    // field.
    this.clBookshelfAdGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's invalidateAll sets 0x4, overwriting the initial all-ones value.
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
    // Ids 1 and 17 map to the two setters, and any other id is rejected with false. The array cast
    // is unchecked, so a wrong element type is only caught where the array is used.
    if (1 == variableId) {
      setAdContent((com.qq.e.ads.contentad.ContentData) variable);
    }
    else if (17 == variableId) {
      setTransformations((com.bumptech.glide.load.Transformation[]) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Both setters only assign the field, so a new ad or transformation array does not by itself
   * mark the binding dirty or schedule a rebind.
   */
  public void setAdContent(@Nullable ContentData AdContent) {
    this.mAdContent = AdContent;
  }
  public void setTransformations(@Nullable Transformation<Bitmap>[] Transformations) {
    this.mTransformations = Transformations;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flags, so hasPendingBindings reports false until invalidateAll is called again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
