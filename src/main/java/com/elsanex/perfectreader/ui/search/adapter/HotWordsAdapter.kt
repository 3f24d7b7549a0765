/*
 * Binds hot search words to a ranked list. Each row's binding receives the word and the row's
 * layout position, and the ivCovericon image gets a numbered background chosen by that position.
 * Positions 0 through 5 map to the number01 through number06 drawables, and later rows get no
 * background set here.
 */
package com.elsanex.perfectreader.ui.search.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.SearchAdapterHotWordsBinding
import com.elsanex.perfectreader.ui.search.livedata.HotWordsNew

class HotWordsAdapter : BaseAdapter<HotWordsNew>(R.layout.search_adapter_hot_words){


    override fun convert(helper: BaseViewHolder?, item: HotWordsNew?) {
        val binding = helper?.getBinding<SearchAdapterHotWordsBinding>()
        binding?.let {
            binding.words = item?.word
            // The !! cannot throw here, because the let block only runs after helper produced a
            // non-null binding.
            binding.position = helper!!.layoutPosition
            var view: ImageView = helper!!.itemView.findViewById(R.id.ivCovericon)
            // Positions are zero-based, so the fourth row (position 3) shows number04_icon_search.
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
