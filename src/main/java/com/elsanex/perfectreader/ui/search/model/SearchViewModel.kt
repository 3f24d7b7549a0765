/*
 * Runs the search screen's server calls. Each public method builds a search service from
 * RetrofitFactory, enqueues one request and, in its callback, writes the reply's body model into a
 * MutableLiveData field that screens observe. Several methods share a field: searchWords and
 * searchBook both feed searchResultLiveData, the two getReommedModule overloads feed
 * recommendLiveData, and the genre and label lookups feed categoreResultLiveData, so whichever
 * reply arrives last is what observers see. Some calls also report progress through
 * setProgressLiveData, with state 1 before sending and state 2 after the reply. Methods return at
 * once and may be called in any order.
 */
package com.elsanex.perfectreader.ui.search.model

import androidx.lifecycle.MutableLiveData

import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.search.livedata.AuthorBrief
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetail
import com.elsanex.perfectreader.ui.search.livedata.FedBackBookData
import com.elsanex.perfectreader.ui.search.livedata.HotWordsNew
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult
import com.elsanex.perfectreader.ui.search.livedata.SearchResult
import com.elsanex.perfectreader.ui.search.livedata.SearchResultNew
import com.elsanex.perfectreader.ui.search.livedata.TokenBean

/**
 * 搜索页面ViewModel
 */

class SearchViewModel : BaseViewModel() {

    /**
     * String keys passed to setProgressLiveData beside the state number, marking which operation a
     * progress update belongs to.
     */
    companion object {
        const val PROGRESS_POINT_RECOMMEND = "PROGRESS_POINT_RECOMMEND"
        const val PROGRESS_POINT_SEARCH_BOOK = "PROGRESS_POINT_SEARCH_BOOK"
        const val PROGRESS_POINT_FED_BACK = "PROGRESS_POINT_FED_BACK"
    }

    /**
     * 热门搜索的livedata
     */
    val hotWordsLiveData = MutableLiveData<List<HotWordsNew>>()

    /**
     * 获取搜索结果的livedata
     */
    val searchResultLiveData = MutableLiveData<SearchResult>()

    /**
     * 获取书籍搜索结果的livedata
     */
    val searchBookResultLiveData = MutableLiveData<SearchBookResult>()

    /**
     * 获取带书的搜索livedata
     */
    val searchResultNewLiveData = MutableLiveData<List<SearchResultNew>>()

    /**
     * 提交意见反馈的livedata
     */
    val fedBackLiveData = MutableLiveData<String>()

    /**
     * 获取反馈回来的书目信息
     */
    val fedBackBookData = MutableLiveData<FedBackBookData>()

    /**
     * 获取作者主页的livedata
     */
    val authorBriefLiveData = MutableLiveData<AuthorBrief>()
    /**
     * Written only by getAuthorDetaile, so the detail reply never overwrites the brief held in
     * authorBriefLiveData.
     */
    val authorDetalieLiveData = MutableLiveData<AuthorDetail>()
    /**
     * 获取分类或者标签
     */
    val categoreResultLiveData = MutableLiveData<SearchCategoreResult>()

    /**
     * 获取推荐的livedata
     */
    val recommendLiveData = MutableLiveData<SearchBookResult>()

    /**
     * Written only by getToken, and only with a non-null model, so an empty reply leaves the last
     * token in place.
     */
    val logUploadTokenLiveData = MutableLiveData<TokenBean>()
    /**
     * 获取搜索热门词汇
     */
    fun getHotWords() {
        // A null response or body posts null, so observers of hotWordsLiveData can receive a null
        // list.
        RetrofitFactory.getInstanceToken(false).createSearch().hotWords.enqueue(object :
            Callback<List<HotWordsNew>>() {
            override fun onResponse(call: AppCall<List<HotWordsNew>>?, response: AppRespEntity<List<HotWordsNew>>?) {
                hotWordsLiveData.value = response?.body?.model
            }

        })
    }

    /*获取推荐*/
    fun getReommedModule(moduleName: String, num: Int) {
        // Sends only the module name and count. The overload below adds a bookId, and both write
        // into recommendLiveData.
        RetrofitFactory.getInstanceToken(false).createSearch().getRecommendNew(moduleName, num)
            .enqueue(object : Callback<SearchBookResult>() {
                override fun onResponse(
                    call: AppCall<SearchBookResult>?,
                    response: AppRespEntity<SearchBookResult>?
                ) {
                    recommendLiveData.value = response?.body?.model
                }
            })
    }

