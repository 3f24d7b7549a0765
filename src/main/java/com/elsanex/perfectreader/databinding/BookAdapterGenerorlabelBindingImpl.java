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

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult;

/**
 * Binds a SearchCategoreResult.BooksBean and a transformation array onto the
 * book_adapter_generorlabel views: the cover image and the title. The constructor maps the view
 * tree into a four-slot array, passes the views to the base class and calls invalidateAll so the
 * first pass writes both views. setBooks and setTransformations each store a value, OR one bit
 * into mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * then reloads the cover and sets the title only where their inputs changed.
 */
public class BookAdapterGenerorlabelBindingImpl extends BookAdapterGenerorlabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only tvlable is found by id, at slot 3; slots 0 to 2 hold the root, the cover and the
        // title.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvlable, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BookAdapterGenerorlabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookAdapterGenerorlabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with the map above: 1 is the cover, 2 the title and 3 tvlable; a
        // wrong slot gives the wrong view or a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags on the root and on the two views executeBindings writes.
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBookTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first pass loads the cover and sets the title without any setter
        // having been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing; 0x4 passes both the 0x7 and the 0x5
                // checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false with no effect; a value of the wrong type for a known id
        // throws ClassCastException.
        if (5 == variableId) {
            setBooks((SearchCategoreResult.BooksBean) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBooks(@Nullable SearchCategoreResult.BooksBean Books) {
        this.mBooks = Books;
        synchronized(this) {
            // Bit 0x1 passes both masks, so a new bean refreshes the cover and the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setTransformations(@Nullable Transformation<Bitmap>[] transformations) {
        this.mTransformations = transformations;
        synchronized(this) {
            // Bit 0x2 passes only the 0x7 check: for example flags 0x2 give 0x2 & 0x5 == 0, so
            // only the cover reloads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock keeps any setter that runs during binding from
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchCategoreResult.BooksBean beanBooks = mBooks;
        java.lang.String beanBooksName = null;
        java.lang.String beanBooksImgUrl = null;
        android.graphics.drawable.Drawable ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        android.graphics.drawable.Drawable ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The URL is needed on every pass that reaches loadImage, including one triggered
                // only by transformations.
                if (beanBooks != null) {
                    // read beanBooks.imgUrl
                    beanBooksImgUrl = beanBooks.getImgUrl();
                }
                // The name is read only when the title will be set, that is when flag 0x1 or 0x4
                // is present.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (beanBooks != null) {
                            // read beanBooks.name
                            beanBooksName = beanBooks.getName();
                        }
                }
                // read AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder)
                ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable = AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder);
                // read AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder)
                ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable1 = AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the URL, the bg_base_book_covers_holder drawable read twice, and the possibly
            // null transformation array.
            BaseAdapter.loadImage(this.ivCover, beanBooksImgUrl, ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable1, ivCoverAndroidxAppCompatContentResResourcesGetDrawableIvCoverGetContextBgBaseBookCoversHolderDrawable, transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean leaves the name null, and TextView shows null as empty text.
            this.tvBookTitle.setText(beanBooksName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): books
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
    flag mapping end*/
}
