/*
 * Binds bookmark rows through data binding and lets the caller switch the whole list between day
 * and night styling.
 */
package com.elsanex.perfectreader.book.novel.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean
import com.elsanex.perfectreader.databinding.ReaderAdapterBookMarkerBinding

class MarkerAdapter : BaseAdapter<BookMarkerBean>(R.layout.reader_adapter_book_marker) {


    /**
     * Both the holder and the item may be null, so binding is skipped when there is no binding,
     * and the night flag comes from the adapter rather than from the item.
     */
    override fun convert(helper: BaseViewHolder?, item: BookMarkerBean?) {
        val binding =
            helper?.getBinding<ReaderAdapterBookMarkerBinding>()
        binding?.apply {
            marker = item
            isNight = isNightMode
        }
    }

    private var isNightMode = false

    /**
     * Redraws every row, because each row reads the flag only when it is bound.
     */
    fun setNightModel(isNightMode: Boolean) {
        this.isNightMode = isNightMode
        notifyDataSetChanged()
    }
}
