/*
 * Binds book search results to the GuessYouLike rows. Each row gets the item and a rounded-corner
 * cover transformation on its data binding, and a label line is built in code from the book's
 * labels.
 */
package com.elsanex.perfectreader.ui.search.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.BookAdapterGuessYouLikeBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult

class GuessYouLikeAdapter : BaseAdapter<SearchBookResult.BooksBean>(R.layout.book_adapter_guess_you_like) {
    private var searchWords: String = ""
    override fun convert(helper: BaseViewHolder?, item: SearchBookResult.BooksBean?) {
        val binding = helper?.getBinding<BookAdapterGuessYouLikeBinding>()
        binding?.let {
            binding.bookshelf = item
            // The radius comes from the bookshelf cover dimension in pixels, so these covers match
            // the other search lists that use the same resource.
            binding.transformations = Transformations.getRoundedCornersTransformation(context.resources
                    .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            var buffer = StringBuffer()
            // Labels are appended with a space each, up to index 2. For example, [x, y] gives "x y
            // ", and a null or empty list leaves tvlable blank.
            if (item?.labels!=null && item?.labels.size > 0) {
                for (i in 0..(item?.labels.size - 1)) {
                    if (i < 3) {
                        buffer.append(item?.labels?.get(i) + " ")
                    }
                    if (i == item?.labels.size - 1) {
                        break
                    }
                }
            }
            binding.tvlable.text = buffer

        }
    }
}
