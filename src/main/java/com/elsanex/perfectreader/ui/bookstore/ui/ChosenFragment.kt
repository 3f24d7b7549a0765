/*
 * Shows a remote "recommend" page in a bridged web view, with a pull-to-refresh layout around it
 * and a second refresh layout as an empty state. The page URL is built as h5_HOST + h5_INDEX +
 * "recommend" from the shared global parameters, and the globalParameterLiveData observer loads it
 * whenever parameters arrive. JavaScript calls reach jsViewModel, whose LiveData this fragment
 * observes to open a web page or a book detail screen. progressLiveData is shared state: both web
 * clients write the dismiss code into it, and its observer ends both spinners and the progress
 * dialog. init must register listeners, the bridge object and the clients before initObserve, so
 * that the first parameter result finds a configured web view.
 */
package com.elsanex.perfectreader.ui.bookstore.ui

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.baidu.mobstat.StatService
import com.ixnovan.base.ui.BaseFragment
import com.maning.mndialoglibrary.MProgressDialog
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookstoreFragmentChosenBinding
import com.elsanex.perfectreader.ui.WebViewActivity
import com.elsanex.perfectreader.ui.WebViewFragment
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.book.BookDetailFragment
import com.elsanex.perfectreader.ui.bookstore.livedata.JsInBookCoverLiveData
import com.elsanex.perfectreader.ui.bookstore.livedata.JsInPageLiveData
import com.elsanex.perfectreader.ui.bookstore.viewmodel.JsViewModel
import com.elsanex.perfectreader.ui.livedata.GlobalParameterLiveData
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.util.HashMap

import kotlinx.android.synthetic.main.bookstore_fragment_chosen.*

import wendu.dsbridge.DWebView

class ChosenFragment : BaseFragment<BookstoreFragmentChosenBinding>() {

    private lateinit var jsViewModel: JsViewModel

    /**
     * 首页url
     */
    private lateinit var chosenUrl: String

    private lateinit var globalParameterViewModel: GlobalParameterViewModel

    /**
     * Progress code meaning "loading finished". The two web clients write it into
     * progressLiveData, and the progress observer matches it to stop every refresh indicator.
     */
    private val contextProgressDismiss = 3

