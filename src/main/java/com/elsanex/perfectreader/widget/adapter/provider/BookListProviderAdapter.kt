/*
 * Binds and handles each existing book-list row in the dialog. convert shows the list name, a book
 * count and the first book's cover with rounded corners, and falls back to the placeholder image
 * and a count of 0 when the list has no books. A click calls addBook with bookId and the tapped
 * list's id through the shared BookListNetModel, reloads the lists and posts a
 * DetailPageBookListEvent carrying the model's bookDetailBean as JSON. It then logs an analytics
 * event chosen by the page the dialog was opened from.
 */
package com.elsanex.perfectreader.widget.adapter.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseProviderAdapter
import com.elsanex.perfectreader.event.DetailPageBookListEvent
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.elsanex.perfectreader.widget.adapter.BookListDialogAdapter
import com.elsanex.perfectreader.widget.dialog.POSITION_BOOK_DETAIL

import org.greenrobot.eventbus.EventBus

/**
 * Matches the type field of beans routed here by getItemType; the create-new-list row uses 0.
 */
const val ITEM_VIEW_TYPE_BOOK_LIST = 1
/**
 * Dialog opened from the bookshelf; POSITION_BOOK_DETAIL below means opened from a book detail page.
 */
const val POSITION_BOOK_SHELF = 0

/**
 * position is not a row index: it names the page the dialog was opened from and only selects the
 * analytics event in onClick.
 */
class BookListProviderAdapter constructor(book: List<CreateBookListBean>,val position: Int, val bookId: String)
    : BaseProviderAdapter<CreateBookListBean>() {

    /**
     * Replaced through the dialog adapter's book setter; onClick indexes it with the row position,
     * so it has to match the adapter's data.
     */
    var book: List<CreateBookListBean> = book

    override val itemViewType: Int = ITEM_VIEW_TYPE_BOOK_LIST
    override val layoutId: Int = R.layout.widget_adapter_bottom_dialog_book_list
    private var list: java.util.ArrayList<CreateBookListBean>? = null
    private var bookListDialogAdapter: BookListDialogAdapter? = null

    override fun convert(helper: BaseViewHolder, data: CreateBookListBean?) {
        val ivBookCover = helper.getView<ImageView>(R.id.ivBookCover)
        val tvBookListName = helper.getView<TextView>(R.id.tvBookListName)
        val tvBookCount = helper.getView<TextView>(R.id.tvBookCount)
        // A null or empty books list falls back to the placeholder.
        var bookList = data?.books
        // Radius 16 goes to the helper; both entries of the returned array, 0 then 1, are passed
        // to the cover request in either branch.
        val transformation = Transformations.getRoundedCornersTransformation(16)
        if (bookList != null && bookList.isNotEmpty()) {
            // The count comes from data.count, not from the size of books.
            tvBookCount.text = String.format(this.context.getString(R.string.mine_total_of_unit_book), data?.count)
            Glide.with(context)
                    .load(bookList[0].imgUrl)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.bg_base_book_covers_holder)
                            .error(R.drawable.bg_base_book_covers_holder)
                            .transform(transformation[0])
                            .transform(transformation[1])
                    )
                    .into(ivBookCover)

        } else {
            // With no books, the count shows 0 whatever data.count holds, and the placeholder
            // drawable itself is loaded as the cover.
            tvBookCount.text = String.format(this.context.getString(R.string.mine_total_of_unit_book), 0)
            Glide.with(context)
                    .load(R.drawable.bg_base_book_covers_holder)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.bg_base_book_covers_holder)
                            .error(R.drawable.bg_base_book_covers_holder)
                            .transform(transformation[0])
                            .transform(transformation[1])
                    )
                    .into(ivBookCover)
        }
        tvBookListName.text = data?.name

        this.setLastItemPaddingBottom(helper, R.dimen.base_margin_ver_16)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CreateBookListBean?, position: Int) {
        super.onClick(helper, view, data, position)
        // If getInstance returns null, no request is made and no event is posted, but the
        // analytics event below is still logged.
        BookListNetModel.getInstance(App.getContext())?.apply {
            // book[position] must be the tapped row, so book has to stay in step with the
            // adapter's data.
            this.addBook(this@BookListProviderAdapter.bookId, book[position].getId())
            this.getBookLists()
            // bookDetailBean is serialised when the event is posted, after addBook and
            // getBookLists have been called.
            EventBus.getDefault().post(DetailPageBookListEvent().setFromItem(Gson().toJson(this.bookDetailBean)))
        }

      // 按弹窗所在页面统计
      when(this.position){
          POSITION_BOOK_SHELF->{
              StatService.onEvent(context, "SHELF_EDIT_SELECT_BOOK_LIST", "书架编辑选中一个书单")
          }
          POSITION_BOOK_DETAIL->{
              StatService.onEvent(context, "BOOK_DETAIL_C_SELECT_LIST", "书籍详情选择一个书单")
          }
      }

    }
}
