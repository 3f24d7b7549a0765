/*
 * Provides view type 1 rows of a book list. It attaches data binding to each item view once and
 * adjusts the bottom padding on every bind.
 */
package com.elsanex.perfectreader.ui.mine.adapter.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseProviderAdapter
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean

class BookProviderAdapter : BaseProviderAdapter<CreateBookListBean>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.mine_adapter_book_list_books

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding happens once per holder here, so convert never has to bind again when a row is
        // reused.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, data: CreateBookListBean?) {
        setLastItemPaddingBottom(helper, R.dimen.base_margin_ver_16)
    }

}
