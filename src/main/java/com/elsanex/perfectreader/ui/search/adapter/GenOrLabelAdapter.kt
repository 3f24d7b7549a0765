/*
 * Binds category or label search results to rows. It hands the whole book and a rounded-corner
 * cover transformation to the layout's data binding and writes only the label line from code.
 */
package com.elsanex.perfectreader.ui.search.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.BookAdapterGenerorlabelBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult

class GenOrLabelAdapter : BaseAdapter<SearchCategoreResult.BooksBean>(R.layout.book_adapter_generorlabel) {
    private var searchWords: String = ""
    override fun convert(helper: BaseViewHolder?, item: SearchCategoreResult.BooksBean?) {
        val binding = helper?.getBinding<BookAdapterGenerorlabelBinding>()
        binding?.let {
            binding.books = item
            // The corner radius is read in pixels from a dimension resource, and a new
            // transformation is built on every bind.
            binding.transformations = Transformations.getRoundedCornersTransformation(context.resources
                    .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            var buffer = StringBuffer()
            // Labels are read once into a local so the null and size checks smart-cast it. Only
            // the first three are kept, each followed by a space, so a single label [x] gives "x
            // ".
            val labels = item?.labels
            if (labels != null && labels.size > 0) {
                for (i in 0..(labels.size - 1)) {
                    if (i < 3) {
                        buffer.append(labels?.get(i) + " ")
                    }
                    if (i == labels.size - 1) {
                        break
                    }
                }
            }
            binding.tvlable.text = buffer
        }
    }
}
