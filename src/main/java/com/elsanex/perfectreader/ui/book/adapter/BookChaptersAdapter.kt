/*
 * Binds each chapter entry of a book's chapter list to a data-binding row inflated from
 * book_adapter_detail_chapter.
 */
package com.elsanex.perfectreader.ui.book.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.BookAdapterDetailChapterBinding
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData

class BookChaptersAdapter(data: List<BookChaptersLiveData.ChaptersBean?>?) :
    BaseAdapter<BookChaptersLiveData.ChaptersBean?>(R.layout.book_adapter_detail_chapter, data) {
    override fun convert(helper: BaseViewHolder?, item: BookChaptersLiveData.ChaptersBean?) {
        val binding: BookAdapterDetailChapterBinding? =
            helper?.getBinding<BookAdapterDetailChapterBinding>()
        // Assigns the item to the row's bookChapters variable; if the holder or its binding is
        // null, nothing is set.
        binding?.bookChapters = item
    }
}
