/*
 * Fetches one book's detail from the book service and exposes it through bookDetailLiveData, using
 * progressLiveData from BaseViewModel as the loading flag.
 */
package com.elsanex.perfectreader.ui.book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData

class BookDetailViewModel: BaseViewModel() {

    val bookDetailLiveData = MutableLiveData<BookDetailLiveData>()

    /**
     * Enqueues the request asynchronously; only onResponse is handled here, so the flag goes back
     * to 2 only when a response arrives.
     */
    fun getBookDetail(bookId: String){
        // 1 = loading, 2 = finished
        progressLiveData.value = 1
        RetrofitFactory.getInstance()
            .createBook()
            .getBookDetail(bookId)
            .enqueue(object : Callback<BookDetailLiveData>() {
                override fun onResponse(
                    call: AppCall<BookDetailLiveData>?,
                    response: AppRespEntity<BookDetailLiveData>?
                ) {
                    progressLiveData.value = 2
                    // Posts null when the response or its body is missing, so observers must
                    // accept null.
                    bookDetailLiveData.value = response?.body?.model
                }

            })
    }

}
