/*
 * Binds one explore entry to a banner card: a banner image loaded from the entry's image URL, the
 * title, the digest, a collect icon with a count, and the first book's name and author. The
 * setters record bits 0x1 (exploreInfo) and 0x2 (transformations), and invalidateAll records 0x4.
 * During the same pass, executeBindings derives further bits from 0x8 to 0x400 out of collect and
 * the books list size, so it reads only the values the chosen branch needs. The count shown adds
 * one to storeCount when the entry is collected.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanex.perfectreader.R;

public class BookstoreAdapterExploreImageBindingImpl extends BookstoreAdapterExploreImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Null because no view is located by id only; mapBindings fills every slot without an id
        // table.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookstoreAdapterExploreImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, covering the root and the six public views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookstoreAdapterExploreImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes the field mapping; for example, slot 3 is the banner image and slot 1
        // the title. No observable fields are tracked (0).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the mapped views, including the root at slot 0.
        this.ivExploreInfoBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExploreInfoBookTitleB.setTag(null);
        this.tvExploreInfoBookWriterB.setTag(null);
        this.tvExploreInfoCollect.setTag(null);
        this.tvExploreInfoContent.setTag(null);
        this.tvExploreInfoTitle.setTag(null);
        // invalidateAll replaces the all-ones initial flags with 0x4, so the first pass writes
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both base masks used in executeBindings (0x7 and 0x5), so it
                // forces every read and write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether set by a setter, by invalidateAll or in the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 11 to setExploreInfo and id 17 to setTransformations; any other id returns
        // false and changes nothing.
        if (11 == variableId) {
            setExploreInfo((com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExploreInfo(@Nullable com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData ExploreInfo) {
        // A null exploreInfo is accepted. The next pass then shows empty book texts, a null title
        // and digest, the normal icon and a count of "0".
        this.mExploreInfo = ExploreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 11 and schedules a rebind instead of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] Transformations) {
        // Bit 0x2 alone reloads the banner with the new transformations; text views are not
        // touched on such a pass.
        this.mTransformations = Transformations;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during the pass sets
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData exploreInfo = mExploreInfo;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        android.graphics.drawable.Drawable tvExploreInfoCollectAndroidDrawableCheckedTvExploreInfoCollectAndroidDrawableUnchecked = null;
        java.lang.String exploreInfoTitle = null;
        java.lang.String exploreInfoDigest = null;
        java.lang.String exploreInfoBanner = null;
        java.lang.String exploreInfoBooksJavaLangObjectNullName = null;
        java.lang.String exploreInfoBooksJavaLangObjectNullAuthorBookInfoAuthor = null;
        java.lang.String exploreInfoBooksSizeInt0Name = null;
        java.lang.String exploreInfoBooksSizeInt0Author = null;
        java.lang.String stringValueOfExploreInfoStoreCount = null;
        java.lang.String stringValueOfExploreInfoStoreCountInt1 = null;
        java.lang.String exploreInfoCollectText = null;
        int exploreInfoStoreCount = 0;
        int exploreInfoBooksSize = 0;
        boolean exploreInfoBooksSizeInt0 = false;
        java.util.List<com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData> exploreInfoBooks = null;
        com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData exploreInfoBooksJavaLangObjectNull = null;
        boolean exploreInfoCollect = false;

        // Any of 0x1, 0x2 or 0x4 triggers reading the banner URL, since the image depends on both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {

            if (exploreInfo != null) {
                // read exploreInfo.image
                exploreInfoBanner = exploreInfo.getImage();
            }
            // Title, collect, digest and books are read only when exploreInfo changed or a full
            // refresh is due.
            if ((dirtyFlags & 0x5L) != 0) {
                if (exploreInfo != null) {
                    // read exploreInfo.title
                    exploreInfoTitle = exploreInfo.getTitle();
                    // read exploreInfo.collect
                    exploreInfoCollect = exploreInfo.isCollect();
                    // read exploreInfo.digest
                    exploreInfoDigest = exploreInfo.getDigest();
                    // read exploreInfo.books
                    exploreInfoBooks = exploreInfo.getBooks();
                }
                // Collect true adds 0x100 and collect false adds 0x80; later, 0x100 or 0x80
                // decides whether storeCount plus one or storeCount itself is formatted.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (exploreInfoCollect) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // read exploreInfo.collect ? @drawable/ic_base_collect_checked : @drawable/ic_base_collect_normal
                tvExploreInfoCollectAndroidDrawableCheckedTvExploreInfoCollectAndroidDrawableUnchecked = exploreInfoCollect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvExploreInfoCollect.getContext(), R.drawable.ic_base_collect_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvExploreInfoCollect.getContext(), R.drawable.ic_base_collect_normal);

                // read exploreInfo.books.size()
                exploreInfoBooksSize = exploreInfoBooks != null ? exploreInfoBooks.size() : 0;
                // read exploreInfo.books.size() > 0
                exploreInfoBooksSizeInt0 = (exploreInfoBooksSize) > (0);
                // A non-empty books list adds 0x10 and 0x40, and an empty or null list adds 0x8
                // and 0x20. Only 0x10 and 0x40 lead to reading element 0.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (exploreInfoBooksSizeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // Runs only when one of the collect bits was set in this pass, so only on a 0x5 pass;
        // storeCount stays 0 if exploreInfo is null.
        if ((dirtyFlags & 0x180L) != 0) {
            if (exploreInfo != null) {
                // read exploreInfo.storeCount
                exploreInfoStoreCount = exploreInfo.getStoreCount();
            }
            // Not collected: storeCount 41 is shown as "41".
            if ((dirtyFlags & 0x80L) != 0) {
                // read String.valueOf(exploreInfo.storeCount)
                stringValueOfExploreInfoStoreCount = java.lang.String.valueOf(exploreInfoStoreCount);
            }
            // Collected: storeCount 41 becomes "42". Only one of the two strings is built in each
            // pass.
            if ((dirtyFlags & 0x100L) != 0) {
                // read String.valueOf(exploreInfo.storeCount + 1)
                stringValueOfExploreInfoStoreCountInt1 = java.lang.String.valueOf(exploreInfoStoreCount + 1);
            }
        }
        // 0x50 is set only when the list has at least one element, so get(0) is never reached on
        // an empty list.
        if ((dirtyFlags & 0x50L) != 0) {
            if (exploreInfoBooks != null) {
                // read exploreInfo.books[0]
                exploreInfoBooksJavaLangObjectNull = exploreInfoBooks.get(0);
            }
            // The name is read only when element 0 is non-null; a null element leaves it null, and
            // the view then shows no text.
            if ((dirtyFlags & 0x40L) != 0 && exploreInfoBooksJavaLangObjectNull != null) {
                // read exploreInfo.books[0].name
                exploreInfoBooksJavaLangObjectNullName = exploreInfoBooksJavaLangObjectNull.getName();
            }
            // The author follows the same rule as the name and is read only when 0x10 was set and
            // element 0 is non-null.
            if ((dirtyFlags & 0x10L) != 0 && exploreInfoBooksJavaLangObjectNull != null) {
                // read exploreInfo.books[0].author
                exploreInfoBooksJavaLangObjectNullAuthorBookInfoAuthor = exploreInfoBooksJavaLangObjectNull.getAuthor();
            }
        }
        // An empty or null books list yields "" for name and author. collect chooses the count
        // string built above; for example, collect true with storeCount 9 gives "10".
        if ((dirtyFlags & 0x5L) != 0) {
            // read exploreInfo.books.size() > 0 ? exploreInfo.books[0].name : ""
            exploreInfoBooksSizeInt0Name = ((exploreInfoBooksSizeInt0) ? exploreInfoBooksJavaLangObjectNullName : "");
            // read exploreInfo.books.size() > 0 ? exploreInfo.books[0].author : ""
            exploreInfoBooksSizeInt0Author = ((exploreInfoBooksSizeInt0) ? exploreInfoBooksJavaLangObjectNullAuthorBookInfoAuthor : "");
            // read exploreInfo.collect ? String.valueOf(exploreInfo.storeCount + 1) : String.valueOf(exploreInfo.storeCount)
            exploreInfoCollectText = ((exploreInfoCollect) ? stringValueOfExploreInfoStoreCountInt1 : stringValueOfExploreInfoStoreCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same placeholder drawable is passed for both drawable arguments, and a null
            // banner URL is still passed to loadImage.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivExploreInfoBanner, exploreInfoBanner, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExploreInfoBanner.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExploreInfoBanner.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        // Text views and the collect icon are written only on 0x5 passes, the same passes that
        // computed their values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoBookTitleB, exploreInfoBooksSizeInt0Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoBookWriterB, exploreInfoBooksSizeInt0Author);
            // The checked icon when collect is true, otherwise the normal icon, placed at the
            // start of the count text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvExploreInfoCollect, tvExploreInfoCollectAndroidDrawableCheckedTvExploreInfoCollectAndroidDrawableUnchecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoCollect, exploreInfoCollectText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoContent, exploreInfoDigest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoTitle, exploreInfoTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
