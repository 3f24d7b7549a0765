/*
 * Binds one explore entry to a card layout that shows the entry's title, digest and store count, a
 * collect icon, and the first book's cover, name, author and genre. setExploreInfo and
 * setTransformations store their value, set a dirty bit (0x1 or 0x2) and request a rebind.
 * executeBindings later takes and clears the bits under the instance lock and writes into the
 * views only the values those bits cover. invalidateAll uses bit 0x4 to force a full pass, and the
 * constructor calls it so that the first pass writes every view. No observable fields are tracked,
 * so a change inside the same ExploreInfoLiveData object shows only after a setter or
 * invalidateAll runs again.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elsanex.perfectreader.R;

public class BookstoreAdapterExploreBookBindingImpl extends BookstoreAdapterExploreBookBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by resource id rather than through the bindings map; tvExploreInfoReadNow
        // goes to slot 10 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvExploreInfoReadNow, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Author text of the first book; the parent binding has no public field for it, so it is held
     * here.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Genre text of the first book, held here for the same reason as mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public BookstoreAdapterExploreBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indexes 0 to 10, and the private constructor reads
        // each slot by index, so the count must cover the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BookstoreAdapterExploreBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange never has anything to
        // handle. The array indexes fix which view lands in which public field; for example, slot
        // 1 is tvExploreInfoTitle and slot 10 is tvExploreInfoReadNow.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags of the mapped views; tvExploreInfoReadNow is left alone because it was
        // found through sViewsWithIds.
        this.ivExploreInfoCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvExploreInfoBookTitle.setTag(null);
        this.tvExploreInfoBookTitleB.setTag(null);
        this.tvExploreInfoBookWriterB.setTag(null);
        this.tvExploreInfoCollect.setTag(null);
        this.tvExploreInfoContent.setTag(null);
        this.tvExploreInfoTitle.setTag(null);
        // Links the root view to this binding. invalidateAll then replaces the all-ones initial
        // flags with 0x4, so the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone stands for a full refresh, and both masks tested in executeBindings (0x7
            // and 0x5) include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; the flags drop to 0 only
            // when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11 and 17 match the ids that the two setters pass to notifyPropertyChanged. Any
        // other id is ignored and reported as not set by returning false.
        if (11 == variableId) {
            setExploreInfo((com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData) variable);
        } else if (17 == variableId) {
            // A value that is not a Transformation array fails this cast with ClassCastException.
            setTransformations((com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[]) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExploreInfo(@Nullable com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData ExploreInfo) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new value.
        // A null value is allowed and leaves the bound texts null on the next pass.
        this.mExploreInfo = ExploreInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 11, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTransformations(@Nullable com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] Transformations) {
        // Only bit 0x2 is set, so the next pass reloads the cover with the new transformations and
        // leaves every text view untouched.
        this.mTransformations = Transformations;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData exploreInfo = mExploreInfo;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        java.lang.String exploreInfoTitle = null;
        int exploreInfoStoreCount = 0;
        boolean exploreInfoCollect = false;
        android.graphics.drawable.Drawable tvExploreInfoCollectAndroidDrawableCheckedTvExploreInfoCollectAndroidDrawableUnchecked = null;
        java.lang.String exploreInfoDigest = null;
        java.lang.String bookInfoImgUrl = null;
        java.lang.String exploreInfoCollectAndroidStringTvExploreInfoCollectAndroidString = null;
        java.lang.String bookInfoName = null;
        java.lang.String bookInfoGenre = null;
        java.lang.String bookInfoAuthor = null;
        java.util.List<com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData> exploreInfoBooks = null;
        com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData exploreInfoBooksJavaLangObjectNull = null;

        // Mask 0x7 means exploreInfo, transformations or a full refresh; with none of these bits
        // set, nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {

            // Text values are read only when exploreInfo changed or a full refresh is due (0x5); a
            // transformations-only pass skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null exploreInfo the defaults stay: null title and digest, storeCount 0
                // shown as "0", and the normal (unchecked) icon.
                if (exploreInfo != null) {
                    // read exploreInfo.title
                    exploreInfoTitle = exploreInfo.getTitle();
                    // read exploreInfo.storeCount
                    exploreInfoStoreCount = exploreInfo.getStoreCount();
                    // read exploreInfo.collect
                    exploreInfoCollect = exploreInfo.isCollect();
                    // read exploreInfo.digest
                    exploreInfoDigest = exploreInfo.getDigest();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (exploreInfoCollect) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read String.valueOf(exploreInfo.storeCount)
                exploreInfoCollectAndroidStringTvExploreInfoCollectAndroidString = java.lang.String.valueOf(exploreInfoStoreCount);
                // read exploreInfo.collect ? @drawable/ic_base_collect_checked : @drawable/ic_base_collect_normal
                tvExploreInfoCollectAndroidDrawableCheckedTvExploreInfoCollectAndroidDrawableUnchecked = exploreInfoCollect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvExploreInfoCollect.getContext(), R.drawable.ic_base_collect_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvExploreInfoCollect.getContext(), R.drawable.ic_base_collect_normal);
            }
            // read exploreInfo.books
            exploreInfoBooks = exploreInfo != null ? exploreInfo.getBooks() : null;
            // Takes element 0 only when the list is non-null and not empty.
            if (exploreInfoBooks != null && !exploreInfoBooks.isEmpty()) {
                // read exploreInfo.books[0]
                exploreInfoBooksJavaLangObjectNull = exploreInfoBooks.get(0);
            }


            // Name, genre and author come from element 0 only; with a null or empty books list
            // they stay null and the views show no text. For example, books [A, B] puts A's name
            // in both title views and A's author in both author views.
            if ((dirtyFlags & 0x5L) != 0) {
                // read exploreInfo.books[0] != null
                if (exploreInfoBooksJavaLangObjectNull != null) {
                    // read exploreInfo.books[0].name
                    bookInfoName = exploreInfoBooksJavaLangObjectNull.getName();
                    // read exploreInfo.books[0].genre
                    bookInfoGenre = exploreInfoBooksJavaLangObjectNull.getGenre();
                    // read exploreInfo.books[0].author
                    bookInfoAuthor = exploreInfoBooksJavaLangObjectNull.getAuthor();
                }


            }
            // The cover URL is read on any 0x7 pass, including a transformations-only one, because
            // the image is reloaded with the new transformations.
            if (exploreInfoBooksJavaLangObjectNull != null) {
                // read exploreInfo.books[0].imgUrl
                bookInfoImgUrl = exploreInfoBooksJavaLangObjectNull.getImgUrl();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same placeholder drawable is passed for both drawable arguments, and a null URL
            // from an empty books list still goes through loadImage.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivExploreInfoCover, bookInfoImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExploreInfoCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExploreInfoCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        // Texts and the icon are written only on 0x5 passes, the same passes that read their
        // values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bookInfoAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bookInfoGenre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoBookTitle, bookInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoBookTitleB, bookInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoBookWriterB, bookInfoAuthor);
            // Places the checked icon at the start of the text when collect is true, otherwise the
            // normal icon.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvExploreInfoCollect, tvExploreInfoCollectAndroidDrawableCheckedTvExploreInfoCollectAndroidDrawableUnchecked);
            // Shows storeCount unchanged whether or not the entry is collected; for example, 41
            // appears as "41".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoCollect, exploreInfoCollectAndroidStringTvExploreInfoCollectAndroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoContent, exploreInfoDigest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExploreInfoTitle, exploreInfoTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
