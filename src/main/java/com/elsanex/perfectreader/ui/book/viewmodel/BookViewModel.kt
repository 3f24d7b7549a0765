/*
 * Backs the reading screens with three independent book-service requests: the chapter list, one
 * chapter's content and a list of recommended books. Each method sets progressLiveData to 1 and
 * enqueues its call. When the response arrives, it sets the flag to 2 and posts the model to its
 * own LiveData. All three share one progress flag, so the flag shows whatever the latest call set.
 */
package com.elsanex.perfectreader.ui.book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData

class BookViewModel: BaseViewModel() {

    /**
     * Each holder receives only the result of its matching method below, and may receive null when
     * the response carries no body.
     */
    val bookChaptersLiveData = MutableLiveData<BookChaptersLiveData>()
    val chapterContentLiveData = MutableLiveData<ChapterContentLiveData>()
    val bookRecommendsLiveData = MutableLiveData<List<BookshelfLiveData>>()

    fun getChapters(bookId: String){
        progressLiveData.value = 1
        RetrofitFactory.getInstance()
            .createBook()
            .getBookChapters(bookId)
            .enqueue(object : Callback<BookChaptersLiveData>(){
                override fun onResponse(
                    call: AppCall<BookChaptersLiveData>?,
                    response: AppRespEntity<BookChaptersLiveData>?
                ) {
                    progressLiveData.value = 2
                    bookChaptersLiveData.value = response?.body?.model
                }
            })
    }

    /**
     * Keyed by chapter id, not book id; the result goes to chapterContentLiveData.
     */
    fun getChapterContents(chapterId: String){
        progressLiveData.value = 1
        RetrofitFactory.getInstance()
            .createBook()
            .getBookChapterContent(chapterId)
            .enqueue(object : Callback<ChapterContentLiveData>(){
                override fun onResponse(
                    call: AppCall<ChapterContentLiveData>?,
                    response: AppRespEntity<ChapterContentLiveData>?
                ) {
                    progressLiveData.value = 2
                    chapterContentLiveData.value = response?.body?.model
                }
            })
    }

    /**
     * size is passed to getBookRecommend unchanged; no range is checked here.
     */
    fun getBookRecommends(bookId: String, size: Int){
        progressLiveData.value = 1
        RetrofitFactory.getInstance()
            .createBook()
            .getBookRecommend(bookId, size)
            .enqueue(object : Callback<List<BookshelfLiveData>>(){
                override fun onResponse(
                    call: AppCall<List<BookshelfLiveData>>?,
                    response: AppRespEntity<List<BookshelfLiveData>>?
                ) {
                    // The flag is reset before the list is posted, so observers of progress see 2
                    // first.
                    progressLiveData.value = 2
                    bookRecommendsLiveData.value = response?.body?.model
                }
            })
    }

}
