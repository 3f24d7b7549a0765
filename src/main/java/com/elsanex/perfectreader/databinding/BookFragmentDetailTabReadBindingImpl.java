/*
 * Binds the chapter name from a ChapterContentLiveData into tvChapterName, the only view in this
 * layout with a binding expression. setChapterContent sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears both bits under the lock, and if either is set (mask 0x3),
 * reads the name and writes it. A null chapterContent writes null text. The other views are found
 * by id only.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class BookFragmentDetailTabReadBindingImpl extends BookFragmentDetailTabReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 is tvChapterName, found by tag. The four id-only views
        // take slots 2 to 5.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.ll_chapter_group, 3);
        sViewsWithIds.put(R.id.tv_chapter_content, 4);
        sViewsWithIds.put(R.id.tv_continue_read, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookFragmentDetailTabReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, one tagged view, and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookFragmentDetailTabReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (com.elsanex.perfectreader.book.HyBirdTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only tvChapterName and the root carried binding tags, so only those two tags are
        // cleared.
        this.tvChapterName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit and lies inside the 0x3 mask, so the first pass
                // writes the name even before any chapter content is set.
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
        // Variable id 8 maps to setChapterContent. Any other id returns false.
        if (8 == variableId) {
            setChapterContent((com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapterContent(@Nullable com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData ChapterContent) {
        this.mChapterContent = ChapterContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chapterContentName = null;
        com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData chapterContent = mChapterContent;

        // Either bit in 0x3 triggers reading the name.
        if ((dirtyFlags & 0x3L) != 0) {


                // When chapterContent is null, the name stays null, so the view's text is set to
                // null.
                if (chapterContent != null) {
                    // read ChapterContent.name
                    chapterContentName = chapterContent.getName();
                }
        }
        // Uses the same 0x3 mask, so the name is written whenever it was read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChapterName, chapterContentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapterContent
        flag 1 (0x2L): null
    flag mapping end*/
}
