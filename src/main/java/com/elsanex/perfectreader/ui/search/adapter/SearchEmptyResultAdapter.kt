package com.elsanex.perfectreader.ui.search.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.BookAdapterEmptyBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult

/**
 * Binds the SearchEmptyResult rows from book search results. Each row gets the item and a
 * rounded-corner cover transformation on its binding, author and title set as plain text, a label
 * line of at most three labels, and a chapter line. A FINISH status selects the completed-book
 * wording with the total count; anything else shows the latest serial number as ongoing.
 */
class SearchEmptyResultAdapter : BaseAdapter<SearchBookResult.BooksBean>(R.layout.book_adapter_empty) {
    private var searchWords: String = ""
    override fun convert(helper: BaseViewHolder?, item: SearchBookResult.BooksBean?) {
        val binding = helper?.getBinding<BookAdapterEmptyBinding>()
        binding?.let {
            binding.bookshelf = item
            binding.transformations = Transformations.getRoundedCornersTransformation(context.resources
                    .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            // Author and title are written to the views as plain text, unlike the HTML rendering
            // used for the regular search result rows.
            binding.tvAuthor.text = item?.author
            binding.tvBookTitle.text = item?.name
            var buffer = StringBuffer()
            // Labels after index 2 are dropped, and each kept one ends with a space, so two labels
            // [x, y] give "x y ".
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

            // Calling equals on the nullable status yields false for null, so missing data shows
            // the ongoing line.
            if (item?.updateStatus.equals("FINISH")) {
                binding.tvchapter.text = "[完结]共" + item?.lastChapter?.serialNumber + "章"
            } else {
                binding.tvchapter.text = "连载更新至" + item?.lastChapter?.serialNumber + "章"
            }
        }

    }

    /**
     * Replaces the stored search words for this adapter.
     */
    fun setSearchWords(searchWords: String) {
        this.searchWords = searchWords
    }
}
