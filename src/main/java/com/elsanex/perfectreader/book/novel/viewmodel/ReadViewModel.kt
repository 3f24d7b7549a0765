/*
 * Wraps the reader database's DAO to create, look up and delete bookmarks keyed by book id,
 * chapter position and page position. Every call goes straight to the DAO on the calling thread.
 */
package com.elsanex.perfectreader.book.novel.viewmodel

import com.ixnovan.base.livedata.BaseViewModel
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean
import com.elsanex.perfectreader.ui.bookstore.dao.ReaderDB
import java.util.UUID

class ReadViewModel(private val readerDB: ReaderDB) : BaseViewModel() {

    fun insertMarker(
        bookId: String,
        chapterPos: Int,
        pagePos: Int,
        title: String,
        content: String
    ): BookMarkerBean {
        // Each marker gets a fresh random UUID as its id and the current epoch milliseconds as its
        // time, so inserting the same page twice produces two distinct markers.
        val marker = BookMarkerBean(
            UUID.randomUUID().toString(),
            chapterPos,
            pagePos,
            bookId,
            title,
            content,
            System.currentTimeMillis()
        )
        readerDB.readerDao().insertMarker(marker)
        return marker
    }

    fun getBookMarkers(bookId: String) = readerDB.readerDao().getBookMarkers(bookId)

    /**
     * True only when the DAO finds a marker for this exact book, chapter and page.
     */
    fun getMarkerExits(
        bookId: String,
        chapterPos: Int,
        pagePos: Int
    ) = readerDB.readerDao().getPageMarker(bookId, chapterPos, pagePos) != null

    fun getMarker(
        bookId: String,
        chapterPos: Int,
        pagePos: Int
    ) = readerDB.readerDao().getPageMarker(bookId, chapterPos, pagePos)

    fun deleteMarker(markerBean: BookMarkerBean) {
        readerDB.readerDao().deleteMarker(markerBean)
    }

}
