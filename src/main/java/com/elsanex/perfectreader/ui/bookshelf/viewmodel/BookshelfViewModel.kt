/*
 * Keeps the reader's bookshelf in a local database and mirrors each shelved book into the reading
 * repository together with its chapter list. Adding or updating a book first writes the shelf row.
 * It then builds a CollBookBean from the row, stamped with the current time, and either fetches
 * the chapter list over the network or takes one already given. The chapters are reversed and
 * saved, along with a starting reading record. Shelf queries publish their result into
 * bookshelfLiveData while progressLiveData moves from 1 to 2, and checkUpdate works from that
 * published list, so a shelf query must run before it.
 */
package com.elsanex.perfectreader.ui.bookshelf.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.hjq.toast.ToastUtils
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.livedata.ProgressLiveDataBean
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.book.novel.bean.BookChapterBean
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean
import com.elsanex.perfectreader.book.novel.bean.CollBookBean
import com.elsanex.perfectreader.util.StringUtils
import com.elsanex.perfectreader.book.novel.page.BookRepository
import com.elsanex.perfectreader.http.RequestUtils
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfPopData
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfUpdateRequestEntity
import com.elsanex.perfectreader.ui.bookshelf.livedata.UpdateLiveData
import com.elsanex.perfectreader.ui.mine.dao.BOOK_TYPE_BOOK_SHELF
import com.elsanex.perfectreader.ui.mine.dao.Book

import okhttp3.RequestBody

/**
 * The constructor is private so callers go through getInstance, which keeps the first BookshelfDB
 * it receives; later calls with a different database still get that first instance.
 */
