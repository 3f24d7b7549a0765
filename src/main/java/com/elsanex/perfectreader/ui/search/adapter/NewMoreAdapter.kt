/*
 * Binds category search results for the NewMore rows. Each row gets the item and cover
 * transformation on its binding, author and title set on the views, a label line of up to three
 * labels, and a chapter line worded by whether the update status is FINISH.
 */
package com.elsanex.perfectreader.ui.search.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.NewBookAdapterBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult

class NewMoreAdapter : BaseAdapter<SearchCategoreResult.BooksBean>(R.layout.new_book_adapter){
    override fun convert(helper: BaseViewHolder?, item: SearchCategoreResult.BooksBean?) {
        val binding = helper?.getBinding<NewBookAdapterBinding>()
        binding?.let {
            binding.bookshelf = item
            binding.transformations = Transformations.getRoundedCornersTransformation(context.resources
                    .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            // Author and title are written to the views directly, in addition to the item being
            // passed to the binding.
            binding.tvAuthor.text = item?.author
            binding.tvBookTitle.text = item?.name
            var buffer = StringBuffer()
            // Only indexes 0 to 2 are appended, each followed by a space, so five labels yield
            // three words with a trailing space.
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

            // A null status makes equals return false, so it is shown as ongoing.
            if (item?.updateStatus.equals("FINISH")) {
                // With status FINISH and serialNumber 120, this shows "[完结]共120章".
                binding.tvchapter.text = "[完结]共" + item?.lastChapter?.serialNumber + "章"
            } else {
                binding.tvchapter.text = "连载更新至" + item?.lastChapter?.serialNumber + "章"
            }
        }

    }
}
