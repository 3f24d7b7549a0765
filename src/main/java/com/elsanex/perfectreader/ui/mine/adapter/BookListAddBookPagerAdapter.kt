/*
 * Supplies two ViewPager2 pages for one book list UUID: position 0 builds a BookListShelfFragment
 * and position 1 a HistoryFragment created with true, each made anew by its lambda whenever
 * requested.
 */
package com.elsanex.perfectreader.ui.mine.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elsanex.perfectreader.ui.mine.HistoryFragment
import com.elsanex.perfectreader.ui.mine.booklist.BookListShelfFragment

class BookListAddBookPagerAdapter(bookListUUID: String,fragment: Fragment
): FragmentStateAdapter(fragment) {

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { BookListShelfFragment(bookListUUID) },
        1 to { HistoryFragment.newInstance(true,bookListUUID) }
    )

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 and 1 find no creator, so the elvis branch throws
        // IndexOutOfBoundsException instead of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

}
