/*
 * Bridges calls from JavaScript in a web page into the app. Each @JavascriptInterface method
 * parses its argument's JSON text with Gson into a typed object and posts it to handlerLiveData,
 * which writes it into the matching LiveData for observers. TheRequestData also sends an HTTP
 * request through the app's Retrofit ParameterService and hands the raw response string back to
 * the page through the bridge's CompletionHandler. Bridge methods are called off the main thread,
 * so the Handler hop is what allows LiveData.setValue to be used.
 */
package com.elsanex.perfectreader.ui.bookstore.viewmodel

import android.os.Handler
import android.os.Message
import android.webkit.JavascriptInterface
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.BuildConfig
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.http.service.ParameterService
import com.elsanex.perfectreader.ui.bookstore.livedata.JsInBookCoverLiveData
import com.elsanex.perfectreader.ui.bookstore.livedata.JsInPageLiveData
import com.elsanex.perfectreader.ui.bookstore.livedata.JsRecordLiveData
import com.elsanex.perfectreader.ui.bookstore.livedata.JsRequestDataLiveData
import com.orhanobut.logger.Logger
import wendu.dsbridge.CompletionHandler
import java.util.HashMap

class JsViewModel : BaseViewModel() {

    /**
     * Set from RetrofitFactory.apiHost() on each request and prefixed to the page-supplied path;
     * it is null until the first request.
     */
    var BASE_URL: String? = null

    /**
     * Message codes for handlerLiveData, each choosing which LiveData receives msg.obj, so the
     * cast in handleMessage must match the type posted with that code.
     */
    private val HANDLER_MSG_SET_JS_REQUEST_DATA_LIVE_DATA = 1
    private val HANDLER_MSG_SET_JS_IN_PAGE_LIVE_DATA = 2
    private val HANDLER_MSG_SET_JS_IN_BOOK_COVER_DATA_LIVE_DATA = 3
    private val HANDLER_MSG_SET_JS_RECORD_DATA_LIVE_DATA = 4

    /**
     * Each holds the last object posted for it, and observers see it only after the Handler has
     * run.
     */
    var jsRequestDataLiveData = MutableLiveData<JsRequestDataLiveData>()
    var jsInPageLiveData = MutableLiveData<JsInPageLiveData>()
    var jsInBookCoverLiveData = MutableLiveData<JsInBookCoverLiveData>()
    var jsRecordLiveData = MutableLiveData<JsRecordLiveData>()

    @JavascriptInterface
    fun TheRequestData(msg: Any, handler: CompletionHandler<String>) {
        Logger.i("TheRequestData:" + msg.toString())
        // msg.toString() must be a JSON object matching JsRequestDataLiveData, and malformed JSON
        // makes Gson throw before anything is posted.
        val  data=Gson().fromJson(msg.toString(), JsRequestDataLiveData::class.java)
        baseUrl=data.url
        // The LiveData update is queued rather than applied now, so the request below can start
        // before observers see the data.
        var message= handlerLiveData.obtainMessage(HANDLER_MSG_SET_JS_REQUEST_DATA_LIVE_DATA,data)
        handlerLiveData.sendMessage(message)
        // The handler is completed later from the Retrofit callback, not before this method
        // returns.
        request(data,handler)
    }

    @JavascriptInterface
    fun inBookCover(msg: Any, handler: CompletionHandler<String>) {
        Logger.i("inBookCover:" + msg.toString())
        val  data=Gson().fromJson(msg.toString(), JsInBookCoverLiveData::class.java)
        // Only publishes the data; this method sends the page no reply through handler.
        var message= handlerLiveData.obtainMessage(HANDLER_MSG_SET_JS_IN_BOOK_COVER_DATA_LIVE_DATA,data)
        handlerLiveData.sendMessage(message)
    }

    @JavascriptInterface
    fun inPage(msg: Any, handler: CompletionHandler<String>) {
        Logger.i("inPage:" + msg.toString())
        val  data=Gson().fromJson(msg.toString(), JsInPageLiveData::class.java)
        var message= handlerLiveData.obtainMessage(HANDLER_MSG_SET_JS_IN_PAGE_LIVE_DATA,data)
        handlerLiveData.sendMessage(message)
    }

    @JavascriptInterface
    fun recordPoint(msg: Any, handler: CompletionHandler<String>) {
        // Same flow as inPage, with the log written after the message is posted.
        val  data=Gson().fromJson(msg.toString(), JsRecordLiveData::class.java)
        var message= handlerLiveData.obtainMessage(HANDLER_MSG_SET_JS_RECORD_DATA_LIVE_DATA,data)
        handlerLiveData.sendMessage(message)
        Logger.i("recordPoint:" + msg)
    }

    // Delivers the parsed bridge data to the live data on the main thread
    private val handlerLiveData = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Messages with an unlisted what are ignored but still reported as handled by
            // returning true.
            when (msg.what) {
                HANDLER_MSG_SET_JS_REQUEST_DATA_LIVE_DATA -> {
                    jsRequestDataLiveData.value=msg.obj as JsRequestDataLiveData
                }
                HANDLER_MSG_SET_JS_IN_PAGE_LIVE_DATA -> {
                    jsInPageLiveData.value=msg.obj as JsInPageLiveData
                }
                HANDLER_MSG_SET_JS_IN_BOOK_COVER_DATA_LIVE_DATA -> {
                    jsInBookCoverLiveData.value=msg.obj as JsInBookCoverLiveData
                }
                HANDLER_MSG_SET_JS_RECORD_DATA_LIVE_DATA -> {
                    jsRecordLiveData.value=msg.obj as JsRecordLiveData
                }
            }
            return true
        }
    })


    private lateinit var baseUrl: String
    /**
     * The page's method string is compared exactly, so "get" and "post" are matched and any other
     * value, such as "GET", makes no call and leaves the handler uncompleted. The URL is BASE_URL
     * followed directly by data.url with no separator added, so a host value H and path
     * "book/list" give exactly H + "book/list". A null data map is replaced by an empty HashMap.
     */
    private fun request(jsReqLiveData: JsRequestDataLiveData, handler: CompletionHandler<String>) {
        Logger.i("request:")
        // Either listed build type reads the host from RetrofitFactory.apiHost(), and any other
        // build type keeps whatever BASE_URL already held.
        if (BuildConfig.BUILD_TYPE == "debug") {
            BASE_URL = RetrofitFactory.apiHost()
        } else if (BuildConfig.BUILD_TYPE == "release") {
            BASE_URL = RetrofitFactory.apiHost()
        }
        val service: ParameterService =
            RetrofitFactory.getInstance().create(ParameterService::class.java)
        if (jsReqLiveData.method == "get") {
            val call =
                service.getRequest(BASE_URL + jsReqLiveData.url, jsReqLiveData.data ?: HashMap())
            call.enqueue(object : Callback<String>() {
                override fun onResponse(
                    call: AppCall<String>?,
                    response: AppRespEntity<String>?
                ) {
                    // A null response or body gives null, which is still passed to complete, so
                    // the page gets an answer for every delivered response.
                    val str = response?.body?.model
                    handler.complete(str)
                }
            })
        } else if (jsReqLiveData.method == "post") {
            service.postRequest(BASE_URL+jsReqLiveData.url, jsReqLiveData.data ?: HashMap()).enqueue(object :
                Callback<String>() {
                override fun onResponse(
                    call: AppCall<String>?,
                    response: AppRespEntity<String>?
                ) {
                    val str = response?.body?.model
                    handler.complete(str)
                }
            })
        }
    }

}
