/*
 * Lists the user's collected books while books are being added to the book list bookListUUID.
 * ExploreViewModel supplies the books: init observes collectionAllBooksLiveData and requests them,
 * and onResume requests them again each time the fragment resumes, so collections changed
 * elsewhere appear on return. The adapter also receives the book IDs already in that list from
 * BookListViewModel. Tapping a row opens the book detail and logs a stats event; the empty view's
 * button navigates to the explore screen.
 */
package com.elsanex.perfectreader.ui.mine

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentCollectBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel
import com.elsanex.perfectreader.ui.mine.adapter.FootstepsAdapter
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.dao.BookListDB
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListViewModel
import java.util.HashMap

class CollectBookFragment(val bookListUUID: String) : BaseFragment<MineFragmentCollectBinding>() {
    override fun getLayoutId(): Int = R.layout.mine_fragment_collect

    override fun onResume() {
        super.onResume()
        //获取收藏的书籍
        ExploreViewModel.getInstance(BookstoreDB.getInstance(context!!))
            .getCollectionAllBooks()
    }

    override fun init() {
        val exploreViewModel = ExploreViewModel.getInstance(BookstoreDB.getInstance(context!!))
        requireView().findViewById<RecyclerView>(R.id.rvCollect).layoutManager =
            LinearLayoutManager(context)
        val collectionAdapter = FootstepsAdapter(true, this.bookListUUID)
        requireView().findViewById<RecyclerView>(R.id.rvCollect).adapter = collectionAdapter
        // The RecyclerView is passed only for layout params; with attachToRoot false the view is
        // not added to it, and setEmptyView hands it to the adapter instead.
        val collectEmptyView = LayoutInflater.from(context).inflate(
            R.layout.mine_adapter_collect_empty,
            requireView().findViewById(R.id.rvCollect),
            false
        )
        collectionAdapter.setEmptyView(collectEmptyView)
        // The IDs are read once here and are not refreshed in onResume.
        collectionAdapter.setSelectedIds(
            BookListViewModel.getInstance(BookListDB.getInstance(context!!))
                .getBookListBookIDs(this.bookListUUID)
        )
        // The cast holds because the adapter's data is the Book list delivered by
        // collectionAllBooksLiveData.
        collectionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as Book
            BookDetailActivity.start(context!!, item.book_uuid)
            //埋点-点击书籍进入详情页
            val map:MutableMap<String,String> = HashMap()
            map["位置"] = "收藏"
            StatService.onEvent(
                context,
                "ENTER_BOOK_DETAIL",
                "点击书籍进入详情页", 1, map
            )
        }

        //收藏为空立即逛书店
        collectEmptyView.findViewById<TextView>(R.id.tvGotoExplore).setOnClickListener{
            NavUtils.start(
                findNavController(),
                R.id.action_bookListAddBookFragment_to_exploreTitleFragment,
                null
            )
        }
        exploreViewModel.collectionAllBooksLiveData.observe(this, Observer {
            // setNewData replaces the whole list with a mutable copy of the delivered result.
            collectionAdapter.setNewData(it.toMutableList())
        })
        exploreViewModel.getCollectionAllBooks()
    }
}
