/*
 * Binds the books in an author's detail list to rows. Each row gets the book item and a
 * rounded-corner cover transformation on its data binding, plus author and title text set directly
 * on the views. It also builds a label line from at most the first three labels and a chapter line
 * whose wording depends on whether the update status is FINISH. Every call to convert works only
 * on its own row and keeps no adapter state.
 */
package com.elsanex.perfectreader.ui.search.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.AuthorBookAdapterBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetail

class AuthorBooksAdapter : BaseAdapter<AuthorDetail.BooksBean>(R.layout.author_book_adapter) {

    override fun convert(helper: BaseViewHolder?, item: AuthorDetail.BooksBean?) {
        // If the holder or its binding is null, the whole row is skipped.
        val binding = helper?.getBinding<AuthorBookAdapterBinding>()
        binding?.let {
            binding.bookshelf = item
            binding.transformations =
                    Transformations.getRoundedCornersTransformation(context.resources
                            .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            binding.tvAuthor.text = item?.author
            binding.tvBookTitle.text = item?.name
            var buffer = StringBuffer()
            // Each label is appended with a trailing space, and nothing is added after index 2. So
            // [a, b, c, d] yields "a b c ", and null or empty labels leave the text empty.
            if (item?.labels != null && item?.labels?.size!! > 0) {
                for (i in 0..(item?.labels!!.size - 1)) {
                    if (i < 3) {
                        buffer.append(item?.labels?.get(i) + " ")
                    }
                    if (i == item?.labels!!.size - 1) {
                        break
                    }
                }
            }
            binding.tvlable.text = buffer
            // Calling equals on a nullable String gives false for a null status, so a missing
            // status falls to the ongoing-serial wording.
            if (item?.updateStatus.equals("FINISH")) {
                binding.tvchapter.text = "[完结]共" + item?.lastChapter?.serialNumber + "章"
            } else {
                binding.tvchapter.text = "连载更新至" + item?.lastChapter?.serialNumber + "章"
            }
        }
    }
}
