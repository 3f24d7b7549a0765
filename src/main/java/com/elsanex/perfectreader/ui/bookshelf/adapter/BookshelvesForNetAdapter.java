/*
 * Binds a BookshelfLiveData item to its data-binding layout, handing the binding the item and the
 * cover transformations to use.
 */
package com.elsanex.perfectreader.ui.bookshelf.adapter;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.databinding.BookshelffornetAdapterBinding;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookshelvesForNetAdapter extends BaseAdapter<BookshelfLiveData> {
    public BookshelvesForNetAdapter(List<BookshelfLiveData> data) {
        super(R.layout.bookshelffornet_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BookshelfLiveData bookshelfLiveData) {
        BookshelffornetAdapterBinding binding = (BookshelffornetAdapterBinding) baseViewHolder.getBinding();
        // A row whose item view has no binding attached is left untouched.
        if (binding != null) {
            binding.setBookshelffornet(bookshelfLiveData);
            // A fresh array is built on each bind: CenterCrop listed first, then corners rounded
            // with the bookshelf_book_cover_radius dimension in pixels and a zero margin.
            binding.setTransformations(new Transformation[] {
                    new CenterCrop(),
                    new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius), 0)
            });
        }
    }
}
