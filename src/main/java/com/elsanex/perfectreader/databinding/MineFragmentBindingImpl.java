/*
 * Concrete binding for mine_fragment: it looks up 37 view slots from the inflated tree, wires ten
 * clickable views to callback objects that all route into one dispatcher, and forwards each of
 * those clicks to the current handler. The constructor maps views through mapBindings and
 * sViewsWithIds, hands them to the superclass constructor, creates callbacks with ids 1 to 10 and
 * then calls invalidateAll. invalidateAll sets dirty bit 0x2 and requests a rebind, and
 * executeBindings attaches the listeners when it sees that bit. setHandler sets only bit 0x1,
 * which executeBindings never tests, because the dispatcher reads mHandler at click time.
 * mDirtyFlags is shared state guarded by synchronized(this).
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

/**
 * Implements the callback Listener so each callback object calls _internalCallbackOnClick with its
 * own id, letting one method serve all ten clickable views.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding implements com.elsanex.perfectreader.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 36 of the bindings array; slots 0 to 10 are absent here and are
     * exactly the views whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362292, 11);
        sViewsWithIds.put(R.id.mine_info_layout, 12);
        sViewsWithIds.put(2131363094, 13);
        sViewsWithIds.put(R.id.rank, 14);
        sViewsWithIds.put(2131362176, 15);
        sViewsWithIds.put(2131362949, 16);
        sViewsWithIds.put(2131363001, 17);
        sViewsWithIds.put(R.id.setting_layout, 18);
        sViewsWithIds.put(R.id.tvBookListTitle, 19);
        sViewsWithIds.put(R.id.imgAdd, 20);
        sViewsWithIds.put(R.id.ivBookListAdd, 21);
        sViewsWithIds.put(2131362303, 22);
        sViewsWithIds.put(R.id.imgMore, 23);
        sViewsWithIds.put(R.id.rv_book_list, 24);
        sViewsWithIds.put(R.id.mView, 25);
        sViewsWithIds.put(R.id.tvDayNightModeTitle, 26);
        sViewsWithIds.put(R.id.tvDayNightModeDesc, 27);
        sViewsWithIds.put(2131362730, 28);
        sViewsWithIds.put(R.id.lineCenterHor, 29);
        sViewsWithIds.put(R.id.qqRight, 30);
        sViewsWithIds.put(2131362650, 31);
        sViewsWithIds.put(2131362114, 32);
        sViewsWithIds.put(2131362958, 33);
        sViewsWithIds.put(R.id.imgClear, 34);
        sViewsWithIds.put(2131363095, 35);
        sViewsWithIds.put(R.id.imgVersion, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each callback field name is its id plus 7: mCallback8 carries id 1 and mCallback17 carries
     * id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * 37 slots cover the root at slot 0 plus slots 1 to 36; a smaller count would leave higher
     * slots out of the array.
     */
    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects, e.g. clearCache from slot 32 and tvAvatar
     * from slot 1; a view of another type in the layout throws ClassCastException here.
     */
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the tags of the slot 0 to 10 views after lookup; setRootTag then tags the root
        // with this binding so it can be found from the view.
        this.joinGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newVersion.setTag(null);
        this.privacyPolicy.setTag(null);
        this.tvAvatar.setTag(null);
        this.tvBookshelf.setTag(null);
        this.tvFootsteps.setTag(null);
        this.tvRateDesc.setTag(null);
        this.tvRateUs.setTag(null);
        this.tvRateUsEnter.setTag(null);
        this.userAgreement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 10);
        // Ids 1 to 10 are the only ones the dispatcher forwards; which view receives which
        // callback is decided in executeBindings.
        mCallback15 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.elsanex.perfectreader.generated.callback.OnClickListener(this, 2);
        // Runs last so every callback field is assigned before a binding pass reads them;
        // otherwise setOnClickListener would get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, and 0x2 is the only
                // bit the listener block checks.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones starting value, so a new binding
        // reports pending work until its first pass.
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
        // Variable id 12 is the handler, the same id later passed to notifyPropertyChanged; any
        // other id returns false, and a non-listener object throws ClassCastException in the cast.
        if (12 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        // Stored before the flag is raised so a pass triggered by it already sees the new
        // listener.
        this.mHandler = Handler;
        synchronized(this) {
            // Marks only bit 0x1, which executeBindings does not test, so the listeners attached
            // earlier stay in place.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that property 12 changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observable fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during the
        // pass start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handler = mHandler;

        // Only bit 0x2 attaches listeners: right after setHandler the snapshot is 0x1 and this
        // block is skipped, while after invalidateAll it is 0x2 and it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // Assignment by callback id: tvAvatar 1, tvBookshelf 2, tvFootsteps 3, tvRateUs 4,
            // tvRateDesc 5, tvRateUsEnter 6, joinGroup 7, userAgreement 8, privacyPolicy 9,
            // newVersion 10.
            this.joinGroup.setOnClickListener(mCallback14);
            this.newVersion.setOnClickListener(mCallback17);
            this.privacyPolicy.setOnClickListener(mCallback16);
            this.tvAvatar.setOnClickListener(mCallback8);
            this.tvBookshelf.setOnClickListener(mCallback9);
            this.tvFootsteps.setOnClickListener(mCallback10);
            this.tvRateDesc.setOnClickListener(mCallback12);
            this.tvRateUs.setOnClickListener(mCallback11);
            this.tvRateUsEnter.setOnClickListener(mCallback13);
            this.userAgreement.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the callback ids 1 to 10 forward the click to the handler
        if (sourceId < 1 || sourceId > 10) {
            // Any id outside 1 to 10 ends here without reaching the handler.
            return;
        }
        // Read at click time, so a handler set after binding is used without reattaching
        // listeners.
        android.view.View.OnClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click is dropped rather than throwing NullPointerException.
        if (handlerJavaLangObjectNull) {


            // The clicked view is passed through unchanged, so one handler can tell the ten views
            // apart by identity or id.
            handler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