    override fun init() {
        dataBinding.root.tag = 1
        globalParameterViewModel = GlobalParameterViewModel.getInstance()
        // Starts the parameter request. The result comes back through the globalParameterLiveData
        // observer registered in initObserve, which builds chosenUrl and loads it.
        globalParameterViewModel.getGlobalParameter()

        jsViewModel = getViewModel(JsViewModel::class.java)
        dataBinding.srlChosen.setEnableLoadMore(false)
        dataBinding.srlChosen.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // When offline, the spinner is scheduled to close after 1000 ms, but the code
                // still falls through to the reload logic below.
                if (!isNetworkAvailable()) {
                    srlChosen.finishRefresh(1000)
                }
                // Without properties no URL can be built, so the handler asks for the parameters
                // again, reloads whatever page is current and returns. The observer then loads the
                // real URL once the parameters arrive.
                if (globalParameterViewModel.globalParameterLiveData.value == null || globalParameterViewModel.globalParameterLiveData.value?.properties == null) {
                    globalParameterViewModel.getGlobalParameter()
                    wvChosen.reload()
                    return
                }
                // For example, a host of "host/" and an index of "index/" give
                // "host/index/recommend". A null part enters the string as the text "null".
                chosenUrl = (globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_HOST) +
                        (globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_INDEX) + "recommend"
                // initWebViewSonic already calls loadUrl, so the reload that follows acts on the
                // freshly requested page.
                initWebViewSonic(chosenUrl)
                wvChosen.reload()
            }
        })

        dataBinding.srlChosenEmpty.setEnableLoadMore(false)
        srlChosenEmpty.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                if (!isNetworkAvailable()) {
                    // Offline, the empty-state spinner is closed after 1000 ms.
                    srlChosenEmpty.finishRefresh(1000)
                }
                // Unlike the main layout, this handler does not reload here. It relies on the
                // parameter observer to load the page when the data arrives.
                if (globalParameterViewModel.globalParameterLiveData.value == null || globalParameterViewModel.globalParameterLiveData.value?.properties == null) {
                    globalParameterViewModel.getGlobalParameter()
                    return
                }
                chosenUrl = (globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_HOST) +
                        (globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_INDEX) + "recommend"
                initWebViewSonic(chosenUrl)
            }
        })
        // Exposes jsViewModel to page scripts with a null namespace. Its LiveData fields carry the
        // page's navigation requests back to initObserve.
        dataBinding.wvChosen.addJavascriptObject(jsViewModel, null)

        dataBinding.wvChosen.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(p0: WebView?, newProgress: Int) {
                super.onProgressChanged(p0, newProgress)
                Logger.i("onProgressChanged${newProgress}")
                // Progress of 95 or more counts as loaded, so the spinners stop slightly before
                // the page reports 100.
                if (newProgress >= 95) {
                    globalParameterViewModel.progressLiveData.value = contextProgressDismiss
                }
            }
        }
        dataBinding.wvChosen.webViewClient = object : WebViewClient() {

            override fun onReceivedHttpError(
                webView: WebView?,
                request: WebResourceRequest?,
                response: WebResourceResponse?
            ) {
                super.onReceivedHttpError(webView, request, response)
                // Only an HTTP error on the main page URL switches to the empty state. Errors on
                // sub-resources just end the progress indicators below.
                if (chosenUrl == request?.url.toString()) {
                    wvChosen.visibility = View.GONE
                    srlChosenEmpty.visibility = View.VISIBLE
                }
                globalParameterViewModel.progressLiveData.value = contextProgressDismiss
            }
        }
        initObserve()

        wvChosen.visibility = View.GONE
    }

    /**
     * Reapplies the storage, cache and form settings on every call, then loads the given URL. It
     * is called from both refresh handlers, the reconnection callback and the parameter observer.
     */
    private fun initWebViewSonic(url: String) {
        dataBinding.wvChosen?.let {
            val webSettings = dataBinding.wvChosen.settings as WebSettings
            webSettings!!.allowContentAccess = true
            webSettings!!.databaseEnabled = true
            webSettings!!.domStorageEnabled = true
            webSettings!!.setAppCacheEnabled(true)
            // WebView隐藏密码框
            webSettings!!.savePassword = false
            webSettings?.saveFormData = false
            // A wide viewport combined with overview mode makes the page fit the view's width
            // instead of opening zoomed in.
            webSettings?.useWideViewPort = true
            webSettings?.loadWithOverviewMode = true

            wvChosen.loadUrl(url)
        }
    }

    override fun onNoNetwork() {
        super.onNoNetwork()
        // Closes a running pull-to-refresh after 1000 ms, so the spinner does not stay up while
        // there is no connection.
        srlChosen.finishRefresh(1000)
    }

    override fun onNetworkLose() {
        super.onNetworkLose()
        srlChosen.finishRefresh(1000)
    }

    override fun onNetworkReConnection() {
        super.onNetworkReConnection()
        // If a URL was already built, it is reloaded directly. Otherwise the parameters are
        // fetched first, and the observer performs the load.
        if (::chosenUrl.isInitialized) {
            initWebViewSonic(chosenUrl)
        } else {
            globalParameterViewModel.getGlobalParameter()
        }
        // Runs after either branch, so the web view is shown and the empty state hidden even
        // before the new load completes.
        wvChosen.visibility = View.VISIBLE
        srlChosenEmpty.visibility = View.GONE
    }

    private fun initObserve() {
        jsViewModel.jsInPageLiveData.observe(this, object : Observer<JsInPageLiveData?> {
            override fun onChanged(data: JsInPageLiveData?) {
                if (data != null) {
                    // The page supplies a URL relative to h5_HOST + h5_INDEX. The title and the
                    // joined URL are packed by WebViewFragment.newInstance into the bundle for
                    // WebViewActivity.
                    val bundle = WebViewFragment.newInstance(
                        data.title,
                        globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_HOST
                            + globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_INDEX
                            + data.url
                    )
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent?.let {
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                }
            }
        })
        jsViewModel.jsInBookCoverLiveData.observe(
            this,
            object : Observer<JsInBookCoverLiveData?> {
                override fun onChanged(data: JsInBookCoverLiveData?) {
                    if (data != null) {
                        // Opens the detail screen for the bookId sent by the page. It then logs a
                        // StatService event ENTER_BOOK_DETAIL with count 1 and a position property
                        // whose value is "精选".
                        val bundle = BookDetailFragment.getBundle(data!!.bookId)
                        val intent = Intent(activity, BookDetailActivity::class.java)
                        intent?.let {
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        val properties: MutableMap<String, String> = HashMap()
                        properties["位置"] = "精选"

                        StatService.onEvent(
                            context,
                            "ENTER_BOOK_DETAIL",
                            "点击书籍进入详情页",
                            1,
                            properties
                        )
                    }
                }
            })

        globalParameterViewModel.globalParameterLiveData.observe(
            this,
            object : Observer<GlobalParameterLiveData?> {
                override fun onChanged(data: GlobalParameterLiveData?) {
                    // Notifications with no data or no properties are ignored, so the current page
                    // stays as it is until usable parameters arrive.
                    if (data != null && data?.properties != null) {
                        val properties = data.properties
                        if (properties != null) {
                            // Stores the URL so that the refresh handlers, the reconnection
                            // callback and the HTTP error check can reuse or compare it.
                            chosenUrl =
                                properties.h5_HOST + properties.h5_INDEX + "recommend"
                            initWebViewSonic(chosenUrl)
                        } else {
                            wvChosen.visibility = View.GONE
                            srlChosenEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            })
        globalParameterViewModel.progressLiveData.observe(this, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // The dismiss code stops both refresh layouts and closes the MProgressDialog
                // together, whichever source wrote it.
                if (t != null && t == contextProgressDismiss) {
                    srlChosen.finishRefresh()
                    srlChosenEmpty.finishRefresh()
                    MProgressDialog.dismissProgress()
                } else if (t != null && t == 1) {
                    if (srlChosen.isRefreshing || MProgressDialog.isShowing() || activity?.supportFragmentManager?.findFragmentByTag(
                            "SplashFragment"
                        ) != null
                    ) {
                    }
                }
            }

        })
    }

    override fun showInitProgress(): Boolean {
        return false
    }

    /**
     * This layout supplies srlChosen, srlChosenEmpty and wvChosen, which are reached both through
     * dataBinding and through the synthetic accessors.
     */
    override fun getLayoutId(): Int {
        return R.layout.bookstore_fragment_chosen
    }

    override fun lateInit(): Boolean {
        return false
    }

}
