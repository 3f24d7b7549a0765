/*
 * Shows one search suggestion per row: a type label looked up from the item's numeric type, and
 * the matched word with the first occurrence of the current search text coloured. The search text
 * is held in the adapter and set by setSearchWords. Rows already bound keep their old colouring
 * until they are bound again.
 */
package com.elsanex.perfectreader.ui.search.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.ui.search.livedata.SearchResultNew
import com.elsanex.perfectreader.util.StringUtils

class SearchWordsResultAdapter :
    BaseAdapter<SearchResultNew?>(R.layout.search_adapter_result_words) {
    private var searchWords = ""
    override fun convert(helper: BaseViewHolder?, item: SearchResultNew?) {
        val tvWords: TextView? = helper?.getView(R.id.tvWords)
        helper?.setText(R.id.tvtype, getTypeName(item?.type))
        tvWords?.text = item?.word
        // highlight the searched words inside the result
        if (!TextUtils.isEmpty(searchWords)) {
            // indexOf is case-sensitive and finds only the first match: the word "abab" searched
            // with "ab" colours characters 0 to 2. A miss returns -1 and skips colouring.
            item?.word?.indexOf(searchWords)?.let {
                if (it != -1) {
                    StringUtils.setStringColor(
                        tvWords,
                        item?.word,
                        ContextCompat.getColor(context, R.color.color_input_login_out),
                        it,
                        it + searchWords.length
                    )
                }
            }
        }

    }

    /**
     * Types outside 0 to 3, and null, map to a single space.
     */
    private fun getTypeName(type: Int?): String? {
        return when (type) {
            0 -> "书名"
            1 -> "作者名"
            2 -> "分类"
            3 -> "标签"

            else -> {
                " "
            }

        }
    }

    fun setSearchWords(searchWords: String) {
        this.searchWords = searchWords
    }
}
