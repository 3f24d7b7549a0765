/*
 * Fills one book-list row from a Book and an optional array of image transformations. setBook and
 * setTransformations each store a value, raise their own dirty bit (0x1 and 0x2) and request a
 * rebind, while invalidateAll raises 0x4. executeBindings reads the book's fields and reloads the
 * cover whenever any bit is set. It writes the four text views only when the book bit or the
 * full-refresh bit is set, so a change to transformations alone reloads the image but leaves the
 * text.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

public class NewAdapterListBookBindingImpl extends NewAdapterListBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvNumber is the one view listed by id, at slot 6; executeBindings never writes to it.
        sViewsWithIds.put(R.id.tvNumber, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewAdapterListBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, are mapped from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewAdapterListBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // tvNumber, the only view found by id, is the only view whose tag is not cleared.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // 0x4 marks a full refresh, and both masks used in executeBindings, 0x7 and 0x5,
                // include it.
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
        // Id 2 selects the book and id 17 the transformations; any other id returns false.
        if (2 == variableId) {
            setBook((Book) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<android.graphics.Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Book Book) {
        // Bit 0x1 is in both 0x7 and 0x5, so the next pass rewrites the texts and the cover.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable Transformation<android.graphics.Bitmap>[] Transformations) {
        // Bit 0x2 is in mask 0x7 but not in 0x5, so only the cover reloads.
        this.mTransformations = Transformations;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; a change that arrives during the pass
            // sets bits again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookGetChapterGetChapterName = null;
        java.lang.String bookGetImg = null;
        java.lang.String bookGetName = null;
        java.lang.String tvTypeAndroidStringBookshelfUpdateToChapterName = null;
        java.lang.String bookGetDesc = null;
        com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter bookGetChapter = null;
        java.lang.String bookGetAuthor = null;
        // The fields are copied to locals once, so the whole pass uses one book and one array.
        com.elsanex.perfectreader.ui.mine.dao.Book book = mBook;
        Transformation<Bitmap>[] transformations = mTransformations;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // With a null book, the title and author stay null, while the description and the
                // type line are still built by the concatenations below.
                if (book != null) {
                    // read book.name
                    bookGetName = book.getName();
                    // read book.chapter
                    bookGetChapter = book.getChapter();
                    // read book.desc
                    bookGetDesc = book.getDesc();
                    // read book.author
                    bookGetAuthor = book.getAuthor();
                }


                // The chapter name is read only when the book has a chapter; otherwise it stays
                // null for the concatenation below.
                if (bookGetChapter != null) {
                    // read book.chapter.chapter_name
                    bookGetChapterGetChapterName = bookGetChapter.getChapter_name();
                }
                // read (@string/bookshelf_update_to) + (book.chapter.chapter_name)
                bookGetDesc = ""+ bookGetDesc;
                // The chapter name is appended straight after the bookshelf_update_to string with
                // no separator. For a chapter named Chapter 12, the text is that string
                // immediately followed by Chapter 12.
                tvTypeAndroidStringBookshelfUpdateToChapterName = tvType.getResources().getString(R.string.bookshelf_update_to)
                    + bookGetChapterGetChapterName;
            }


                // The image string is read whenever any bit is set, so a transformations-only
                // change reloads the cover with the current book's image.
                if (book != null) {
                    // read book.img
                    bookGetImg = book.getImg();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same placeholder drawable fills both drawable arguments, and the transformations
            // array, possibly null, goes straight to BaseAdapter.loadImage.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookGetImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        // Texts are written only for a book change or a full refresh, never for a transformations
        // change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, bookGetAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, bookGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, bookGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeAndroidStringBookshelfUpdateToChapterName);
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
