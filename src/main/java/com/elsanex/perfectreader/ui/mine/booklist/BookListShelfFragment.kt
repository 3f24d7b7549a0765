/*
 * Shows the user's bookshelf in a list where books already in the book list `bookListUUID` are
 * marked as selected. `init` wires two view models to one `FootstepsAdapter`. The book-list detail
 * feeds the selected ids. The bookshelf LiveData feeds the rows. Tapping a row opens the book
 * detail page and logs a stats event. An empty view links to the bookstore screen.
 */
package com.elsanex.perfectreader.ui.mine.booklist

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentBookListShelfBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel
import com.elsanex.perfectreader.ui.mine.adapter.FootstepsAdapter
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel

/**
 * `bookListUUID` is used both to fetch the list's detail and by the adapter itself.
 */
class BookListShelfFragment(val bookListUUID: String) :
    BaseFragment<MineFragmentBookListShelfBinding>() {
    override fun getLayoutId() = R.layout.mine_fragment_book_list_shelf
    override fun init() {
        val selectedIds = ArrayList<String>()
        // `context!!` and `requireView()` throw unless the fragment is attached and its view
        // exists when `init` runs.
        val bookshelfVm = BookshelfViewModel.getInstance(BookshelfDB.getInstance(context!!))
        val bookListVm = BookListNetModel.getInstance(App.getContext())

        val adapter = FootstepsAdapter(enableAdd = true, bookListUUID = bookListUUID)

        requireView().findViewById<RecyclerView>(R.id.rvBookListShelf).apply {
            layoutManager = LinearLayoutManager(this@BookListShelfFragment.context)
        }.adapter = adapter

        // The result comes back only through `bookDetailBean`, observed just below.
        bookListVm.bookDetail(bookListUUID)
        // Books already in this list are shown as selected
        bookListVm.bookDetailBean.observe(this, Observer { bookDetailBean ->
            bookDetailBean?.let { bookDetailBean ->
                selectedIds.clear()
                bookDetailBean.books?.let {
                    for (book in it) {
                        // Ids are kept in one list built once in init and cleared on each
                        // non-null detail emission, so it holds only the latest books.
                        selectedIds.add(book.bookId)
                    }
                }
            }
            // A null emission skips the clearing, so the previous ids are passed again unchanged.
            adapter.setSelectedIds(selectedIds)
        })


        // The cast throws if the adapter ever holds a non-`Book` item.
        adapter.setOnItemClickListener { adapter, _, i ->
            (adapter?.getItem(i) as Book).let {
                BookDetailActivity.start(context!!, it.book_uuid)
                val map = HashMap<String, String>().apply {
                    put("位置", "书架")
                }
                StatService.onEvent(context, "ENTER_BOOK_DETAIL", "点击书籍进入详情页", 1, map)
            }
        }

        // The view is inflated against the RecyclerView for its layout params, but not attached
        // (`false`), because the adapter places it.
        val empty = LayoutInflater.from(context).inflate(
            R.layout.bookshelf_adapter_empty,
            requireView().findViewById(R.id.rvBookListShelf),
            false
        )
        adapter.setEmptyView(empty)
        empty.findViewById<TextView>(R.id.tvGotoBookstore).setOnClickListener {
            NavUtils.start(findNavController(), R.id.action_bookListAddBookFragment_to_bookstoreFragment, null)
        }

        // Each emission replaces all rows with a mutable copy of the list.
        bookshelfVm.bookshelfLiveData.observe(this, Observer {
            adapter.setNewData(it.toMutableList())
        })

        // This is called after both observers are registered, so the loaded shelf reaches the
        // adapter.
        bookshelfVm.getBookshelf()
    }
}
