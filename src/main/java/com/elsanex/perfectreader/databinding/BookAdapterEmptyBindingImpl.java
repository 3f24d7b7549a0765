package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;

/**
 * Binds one SearchBookResult.BooksBean and a transformation array onto the book_adapter_empty
 * views. The constructor maps the inflated hierarchy into an array, hands the views to the base
 * class and calls invalidateAll, so the first pass writes everything. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later consumes those
 * bits and updates only the views whose inputs changed. mDirtyFlags is shared by the setters and
 * the binding pass, and it is read and written only under the instance lock.
 */
public class BookAdapterEmptyBindingImpl extends BookAdapterEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the views reached by id and the array slots they fill; slots 0 to 2 are not listed
        // here, and those three views have their tags cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBookTitle, 3);
        sViewsWithIds.put(R.id.tvAuthor, 4);
        sViewsWithIds.put(R.id.tvlable, 5);
        sViewsWithIds.put(R.id.tvchapter, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BookAdapterEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot for each index 0 to 6 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookAdapterEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: for example tvAuthor is slot 4 and tvlable is slot
        // 5. A mismatch would put the wrong view in a field or fail the cast. 0 observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the tags on the cover, the root and tvBookUpdate, the views this binding writes
        // to or owns.
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBookUpdate.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first executeBindings pass loads the cover and sets the text even
        // if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 on its own passes both the 0x7 and the 0x5 checks
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type for a known id
        // fails the cast with ClassCastException. Each id is also the one passed to
        // notifyPropertyChanged.
        if (6 == variableId) {
            setBookshelf((SearchBookResult.BooksBean) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookshelf(@Nullable SearchBookResult.BooksBean Bookshelf) {
        this.mBookshelf = Bookshelf;
        synchronized(this) {
            // Bit 0x1 passes both masks, so a new bean reloads the cover and refreshes
            // tvBookUpdate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setTransformations(@Nullable Transformation<Bitmap>[] transformations) {
        this.mTransformations = transformations;
        synchronized(this) {
            // Bit 0x2 passes only the 0x7 check: for example flags 0x2 give 0x2 & 0x5 == 0, so the
            // cover reloads while tvBookUpdate is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchBookResult.BooksBean beanBookshelf = mBookshelf;
        java.lang.String beanBookshelfDescription = null;
        android.graphics.drawable.Drawable ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        java.lang.String beanBookshelfImgUrl = null;
        android.graphics.drawable.Drawable ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The description is read only when the text will be written, which is when the
                // bean or the full invalidation is dirty.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (beanBookshelf != null) {
                            // read beanBookshelf.description
                            beanBookshelfDescription = beanBookshelf.getDescription();
                        }
                }
                // The URL is read on every pass that reaches this point, because loadImage also
                // runs when only the transformations changed; a null bean leaves both strings
                // null.
                if (beanBookshelf != null) {
                    // read beanBookshelf.imgUrl
                    beanBookshelfImgUrl = beanBookshelf.getImgUrl();
                }
                // read AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder)
                ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable = AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder);
                // read AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder)
                ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable1 = AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets the URL, the bg_base_book_covers_holder drawable read twice as the third and
            // fourth arguments, and the current transformation array, which may be null.
            BaseAdapter.loadImage(this.ivCover, beanBookshelfImgUrl, ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable1, ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable, transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean the text is set to null; this library adapter skips the update when
            // the text content is unchanged.
            TextViewBindingAdapter.setText(this.tvBookUpdate, beanBookshelfDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bookshelf
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
    flag mapping end*/
}
