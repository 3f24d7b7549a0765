/*
 * Supplies the three tabs of a book detail pager, building each tab's fragment on demand from a
 * factory map keyed by position.
 */
package com.elsanex.perfectreader.ui.book.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elsanex.perfectreader.ui.book.BookTabChaptersFragment
import com.elsanex.perfectreader.ui.book.BookTabReadFragment
import com.elsanex.perfectreader.ui.book.BookTabRecommendFragment

/**
 * These constants are the map keys, so they fix each tab's position; the read tab is created
 * without the book id.
 */
const val READ_PAGE_INDEX = 0

const val CHAPTERS_PAGE_INDEX = 1

const val RECOMMEND_PAGE_INDEX = 2

class BookDetailPagerAdapter(bookId: String, fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        Pair(READ_PAGE_INDEX, {
            BookTabReadFragment()
        }),
        Pair(CHAPTERS_PAGE_INDEX, {
            BookTabChaptersFragment.newInstance(bookId)
        }),
        Pair(RECOMMEND_PAGE_INDEX, {
            BookTabRecommendFragment.newInstance(bookId)
        })
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment; a position without a factory throws
        // IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
