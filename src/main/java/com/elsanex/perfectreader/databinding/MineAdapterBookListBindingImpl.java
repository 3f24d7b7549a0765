/*
 * Maps 14 view slots into the base fields and fills the name and total-count texts from a
 * BookListBooks. setBookList sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock and recomputes both texts when either bit is set. Each read is
 * null-checked, so a null BookList, inner list or book collection gives a null name and a count of
 * 0.
 */
package com.elsanex.perfectreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsanex.perfectreader.R;

public class MineAdapterBookListBindingImpl extends MineAdapterBookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are the name and count texts, as the constructor
        // casts show. The id'd views take slots 3 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clNoDataGroup, 3);
        sViewsWithIds.put(R.id.ivBookListAdd, 4);
        sViewsWithIds.put(R.id.tvBookListAdd, 5);
        sViewsWithIds.put(R.id.clBookListGroup, 6);
        sViewsWithIds.put(R.id.clBookListBg, 7);
        sViewsWithIds.put(R.id.ivBookCoverA, 8);
        sViewsWithIds.put(R.id.ivBookCoverB, 9);
        sViewsWithIds.put(R.id.ivBookCoverC, 10);
        sViewsWithIds.put(R.id.ivBookCoverD, 11);
        sViewsWithIds.put(R.id.chb_delete, 12);
        sViewsWithIds.put(R.id.ivBookListHolder, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // State field.
    private long mDirtyFlags = -1L;

    public MineAdapterBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineAdapterBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two text views that receive bound values get their tags cleared here, besides
        // the root.
        this.tvBookListName.setTag(null);
        this.tvTotalCount.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both texts are filled even if no book list is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. The recompute checks the mask 0x3, so that pending
                // work is still done.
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
        // 5 is the generated id of the bookList variable
        if (5 == variableId) {
            // A value of the wrong type throws ClassCastException here. A null value is accepted
            // and yields a null name and a count of 0.
            setBookList((com.elsanex.perfectreader.ui.mine.dao.BookListBooks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookList(@Nullable com.elsanex.perfectreader.ui.mine.dao.BookListBooks BookList) {
        this.mBookList = BookList;
        synchronized(this) {
            // ORs the bit in, so a still-pending 0x2 from the constructor is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bookList before requesting the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked. Changes made inside a BookListBooks, such as adding books, do
        // not reach the texts unless setBookList or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a set that arrives mid-pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.elsanex.perfectreader.ui.mine.dao.BookListBooks BookList = mBookList;
        java.util.List<com.elsanex.perfectreader.ui.mine.dao.Book> bookListBooksBookListBooks = null;
        java.lang.String tvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSizeTvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSizeAndroidStringMineTotalOfUnitBookBooksBookListSize = null;
        int bookListBooksBookListBooksSize = 0;
        java.lang.String tvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSize = null;
        com.elsanex.perfectreader.ui.mine.dao.BookList bookListBookList = null;
        java.lang.String bookListName = null;

        // Either bit triggers the recompute. The count text is made by String.format, using the
        // mine_total_of_unit_book string from tvTotalCount's resources as the pattern and the size
        // as the only argument. With 3 books, 3 is the value formatted into it.
        if ((dirtyFlags & 0x3L) != 0) {



                // If BookList is null, both inner values stay null, which leads to a null name and
                // a size of 0 below.
                if (BookList != null) {
                    // read BookList.bookList
                    bookListBookList = BookList.getBookList();
                    // read BookList.bookListBooks
                    bookListBooksBookListBooks = BookList.getBookListBooks();
                }


                // A BookList whose inner list is null leaves the name null.
                if (bookListBookList != null) {
                    // read BookList.bookList.name
                    bookListName = bookListBookList.getName();
                }
                // A null book collection leaves the size at its default of 0, so the count text
                // still shows 0 rather than failing.
                if (bookListBooksBookListBooks != null) {
                    // read BookList.bookListBooks.size()
                    bookListBooksBookListBooksSize = bookListBooksBookListBooks.size();
                }


                // read @string/mine_total_of_unit_book
                tvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSize = tvTotalCount.getResources().getString(R.string.mine_total_of_unit_book);


                // read String.format(tvTotalCount.getResources().getString(R.string.mine_total_of_unit_book), BookList.bookListBooks.size())
                tvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSizeTvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSizeAndroidStringMineTotalOfUnitBookBooksBookListSize = java.lang.String.format(tvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSize, bookListBooksBookListBooksSize);
        }
        // Both texts are applied in the same pass, under the same mask as the recompute.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name leaves the view showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookListName, bookListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, tvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSizeTvTotalCountAndroidStringMineTotalOfUnitBookBooksBookListSizeAndroidStringMineTotalOfUnitBookBooksBookListSize);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookList
        flag 1 (0x2L): null
    flag mapping end*/
}
