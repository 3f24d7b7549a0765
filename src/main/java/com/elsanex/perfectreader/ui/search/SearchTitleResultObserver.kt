/*
 * Rebuilds the category or tag header above the search results in the fragment's searchBookNew
 * adapter each time a result is published. It inflates a new header view and labels it with the
 * keyword and the kind. It fills a four-column grid with the books and wires item taps and the
 * "more" link to their listeners. Finally it replaces whatever header was there before.
 */
package com.elsanex.perfectreader.ui.search

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.ui.search.adapter.GenOrLabelAdapter
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult

internal class SearchTitleResultObserver(val fragment: SearchFragment) :
    Observer<SearchCategoreResult> {

    override fun onChanged(result: SearchCategoreResult) {

        if (result != null) {
            fragment.searchBookNew.removeAllHeaderView()
            val genOrLabelView: View =
                fragment.layoutInflater.inflate(R.layout.genorlabel_item, null)
            val tvAuthorName = genOrLabelView.findViewById<TextView>(R.id.tvkeyword)
            val tvAuthorType = genOrLabelView.findViewById<TextView>(R.id.tvtype)
            val tvAuthorMore = genOrLabelView.findViewById<TextView>(R.id.tvmore)
            tvAuthorName.text = fragment.keyWords
            // Type 2 shows the category label and any other type shows the tag label, which
            // matches NewMoreFragment's choice of request.
            if (fragment.type == 2) {
                tvAuthorType.text = "分类"
            } else {
                tvAuthorType.text = "标签"
            }
            // For example, 3 books hide the "more" link and 4 or more show it.
            if (result.books.size < 4) {
                tvAuthorMore.visibility = View.GONE
            } else {
                tvAuthorMore.visibility = View.VISIBLE
            }
            val adapter = GenOrLabelAdapter()
            val rvAuthor = genOrLabelView.findViewById<RecyclerView>(R.id.rvGenOrLabel)
            rvAuthor.layoutManager = GridLayoutManager(fragment.context, 4)
            adapter.setNewData(result.books)
            rvAuthor.adapter = adapter
            adapter.setOnItemClickListener(SearchTitleItemClickListener(this, result))
            tvAuthorMore.setOnClickListener(SearchTitleMoreClickListener(this, tvAuthorMore))
            // Clearing again right before adding leaves exactly one header in the adapter.
            fragment.searchBookNew.removeAllHeaderView()
            fragment.searchBookNew.addHeaderView(genOrLabelView)
        }
    }


}
