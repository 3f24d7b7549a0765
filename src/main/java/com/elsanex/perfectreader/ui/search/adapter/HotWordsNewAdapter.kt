/*
 * Binds bookshelf entries as a ranked list of hot books. Each row's binding gets the entry and a
 * rounded-corner cover transformation. The ivCovericon image then takes a numbered background from
 * the row's layout position, for positions 0 through 5 only. Rows after the sixth keep whatever
 * background the view already has, since nothing is set for them.
 */
package com.elsanex.perfectreader.ui.search.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.SearchAdapterHotWordsNewBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData

class HotWordsNewAdapter : BaseAdapter<BookshelfLiveData>(R.layout.search_adapter_hot_words_new) {
    override fun convert(helper: BaseViewHolder?, item: BookshelfLiveData?) {
        // 热门书籍搜索图标按数据顺序设置, 序号1~6
        val binding = helper?.getBinding<SearchAdapterHotWordsNewBinding>()
        binding?.let {
            // The image is looked up on every bind. helper!! is safe here because a non-null
            // binding implies a non-null holder.
            var view: ImageView = helper!!.itemView.findViewById(R.id.ivCovericon)
            binding.bookshelf = item
            // The radius comes in pixels from the shared cover-radius dimension, and a new
            // transformation is built on each bind.
            binding.transformations = Transformations.getRoundedCornersTransformation(context.resources
                    .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius))
            // Example: position 0 shows number01_icon_search and position 5 shows
            // number06_icon_search. Position 6 matches no branch.
            if (helper?.layoutPosition == 0) {
                view.setBackgroundResource(R.drawable.number01_icon_search)
            } else if (helper?.layoutPosition == 1) {
                view.setBackgroundResource(R.drawable.number02_icon_search)
            } else if (helper?.layoutPosition == 2) {
                view.setBackgroundResource(R.drawable.number03_icon_search)
            } else if (helper?.layoutPosition == 3) {
                view.setBackgroundResource(R.drawable.number04_icon_search)
            } else if (helper?.layoutPosition == 4) {
                view.setBackgroundResource(R.drawable.number05_icon_search)
            } else if (helper?.layoutPosition == 5) {
                view.setBackgroundResource(R.drawable.number06_icon_search)
            }
        }
    }
}
