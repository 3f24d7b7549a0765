/*
 * Concrete explore-detail binding with three dirty bits: 0x1 means explore changed, 0x2 means
 * transformations changed, and 0x4 means full invalidation. The setters store a value, set their
 * bit, notify observers of the property and request a rebind. executeBindings then snapshots and
 * clears the bits under the lock and updates only the views whose inputs may have changed. The
 * cover depends on both variables, while title, author name and avatar depend only on explore.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.lxj.xpopup.R;

public class BookstoreFragmentExploreDetailBindingImpl extends BookstoreFragmentExploreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 11 hold views found by id. Slots 1 to 4 (title, avatar, author, cover) carry
        // bound values and are found by their binding tags; the constructor clears those tags
        // later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elsanex.perfectreader.R.id.titleBarExplore, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(com.elsanex.perfectreader.R.id.tvDate, 7);
        sViewsWithIds.put(com.elsanex.perfectreader.R.id.tvExploreDetail, 8);
        sViewsWithIds.put(com.elsanex.perfectreader.R.id.llBottomBar, 9);
        sViewsWithIds.put(com.elsanex.perfectreader.R.id.chbExploreCollect, 10);
        sViewsWithIds.put(com.elsanex.perfectreader.R.id.ivExploreShare, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 0x4, which
     * makes the first executeBindings take both the 0x5 and the 0x7 branches.
     */
    private long mDirtyFlags = -1L;

    public BookstoreFragmentExploreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookstoreFragmentExploreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.elsanex.perfectreader.widget.ExploreTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the bound views once they are resolved.
        this.ivAuthorAvatar.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than or-ing it in, because 0x4 alone already satisfies every
                // mask in executeBindings.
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

    // 10 and 17 are the binding ids of the explore and transformations variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setExplore((com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExplore(@Nullable com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData Explore) {
        this.mExplore = Explore;
        synchronized(this) {
            // Or-ing keeps any bit already waiting, so a transformations change made before the
            // rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 10 are notified first. The views themselves change later, in
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setTransformations(@Nullable Transformation<Bitmap>[] Transformations) {
        this.mTransformations = Transformations;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that races with this rebind
        // therefore sets fresh bits for the next pass instead of having them erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String explorePublicUserAvatar = null;
        com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData explore = mExplore;
        Transformation<Bitmap>[] transformations = mTransformations;
        java.lang.String exploreImage = null;
        java.lang.String explorePublicUserName = null;
        java.lang.String exploreTitle = null;

        // Example: after only setTransformations, dirtyFlags is 0x2. Since 0x2 & 0x5 is 0, title,
        // author and avatar are neither read nor reset. Since 0x2 & 0x7 is nonzero, the image is
        // read and the cover reloads with the new transformations.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (explore != null) {
                    // read explore.title
                    exploreTitle = explore.getTitle();
                    // read explore.userName
                    explorePublicUserName = explore.getUserName();
                    // read explore.userAvatar
                    explorePublicUserAvatar = explore.getUserAvatar();
                }
            }
                // The image is read under the wider 0x7 mask because the cover must reload
                // whenever either variable changes.
                if (explore != null) {
                    // read explore.image
                    exploreImage = explore.getImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar gets the URI directly and is then also passed to loadImage with no
            // drawables and no transformations.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivAuthorAvatar, explorePublicUserAvatar);
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivAuthorAvatar, explorePublicUserAvatar, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, (Transformation[])null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, explorePublicUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, exploreTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same holder drawable is passed for both drawable arguments and is resolved from
            // the cover's context on every pass. exploreImage is null when explore is null.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, exploreImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), com.elsanex.perfectreader.R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), com.elsanex.perfectreader.R.drawable.bg_base_book_covers_holder), transformations);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
