/*
 * Shows collections through three item providers (book, image and none) and picks the view type
 * for each row from its collection data.
 */
package com.elsanex.perfectreader.ui.mine.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.mine.adapter.provider.CollectionBook;
import com.elsanex.perfectreader.ui.mine.adapter.provider.CollectionImage;
import com.elsanex.perfectreader.ui.mine.adapter.provider.CollectionNone;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CollectionAdapter extends BaseProviderMultiAdapter<CollectionBooks> {

    public CollectionAdapter() {
        addItemProvider(new CollectionBook());
        addItemProvider(new CollectionImage());
        addItemProvider(new CollectionNone());
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // Attaches data binding to each item view once, when its holder is created.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected int getItemType(@NotNull List<? extends CollectionBooks> list, int i) {
        CollectionBooks collectionBooks = list.get(i);

        if (!TextUtils.isEmpty(collectionBooks.getCollection().getImage())) {
            return CollectionImage.ITEM_VIEW_TYPE_IMAGE;
        }
        if (collectionBooks.getCollectionBooks().size() > 0) {
            if (collectionBooks.getCollectionBooks().get(0) != null) {
                return CollectionBook.ITEM_VIEW_TYPE_BOOK;
            }
        }
        return CollectionNone.ITEM_VIEW_TYPE_NONE;
    }
}
