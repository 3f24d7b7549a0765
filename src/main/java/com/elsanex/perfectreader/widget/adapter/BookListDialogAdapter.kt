/*
 * Shows CreateBookListBean rows in a multi-type list and picks each row's layout and click
 * handling from the bean's type field. Two item providers are built with the same list, position
 * and bookId, and both are registered in init. Replacing book through its setter pushes the new
 * list into both providers, so their click handlers keep indexing the same rows the adapter shows.
 */
package com.elsanex.perfectreader.widget.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.widget.adapter.provider.BookListEmptyProviderAdapter
import com.elsanex.perfectreader.widget.adapter.provider.BookListProviderAdapter

class BookListDialogAdapter constructor(book: List<CreateBookListBean>, position: Int, bookId: String)
    : BaseProviderMultiAdapter<CreateBookListBean>() {

    /**
     * 已有书单数据列表
     */
    var book: List<CreateBookListBean> = book
        set(value) {
            bookListProviderAdapter.book = value
            bookListEmptyProviderAdapter.book = value
            field = value
        }

    /**
     * 书单列表ItemProvider
     */
    private val bookListProviderAdapter: BookListProviderAdapter = BookListProviderAdapter(book, position, bookId)

    /**
     * 创建新书单ItemProvider
     */
    private val bookListEmptyProviderAdapter: BookListEmptyProviderAdapter = BookListEmptyProviderAdapter(book, bookId)


    init {
        addItemProvider(bookListProviderAdapter)
        addItemProvider(bookListEmptyProviderAdapter)
    }

    override fun getItemType(data: List<CreateBookListBean>, position: Int): Int {
        // The value must equal a registered provider's itemViewType: 1 for an existing-list row, 0
        // for the create-new-list row.
        return data[position].type
    }
}
