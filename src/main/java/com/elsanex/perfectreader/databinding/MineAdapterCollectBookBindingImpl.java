/*
 * Fills a collected-book row from a CollectionBooks record. The collection's title, digest and
 * store count go to text views. The first book in its list supplies name, author, genre and cover
 * URL, and the cover is loaded with the transformations array. Each setter stores its variable,
 * sets a dirty bit and requests a rebind; executeBindings then snapshots and clears the bits and
 * redraws only what they cover. Bit 0x1 marks the record, 0x2 the transformations, and 0x4, set by
 * invalidateAll, forces everything.
 */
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.Transformation;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.ui.bookstore.dao.Collection;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.List;

public class MineAdapterCollectBookBindingImpl extends MineAdapterCollectBookBinding {

    /**
     * There are no included layouts, and only one view is found by id rather than through a
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvExploreInfoReadNow takes slot 10 of the bindings array, and executeBindings never
        // writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvExploreInfoReadNow, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The author and genre views have no public field; only executeBindings reaches them, filling
     * them from the first book.
     */
    @NonNull
    private final TextView bookAuthorView;
    @NonNull
    private final TextView bookGenreView;

    public MineAdapterCollectBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an 11-slot array indexed by slot, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineAdapterCollectBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 root, 1 title, 2 content, 3 cover, 4 book title, 5 author, 6 genre, 7 book
        // title B, 8 writer B, 9 collect, 10 read-now.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            );
        // The tag is cleared on every view driven by data once it has been located; the read-now
        // view, found by id, keeps its tag.
        this.ivExploreInfoCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookAuthorView = (TextView) bindings[5];
        this.bookAuthorView.setTag(null);
        this.bookGenreView = (TextView) bindings[6];
        this.bookGenreView.setTag(null);
        this.tvExploreInfoBookTitle.setTag(null);
        this.tvExploreInfoBookTitleB.setTag(null);
        this.tvExploreInfoBookWriterB.setTag(null);
        this.tvExploreInfoCollect.setTag(null);
        this.tvExploreInfoContent.setTag(null);
        this.tvExploreInfoTitle.setTag(null);
        // invalidateAll runs last because the pass it schedules dereferences every view field
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so it also replaces the all-ones starting value. 0x4
                // alone passes both the 0x7 and 0x5 masks, so the next pass reloads the cover and
                // rewrites every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, because the flags start non-zero
            // and invalidateAll leaves 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 routes to setCollectionBooks and id 17 to setTransformations; any other id leaves
        // both fields unchanged and returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setCollectionBooks((CollectionBooks) variable);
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
    public void setCollectionBooks(@Nullable CollectionBooks CollectionBooks) {
        // There is no equality check, so setting the same record again still sets 0x1 and rewrites
        // every text.
        this.mCollectionBooks = CollectionBooks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTransformations(@Nullable Transformation<Bitmap>[] Transformations) {
        this.mTransformations = Transformations;
        synchronized(this) {
            // Sets only 0x2, so a change to the transformations alone reloads the cover and leaves
            // all texts as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Both variables are copied into locals before the flags are read, and every derived value
        // starts as null or 0, which is what a view receives when the chain breaks.
        long dirtyFlags = 0;
        String collectionBooksCollectionDigest = null;
        CollectionBooks collectionBooks = mCollectionBooks;
        int collectionBooksCollectionStoreCount = 0;
        String collectionBooksCollectionStoreCountJavaLangStringValueOf = null;
        String collectionBooksCollectionBooksGet0Img = null;
        String collectionBooksCollectionBooksGet0Genre = null;
        String collectionBooksCollectionBooksGet0Author = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        String collectionBooksCollectionTitle = null;
        String collectionBooksCollectionBooksGet0Name = null;
        List<Book> collectionBooksCollectionBooks = null;
        Book collectionBooksCollectionBooksGet0 = null;
        Collection collectionBooksCollection = null;

        // Reading and clearing happen in one locked step, so a bit that a setter sets afterwards
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With only 0x2 set, the collection fields are skipped, but the book list and first book
        // are still read because the cover URL depends on them.
        if ((dirtyFlags & 0x7L) != 0) {

            // Title, digest and count are derived only when 0x1 or 0x4 is pending. The count shown
            // is storeCount plus one: a stored 4 shows "5", and a null record or collection leaves
            // storeCount at 0 and shows "1".
            if ((dirtyFlags & 0x5L) != 0) {

                if (collectionBooks != null) {
                    // read collectionBooks.collection
                    collectionBooksCollection = collectionBooks.getCollection();
                }

                // A null collection leaves title and digest null.
                if (collectionBooksCollection != null) {
                    // read collectionBooks.collection.digest
                    collectionBooksCollectionDigest = collectionBooksCollection.getDigest();
                    // read collectionBooks.collection.storeCount
                    collectionBooksCollectionStoreCount = collectionBooksCollection.getStoreCount();
                    // read collectionBooks.collection.title
                    collectionBooksCollectionTitle = collectionBooksCollection.getTitle();
                }

                // read (collectionBooks.collection.storeCount) + (1)
                collectionBooksCollectionStoreCountJavaLangStringValueOf = String.valueOf((collectionBooksCollectionStoreCount) + (1));
            }

            // A null record leaves the list null, which the next check treats the same as an empty
            // list.
            if (collectionBooks != null) {
                // read collectionBooks.collectionBooks
                collectionBooksCollectionBooks = collectionBooks.getCollectionBooks();
            }

            // An empty book list leaves the book fields blank, since get(0) runs only after a size
            // check.
            if (collectionBooksCollectionBooks != null && !collectionBooksCollectionBooks.isEmpty()) {
                // read collectionBooks.collectionBooks.get(0)
                collectionBooksCollectionBooksGet0 = collectionBooksCollectionBooks.get(0);
            }

            // Name, author and genre are read only for text updates. A null first element leaves
            // all three null, and so does an empty or null list.
            if ((dirtyFlags & 0x5L) != 0 && collectionBooksCollectionBooksGet0 != null) {
                // read collectionBooks.collectionBooks.get(0).genre
                collectionBooksCollectionBooksGet0Genre = collectionBooksCollectionBooksGet0.getGenre();
                // read collectionBooks.collectionBooks.get(0).name
                collectionBooksCollectionBooksGet0Name = collectionBooksCollectionBooksGet0.getName();
                // read collectionBooks.collectionBooks.get(0).author
                collectionBooksCollectionBooksGet0Author = collectionBooksCollectionBooksGet0.getAuthor();
            }

            // The cover URL is read on any dirty bit, so a change to the transformations alone
            // reloads the same URL with the new transformations.
            if (collectionBooksCollectionBooksGet0 != null) {
                // read collectionBooks.collectionBooks.get(0).img
                collectionBooksCollectionBooksGet0Img = collectionBooksCollectionBooksGet0.getImg();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the same holder drawable for both drawable arguments. With no first book, the
            // URL argument is null.
            BaseAdapter.loadImage(this.ivExploreInfoCover,
                collectionBooksCollectionBooksGet0Img,
                AppCompatResources.getDrawable(this.ivExploreInfoCover.getContext(), R.drawable.bg_base_book_covers_holder),
                AppCompatResources.getDrawable(this.ivExploreInfoCover.getContext(), R.drawable.bg_base_book_covers_holder),
                transformations);
        }
        // The name fills both book-title views and the author fills both author views, so each
        // pair always shows the same text.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.bookAuthorView, collectionBooksCollectionBooksGet0Author);
            TextViewBindingAdapter.setText(this.bookGenreView, collectionBooksCollectionBooksGet0Genre);
            TextViewBindingAdapter.setText(this.tvExploreInfoBookTitle, collectionBooksCollectionBooksGet0Name);
            TextViewBindingAdapter.setText(this.tvExploreInfoBookTitleB, collectionBooksCollectionBooksGet0Name);
            TextViewBindingAdapter.setText(this.tvExploreInfoBookWriterB, collectionBooksCollectionBooksGet0Author);
            TextViewBindingAdapter.setText(this.tvExploreInfoCollect, collectionBooksCollectionStoreCountJavaLangStringValueOf);
            TextViewBindingAdapter.setText(this.tvExploreInfoContent, collectionBooksCollectionDigest);
            TextViewBindingAdapter.setText(this.tvExploreInfoTitle, collectionBooksCollectionTitle);
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so only the setters and
     * invalidateAll cause rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectionBooks
        flag 1 (0x2L): transformations
        flag 2 (0x4L): null
    flag mapping end*/
}
