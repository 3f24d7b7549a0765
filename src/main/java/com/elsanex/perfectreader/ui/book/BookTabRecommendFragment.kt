/*
 * Shows the recommended-books tab of a book detail screen: it fills a RecyclerView from the view
 * model's bookRecommendsLiveData and opens the detail page of a tapped book. newInstance stores
 * the book id in the arguments. init reads that id back, wires up the list and its click handler,
 * registers the observer, and only then asks the view model for recommendations. Until the first
 * non-null list arrives, the progress bar stays visible; that first delivery hides it and shows
 * the list.
 */
package com.elsanex.perfectreader.ui.book

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookFragmentDetailTabChapterBinding
import com.elsanex.perfectreader.ui.book.adapter.BookRecommendAdapter
import com.elsanex.perfectreader.ui.book.viewmodel.BookViewModel
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData

import java.util.HashMap

class BookTabRecommendFragment : BaseFragment<BookFragmentDetailTabChapterBinding>() {
    companion object {
        /**
         * Stores the id under the same key that init reads back, so creating the fragment through
         * this factory supplies what init needs.
         */
        fun newInstance(bookId: String) = BookTabRecommendFragment().apply {
            arguments = Bundle().apply {
                putString("perfect_reader_book_id", bookId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.book_fragment_detail_tab_recommend
    }


    /**
     * 初始化
     */
    override fun init() {
        // Null only when no arguments bundle was set; a bundle without the key gives the empty
        // default instead.
        var bookId = arguments?.getString("perfect_reader_book_id", "")
        this@BookTabRecommendFragment.requireView().findViewById<RecyclerView>(R.id.rvRecommend).layoutManager = LinearLayoutManager(this@BookTabRecommendFragment.context);

        // Starts with no data; rows arrive later through the observer below.
        val bookshelvesAdapter = BookRecommendAdapter(null)

        this@BookTabRecommendFragment.requireView().findViewById<RecyclerView>(R.id.rvRecommend).adapter = bookshelvesAdapter
        // Each tap opens BookDetailActivity for the tapped book, then records a Baidu statistics
        // event tagged with the recommend position.
        bookshelvesAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position) as BookshelfLiveData

            val bundle = BookDetailFragment.getBundle(item.bookId)
            val intent = Intent(this@BookTabRecommendFragment.activity, BookDetailActivity::class.java)

            intent.putExtras(bundle)
            this@BookTabRecommendFragment.startActivity(intent)

            val map: MutableMap<String, String> = HashMap()
            map["位置"] = "推荐"
            StatService.onEvent(this@BookTabRecommendFragment.context, "ENTER_BOOK_DETAIL", "点击书籍进入详情页", 1, map)
        }

        getActivityViewModel(BookViewModel::class.java)
            .apply {
                bookRecommendsLiveData
                    .observe(this@BookTabRecommendFragment, object : Observer<List<BookshelfLiveData?>?> {
                        override fun onChanged(t: List<BookshelfLiveData?>?) {
                            // A null delivery is ignored, so the list and progress bar keep their
                            // current visibility.
                            t?.let {
                                bookshelvesAdapter.setNewData(it as MutableList<BookshelfLiveData>?)
                                // The footer is added only once; later deliveries replace the data
                                // but keep that single footer.
                                if (!bookshelvesAdapter.hasFooterLayout()) {
                                    bookshelvesAdapter.addFooterView(
                                        LayoutInflater.from(this@BookTabRecommendFragment.context).inflate(
                                            R.layout.book_footer_recommend_after_all,
                                            this@BookTabRecommendFragment.requireView()
                                                .findViewById<RecyclerView>(R.id.rvRecommend),
                                            false
                                        )
                                    )
                                }
                                this@BookTabRecommendFragment.requireView()
                                    .findViewById<RecyclerView>(R.id.rvRecommend).visibility = View.VISIBLE
                                this@BookTabRecommendFragment.requireView()
                                    .findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            }
                        }
                    })
                // This is called after the observer is attached so that the result reaches the
                // adapter; if there are no arguments, bookId is null and the !! throws.
                getBookRecommends(bookId!!, 6)
            }

    }
}
