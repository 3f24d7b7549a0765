/*
 * Declares bookmark storage for a book; getPageMarker returns null when that chapter page has no
 * marker.
 */
package com.elsanex.perfectreader.ui.mine.dao

import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean

interface ReaderDao{

    fun getBookMarkers(bookId: String): List<BookMarkerBean>

    fun getPageMarker(bookId: String,chapterPos: Int,pagePos: Int): BookMarkerBean?

    fun insertMarker(markerBean: BookMarkerBean)

    fun deleteMarker(markerBean: BookMarkerBean)
}
