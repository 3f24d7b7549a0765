/*
 * Shows the category page as H5 content in a DWebView and turns the page's script calls into app
 * actions. The URL comes from the global parameters: if they are already loaded the page opens at
 * once, otherwise init observes the parameters LiveData and asks for a fetch. The activity-scoped
 * JsViewModel is exposed to the page, and init observes two of its LiveData values, one to open
 * book details and one to send stats events. BaseFragment network callbacks reload the page,
 * refetch the parameters or show the empty overlay.
 */
package com.elsanex.perfectreader.ui.category

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.baidu.mobstat.StatService
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.CategoryFragmentBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.book.BookDetailFragment
import com.elsanex.perfectreader.ui.bookstore.viewmodel.JsViewModel
import com.elsanex.perfectreader.ui.livedata.GlobalParameterLiveData
import com.elsanex.perfectreader.ui.search.SearchActivity
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.tencent.smtt.sdk.WebSettings
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import wendu.dsbridge.DWebView
import java.util.HashMap

class CategoryFragment : BaseFragment<CategoryFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.category_fragment

    private lateinit var jsViewModel: JsViewModel

    override fun showInitProgress(): Boolean = false

    override fun init() {
        requireView().findViewById<CommonTitleBar>(R.id.categoryTitle).rightImageButton.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

        val globalParameterViewModel = GlobalParameterViewModel.getInstance()
        jsViewModel = getActivityViewModel(JsViewModel::class.java)
        // When the parameters are cached, the URL is built now; otherwise the observer below
        // builds it once they arrive, and getGlobalParameter starts the request.
        if (globalParameterViewModel.globalParameterLiveData.value != null) {
            val propertiesBean: GlobalParameterLiveData.PropertiesBean? =
                globalParameterViewModel.globalParameterLiveData.value?.properties
            // The URL is the host, then the index path, then the fixed suffix category; with
            // h5_HOST "H/" and h5_INDEX "app#/" it becomes "H/app#/category".
            chosenUrl = "${propertiesBean?.h5_HOST}${propertiesBean?.h5_INDEX}category"
            loadWebView(chosenUrl)
        } else {
            globalParameterViewModel.globalParameterLiveData.observe(this,
                Observer {
                    val propertiesBean = it.properties
                    chosenUrl =
                        "${propertiesBean.h5_HOST}${propertiesBean.h5_INDEX}category"
                    loadWebView(chosenUrl)
                })
            globalParameterViewModel.getGlobalParameter()
        }

        // LiveData hands its latest value to a new observer at once, so a value left from an
        // earlier click would reopen a book. Taking the current value first and comparing by
        // reference with !== skips that replay; only objects posted afterwards open
        // BookDetailActivity.
        val staleBookCover = jsViewModel.jsInBookCoverLiveData.value
        jsViewModel.jsInBookCoverLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it !== staleBookCover) {
                val bundle = BookDetailFragment.getBundle(it.bookId)
                val intent = Intent(activity, BookDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)

                //埋点-点击书籍进入详情页
                val category: MutableMap<String, String> = HashMap()
                category["位置"] = "分类"
                StatService.onEvent(
                        context,
                        "ENTER_BOOK_DETAIL",
                        "点击书籍进入详情页", 1, category
                )
            }
        })
        // This uses the same stale-value guard for stats records; each record is logged under its
        // own eventID and eventLabel, with its 类型 as the only attribute.
        val staleRecord = jsViewModel.jsRecordLiveData.value
        jsViewModel.jsRecordLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && it !== staleRecord) {
                val category: MutableMap<String, String> = HashMap()
                val type = it.类型
                category["类型"] = type
                StatService.onEvent(
                        context,
                        it.eventID,
                        it.eventLabel, 1, category
                )
            }
        })
    }

    /**
     * It stays uninitialized until the parameters arrive, which is why onNetworkReConnection
     * checks isInitialized.
     */
    lateinit var chosenUrl: String

    /**
     * Each reconnection runs this again, so the settings, loadUrl and bridge registration all
     * repeat. LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, before going to
     * the network.
     */
    private fun loadWebView(chosenUrl: String) {
        val webSettings = dataBinding.wvChosen.settings
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        requireView().findViewById<DWebView>(R.id.wvChosen).run {
            with(settings) {
                //允许访问内容数据
                allowContentAccess = true
                //加载页面支持数据库
                databaseEnabled = true
                //加载页面支持dom存储
                domStorageEnabled = true
                //加载页支持缓存
                setAppCacheEnabled(true)
                //禁止保存密码
                setSavePassword(false)
                //禁止保存表单数据
                saveFormData = false
                //使用宽视口
                useWideViewPort = true
                // 缩放至屏幕的大小
                loadWithOverviewMode = true
            }
        }
        dataBinding.wvChosen.loadUrl(chosenUrl)
        // A null namespace exposes the JsViewModel methods to the page without a prefix; the
        // LiveData observed in init belongs to this same object.
        dataBinding.wvChosen.addJavascriptObject(jsViewModel, null)
        if (!isNetworkAvailable) {
            requireView().findViewById<View>(R.id.viewCategoryEmpty).visibility = View.VISIBLE
        }else{
            requireView().findViewById<View>(R.id.viewCategoryEmpty).visibility = View.GONE
        }
    }

    override fun onNetworkReConnection() {
        super.onNetworkReConnection()
        // An unset URL means init took the fetch branch, so its observer is already waiting and a
        // new fetch is enough to load the page.
        if (::chosenUrl.isInitialized){
            loadWebView(chosenUrl)
        }else{
            GlobalParameterViewModel.getInstance().getGlobalParameter()
        }
    }

    override fun onNoNetwork() {
        super.onNoNetwork()
        requireView().findViewById<View>(R.id.viewCategoryEmpty).visibility = View.VISIBLE

    }
}
