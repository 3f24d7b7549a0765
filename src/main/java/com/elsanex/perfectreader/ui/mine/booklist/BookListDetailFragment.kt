/*
 * Shows the books of one book list and lets the user open a book's detail screen or go on to add
 * books. Each onResume runs initDate, which reads the list id, builds a fresh list and adapter,
 * asks BookListNetModel for the detail and observes bookDetailBean. The observer fills the adapter
 * or shows an inflated empty view, and sets the title to the list's name. The title bar button and
 * the empty view both navigate to BookListAddBookFragment with the same bundle.
 */
package com.elsanex.perfectreader.ui.mine.booklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentBookListDetailBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.mine.adapter.BookListBooksAdapter
import com.elsanex.perfectreader.ui.mine.livedata.BooksBean
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.ArrayList
import java.util.HashMap

class BookListDetailFragment : BaseFragment<MineFragmentBookListDetailBinding?>() {
    override fun getLayoutId(): Int = R.layout.mine_fragment_book_list_detail
    private lateinit var bookListNetModel: BookListNetModel
    private lateinit var list: ArrayList<BooksBean>
    private lateinit var bookListAdapter: BookListBooksAdapter

    private lateinit var bookListId: String

    private lateinit var emptyView: View

    override fun init() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener { NavUtils.pop(it) }
        // The right-hand text button reads bookListId only when tapped, which is after onResume
        // has assigned it in initDate.
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.setOnClickListener {
            val bundle = BookListAddBookFragment.newInstance(bookListId)
            NavUtils.start(findNavController(), R.id.action_bookListDetailFragment_to_bookListAddBookFragment, bundle)
        }
    }

    private fun initDate() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.mine_adapter_book_list_books_empty, requireView().findViewById<RecyclerView>(R.id.rvSearchResult), false)
        // The empty view's click area opens the same add-book screen as the title bar button.
        emptyView.findViewById<View>(R.id.emConstraintLayout).setOnClickListener {
            val bundle = BookListAddBookFragment.newInstance(bookListId)
            NavUtils.start(findNavController(), R.id.action_bookListDetailFragment_to_bookListAddBookFragment, bundle)
        }

        list = ArrayList()
        bookListId = arguments?.getString("perfect_reader_book_list_id", "").toString()

        bookListNetModel = BookListNetModel.getInstance(App.getContext())
        requireView().findViewById<RecyclerView>(R.id.rvBookList).layoutManager = LinearLayoutManager(context)
        bookListAdapter = BookListBooksAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.rvBookList).adapter = bookListAdapter

        // The request is made before observing, and its results reach the adapter only through the
        // bookDetailBean observer below.
        bookListNetModel.bookDetail(bookListId)
        bookListNetModel.bookDetailBean.observe(this, { books: CreateBookListBean? ->
            if (books != null) {
                // A null books field clears the list and swaps in the empty view. A non-null one
                // refills the list and hands it to the adapter as its new data.
                if (books.books != null) {
                    list.clear()
                    list.addAll(books.books)
                    bookListAdapter.setNewData(list)
                } else {
                    list.clear()
                    bookListAdapter.setEmptyView(emptyView)
                    bookListAdapter.notifyDataSetChanged()
                }

                requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = books.name
            }
        })

        // Opens the tapped book's detail screen and records an analytics event together with a
        // one-entry string map.
        bookListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val entity = adapter?.getItem(position) as BooksBean
            BookDetailActivity.start(context!!, entity.bookId)
            val eventValue = HashMap<String, String>()
            eventValue["位置"] = "书单"
            StatService.onEvent(context,"ENTER_BOOK_DETAIL","点击书籍进入详情页",1,eventValue)
        }
    }

    /**
     * Running initDate on every resume rebuilds the adapter and requests the list detail again, so
     * the books are fetched again after returning from the add-book screen.
     */
    override fun onResume() {
        super.onResume()
        initDate()
    }

    companion object {
        /**
         * Builds the argument bundle from which this fragment reads its list id.
         */
        fun getBundle(bookListId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("perfect_reader_book_list_id", bookListId)
            return bundle
        }
    }
}