    /**
     * Same endpoint name with bookId as the middle argument. If both overloads are in flight, the
     * later reply replaces the earlier one in recommendLiveData.
     */
    fun getReommedModule(moduleName: String, bookId: String, num: Int) {
        RetrofitFactory.getInstanceToken(false).createSearch().getRecommendNew(moduleName, bookId, num)
            .enqueue(object : Callback<SearchBookResult>() {
                override fun onResponse(
                    call: AppCall<SearchBookResult>?,
                    response: AppRespEntity<SearchBookResult>?
                ) {
                    recommendLiveData.value = response?.body?.model
                }
            })
    }

    /**
     * 获取作者主页
     */
    fun getAuthorBrief(name: String) {
        // A reply without a model sets authorBriefLiveData to null rather than leaving the
        // previous author.
        RetrofitFactory.getInstanceToken(false).createSearch().getAuthorBrief(name).enqueue(
            object : Callback<AuthorBrief>() {
                override fun onResponse(
                    call: AppCall<AuthorBrief>?,
                    response: AppRespEntity<AuthorBrief>?
                ) {
                    authorBriefLiveData.value = response?.body?.model
                }
            }
        )
    }

    /**
     * 获取作者详情
     */
    fun getAuthorDetaile(name: String?) {
        // Unlike getAuthorBrief, name is nullable here and is passed on to the service call as it
        // is.
        RetrofitFactory.getInstanceToken(false).createSearch().getAuthorDetaile(name).enqueue(
            object : Callback<AuthorDetail>() {
                override fun onResponse(
                    call: AppCall<AuthorDetail>?,
                    response: AppRespEntity<AuthorDetail>?
                ) {
                    authorDetalieLiveData.value = response?.body?.model
                }
            }
        )
    }

    /**
     * 获取分类
     */
    fun getCategoryGen(genre: String, page: Int, size: Int) {
        // page and size are forwarded unchanged. Genre and label results share
        // categoreResultLiveData, so the last reply from either lookup is the one observed.
        RetrofitFactory.getInstanceToken(false).createSearch().getCategoryGen(genre, page, size)
            .enqueue(
                object : Callback<SearchCategoreResult>() {
                    override fun onResponse(
                        call: AppCall<SearchCategoreResult>?,
                        response: AppRespEntity<SearchCategoreResult>?
                    ) {
                        categoreResultLiveData.value = response?.body?.model
                    }
                }
            )
    }

    /**
     * 获取标签
     */
    fun getCategoryLable(label: String, page: Int, size: Int) {
        // Same flow as getCategoryGen with label in place of genre, writing to the same field.
        RetrofitFactory.getInstanceToken(false).createSearch().getCategoryLable(label, page, size)
            .enqueue(
                object : Callback<SearchCategoreResult>() {
                    override fun onResponse(
                        call: AppCall<SearchCategoreResult>?,
                        response: AppRespEntity<SearchCategoreResult>?
                    ) {
                        categoreResultLiveData.value = response?.body?.model
                    }
                }
            )
    }

    fun searchWordsNew(keyWords: String) {
        // Unlike the other calls here, this one checks the reply's code. The list is posted only
        // when code is 0, so any other code, or a null response or body, leaves
        // searchResultNewLiveData unchanged.
        RetrofitFactory.getInstanceToken(false).createSearch().searchWordsNew(keyWords)
            .enqueue(
                object : Callback<List<SearchResultNew>>() {
                    override fun onResponse(
                        call: AppCall<List<SearchResultNew>>?,
                        response: AppRespEntity<List<SearchResultNew>>?
                    ) {
                        response?.let {
                            if (it.body?.code == 0) {
                                searchResultNewLiveData.value = it.body?.model
                            }
                        }
                    }
                }
            )
    }

    /**
     * 搜索接口
     */
    fun searchWords(keyWords: String) {
        // Built with getInstance() instead of getInstanceToken(false), as are searchBook, fedBack
        // and getFedBackData. This call reports no progress, and its reply lands in the same
        // searchResultLiveData that searchBook fills.
        RetrofitFactory.getInstance().createSearch().searchWords(keyWords)
            .enqueue(
                object : Callback<SearchResult>() {
                    override fun onResponse(
                        call: AppCall<SearchResult>?,
                        response: AppRespEntity<SearchResult>?
                    ) {
                        searchResultLiveData.value = response?.body?.model
                    }

                }
            )
    }