class BookshelfViewModel private constructor(
    private val bookshelfDB: BookshelfDB
) : BaseViewModel() {

    /**
     * Holds the list last published by getBookshelf or getSerializeBook; checkUpdate returns early
     * while this is still null.
     */
    val bookshelfLiveData = MutableLiveData<List<Book>>()
    /**
     * Receives the update-check model, or null when the response or its body was missing.
     */
    val updateLiveData = MutableLiveData<UpdateLiveData>()
    var bookPop = BookshelfPopData()

    /**
     * The shelf row is written before the chapter request is queued, so the local update stands
     * even if the request later brings nothing back.
     */
    fun updateBook(book: Book, context: Context) {
        bookshelfDB.bookshelfDao().updateBook(book)
        var collBookBean = CollBookBean.genBean(book)
        // The pattern puts a literal T between date and time, in the device's local time.
        collBookBean.lastRead =
            StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")
        saveChapters(context, book.book_uuid, collBookBean)
    }

    /**
     * A book counts as present when a row matches both book_uuid and name; on a match nothing is
     * written and only the "already on shelf" toast appears, while progress still goes 1 then 2 on
     * either path.
     */
    fun insertBook(book: Book, context: Context) {
        progressLiveData.value = 1
        // The type is set before the insert so the new row is stored as a shelf book.
        book.type = BOOK_TYPE_BOOK_SHELF
        if (bookshelfDB.bookshelfDao().queryBookExits(book.book_uuid, book.name) != null) {
            ToastUtils.show("书架已存在该书")
        } else {
            bookshelfDB.bookshelfDao().insertBook(book)
            var collBookBean = CollBookBean.genBean(book)
            collBookBean.lastRead =
                StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")
            saveChapters(context, book.book_uuid, collBookBean) //第一次添加的时候把章节数放入数据库
            // This toast appears as soon as the chapter request is queued, before any chapters
            // have arrived.
            ToastUtils.show("成功添加至书架")
        }
        progressLiveData.value = 2
    }

    /**
     * Same flow as insertBook but without toasts; a book already present is left untouched.
     */
    fun netInsertBook(book: Book, context: Context) {
        progressLiveData.value = 1
        book.type = BOOK_TYPE_BOOK_SHELF
        if (bookshelfDB.bookshelfDao().queryBookExits(book.book_uuid, book.name) == null) {
            bookshelfDB.bookshelfDao().insertBook(book)
            var collBookBean = CollBookBean.genBean(book)
            collBookBean.lastRead =
                StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")
            saveChapters(context, book.book_uuid, collBookBean) //第一次添加的时候把章节数放入数据库
        }
        progressLiveData.value = 2
    }


    /**
     * Fetches the chapter list by bookId, then saves the CollBook, its chapters and, if none
     * exists yet, a reading record at chapter 0, page 0.
     */
    private fun saveChapters(context: Context, bookId: String, collBookBean: CollBookBean) {

        RetrofitFactory.getInstance().createBook()
            .getBookChapters(bookId)
            .enqueue(object : com.ixnovan.base.retrofit.call.Callback<BookChaptersLiveData>() {
                override fun onResponse(
                    call: AppCall<BookChaptersLiveData>?,
                    response: AppRespEntity<BookChaptersLiveData>?
                ) {
                    // If the response, body or model is missing, nothing is saved, not even the
                    // CollBook itself.
                    if (response != null && response.body != null) {
                        val body = response.body
                        if (body.model != null) {
                            val data = body.model
                            val bookChapterBeanList: MutableList<BookChapterBean> =
                                java.util.ArrayList()
                            if (data != null) {
                                // reverse works in place, so a received order c3, c2, c1 is stored
                                // as c1, c2, c3.
                                data.chapters.reverse()
                                for (mChapter in data.chapters) {
                                    // mChapter.id is passed twice, the same null, true, 0 and 0 go
                                    // to every chapter, and the book id comes from the response
                                    // rather than from the bookId argument.
                                    bookChapterBeanList.add(
                                        BookChapterBean(
                                            mChapter.id,
                                            mChapter.contentId,
                                            mChapter.id,
                                            mChapter.name,
                                            null,
                                            true,
                                            data.bookId,
                                            0,
                                            0,
                                            mChapter.wordCount,
                                            mChapter.serialNumber
                                        )
                                    )
                                }
                            }
                            collBookBean.bookChapters = bookChapterBeanList
                            val record = BookRecordBean()
                            record.bookId = collBookBean._id
                            record.chapter = 0
                            record.pagePos = 0
                            //存储CollBook
                            val epubRepository = BookRepository.getInstance(context)
                            // The save is asynchronous, and the record check that follows does not
                            // wait for it.
                            epubRepository.saveCollBookWithAsync(collBookBean)
                            // An existing record is kept, so adding the book again does not reset
                            // the reading position.
                            if (epubRepository.getBookRecord(collBookBean._id) == null) {
                                epubRepository.saveBookRecord(record)
                            }
                        }
                    }
                }

            })


    }


    /**
     * Used when the chapters are already at hand: no request is made; old chapters for this
     * book_uuid are deleted and the given list is saved.
     */
    fun updateBook(
        book: Book,
        bookChaptersLiveData: BookChaptersLiveData,
        context: Context
    ) {
        bookshelfDB.bookshelfDao().updateBook(book)
        var epubRepository = BookRepository.getInstance(context)
        var collBookBean = CollBookBean.genBean(book)
        collBookBean.lastRead =
            StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss")

        Log.e("删除之前的错误章节",":删除之前的错误章节 ")
        // Deleting first keeps stale chapters from mixing with the new list.
        BookRepository.getInstance(context).deleteBookChapter(book.book_uuid)
        saveChapters(bookChaptersLiveData, collBookBean, epubRepository)
    }

    fun updateBook(book: Book) {
        bookshelfDB.bookshelfDao().updateBook(book)
    }

    /**
     * Sets isUpdate to 0 on the caller's object before persisting it, so the caller's copy also
     * reads 0 afterwards.
     */
    fun updateBookForzero(book: Book) {
        book.isUpdate = 0
        bookshelfDB.bookshelfDao().updateBook(book)
    }


    /**
     * entity may be null, in which case an empty chapter list is saved; this path uses
     * saveCollBooksWithAsync and only logs when no reading record exists, without creating one.
     */
    private fun saveChapters(
        entity: BookChaptersLiveData?,
        collBookBean: CollBookBean,
        bookRepository: BookRepository
    ) {
        val bookChapterBeanList: MutableList<BookChapterBean> =
            java.util.ArrayList()
        if (entity != null) {
            // Reversing mutates the caller's object, so passing the same object twice flips the
            // order back.
            entity.chapters.reverse()
            for (mChapter in entity.chapters) {
                bookChapterBeanList.add(
                    BookChapterBean(
                        mChapter.id,
                        mChapter.contentId,
                        mChapter.id,
                        mChapter.name,
                        null,
                        true,
                        entity.bookId,
                        0,
                        0,
                        mChapter.wordCount,
                        mChapter.serialNumber
                    )
                )
            }
        }


        collBookBean.bookChapters = bookChapterBeanList
        collBookBean.bookChapters = bookChapterBeanList
        val record = BookRecordBean()
        record.bookId = collBookBean._id
        record.chapter = 0
        record.pagePos = 0
        //存储CollBook
        bookRepository.saveCollBooksWithAsync(collBookBean)
        if (bookRepository.getBookRecord(collBookBean._id) == null) {
            Log.e("没有数据了",": ")
        }


    }


    /**
     * Removes the shelf row and then its chapter rows from BookshelfDB; the reading repository is
     * not touched.
     */
    fun deleteBook(bookshelfUUID: String) {
        progressLiveData.value = 1
        bookshelfDB.bookshelfDao().deleteBookshelf(bookshelfUUID)
        bookshelfDB.bookshelfDao().deleteBookshelfChapter(bookshelfUUID)
        progressLiveData.value = 2
    }

    fun getBook(bookshelfUUID: String) = bookshelfDB.bookshelfDao().queryBook(bookshelfUUID)

    /**
     * Runs the same query as getBook, with the nullable return type spelled out.
     */
    fun getBookIsCache(bookshelfUUID: String): Book? = bookshelfDB.bookshelfDao().queryBook(bookshelfUUID)

    /**
     * Batch form of deleteBook, working over a list of UUIDs.
     */
    fun deleteBook(bookshelfUUID: List<String>) {
        progressLiveData.value = 1
        bookshelfDB.bookshelfDao().deleteBookshelves(bookshelfUUID)
        bookshelfDB.bookshelfDao().deleteBookshelfChapters(bookshelfUUID)
        progressLiveData.value = 2
    }

    /**
     * The query runs synchronously, and LiveData.value must be set on the main thread, so the
     * query runs there too.
     */
    fun getBookshelf() {
        progressLiveData.value = 1
        bookshelfLiveData.value = bookshelfDB.bookshelfDao().queryBookshelf()
        progressLiveData.value = 2
    }

    /**
     * Publishes only the books whose status matches the given string, replacing the full shelf
     * list.
     */
    fun getSerializeBook(status: String) {
        progressLiveData.value = 1
        bookshelfLiveData.value = bookshelfDB.bookshelfDao().queryStatusBook(status)
        progressLiveData.value = 2
    }

    /**
     * Same as getBookshelf, but the progress states carry point so observers can tell which caller
     * they belong to.
     */
    fun getBookshelf(point: String) {
        progressLiveDataPoint.value = ProgressLiveDataBean(1, point)
        bookshelfLiveData.value = bookshelfDB.bookshelfDao().queryBookshelf()
        progressLiveDataPoint.value = ProgressLiveDataBean(2, point)
        Log.e("getBookshelf","getBookshelf: ")
    }

    fun getBookExits(book_uuid: String, name: String):
            Book? = bookshelfDB.bookshelfDao().queryBookExits(book_uuid, name)


    /**
     * Sends only books with a reading record whose chapter is not 0; for example, a shelf of three
     * where one book was never opened and one sits at chapter 0 sends a single entry.
     */
    fun checkUpdate() {

        Log.e("checkUpdate","checkUpdate: ")

        val list = bookshelfLiveData.value
        val list1 = ArrayList<BookshelfUpdateRequestEntity>()
        list1.clear()
        if (list == null) {
            return
        }
        for (bookshelfBook in list) {
            val bookRecord =
                BookRepository.getInstance(App.getContext()).getBookRecord(bookshelfBook.book_uuid)
            if (bookRecord == null || bookRecord.chapter == 0) {
                continue
            }

            // chapter must be non-null and add_time must parse as a Long, otherwise this throws
            // and the whole check stops.
            list1.add(
                BookshelfUpdateRequestEntity(
                    bookshelfBook.book_uuid,
                    bookshelfBook.book_source_id,
                    bookshelfBook.chapter!!.chapter_uuid,
                    java.lang.Long.parseLong(bookshelfBook.add_time),
                    bookshelfBook.version
                )
            );

        }
        // With no qualifying books, no request is made and updateLiveData keeps its old value.
        if (list1.size == 0) {
            return
        }
        // The entries are sent as one JSON array in the request body.
        val json = GsonBuilder().create().toJson(list1)
        val requestBody: RequestBody = RequestUtils.genJsonRequestBody(json)
        RetrofitFactory.getInstance().createBookshelf()
            .checkUpdate(requestBody).enqueue(object : com.ixnovan.base.retrofit.call.Callback<UpdateLiveData>() {
                override fun onResponse(
                    call: AppCall<UpdateLiveData>?,
                    response: AppRespEntity<UpdateLiveData>?
                ) {
                    var model: UpdateLiveData? = null
                    if (response != null && response!!.body != null) {
                        model = response.body.model
                    }
                    // Posts even when the model is null, so observers still hear about an empty
                    // response.
                    updateLiveData.value = model
                    Log.e("updateLiveData.value","updateLiveData.value = model")
                }
            })

    }

    companion object {

        /**
         * Volatile, together with the second null check inside the lock, ensures at most one
         * instance is built and that other threads see it fully constructed.
         */
        @Volatile
        private var instance: BookshelfViewModel? = null

        @JvmStatic
        fun getInstance(
            bookshelfDB: BookshelfDB
        ): BookshelfViewModel {
            if (instance == null) {
                synchronized(BookshelfViewModel::class) {
                    if (instance == null) {
                        instance = BookshelfViewModel(bookshelfDB)
                    }
                }
            }

            return instance!!
        }
    }
}
