/*
 * Fills the book detail screen from a BookDetailLiveData and an array of Glide bitmap
 * transformations: cover image, title, author, description, last chapter line, update status and
 * total word count. Setters store a value, set a bit in mDirtyFlags (0x1 for the book, 0x2 for the
 * transformations, 0x4 for a full refresh) and request a rebind. executeBindings takes and clears
 * those bits under the object's lock, derives display strings from the book's fields and string
 * resources, then writes only the views whose inputs changed. The constructor maps 48 views,
 * clears the tags on the bound ones and calls invalidateAll so the first pass binds everything.
 */
package com.elsanex.perfectreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class NewBookFragmentDetailBindingImpl extends NewBookFragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here get array slots 8 to 47; slots 0 to 7 hold the root and the seven views
        // that executeBindings writes, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBgBookDetail, 8);
        sViewsWithIds.put(R.id.ivBgBookDetailBoy, 9);
        sViewsWithIds.put(R.id.ivBgBookDetailGirl, 10);
        sViewsWithIds.put(R.id.image_back, 11);
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.content_container, 13);
        sViewsWithIds.put(R.id.clBannerGroup, 14);
        sViewsWithIds.put(R.id.tvBookDetailScore, 15);
        sViewsWithIds.put(R.id.tv01, 16);
        sViewsWithIds.put(R.id.tv02, 17);
        sViewsWithIds.put(R.id.tv03, 18);
        sViewsWithIds.put(R.id.tvHotCount, 19);
        sViewsWithIds.put(R.id.tvZhuiCount, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
        sViewsWithIds.put(R.id.title_bar, 22);
        sViewsWithIds.put(R.id.btnBack, 23);
        sViewsWithIds.put(R.id.btnAddToList, 24);
        sViewsWithIds.put(R.id.btnShare, 25);
        sViewsWithIds.put(R.id.scroll, 26);
        sViewsWithIds.put(R.id.tvContent, 27);
        sViewsWithIds.put(R.id.tvJianjie, 28);
        sViewsWithIds.put(R.id.expandable_text, 29);
        sViewsWithIds.put(R.id.expand_collapse, 30);
        sViewsWithIds.put(R.id.flLable, 31);
        sViewsWithIds.put(R.id.btnChapters, 32);
        sViewsWithIds.put(R.id.ivBookCatalogue, 33);
        sViewsWithIds.put(R.id.viewLineTop, 34);
        sViewsWithIds.put(R.id.tvBookTuiJian, 35);
        sViewsWithIds.put(R.id.rvBookTuiJian, 36);
        sViewsWithIds.put(R.id.progressBar, 37);
        sViewsWithIds.put(R.id.viewLineTop2, 38);
        sViewsWithIds.put(R.id.tvBanQuan, 39);
        sViewsWithIds.put(R.id.clBottomGroup, 40);
        sViewsWithIds.put(R.id.tvReadForFree, 41);
        sViewsWithIds.put(R.id.bottomViewLine, 42);
        sViewsWithIds.put(R.id.line, 43);
        sViewsWithIds.put(R.id.tvJoinToBookshelf, 44);
        sViewsWithIds.put(R.id.btnDownLoad, 45);
        sViewsWithIds.put(R.id.ivDownLoad, 46);
        sViewsWithIds.put(R.id.tvDownLoad, 47);
    }

    /**
     * Every bit is set at first, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public NewBookFragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private NewBookFragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching superclass parameter; for example slot 3
        // becomes ivBookCover, slot 1 tvTitle and slot 7 tvLastChapter.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (com.elsanex.perfectreader.widget.FlowLayout) bindings[31]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[46]
            , (android.view.View) bindings[43]
            , (android.widget.ProgressBar) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[38]
            );
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLastChapter.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvUpdateStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 lies inside both masks, 0x5 and 0x7, that
                // executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: bookDetail, 17: transformations
        if (4 == variableId) {
            setBookDetail((com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData) variable);
        }
        else if (17 == variableId) {
            setTransformations((com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[]) variable);
        }
        else {
            // Returns false for any id other than 4 or 17; a value of the wrong type for a known
            // id throws at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookDetail(@Nullable com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData BookDetail) {
        this.mBookDetail = BookDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 4 are told before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] Transformations) {
        this.mTransformations = Transformations;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so a setter called while this pass
            // runs sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData bookDetail = mBookDetail;
        java.lang.String bookDetailTotalCountText = null;
        int bookDetailWordCount = 0;
        java.lang.String bookDetailName = null;
        java.lang.Object bookDetailWordCountStringInTaskLengthTenThouThenBookDetailWordCountDiv10000_ = null;
        java.lang.String bookDetailAuthor = null;
        java.lang.String bookDetailDescription = null;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        boolean bookDetailWordCountGt10000 = false;
        boolean bookDetailUpdateStatusFINISHBookDetailUpdateStatusEquals = false;

        java.lang.String bookDetailUpdateStatus__book_detail_new_book_update_status_finishBookDetailUpdateStatus__book_detail_new_book_update_status_update = null;
        com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData.LastChapterBean bookDetailLastChapter = null;

        java.lang.String bookDetailUpdateStatus = null;

        java.lang.String bookDetailLastChapterName = null;
        java.lang.String bookDetailLastChapterNameStringInTaskLengthTenThouThenBookDetailLastChapterName = null;
        java.lang.String bookDetailImgUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Everything derived from the book is computed only when bit 0x1 or 0x4 is set; a
            // change to the transformations alone (0x2) skips this block and leaves every text
            // view as it is.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null book every value keeps its default: null strings and a word count of
                // 0.
                if (bookDetail != null) {
                    // read bookDetail.name
                    bookDetailName = bookDetail.getName();
                    // read bookDetail.lastChapter
                    bookDetailLastChapter = bookDetail.getLastChapter();
                    // read bookDetail.author
                    bookDetailAuthor = bookDetail.getAuthor();
                    // read bookDetail.wordCount
                    bookDetailWordCount = bookDetail.getWordCount();
                    // read bookDetail.updateStatus
                    bookDetailUpdateStatus = bookDetail.getUpdateStatus();
                    // read bookDetail.description
                    bookDetailDescription = bookDetail.getDescription();
                }


                // A null lastChapter leaves the chapter name null, and that null is still passed
                // to the format call below.
                if (bookDetailLastChapter != null) {
                    // read bookDetail.lastChapter.name
                    bookDetailLastChapterName = bookDetailLastChapter.getName();
                }


                // read bookDetail.wordCount > 10000
                bookDetailWordCountGt10000 = (bookDetailWordCount) > (10000);
            // Bits 0x20 and 0x40 live only in this local copy and record which word-count branch
            // applies; 0x40 is tested again when the count text is built.
            if((dirtyFlags & 0x5L) != 0) {
                if(bookDetailWordCountGt10000) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // read ("FINISH").equals(bookDetail.updateStatus)
                bookDetailUpdateStatusFINISHBookDetailUpdateStatusEquals = ("FINISH").equals(bookDetailUpdateStatus);
            // Likewise 0x10 records a FINISH status and 0x8 any other, in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(bookDetailUpdateStatusFINISHBookDetailUpdateStatusEquals) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // The last chapter line uses the book_update_to_unit_chapter resource as a format
                // pattern, with the chapter name as its only argument.
                bookDetailLastChapterNameStringInTaskLengthTenThouThenBookDetailLastChapterName = java.lang.String.format(tvLastChapter.getResources().getString(R.string.book_update_to_unit_chapter), bookDetailLastChapterName);

                // The comparison is exact and case-sensitive, and a null status compares false, so
                // anything other than exactly FINISH shows the new_book_update_status_update
                // string.
                if(bookDetailUpdateStatusFINISHBookDetailUpdateStatusEquals) {
                        bookDetailUpdateStatus__book_detail_new_book_update_status_finishBookDetailUpdateStatus__book_detail_new_book_update_status_update= tvUpdateStatus.getResources().getString(R.string.new_book_update_status_finish);
                }
                else {
                        bookDetailUpdateStatus__book_detail_new_book_update_status_finishBookDetailUpdateStatus__book_detail_new_book_update_status_update= tvUpdateStatus.getResources().getString(R.string.new_book_update_status_update);
                }
            }
            // The image URL is read outside the 0x5 block so that a transformations-only change
            // still reloads the cover with the current URL.
            if (bookDetail != null) {
                // read bookDetail.imgUrl
                bookDetailImgUrl = bookDetail.getImgUrl();
            }
        }


        if((dirtyFlags & 0x5L) != 0) {
            // counts above 10000 are shown in units of ten thousand
            if(!bookDetailWordCountGt10000) {
                    // Counts of 10000 or less are passed as an Integer; for example 8500 gives
                    // 8500, and exactly 10000 stays 10000.
                    bookDetailWordCountStringInTaskLengthTenThouThenBookDetailWordCountDiv10000_ = java.lang.Integer.valueOf(bookDetailWordCount);
            }
            else {
                    // Bit 0x40 is always set here when the count exceeds 10000, because this block
                    // runs under the same 0x5 test that set it.
                    if ((dirtyFlags & 0x40L) != 0) {
                            // Integer division truncates, so 25000 becomes 2 and 19999 becomes 1,
                            // each followed by a fixed suffix character.
                            bookDetailWordCountStringInTaskLengthTenThouThenBookDetailWordCountDiv10000_ = ((bookDetailWordCount) / (10000)) + "\u4e07";
                    }
            }
            // The chosen Integer or String fills the format argument of the book_total_unit_words
            // resource.
            bookDetailTotalCountText = tvTotalCount.getResources().getString(R.string.book_total_unit_words, bookDetailWordCountStringInTaskLengthTenThouThenBookDetailWordCountDiv10000_);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits; the same book-cover holder drawable is passed for
            // both drawable arguments.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivBookCover, bookDetailImgUrl, AppCompatResources.getDrawable(this.ivBookCover.getContext(), R.drawable.bg_base_book_covers_holder), AppCompatResources.getDrawable(this.ivBookCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, bookDetailAuthor);
            // The description goes through the app's BindingAdapters.setExpandableText rather than
            // TextViewBindingAdapter; tvDesc is an ExpandableTextView.
            com.elsanex.perfectreader.util.BindingAdapters.setExpandableText(this.tvDesc, bookDetailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastChapter, bookDetailLastChapterNameStringInTaskLengthTenThouThenBookDetailLastChapterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, bookDetailTotalCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateStatus, bookDetailUpdateStatus__book_detail_new_book_update_status_finishBookDetailUpdateStatus__book_detail_new_book_update_status_update);
        }
    }
}
