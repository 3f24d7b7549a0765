/*
 * Shows a category page in a DWebView and turns calls from that page into book-detail navigation
 * and analytics events. The calls are relayed through the activity-scoped JsViewModel. The page
 * URL is built from the global parameters, either from a cached value or after observing a fetch.
 * Both JsViewModel observers ignore the value held before this view existed, so a recreated view
 * does not replay an old click. Network callbacks reload the page or fetch the parameters again,
 * and toggle the empty-state view.
 */
package com.elsanex.perfectreader.ui.search

import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.FindmoreFragmentBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.book.BookDetailFragment
import com.elsanex.perfectreader.ui.bookstore.viewmodel.JsViewModel
import com.elsanex.perfectreader.ui.livedata.GlobalParameterLiveData
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.tencent.smtt.sdk.WebSettings
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.HashMap

import wendu.dsbridge.DWebView

class FindMoreFragment : BaseFragment<FindmoreFragmentBinding>() {
    /**
     * Shared at activity scope and also registered on the web view as its JavaScript object, so
     * page calls land in its LiveData.
     */
    private lateinit var jsViewModel: JsViewModel
    /**
     * Set only once global parameters are known. onNetworkReConnection checks isInitialized before
     * using it.
     */
    private lateinit var chosenUrl: String

    override fun getLayoutId(): Int {
        return R.layout.findmore_fragment
    }

    override fun showInitProgress(): Boolean {
        return false;
    }

    override fun init() {
        requireView().findViewById<CommonTitleBar>(R.id.categoryTitle).rightImageButton.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }


        requireView().findViewById<CommonTitleBar>(R.id.categoryTitle).leftImageButton.setOnClickListener {
            NavUtils.pop(requireView().findViewById<CommonTitleBar>(R.id.categoryTitle).leftImageButton)

        }

        val viewModel = GlobalParameterViewModel.getInstance()
        jsViewModel = getActivityViewModel(JsViewModel::class.java) as JsViewModel

        // The URL is host plus index plus "category", e.g. host "H/" and index "I/" give
        // "H/I/category". A null properties object puts the text "null" into the template.
        if (viewModel.globalParameterLiveData.getValue() != null) {
            val liveData = viewModel.globalParameterLiveData.getValue()
            val properties: GlobalParameterLiveData.PropertiesBean? = liveData?.properties
            chosenUrl = "${properties?.getH5_HOST()}${properties?.getH5_INDEX()}category"
            loadWebView(chosenUrl)
        } else {
            // Observed with the fragment, not the view, as owner. Every later parameter value
            // rebuilds the URL and reloads the page.
            viewModel.globalParameterLiveData.observe(this, Observer<GlobalParameterLiveData?> { globalParameterLiveData ->
                val properties: GlobalParameterLiveData.PropertiesBean =
                    globalParameterLiveData!!.properties
                chosenUrl = "${properties.getH5_HOST()}${properties.getH5_INDEX()}category"
                loadWebView(chosenUrl)
            })
            // The fetch starts after subscribing, so its result reaches the observer above.
            viewModel.getGlobalParameter()
        }

        // LiveData replays its current value to a new observer. The identity check against this
        // snapshot lets only a new object open a detail page.
        val staleBookCover = jsViewModel.jsInBookCoverLiveData.value
        jsViewModel.jsInBookCoverLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it !== staleBookCover) {
                val bundle = BookDetailFragment.getBundle(it.bookId)
                val intent = Intent(activity, BookDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

                val map: MutableMap<String, String> = HashMap()
                map["位置"] = "分类"
                // Logs ENTER_BOOK_DETAIL with the position attribute set to the category page.
                StatService.onEvent(context, "ENTER_BOOK_DETAIL", "点击书籍进入详情页", 1, map)
            }
        })

        val staleRecord = jsViewModel.jsRecordLiveData.value
        jsViewModel.jsRecordLiveData.observe(viewLifecycleOwner, Observer {
            val map: MutableMap<String, String> = HashMap()
            // A null record, or the one held before this view, logs nothing.
            if (it != null && it !== staleRecord) {
                // The record's 类型 is the only attribute. Event id and label come from the record,
                // with a count of 1.
                map["类型"] = it.类型

                StatService.onEvent(
                    context,
                    it.eventID,
                    it.eventLabel,
                    1,
                    map
                )
            }
        })


    }


    private fun loadWebView(chosenUrl: String) {
        // Both settings objects belong to the same wvChosen view. LOAD_CACHE_ELSE_NETWORK serves
        // cached pages even when stale, so offline loads can still show content.
        var ws: WebSettings = dataBinding.wvChosen.settings
        ws.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        val webSettings: WebSettings = requireView().findViewById<DWebView>(R.id.wvChosen).settings
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.savePassword = false
        webSettings.saveFormData = false
        // Wide viewport and overview mode together scale the page to the view's width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        dataBinding.wvChosen.loadUrl(chosenUrl)
        // A null namespace exposes jsViewModel's methods under dsbridge's default namespace.
        dataBinding.wvChosen.addJavascriptObject(jsViewModel, null)

        // The load is issued even offline, and the empty view is laid over whatever the cache
        // renders.
        if (!isNetworkAvailable) {
            requireView().findViewById<View>(R.id.viewCategoryEmpty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewCategoryEmpty).visibility = View.GONE

        }
    }

    override fun onNetworkReConnection() {
        super.onNetworkReConnection()

        // chosenUrl is unset only while parameters are pending. The fetch result is then picked up
        // by the observer added in init.
        if (::chosenUrl.isInitialized)
            loadWebView(chosenUrl)
        else
            GlobalParameterViewModel.getInstance().getGlobalParameter()
    }

    override fun onNoNetwork() {
        super.onNoNetwork()
        // Only the empty view is shown. The web view keeps its current content underneath.
        requireView().findViewById<View>(R.id.viewCategoryEmpty).visibility = View.VISIBLE

    }
}
