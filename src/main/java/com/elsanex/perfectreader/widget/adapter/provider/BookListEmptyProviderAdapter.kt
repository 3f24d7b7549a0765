/*
 * Supplies the row for creating a new book list: nothing is bound per row, and a click opens the
 * create dialog. When the dialog finishes, a random UUID is generated, and the shared
 * BookListNetModel is asked to create a list named by the entered text, then addBook is called
 * with the tapped row's id and the UUID, and the lists are reloaded. Cancelling the dialog does
 * nothing.
 */
package com.elsanex.perfectreader.widget.adapter.provider

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.ui.mine.booklist.BookListCreatePopupView
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.elsanex.perfectreader.widget.dialog.DialogFactory

import java.util.UUID

/**
 * Beans whose type is 0 are routed to this provider by the dialog adapters' getItemType.
 */
const val ITEM_VIEW_TYPE_BOOK_LIST_EMPTY = 0

class BookListEmptyProviderAdapter constructor(book: List<CreateBookListBean>, bookId: String)
    : BaseItemProvider<CreateBookListBean>() {

    override val itemViewType: Int = ITEM_VIEW_TYPE_BOOK_LIST_EMPTY
    override val layoutId: Int = R.layout.widget_adapter_bottom_dialog_book_list_empty
    var book: List<CreateBookListBean> = book

    /**
     * The layout is static, so there is nothing to fill in per row.
     */
    override fun convert(helper: BaseViewHolder, data: CreateBookListBean) {
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CreateBookListBean, position: Int) {
        super.onClick(helper, view, data, position)
        DialogFactory.showBookListCreateDialog(context, object : DialogFactory.OnBookListCreateListener{
            override fun onFinish(popupView: BookListCreatePopupView, view: View, content: String) {
                val bookId = UUID.randomUUID().toString();
                // If getInstance returns null, the safe call skips all three requests.
                BookListNetModel.getInstance(App.getContext())?.apply {
                    if(!TextUtils.isEmpty(content))
                        this.createBookList(content)
                    // This runs even when the entered text is empty; position indexes book, so
                    // book must hold the same rows as the adapter for the tapped bean to be the
                    // one read here.
                    this.addBook(book[position].id, bookId)
                    this.getBookLists()
                }


            }

            override fun onCancel(popupView: BookListCreatePopupView, view: View) {
            }
        })
    }
}
