/*
 * Maps the inflated views of the bookshelf edit layout into the base fields and keeps a dirty-flag
 * word guarded by the instance lock. It also wires the delete and join-to-book-list views to click
 * listeners. Bit 0x1 marks a changed handler and bit 0x2 marks a full bind. executeBindings takes
 * and clears both bits, but only 0x2 attaches the listeners. The listeners read mHandler when
 * clicked, so a later handler change needs no new wiring. Both listeners forward to the same
 * handler's onClick with the clicked view, so the handler has to tell the two views apart by that
 * view.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class BookshelfFragmentEditBindingImpl extends BookshelfFragmentEditBinding implements com.elsanex.perfectreader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 is the root and slots 1 and 2 are
        // the two clickable text views, as the constructor's casts show, so the ids take slots 3
        // to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.rv_bookshelf_edit, 4);
        sViewsWithIds.put(R.id.clBottomMenu, 5);
        sViewsWithIds.put(R.id.lineCenterHor, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ids 1 and 2 given to these listeners select the matching case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    // State field.
    private long mDirtyFlags = -1L;

    public BookshelfFragmentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookshelfFragmentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the views found by mapping, so they no longer carry them.
        this.mboundView0.setTag(null);
        this.tvDelete.setTag(null);
        this.tvJoinToBookList.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds the same
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 2);
        // The flag word starts at -1 (all bits set). invalidateAll narrows it to 0x2 and schedules
        // the first pass, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 is dropped. That bit drives no work
                // in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x1 alone, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the generated id of the handler variable
        if (13 == variableId) {
            // A value of the wrong type throws ClassCastException here. A null value is accepted
            // and clears the handler.
            setHandler((com.brimelix.ibuildingsites.util.DataBindingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brimelix.ibuildingsites.util.DataBindingHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first and a rebind is requested afterwards. The rebind only
        // clears the new bit, because clicks already read mHandler.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and this always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.brimelix.ibuildingsites.util.DataBindingHandler Handler = mHandler;
        // Only the constructor's pass or invalidateAll attaches listeners. After setHandler alone,
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvDelete.setOnClickListener(mCallback8);
            this.tvJoinToBookList.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 comes from tvDelete's listener and 2 from tvJoinToBookList's. Any other id falls
        // through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.brimelix.ibuildingsites.util.DataBindingHandler Handler = mHandler;

                // With no handler set, the click is ignored.
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {

                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.brimelix.ibuildingsites.util.DataBindingHandler Handler = mHandler;

                // Same null check as case 1. Here the handler receives tvJoinToBookList, which is
                // how it can tell this click from a delete.
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {

                    Handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
