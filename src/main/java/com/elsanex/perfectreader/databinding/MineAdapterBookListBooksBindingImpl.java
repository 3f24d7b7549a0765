/*
 * Binds one mine_adapter_book_list_books item. setBook and setTransformations store a value and
 * set a dirty bit, and executeBindings turns the pending bits into view updates. Bit 0x1 marks the
 * book, 0x2 the transformations and 0x4 a full invalidation. The four texts refresh for 0x1 or
 * 0x4, and the cover call runs for any bit. The flag word is swapped under the instance lock,
 * while the variables are plain fields read when the pass runs.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

public class MineAdapterBookListBooksBindingImpl extends MineAdapterBookListBooksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the check boxes need this map, at slots 6 and 7; the other views are found without
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chbAddToList, 6);
        sViewsWithIds.put(R.id.chbDelete, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MineAdapterBookListBooksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, five expression-bound views and the two check boxes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineAdapterBookListBooksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order: tvAuthor is slot 4, tvBookTitle 2, tvBookUpdate 3
        // and tvType 5.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCover.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBookTitle.setTag(null);
        this.tvBookUpdate.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x7 checks, so the next pass refreshes
                // everything.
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
        // 2 and 17 match the ids that setBook and setTransformations pass to
        // notifyPropertyChanged. Other ids give false, and a value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setBook((Book) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(@Nullable Book book) {
        this.mBook = book;
        synchronized(this) {
            // The bit goes in before requestRebind so that the pass it schedules includes this
            // book.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setTransformations(@Nullable Transformation<Bitmap>[] transformations) {
        this.mTransformations = transformations;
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
        synchronized(this) {
            // The flags are copied and then zeroed under one lock, so a setter that runs during
            // the pass sets its bit afresh and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Book book = mBook;
        java.lang.String bookName = null;
        java.lang.String bookDesc = null;
        java.lang.String bookAuthor = null;
        java.lang.String bookGenre = null;
        java.lang.String bookImg = null;
        Transformation<Bitmap>[] transformations = mTransformations;

        // With setBook alone, dirtyFlags is 0x1 and 0x1 & 0x5 is 1, so the four strings are read.
        // A null book leaves all four null, and setText is still called with them.
        if ((dirtyFlags & 0x5L) != 0) {



                if (book != null) {
                    // read book.name
                    bookName = book.getName();
                    // read book.desc
                    bookDesc = book.getDesc();
                    // read book.author
                    bookAuthor = book.getAuthor();
                    // read book.genre
                    bookGenre = book.getGenre();
                }
        }
        // img is read for any bit because the cover call needs it. With only transformations
        // dirty, 0x2 & 0x5 is 0 but 0x2 & 0x7 is 2, so loadImage runs with the current book's img
        // while the texts stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {



                if (book != null) {
                    // read book.img
                    bookImg = book.getImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, bookAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, bookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, bookDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, bookGenre);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
    flag mapping end*/
}
