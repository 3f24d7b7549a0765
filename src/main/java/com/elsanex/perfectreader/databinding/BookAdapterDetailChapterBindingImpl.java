/*
 * Binds a chapter row by pushing the chapter's name into the row's TextView whenever the chapter
 * changes or the whole binding is invalidated. setBookChapters and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those flags under the
 * same lock. If either bit was set, it reads the name and sets the text.
 */
package com.elsanex.perfectreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;

public class BookAdapterDetailChapterBindingImpl extends BookAdapterDetailChapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public BookAdapterDetailChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and the TextView at 1, both found through their
        // layout tags since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookAdapterDetailChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it. A pending 0x1 from setBookChapters is dropped,
                // but nothing is lost, because executeBindings tests both bits with the 0x3 mask.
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
        // 3 is the variable id this row answers to, the same id setBookChapters reports through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast.
            setBookChapters((BookChaptersLiveData.ChaptersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookChapters(@Nullable BookChaptersLiveData.ChaptersBean bookChapters) {
        this.mBookChapters = bookChapters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the variable with id 3 changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than running it, so several calls before it runs update
        // the text once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a flag set while the views are
            // being updated survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookChaptersLiveData.ChaptersBean bookChapters = mBookChapters;
        java.lang.String bookChaptersName = null;

        // Example: after setBookChapters alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll it is 0x2, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null chapter the name stays null, and setText below receives null.
                if (bookChapters != null) {
                    // read bookChapters.name
                    bookChaptersName = bookChapters.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bookChaptersName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookChapters
        flag 1 (0x2L): null
    flag mapping end*/
}
