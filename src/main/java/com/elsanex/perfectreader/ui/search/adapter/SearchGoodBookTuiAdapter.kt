/*
 * Binds one book search result into a row of the good_book_adapter layout. The item and a
 * rounded-corner cover transformation go through the data binding, while author, title, up to
 * three labels and a chapter line are set on the views directly.
 */
package com.elsanex.perfectreader.ui.search.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.GoodBookAdapterBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult

class SearchGoodBookTuiAdapter : BaseAdapter<SearchBookResult.BooksBean?>(R.layout.good_book_adapter) {
    override fun convert(helper: BaseViewHolder?, item: SearchBookResult.BooksBean?) {
        // If the holder or its binding is null, the row is left unbound.
        val binding: GoodBookAdapterBinding = helper?.getBinding<GoodBookAdapterBinding>() ?: return
        binding.bookshelf = item
        binding.transformations = Transformations.getRoundedCornersTransformation(
            context.resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
        )

        binding.tvAuthor.text = item?.author
        binding.tvBookTitle.text = item?.name
        // only the first three labels are shown
        val builder = StringBuffer()
        item?.labels?.let {
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    // Each kept label gets a trailing space, so [a, b, c, d] gives "a b c ". Null
                    // or empty labels give empty text.
                    if (i < 3) builder.append(it[i] + " ")
                    else break
                }
            }
        }
        binding.tvlable.text = builder
        // A null item or status compares unequal to FINISH, so the serial-update text is used.
        if (item?.updateStatus.equals("FINISH")) binding.tvchapter.text =
            "[完结]共" + item?.lastChapter?.serialNumber + "章"
        else binding.tvchapter.text = "连载更新至" + item?.lastChapter?.serialNumber + "章"
    }

}
