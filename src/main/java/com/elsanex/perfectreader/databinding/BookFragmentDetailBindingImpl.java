/*
 * Shows one book's details and cover on a detail screen, built from a BookDetailLiveData and an
 * array of bitmap Transformation objects. The constructor finds every view once: mapBindings fills
 * a 24-slot array from the root, and the superclass fields are taken from it by index. Each setter
 * records its input as a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, builds the display strings, and writes them to the text views
 * and the cover image. Bits 0x8 to 0x40 are set only on that pass's local copy, to record which
 * side of each condition was chosen.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

/**
 * Views with a binding expression are found by tag and take slots 0 to 9. The views in
 * sViewsWithIds are found by id only.
 */
public class BookFragmentDetailBindingImpl extends BookFragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. Slots 0 to 9 belong to the root
     * and the tagged views, so these entries start at 10 and run through 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.clContent, 11);
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.clBannerGroup, 13);
        sViewsWithIds.put(R.id.tvCopyRightDesc, 14);
        sViewsWithIds.put(R.id.tvAuthorLine, 15);
        sViewsWithIds.put(R.id.expandable_text, 16);
        sViewsWithIds.put(R.id.expand_collapse, 17);
        sViewsWithIds.put(R.id.flAdGroup, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
        sViewsWithIds.put(R.id.vpBookDetail, 20);
        sViewsWithIds.put(R.id.clBottomGroup, 21);
        sViewsWithIds.put(R.id.tvJoinToBookshelf, 22);
        sViewsWithIds.put(R.id.btnRead, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookFragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the full slot count: the root, 9 tagged views, and 14 id-only views (slots 10 to
        // 23).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BookFragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange is
        // never needed to trigger a rebind.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.flyco.tablayouts.CommonTabLayout) bindings[19]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.ms.square.android.expandabletextview.ExpandableTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        // Clears the binding tags that mapBindings used to locate these views. This leaves each
        // view's tag free once the lookup is done.
        this.ivBookCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDesc.setTag(null);
        this.tvGenre.setTag(null);
        this.tvLastChapter.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvUpdateDate.setTag(null);
        this.tvUpdateStatus.setTag(null);
        // Links this binding to the root view, so a later bind on the same root finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind. Without it, the views would stay empty until a setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit. It lies inside both the 0x7 mask and the 0x5 mask,
                // so one invalidation redraws the texts and reloads the cover.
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
        if (4 == variableId) {
            setBookDetail((com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData) variable);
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
    public void setBookDetail(@Nullable com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData BookDetail) {
        this.mBookDetail = BookDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits inside one lock means a setter that runs during binding
        // sets a fresh bit for the next pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null or 0. So a null bookDetail gives null texts and a word count
        // of 0, rather than a crash.
        java.lang.String bookDetailUpdateStatusText = null;
        com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData bookDetail = mBookDetail;
        java.lang.String stringFormatTvLastChapterResourcesGetStringR_string_book_update_to_unit_chapterBookDetailGetLastChapterGetName = null;
        int bookDetailWordCount = 0;
        java.lang.String bookDetailGetImgUrl = null;
        java.lang.String bookDetailLastChapterName = null;
        java.lang.String dateUtilsGetDateBeforeNowBookDetailGetLastChapterGetUpdateTime = null;
        java.lang.String bookDetailAuthor = null;
        java.lang.String bookDetailDescription = null;
        long bookDetailLastChapterUpdateTime = 0;
        java.lang.String bookDetailGenre = null;
        boolean bookDetailUpdateStatusEqualsFINISH = false;
        boolean bookDetailWordCountGt10000 = false;
        java.lang.String bookDetailName = null;
        java.lang.String tvTotalCountResourcesGetStringR_string_book_total_unit_words = null;
        com.bumptech.glide.load.Transformation<android.graphics.Bitmap>[] transformations = mTransformations;
        java.lang.String bookDetailWordCountDivideInt10000String = null;

        // Passes when any of the book, transformations or refresh bits is set.
        if ((dirtyFlags & 0x7L) != 0) {


            // Text values are derived only when the book or refresh bit is set (0x5). A
            // transformations-only change skips this block.
            if ((dirtyFlags & 0x5L) != 0) {
                com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData.LastChapterBean bookDetailLastChapter = null;
                java.lang.String bookDetailUpdateStatus = null;

                // A null bookDetail leaves every field at its default, including a wordCount of 0.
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
                    // read bookDetail.genre
                    bookDetailGenre = bookDetail.getGenre();
                }


                // With no last chapter, the name stays null and the update time stays 0, but both
                // are still formatted and shown below.
                if (bookDetailLastChapter != null) {
                    // read bookDetail.lastChapter.name
                    bookDetailLastChapterName = bookDetailLastChapter.getName();
                    // read bookDetail.lastChapter.updateTime
                    bookDetailLastChapterUpdateTime = bookDetailLastChapter.getUpdateTime();
                }


                // read (bookDetail.wordCount) > (10000)
                bookDetailWordCountGt10000 = (bookDetailWordCount) > (10000);
                // Records the chosen branch on the local copy. 0x10 later gates building the
                // divided word-count string at the 0x10 check.
                if((dirtyFlags & 0x5L) != 0) {
                    if(bookDetailWordCountGt10000) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read bookDetail.updateStatus.equals("FINISH")
                bookDetailUpdateStatusEqualsFINISH = bookDetailUpdateStatus != null ? bookDetailUpdateStatus.equals("FINISH") : false;
                    if((dirtyFlags & 0x5L) != 0) {
                            if(bookDetailUpdateStatusEqualsFINISH) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                    }

                // read String.format(tvLastChapter.getResources().getString(R.string.book_update_to_unit_chapter), bookDetail.lastChapter.name)
                stringFormatTvLastChapterResourcesGetStringR_string_book_update_to_unit_chapterBookDetailGetLastChapterGetName = java.lang.String.format(tvLastChapter.getResources().getString(R.string.book_update_to_unit_chapter), bookDetailLastChapterName);
                // read DateUtils.getDateBeforeNow(bookDetail.lastChapter.updateTime)
                dateUtilsGetDateBeforeNowBookDetailGetLastChapterGetUpdateTime = com.elsanex.perfectreader.util.DateUtils.getDateBeforeNow(bookDetailLastChapterUpdateTime);
                // read bookDetail.updateStatus.equals("FINISH") ? finished text : updating text
                if(bookDetailUpdateStatusEqualsFINISH) {
                        // Only a case-sensitive match with "FINISH" picks the finish text. A null
                        // status or any other value picks the updating text.
                        bookDetailUpdateStatusText = tvUpdateStatus.getResources().getString(R.string.book_update_status_finish);
                }
                else {
                        bookDetailUpdateStatusText = tvUpdateStatus.getResources().getString(R.string.book_update_status_update);
                }
            }
                // The image URL is read under the wider 0x7 mask, so a transformations-only change
                // still has the URL it needs to reload the cover.
                if (bookDetail != null) {
                    // read bookDetail.imgUrl
                    bookDetailGetImgUrl = bookDetail.getImgUrl();
                }

        }
        // Integer division truncates. For example, 25678 / 10000 = 2, giving "2" followed by the
        // suffix character. A count of exactly 10000 is not greater than 10000, so it stays on the
        // plain-number path.
        if ((dirtyFlags & 0x10L) != 0) {

                // read (bookDetail.wordCount) / (10000) + 万
                bookDetailWordCountDivideInt10000String = (bookDetailWordCount) / (10000) + "\u4e07";
        }
        // Picks the format argument: the divided string when the count is over 10000, otherwise
        // the boxed count (9500 stays Integer 9500). The result fills
        // R.string.book_total_unit_words.
        if ((dirtyFlags & 0x5L) != 0) {

                // read bookDetail.wordCount > 10000 ? (bookDetail.wordCount / 10000 + 万) : bookDetail.wordCount
                java.lang.Object bookDetailWordCountGt10000WordCountText = bookDetailWordCountGt10000 ? bookDetailWordCountDivideInt10000String : java.lang.Integer.valueOf(bookDetailWordCount);
                // read tvTotalCount.getResources().getString(R.string.book_total_unit_words, word count text)
                tvTotalCountResourcesGetStringR_string_book_total_unit_words = tvTotalCount.getResources().getString(R.string.book_total_unit_words, bookDetailWordCountGt10000WordCountText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Runs on any of the three bits, so new transformations also reload the cover. The
                // same holder drawable is passed for both drawable arguments.
                com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivBookCover, bookDetailGetImgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBookCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBookCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        // Text views are written only for book or refresh changes, using the values derived in the
        // 0x5 block above.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, bookDetailAuthor);
                // tvDesc sits in a slot cast to ExpandableTextView, so its text goes through
                // BindingAdapters.setExpandableText rather than the plain TextView adapter.
                com.elsanex.perfectreader.util.BindingAdapters.setExpandableText(this.tvDesc, bookDetailDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenre, bookDetailGenre);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastChapter, stringFormatTvLastChapterResourcesGetStringR_string_book_update_to_unit_chapterBookDetailGetLastChapterGetName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bookDetailName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, tvTotalCountResourcesGetStringR_string_book_total_unit_words);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateDate, dateUtilsGetDateBeforeNowBookDetailGetLastChapterGetUpdateTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateStatus, bookDetailUpdateStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookDetail
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
        flag 3 (0x8L): bookDetail.wordCount > 10000 is false
        flag 4 (0x10L): bookDetail.wordCount > 10000 is true
        flag 5 (0x20L): bookDetail.updateStatus.equals("FINISH") is false
        flag 6 (0x40L): bookDetail.updateStatus.equals("FINISH") is true
    flag mapping end*/
}
