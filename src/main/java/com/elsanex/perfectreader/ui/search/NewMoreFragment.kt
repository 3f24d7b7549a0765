/*
 * Shows a paged list of books for one category or tag name, loading further pages as the user
 * scrolls to the bottom. The name and type come from the fragment arguments: type 2 requests
 * category results from the view model, and any other value requests tag results. Every page the
 * view model publishes reaches one observer. That observer appends the page to a shared list and
 * hands the list to the adapter. The load-more listener advances the page number before each
 * request, and a row tap opens book details for the book at that position of the same list.
 */
package com.elsanex.perfectreader.ui.search

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.NewMoreFragmentBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.search.adapter.NewMoreAdapter
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult
import com.elsanex.perfectreader.ui.search.model.SearchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class NewMoreFragment : BaseFragment<NewMoreFragmentBinding>(), View.OnClickListener {

    private lateinit var newMoreAdapter: NewMoreAdapter
    /**
     * Pages are counted from 1. Page 1 makes the observer replace the list, and any higher page
     * makes it append.
     */
    private var page: Int = 1
    /**
     * Also the last-page test: a page after the first that returns fewer than 15 books ends
     * loading.
     */
    private val pageSize = 15
    /**
     * Shown under the list only after a short page has ended loading.
     */
    private lateinit var footerViewNew: View
    private val generOrLabelItme: SearchCategoreResult.BooksBean = SearchCategoreResult.BooksBean()
    /**
     * Holds every page loaded so far. The adapter shows this list, so a row position is also an
     * index into it for the click listener.
     */
    private val list = ArrayList<SearchCategoreResult.BooksBean>()
    private lateinit var searchViewModel: SearchViewModel

    override fun getLayoutId(): Int = R.layout.new_more_fragment

    /**
     * The title bar's back button pops the navigation stack. initLayout must run after the view
     * exists because it looks up views through requireView().
     */
    override fun init() {
        val titleBar = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
        titleBar.leftImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NavUtils.pop(findNavController())
            }
        })
        initData()
        initLayout()
    }

    private fun initData() {
    }

    private fun initLayout() {
        // Load-more starts enabled and is switched off only after a short page arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook).setEnableLoadMore(true)
        // Inflated against the RecyclerView so it gets matching layout params, but not attached;
        // the adapter adds it as a footer later.
        footerViewNew = LayoutInflater.from(context).inflate(
            R.layout.footerviewnew,
            requireView().findViewById<RecyclerView>(R.id.rvSearchResult),
            false
        )
        // Built with its constructor, so each initLayout call gets a new instance and a new
        // LiveData.
        searchViewModel = SearchViewModel()
        // A missing name becomes an empty string, and a missing type becomes 1, which takes the
        // tag path.
        val name = arguments!!.getString("name", "")
        val type = arguments!!.getInt("type", 1)
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView.text = name
        requireView().findViewById<RecyclerView>(R.id.authorrcy)
            .setLayoutManager(LinearLayoutManager(context))
        newMoreAdapter = NewMoreAdapter()
        // Requests the first page, since page is still 1 here.
        if (type == 2) {
            searchViewModel.getCategoryGen(name, page, pageSize)
        } else {
            searchViewModel.getCategoryLable(name, page, pageSize)
        }
        // Bound to this fragment's lifecycle, so results are delivered only while the fragment is
        // active.
        searchViewModel.categoreResultLiveData.observe(this, object :
            Observer<SearchCategoreResult> {
            override fun onChanged(t: SearchCategoreResult) {
                if (t != null) {
                    if (page == 1) {
                        list.clear()
                        list.addAll(t.books)
                        requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook)
                            .finishRefresh()
                    } else {
                        list.addAll(t.books)
                        // With pageSize 15, if page 3 returns 9 books, 9 < 15 ends loading, adds
                        // the footer and disables load-more so onLoadMore cannot fire again. A
                        // full page of 15 keeps loading, and an empty next page then ends it.
                        if (t.getBooks().size < pageSize) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook)
                                .finishLoadMoreWithNoMoreData()
                            newMoreAdapter.addFooterView(footerViewNew)
                            requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook)
                                .setEnableLoadMore(false)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook)
                                .finishLoadMore()
                        }
                    }
                    // The same list is passed each time and the adapter is told it changed, so it
                    // always shows all pages loaded so far.
                    newMoreAdapter.setNewData(list)
                    newMoreAdapter.notifyDataSetChanged()
                }
            }
        })
        // The observer is registered before the adapter is attached.
        requireView().findViewById<RecyclerView>(R.id.authorrcy).setAdapter(newMoreAdapter)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook)
            .setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is raised before the request, so the observer sees a page above 1
                    // and appends instead of replacing.
                    page++
                    if (type == 2) {
                        searchViewModel.getCategoryGen(name, page, pageSize)
                    } else {
                        searchViewModel.getCategoryLable(name, page, pageSize)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    TODO("Not yet implemented")
                }
            })
        newMoreAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // If the fragment is detached, context is null and the tap does nothing.
                context?.let {
                    val bookId: String = list[position].bookId
                    BookDetailActivity.start(it, bookId)
                }

            }
        })

    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    /**
     * While the refresh layout is visible, back resets the page to 1 and pops this screen.
     * Otherwise it finishes the whole activity. The method returns true on every path, so the
     * press is always reported as handled.
     */
    override fun onBackPressed(): Boolean {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook) != null) {
            if (requireView().findViewById<SmartRefreshLayout>(R.id.srlSearchBook).getVisibility() == View.VISIBLE) {
                page = 1
                NavUtils.pop(findNavController())
            } else {
                activity?.finish()
            }
        }
        return true
    }
}
