/*
 * Binds each recommended book through data binding: every bind hands the row's binding the item
 * and a rounded-corner transformation sized from the cover radius dimension.
 */
package com.elsanex.perfectreader.ui.book.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.BookAdapterRecommendsBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData

/**
 * Recommended books of the detail page's recommend tab, one row per book bound through data
 * binding.
 */
class BookRecommendAdapter(data: MutableList<BookshelfLiveData>?) :
    BaseAdapter<BookshelfLiveData>(R.layout.book_adapter_recommends, data) {

    override fun convert(helper: BaseViewHolder, item: BookshelfLiveData?) {
        // A row whose view carries no binding gives null here, and the ?. calls then leave that
        // row unbound instead of throwing.
        val binding: BookAdapterRecommendsBinding? = helper.getBinding<BookAdapterRecommendsBinding>()
        binding?.bookshelf = item
        binding?.transformations = Transformations.getRoundedCornersTransformation(
            context.resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
        )
    }
}
