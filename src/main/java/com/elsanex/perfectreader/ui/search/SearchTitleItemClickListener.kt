/*
 * Opens the book detail screen for a tapped book in the grid of a search header.
 */
package com.elsanex.perfectreader.ui.search

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult

internal class SearchTitleItemClickListener(private val observer: SearchTitleResultObserver, private val result: SearchCategoreResult) :
    OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // If the fragment is detached, context is null and nothing opens.
        observer.fragment.context?.let {
            // The position indexes result.books, the same list SearchTitleResultObserver gave the
            // grid adapter, so rows and books line up.
            val bookId: String = result.books[position].bookId
            BookDetailActivity.start(it, bookId)
        }
    }
}
