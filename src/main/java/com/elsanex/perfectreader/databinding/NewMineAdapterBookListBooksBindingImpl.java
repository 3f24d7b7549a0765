/*
 * Fills a book list item from a Book: its name goes into the title, its read chapter count into
 * the type label, and a resource prefix plus the latest chapter name into the update line. Its
 * image URL goes into the cover through BaseAdapter.loadImage, together with the transformations.
 * Setters raise dirty bits under the object lock and request a rebind; executeBindings takes and
 * clears the bits, then recomputes only what those bits affect. Bit 0x1 is the book, 0x2 the
 * transformations and 0x4 a full invalidate, so the text work runs under mask 0x5 and the cover
 * under 0x7.
 */
package com.elsanex.perfectreader.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.mine.dao.Book;

public class NewMineAdapterBookListBooksBindingImpl extends NewMineAdapterBookListBooksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the checkbox is found by id, in slot 5, since it has no binding expression; the
        // root and the four bound views are located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chbAddToList, 5);
    }

    public NewMineAdapterBookListBooksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the cover, title, update line and type label at 1 to 4, and
        // the checkbox at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewMineAdapterBookListBooksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is also the constraintLayout field, so its tag is cleared here and no separate
        // mboundView0 field is needed.
        this.constraintLayout.setTag(null);
        this.ivCover.setTag(null);
        this.tvBookTitle.setTag(null);
        this.tvBookUpdate.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x7 tests, so after a full invalidate every
                // bound view is refreshed.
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
        // Id 2 is routed to setBook and id 17 to setTransformations; any other id returns false.
        if (2 == variableId) {
            setBook((com.elsanex.perfectreader.ui.mine.dao.Book) variable);
        }
        else if (17 == variableId) {
            setTransformations((Transformation<Bitmap>[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        // The bit is OR-ed in under the lock, so a transformations bit that is already pending is
        // kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable Transformation<Bitmap>[] Transformations) {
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
        synchronized(this) {
            // Taking and zeroing the flags together means a setter running during this pass starts
            // a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bookImg = null;
        com.elsanex.perfectreader.ui.mine.dao.Book book = mBook;
        java.lang.String bookChapterChapterName = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter bookChapter = null;
        java.lang.String tvTypeString = null;
        java.lang.String bookName = null;
        int bookReadChapterCount = 0;
        java.lang.String tvBookUpdateString = null;

        // A change to the book or a full invalidate recomputes all three texts. A change to the
        // transformations only gives 0x2 & 0x5 = 0, so the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null book leaves bookName and bookChapter null and the count at 0.
                if (book != null) {
                    // read book.name
                    bookName = book.getName();
                    // read book.chapter
                    bookChapter = book.getChapter();
                    // read book.read_chapter_count
                    bookReadChapterCount = book.getRead_chapter_count();
                }

                // No book, or a book without a chapter, leaves the chapter name null; string
                // concatenation then appends the literal text "null" after the update prefix, and
                // a count of 0 becomes the type text "0".
                if (bookChapter != null) {
                    // read book.chapter.chapter_name
                    bookChapterChapterName = bookChapter.getChapter_name();
                }
                // read Integer.toString(book.read_chapter_count)
                tvTypeString = java.lang.Integer.toString(bookReadChapterCount);
                // read @string/bookshelf_update_to_2 + (book.chapter.chapter_name)
                tvBookUpdateString = tvBookUpdate.getResources().getString(R.string.bookshelf_update_to_2) + (bookChapterChapterName);
        }
        // Every bit refreshes the cover, because it depends on both the book and the
        // transformations.
        if ((dirtyFlags & 0x7L) != 0) {

                if (book != null) {
                    // read book.img
                    bookImg = book.getImg();
                }

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same holder drawable is passed for both drawable arguments of loadImage.
            com.elsanex.perfectreader.base.BaseAdapter.loadImage(this.ivCover, bookImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCover.getContext(), R.drawable.bg_base_book_covers_holder), transformations);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, bookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookUpdate, tvBookUpdateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, tvTypeString);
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
