/*
 * Fills a collection row from a CollectionBooks record. The collection supplies the banner URL,
 * title, digest and store count; the first book in its list supplies the name and author. The
 * banner is loaded with the transformations array. Each setter stores its variable, sets a dirty
 * bit and requests a rebind; executeBindings snapshots and clears the bits, reloading the banner
 * on any bit and rewriting texts only for 0x1 or 0x4. Unlike the book row, an empty book list here
 * shows empty strings instead of null texts.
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

public class MineAdapterCollectImageBindingImpl extends MineAdapterCollectImageBinding {

    /**
     * There are no included layouts or views mapped by id; the root and all six views are found
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MineAdapterCollectImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a 7-slot array, which the private constructor casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineAdapterCollectImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 root, 1 title, 2 content, 3 banner, 4 book title B, 5 writer B, 6 collect.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The tag on each view is cleared once the view has been located.
        this.ivExploreInfoBanner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvExploreInfoBookTitleB.setTag(null);
        this.tvExploreInfoBookWriterB.setTag(null);
        this.tvExploreInfoCollect.setTag(null);
        this.tvExploreInfoContent.setTag(null);
        this.tvExploreInfoTitle.setTag(null);
        // invalidateAll comes last because the pass it schedules uses every view field assigned
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 passes both masks in executeBindings, so the next
                // pass redraws the banner and every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first pass, because the field starts all ones and invalidateAll
            // leaves 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 9 sets the record and id 17 sets the transformations; any other id changes nothing
        // and returns false.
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
            // Sets only 0x2, so a transformations-only change reloads the banner and keeps the
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Both variables are copied into locals first; every derived value starts at null, 0 or
        // false, and that is what a view receives when the chain breaks.
        long dirtyFlags = 0;
        int collectionBooksCollectionStoreCount = 0;
        String collectionBooksCollectionImage = null;
        CollectionBooks collectionBooks = mCollectionBooks;
        String collectionBooksCollectionDigest = null;
        int collectionBooksCollectionBooksSize = 0;
        boolean collectionBooksCollectionBooksSizeInt0 = false;
        String collectionBooksCollectionStoreCountJavaLangStringValueOf = null;
        Transformation<Bitmap>[] transformations = mTransformations;
        String collectionBooksCollectionTitle = null;
        List<Book> collectionBooksCollectionBooks = null;
        Book collectionBooksCollectionBooksGet0 = null;
        String collectionBooksCollectionBooksGet0Name = null;
        String collectionBooksCollectionBooksGet0Author = null;
        Collection collectionBooksCollection = null;

        // Reading and clearing happen in one locked step, so a bit that a setter sets afterwards
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The banner URL comes from the collection itself, not from a book, so it is read on every
        // dirty bit. A null record or collection leaves it null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (collectionBooks != null) {
                // read collectionBooks.collection
                collectionBooksCollection = collectionBooks.getCollection();
            }

            if (collectionBooksCollection != null) {
                // read collectionBooks.collection.image
                collectionBooksCollectionImage = collectionBooksCollection.getImage();
            }

            // The text values are derived only for 0x1 or 0x4. The count shown is storeCount plus
            // one: a stored 9 shows "10", and a missing collection shows "1".
            if ((dirtyFlags & 0x5L) != 0) {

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

                // The book list is read only here, so a change to the transformations alone never
                // touches it.
                if (collectionBooks != null) {
                    // read collectionBooks.collectionBooks
                    collectionBooksCollectionBooks = collectionBooks.getCollectionBooks();
                }

                // A null list leaves size at 0, so it is handled exactly like an empty one.
                if (collectionBooksCollectionBooks != null) {
                    // read collectionBooks.collectionBooks.size()
                    collectionBooksCollectionBooksSize = collectionBooksCollectionBooks.size();
                }

                // read collectionBooks.collectionBooks.size() > 0
                collectionBooksCollectionBooksSizeInt0 = (collectionBooksCollectionBooksSize) > (0);

                // get(0) runs only after a positive size. A list of three books shows the first
                // one's name and author.
                if (collectionBooksCollectionBooksSizeInt0) {
                    // read collectionBooks.collectionBooks.get(0)
                    collectionBooksCollectionBooksGet0 = collectionBooksCollectionBooks.get(0);

                    // A null first element leaves name and author null rather than empty strings.
                    if (collectionBooksCollectionBooksGet0 != null) {
                        collectionBooksCollectionBooksGet0Name = collectionBooksCollectionBooksGet0.getName();
                        collectionBooksCollectionBooksGet0Author = collectionBooksCollectionBooksGet0.getAuthor();
                    }
                }
                else {
                    // no books: show empty texts
                    collectionBooksCollectionBooksGet0Name = "";
                    collectionBooksCollectionBooksGet0Author = "";
                }
            }
        }
        // Reloads on any dirty bit, passing the same holder drawable for both drawable arguments
        // along with the current transformations.
        if ((dirtyFlags & 0x7L) != 0) {

            BaseAdapter.loadImage(this.ivExploreInfoBanner,
                collectionBooksCollectionImage,
                AppCompatResources.getDrawable(this.ivExploreInfoBanner.getContext(), R.drawable.bg_base_book_covers_holder),
                AppCompatResources.getDrawable(this.ivExploreInfoBanner.getContext(), R.drawable.bg_base_book_covers_holder),
                transformations);
        }
        // Only the book-title-B and writer-B views take book data; the other three texts come from
        // the collection.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvExploreInfoBookTitleB, collectionBooksCollectionBooksGet0Name);
            TextViewBindingAdapter.setText(this.tvExploreInfoBookWriterB, collectionBooksCollectionBooksGet0Author);
            TextViewBindingAdapter.setText(this.tvExploreInfoCollect, collectionBooksCollectionStoreCountJavaLangStringValueOf);
            TextViewBindingAdapter.setText(this.tvExploreInfoContent, collectionBooksCollectionDigest);
            TextViewBindingAdapter.setText(this.tvExploreInfoTitle, collectionBooksCollectionTitle);
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so rebinds come only from
     * the setters and invalidateAll.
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
