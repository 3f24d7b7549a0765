/*
 * Serializable snapshot of a book's latest chapter. The three genLastChapter overloads copy the
 * same fields from the detail, bookshelf and chapter-list response beans, so each source maps to
 * one shape.
 */
package com.elsanex.perfectreader.ui.bookshelf.dao

import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData
import java.io.Serializable

/**
 * The fields mirror the bean, with chapter_num taking serialNumber; only chapter_num and
 * updateTime are var, and the rest stay fixed.
 */
data class LastChapter(

    val chapter_sort: Int,
    val chapter_uuid: String,
    val chapter_book_uuid: String,

    val chapter_name: String,
    var chapter_num: Int,
    val wordCount: Int,
    var updateTime: String
): Serializable {
    /**
     * Every factory here sets chapter_sort to 0, and book_uuid comes from the caller rather than
     * the bean.
     */
    companion object CREATOR {

        /**
         * updateTime goes through a string template, so whatever type the bean holds is stored as
         * its text form.
         */
        fun genLastChapter(book_uuid: String, lastChapterBean: BookDetailLiveData.LastChapterBean): LastChapter{
            return LastChapter(
                0,
                lastChapterBean.id,
                book_uuid,
                lastChapterBean.name,
                lastChapterBean.serialNumber,
                lastChapterBean.wordCount,
                "${lastChapterBean.updateTime}"
            )
        }

        fun genLastChapter(book_uuid: String, lastChapterBean: BookshelfLiveData.LastChapterBean): LastChapter{
            return LastChapter(
                0,
                lastChapterBean.id,
                book_uuid,
                lastChapterBean.name,
                lastChapterBean.serialNumber,
                lastChapterBean.wordCount,
                "${lastChapterBean.updateTime}"
            )
        }

        fun genLastChapter(book_uuid: String, lastChapterBean: BookChaptersLiveData.ChaptersBean): LastChapter{
            return LastChapter(
                0,
                lastChapterBean.id,
                book_uuid,
                lastChapterBean.name,
                lastChapterBean.serialNumber,
                lastChapterBean.wordCount,
                "${lastChapterBean.updateTime}"
            )
        }
    }

}
