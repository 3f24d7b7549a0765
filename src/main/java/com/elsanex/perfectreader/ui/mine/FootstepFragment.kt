/*
 * Lists footstep books in a RecyclerView, where a tap opens the book's detail screen and logs a
 * statistics event. newInstance packs an add flag and a book list id that init reads back and
 * force-unwraps, so the fragment has to be created through newInstance. The book list's book IDs
 * go to the adapter as its selected set, and an empty view offers a jump to the bookstore. After
 * getFootsteps is called, each footsteps LiveData emission replaces the adapter's data.
 */
package com.elsanex.perfectreader.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentFootstepBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.mine.adapter.FootstepsAdapter
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.dao.BookListDB
import com.elsanex.perfectreader.ui.mine.dao.FootstepDB
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListViewModel
import com.elsanex.perfectreader.ui.mine.viewmodel.FootstepViewModel

class FootstepFragment : BaseFragment<MineFragmentFootstepBinding>() {

    companion object {
        /**
         * The keys written here must match the ones init reads, or init throws on the
         * force-unwrapped values.
         */
        fun newInstance(enableAdd: Boolean, bookListUUID: String): FootstepFragment {
            val bundle = Bundle()
            bundle.putBoolean("perfect_reader_book_list_enable", enableAdd)
            bundle.putString("perfect_reader_book_list_id", bookListUUID)
            val footstepFragment = FootstepFragment()
            footstepFragment.arguments = bundle
            return footstepFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_footstep
    }

    override fun init() {
        val enableAdd =
            arguments?.getBoolean("perfect_reader_book_list_enable", false)
        val bookListUUID = arguments?.getString("perfect_reader_book_list_id", null)
        val footstepViewModel =
            FootstepViewModel.getInstance(FootstepDB.getInstance(requireContext()))
        val bookListBooksViewModel =
            BookListViewModel.getInstance(BookListDB.getInstance(requireContext()))
        // Throws if the id argument is absent, because getString then returns the null default.
        val boolIDs = bookListBooksViewModel.getBookListBookIDs(bookListUUID!!)
        requireView().findViewById<RecyclerView>(R.id.rvFootsteps).layoutManager =
            LinearLayoutManager(requireContext())
        // enableAdd is null only when arguments are missing entirely, which throws here; a missing
        // boolean key alone gives false.
        val footstepsAdapter = FootstepsAdapter(enableAdd!!, bookListUUID)
        requireView().findViewById<RecyclerView>(R.id.rvFootsteps).adapter = footstepsAdapter
        footstepsAdapter.setOnItemClickListener { adapter, view, position ->
            val book = adapter.getItem(position) as Book
            BookDetailActivity.start(requireContext(), book.book_uuid)
            val map = HashMap<String?,String?>()
            // The event map tags footsteps as the place the detail screen was entered from.
            map["位置"] = "足迹"
            StatService.onEvent(context, "ENTER_BOOK_DETAIL", "点击书籍进入详情页", 1, map)
        }
        footstepsAdapter.setSelectedIds(boolIDs)

        val emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.mine_adapter_footsteps_empty,
            requireView().findViewById<RecyclerView>(R.id.rvFootsteps),
            false
        )
        footstepsAdapter.setEmptyView(emptyView)
        emptyView.findViewById<TextView>(R.id.tvGotoBookstore).setOnClickListener {
            // A NavHostFragment parent means this fragment is itself a navigation destination, so
            // the footstep-title action is used. Otherwise it is nested inside another fragment,
            // and the book-list-add-book action applies.
            if (parentFragment is NavHostFragment) {
                NavUtils.start(
                    findNavController(),
                    R.id.action_footstepTitleFragment_to_bookstoreFragment,
                    null
                )
            } else {
                NavUtils.start(
                    findNavController(),
                    R.id.action_bookListAddBookFragment_to_bookstoreFragment,
                    null
                )
            }
        }

        // The load is requested before observing. If the value is already set when observe runs,
        // LiveData still delivers it once this fragment's lifecycle is active.
        footstepViewModel.getFootsteps()
        // Each emission replaces the adapter's whole list with a mutable copy of the books.
        footstepViewModel.footstepsLiveData.observe(this, Observer { book ->
            footstepsAdapter.setNewData(book.toMutableList())
        })
    }

}
