/*
 * Static nested classes, so each one can be created without an instance of the class that contains
 * it. The initial values stay in place when the JSON lacks a field.
 */
package com.elsanex.perfectreader.ui.search.livedata

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Search result (search/v2) or recommendation module (search/v1/recommend/module, whose name echoes
 * the module asked for). type tells what the word matched: 0 books, 1 an author, 2 a genre, 3 a
 * label. Kotlin, because the search screen assigns itemType, which MultiItemEntity declares as a
 * Kotlin property; the server's fields are read-only (Gson fills them) so the screens can
 * smart-cast them.
 */
class SearchBookResult {

    val type: Int = 0
    val name: String = ""
    /**
     * Declared as List but starts as an ArrayList. It is never null unless the answer sets it so.
     */
    val books: List<BooksBean> = ArrayList()

    /**
     * A book of the result. itemType is set by the search screen (100 a result row, 200 the
     * "猜你想搜" row) and picks the row layout.
     */
    class BooksBean : MultiItemEntity {

        val bookId: String = ""
        val name: String = ""
        val author: String = ""
        val description: String = ""
        val imgUrl: String = ""
        val labels: List<String> = ArrayList()
        val updateStatus: String = ""
        // Nullable, so screens must handle a book that has no last chapter.
        val lastChapter: LastChapterBean? = null
        // Stays 0 until the search screen sets 100 or 200.
        override var itemType: Int = 0

        /**
         * The latest chapter; serialNumber counts from 1.
         */
        class LastChapterBean {

            val serialNumber: Int = 0
        }
    }
}
