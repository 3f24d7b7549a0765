/*
 * Shows the chapter list of one book and lets the user flip its order or open a chapter. init
 * reads the book id from the arguments set by newInstance, wires the RecyclerView and adapter,
 * registers the LiveData observer and only then asks the view model for chapters, so the result
 * lands in a ready adapter. Each emission replaces the adapter data with a reversed copy of the
 * chapters. The sort toggle reverses whatever the adapter currently holds, and item taps are
 * forwarded to the parent BookDetailFragment with the chapter's serial number.
 */
package com.elsanex.perfectreader.ui.book

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brimelix.ibuildingsites.util.DataBindingHandler
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookFragmentDetailTabChapterBinding
import com.elsanex.perfectreader.ui.book.adapter.BookChaptersAdapter
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.book.viewmodel.BookViewModel

class BookTabChaptersFragment : BaseFragment<BookFragmentDetailTabChapterBinding>(),
    DataBindingHandler {
    private lateinit var bookViewModel: BookViewModel
    private lateinit var bookChaptersAdapter: BookChaptersAdapter
    /**
     * Tracks which sort icon is shown; it starts false, so the first toggle switches to the
     * inverted icon.
     */
    private var isReverted: Boolean = false


    companion object {
        fun newInstance(bookId: String): BookTabChaptersFragment {
            val bundle = Bundle()
            bundle.putString("perfect_reader_book_id", bookId)
            val fragment = BookTabChaptersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.book_fragment_detail_tab_chapter
    }

    override fun init() {
        // newInstance stores the id under this key; the fetch below asserts it is non-null, so the
        // fragment must be created with arguments.
        val bookId = arguments?.getString("perfect_reader_book_id", "")

        requireView().findViewById<RecyclerView>(R.id.rvChapters).layoutManager =
            LinearLayoutManager(context)
        bookChaptersAdapter = BookChaptersAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.rvChapters).adapter = bookChaptersAdapter

        bookViewModel = getActivityViewModel(BookViewModel::class.java)
        initObserver()
        dataBinding.setVariable(12, this)
        bookViewModel.getChapters(bookId!!)

        bookChaptersAdapter.setOnItemClickListener(
            object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val bean = adapter?.getItem(position) as BookChaptersLiveData.ChaptersBean
                    // Taps do nothing unless the parent is a BookDetailFragment; a null or other
                    // parent matches no branch.
                    parentFragment.let { parent ->
                        when(parent){
                            is BookDetailFragment -> parent.startReadActivity(bean.serialNumber)
                        }
                    }
                }

            })
    }

    private fun initObserver() {
        bookViewModel.bookChaptersLiveData.observe(
            activity!!,
            object : Observer<BookChaptersLiveData?> {
                override fun onChanged(data: BookChaptersLiveData?) {
                    // Emissions that arrive while the fragment is not visible are dropped, leaving
                    // the previous list and the progress bar as they were.
                    if (data != null && isVisible) {
                        val list = ArrayList(data.chapters)
                        // The copy is reversed, not the LiveData's list, so the view model's data
                        // keeps its order; for example, source chapters 1,2,3 are shown as 3,2,1.
                        list.reverse()
                        bookChaptersAdapter.setNewData(list)
                        requireView().findViewById<RecyclerView>(R.id.rvChapters).visibility =
                            View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                    }
                }

            })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.llSortChapter -> revertChapter()
        }
    }

    private fun revertChapter() {
        if (!isReverted)
            requireView().findViewById<ImageView>(R.id.ivSortChapter).setImageResource(R.drawable.ic_book_book_detail_chapter_sort_inverted)
        else
            requireView().findViewById<ImageView>(R.id.ivSortChapter).setImageResource(R.drawable.ic_book_book_detail_chapter_sort_positive)
        isReverted = !isReverted
        val data = bookChaptersAdapter.data
        // Reverses the adapter's current list in place, so from 3,2,1 the next toggle shows 1,2,3
        // and the one after that shows 3,2,1 again.
        data.reverse()
        bookChaptersAdapter.setNewData(data)
        bookChaptersAdapter.notifyDataSetChanged()
    }
}