    /**
     * 搜索书籍
     */
    fun searchBook(keyWords: String, page: Int, size: Int) {
        // Progress state 1 is raised before the request and state 2 set when it answers or
        // fails, so each start is paired with one completion.
        setProgressLiveData(1, PROGRESS_POINT_SEARCH_BOOK)
        // Paged by page and size. Each reply replaces the previous value in searchResultLiveData
        // rather than adding to it.
        RetrofitFactory.getInstance().createSearch().searchBooks(keyWords, page, size)
            .enqueue(
                object : Callback<SearchResult>() {
                    override fun onResponse(
                        call: AppCall<SearchResult>?,
                        response: AppRespEntity<SearchResult>?
                    ) {
                        searchResultLiveData.value = response?.body?.model
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }

                    // Failure sets no value, so searchResultLiveData keeps its previous result
                    // while progress still reaches state 2.
                    override fun onFailure(call: AppCall<SearchResult>?, t: Throwable?) {
                        super.onFailure(call, t)
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }
                }
            )
    }

    /**
     * 搜索书籍，新版
     */
    fun searchBookNew(keyWords: String, page: Int, size: Int) {
        // Same pattern as searchBook, but through getInstanceToken(false) and searchBooksNew,
        // posting to searchBookResultLiveData. A failure closes progress without changing the
        // value.
        setProgressLiveData(1, PROGRESS_POINT_SEARCH_BOOK)
        RetrofitFactory.getInstanceToken(false).createSearch().searchBooksNew(
            keyWords,
            page,
            size
        )
            .enqueue(
                object : Callback<SearchBookResult>() {
                    override fun onResponse(
                        call: AppCall<SearchBookResult>?,
                        response: AppRespEntity<SearchBookResult>?
                    ) {
                        searchBookResultLiveData.value = response?.body?.model
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }

                    override fun onFailure(call: AppCall<SearchBookResult>?, t: Throwable?) {
                        super.onFailure(call, t)
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }
                }
            )
    }

    /**
     * isLoad is not read; unlike the three-argument overload this one raises no progress state 1,
     * yet still sets state 2 on reply or failure, which keeps paging loads from reshowing the start
     * of progress.
     */
    fun searchBookNew(keyWords: String, page: Int, size: Int, isLoad: Boolean) {
        RetrofitFactory.getInstanceToken(false).createSearch().searchBooksNew(
            keyWords,
            page,
            size
        )
            .enqueue(
                object : Callback<SearchBookResult>() {
                    override fun onResponse(
                        call: AppCall<SearchBookResult>?,
                        response: AppRespEntity<SearchBookResult>?
                    ) {
                        // Shares searchBookResultLiveData with the three-argument overload, so a
                        // page reply replaces the last value in the same way.
                        searchBookResultLiveData.value = response?.body?.model
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }

                    override fun onFailure(call: AppCall<SearchBookResult>?, t: Throwable?) {
                        super.onFailure(call, t)
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }
                }
            )
    }

    /**
     * 意见反馈提交
     */
    fun fedBack(bookName: String, author: String) {
        // Raises progress under the search-book key, so it shares that key with the book searches.
        // State 2 is set from onResponse only, since onFailure is not overridden here.
        setProgressLiveData(1, PROGRESS_POINT_SEARCH_BOOK)
        RetrofitFactory.getInstance().createSearch().fedBack(bookName, author)
            .enqueue(
                object : Callback<String>() {
                    override fun onResponse(
                        call: AppCall<String>?,
                        response: AppRespEntity<String>?
                    ) {
                        fedBackLiveData.value = response?.body?.model
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }
                }
            )
    }

    fun getFedBackData() {
        setProgressLiveData(1, PROGRESS_POINT_SEARCH_BOOK)
        // fedBackData is read from the service without arguments. As in fedBack, progress state 2
        // comes only from onResponse, under the same search-book key.
        RetrofitFactory.getInstance().createSearch().fedBackData
            .enqueue(
                object : Callback<FedBackBookData>() {
                    override fun onResponse(
                        call: AppCall<FedBackBookData>?,
                        response: AppRespEntity<FedBackBookData>?
                    ) {
                        fedBackBookData.value = response?.body?.model
                        setProgressLiveData(2, PROGRESS_POINT_SEARCH_BOOK)
                    }

                })
    }

    fun getToken() {
        // Posts the model only when it is non-null, whereas most calls here pass a null model
        // through to their LiveData.
        RetrofitFactory.getInstanceToken(false).createSearch().logUploadToken
            .enqueue(object : Callback<TokenBean>() {
                override fun onResponse(
                    call: AppCall<TokenBean>?,
                    response: AppRespEntity<TokenBean>?
                ) {
                    if (response?.body?.model != null)
                        logUploadTokenLiveData.value = response?.body?.model
                }
            })
    }

}
