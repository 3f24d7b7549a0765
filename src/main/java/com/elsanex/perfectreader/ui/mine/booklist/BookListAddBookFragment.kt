/*
 * Hosts a two-page ViewPager2 for adding books to one book list, with two text tabs in the title
 * bar's custom centre view acting as page selectors. A tab click only moves the pager. The
 * page-change callback then resets both tab colours and highlights the selected one, so clicks and
 * swipes share one colouring path. The list id arrives through the bundle built by newInstance and
 * is handed to the pager adapter.
 */
package com.elsanex.perfectreader.ui.mine.booklist

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentBookListAddBookBinding
import com.elsanex.perfectreader.ui.mine.adapter.BookListAddBookPagerAdapter
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class BookListAddBookFragment : BaseFragment<MineFragmentBookListAddBookBinding?>() {
    override fun getLayoutId(): Int = R.layout.mine_fragment_book_list_add_book

    private lateinit var tvTitleBookshelf: TextView
    private lateinit var tvTitleFootstep: TextView

    override fun init() {
        isSaveView = false
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            NavUtils.pop(findNavController())
        }

        // One listener serves both tabs and picks the page by the clicked view's id: the bookshelf
        // tab maps to page 0 and the footstep tab to page 1.
        val tabClickListener = View.OnClickListener {
            when (it.id) {
                R.id.tvTitleBookshelf -> {
                    requireView().findViewById<ViewPager2>(R.id.vpAddBook).currentItem = 0
                }
                R.id.tvTitleFootstep -> {
                    requireView().findViewById<ViewPager2>(R.id.vpAddBook).currentItem = 1
                }
            }
        }

        // Both tab views are assigned before initViewPager runs, because the page-change callback
        // and resetTabColor read these lateinit fields.
        tvTitleBookshelf = requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView.findViewById(R.id.tvTitleBookshelf)
        tvTitleFootstep = requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerCustomView.findViewById(R.id.tvTitleFootstep)

        tvTitleBookshelf.setOnClickListener(tabClickListener)
        tvTitleFootstep.setOnClickListener(tabClickListener)

        initViewPager()
    }

    private fun initViewPager() {
        // The id must be present, since the !! below throws if the fragment was opened without the
        // bundle from newInstance.
        val listId = arguments?.getString("perfect_reader_book_list_id", null)
        requireView().findViewById<ViewPager2>(R.id.vpAddBook).adapter = BookListAddBookPagerAdapter(listId!!, this)
        // A limit of 2 keeps the pages on either side of the current one alive instead of
        // recreating them on each switch.
        requireView().findViewById<ViewPager2>(R.id.vpAddBook).offscreenPageLimit = 2
        requireView().findViewById<ViewPager2>(R.id.vpAddBook).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                resetTabColor()
                when (position) {
                    0 -> tvTitleBookshelf.setTextColor(ContextCompat.getColor(context!!, R.color.color_mine_book_list_add_book_title_bar_select))
                    1 -> tvTitleFootstep.setTextColor(ContextCompat.getColor(context!!, R.color.color_mine_book_list_add_book_title_bar_select))
                }
            }
        })
    }

    private fun resetTabColor() {
        tvTitleBookshelf.setTextColor(ContextCompat.getColor(context!!, R.color.color_mine_book_list_add_book_title_bar_normal))
        tvTitleFootstep.setTextColor(ContextCompat.getColor(context!!, R.color.color_mine_book_list_add_book_title_bar_normal))
    }

    companion object {
        /**
         * Builds only the argument bundle, not a fragment; the caller passes it to the navigation
         * action.
         */
        fun newInstance(bookListUUID: String): Bundle {
            val bundle = Bundle()
            bundle.putString("perfect_reader_book_list_id", bookListUUID)
            return bundle
        }
    }
}
