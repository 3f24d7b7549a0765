/*
 * Binds a settings screen's six clickable rows to one DataBindingHandler. The constructor maps the
 * inflated view tree into a 13-slot array, wraps each row in a callback listener that carries a
 * source id from 1 to 6, and marks the binding dirty. When executeBindings runs with the 0x2 flag
 * from invalidateAll, it attaches those listeners. A click then comes back through
 * _internalCallbackOnClick, which reads the current handler and passes it the clicked view.
 * Setting the handler raises only flag 0x1, which re-attaches nothing, because each click looks up
 * mHandler afresh.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimelix.ibuildingsites.util.DataBindingHandler;

public class MineFragmentSettingBindingImpl extends MineFragmentSettingBinding implements com.elsanex.perfectreader.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each raw integer key with its slot in the bindings array. Slots 7 to 12 hold the
        // title bar and five text views, and executeBindings touches none of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362774, 7);
        sViewsWithIds.put(2131363122, 8);
        sViewsWithIds.put(2131362958, 9);
        sViewsWithIds.put(2131363093, 10);
        sViewsWithIds.put(2131363058, 11);
        sViewsWithIds.put(2131363095, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public MineFragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor with the 13-slot array (indices 0 to 12) that
        // mapBindings fills from root using sViewsWithIds; slots 1 to 6 are the six clickable
        // rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineFragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which matches onFieldChange never reacting. Each array
        // slot is cast to the widget type the superclass field expects, so a slot holding another
        // widget type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on each row and on the root layout before setRootTag records this binding
        // on root.
        this.llCheckVersion.setTag(null);
        this.llClearCache.setTag(null);
        this.llPrivacyPolicy.setTag(null);
        this.llUserAgreement.setTag(null);
        this.llloginout.setTag(null);
        this.llphonebind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 5);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on. Going
        // by executeBindings, 1 is llphonebind, 2 llClearCache, 3 llUserAgreement, 4
        // llPrivacyPolicy, 5 llCheckVersion and 6 llloginout.
        mCallback6 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2 and requests a rebind, so the first executeBindings pass attaches all six
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, dropping any pending 0x1; the value stays non-zero,
        // so hasPendingBindings still reports work.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 maps to the handler; any other id leaves the state unchanged and
        // returns false, so the caller knows it was not accepted.
        if (12 == variableId) {
            setHandler((DataBindingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DataBindingHandler Handler) {
        // The handler is stored before the flag is raised, and clicks read this field directly, so
        // the new handler takes effect even before the rebind runs.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 12, the same id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a flag set during the pass is kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataBindingHandler handler = mHandler;
        // Only a full invalidation attaches listeners. A handler change (0x1) skips this block
        // because the listeners fetch the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llCheckVersion.setOnClickListener(mCallback5);
            this.llClearCache.setOnClickListener(mCallback2);
            this.llPrivacyPolicy.setOnClickListener(mCallback4);
            this.llUserAgreement.setOnClickListener(mCallback3);
            this.llloginout.setOnClickListener(mCallback6);
            this.llphonebind.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        DataBindingHandler handler = mHandler;



        // Every known source id runs the same null-checked call, so the handler must tell the rows
        // apart by the view it receives; an id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // Tests the local copy taken above, so the check and the call see the same handler
                // even if setHandler runs in between.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
