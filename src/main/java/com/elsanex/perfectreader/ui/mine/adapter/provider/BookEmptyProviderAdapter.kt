/*
 * Supplies the row layout for an empty book list as view type 0 and binds nothing to it, because
 * the layout carries no per-item data.
 */
package com.elsanex.perfectreader.ui.mine.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseProviderAdapter
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean

class BookEmptyProviderAdapter : BaseProviderAdapter<CreateBookListBean>() {

    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.mine_adapter_book_list_books_empty

    override fun convert(helper: BaseViewHolder, data: CreateBookListBean?) {

    }
}
