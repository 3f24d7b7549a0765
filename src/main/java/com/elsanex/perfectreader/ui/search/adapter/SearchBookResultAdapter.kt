/*
 * Binds book search results to rows. Each row gets the item and a rounded-corner cover
 * transformation on its binding, and author and title are rendered as HTML after passing through
 * ChangeHtmlUtils.changeHtml. It also builds a label line from up to three labels and a chapter
 * line chosen by whether the update status is FINISH. setSearchWords only replaces the adapter's
 * stored search string.
 */
package com.elsanex.perfectreader.ui.search.adapter

import android.text.Html
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.BookAdapterRecommendsNewBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult
import com.elsanex.perfectreader.util.ChangeHtmlUtils

class SearchBookResultAdapter : BaseAdapter<SearchBookResult.BooksBean>(R.layout.book_adapter_recommends_new){
    private var searchWords: String = ""
    override fun convert(helper: BaseViewHolder?, item: SearchBookResult.BooksBean?) {
        val binding = helper?.getBinding<BookAdapterRecommendsNewBinding>()
        binding?.let {
            binding.bookshelf = item
            binding.transformations = Transformations.getRoundedCornersTransformation(context.resources
                    .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            // The text is parsed by Html.fromHtml, so markup in the changeHtml result is shown as
            // styled text instead of literal tags.
            binding.tvAuthor.text = Html.fromHtml(ChangeHtmlUtils.changeHtml(item?.author))
            binding.tvBookTitle.text = Html.fromHtml(ChangeHtmlUtils.changeHtml(item?.name))
            var buffer = StringBuffer()
            // Up to three labels are joined, each followed by a space. For example, [a, b, c, d]
            // becomes "a b c ", and null or empty labels give empty text.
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

            // equals returns false for a null status, so only an exact FINISH selects the
            // completed wording.
            if (item?.updateStatus.equals("FINISH")) {
                binding.tvchapter.text = "[完结]共" + item?.lastChapter?.serialNumber + "章"
            } else {
                binding.tvchapter.text = "连载更新至" + item?.lastChapter?.serialNumber + "章"
            }
        }

    }

    fun setSearchWords(searchWords: String) {
        this.searchWords = searchWords
    }
}
