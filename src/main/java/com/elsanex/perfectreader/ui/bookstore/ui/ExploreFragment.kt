/*
 * Shows a paged list of explore items in a pull-to-refresh RecyclerView and opens a detail screen
 * when an item is tapped. Refresh and load-more set `page` and ask ExploreViewModel for that page.
 * The list observer then replaces the adapter data when `page` is 1 and appends it otherwise. A
 * separate progress LiveData ends both spinners. `page`, `exploreInfoList` and `space` are shared
 * between the list observer and the native-ad callbacks, which merge loaded ads into the adapter
 * or restore the plain list when no ad arrives.
 */
package com.elsanex.perfectreader.ui.bookstore.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.GsonBuilder
import com.brimelix.util.DimensionUtils
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookstoreFragmentExploreBinding
import com.elsanex.perfectreader.refresh.RefreshToast
import com.elsanex.perfectreader.ui.bookstore.adapter.ExploreInfoAdapter
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel
import com.elsanex.perfectreader.ui.livedata.ADParameter
import com.elsanex.perfectreader.ui.livedata.GlobalExploreAdParam
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.orhanobut.logger.Logger
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Implements NativeExpressADListener, so this fragment itself receives the ad callbacks defined at
 * the bottom of the class.
 */
class ExploreFragment : BaseFragment<BookstoreFragmentExploreBinding>(), NativeExpressAD.NativeExpressADListener {

    private lateinit var exploreInfoAdapter: ExploreInfoAdapter
    /**
     * Holds the most recent batch delivered by the list observer; onADLoaded and onNoAD read it
     * later, so it must be set before those callbacks fire.
     */
    private var exploreInfoList: List<ExploreInfoLiveData>? = null
    /**
     * Ad interval in list items, handed to the adapter when ads are merged into the list.
     */
    private var space = 0

    override fun getLayoutId(): Int {
        return R.layout.bookstore_fragment_explore
    }

    override fun lateInit(): Boolean {
        return false
    }

    override fun showInitProgress(): Boolean {
        return false
    }

    /**
     * Current 1-based page number. The list observer reads it to choose between replacing and
     * appending, so it must be updated before each request.
     */
    private var page: Int = 1
    private var pageSize: Int = 10

    override fun init() {
        val root = dataBinding.root
        root.tag = 0

        // context!! throws if the fragment is not attached when init runs.
        val exploreViewModel: ExploreViewModel = ExploreViewModel.getInstance(BookstoreDB.getInstance(context!!))

        val srlExplore = dataBinding.srlExplore
        val rvExplore = dataBinding.rvExplore

        exploreInfoAdapter = ExploreInfoAdapter()
        rvExplore.layoutManager = LinearLayoutManager(context)
        rvExplore.adapter = exploreInfoAdapter
        // The layout is shown by the adapter whenever its data list is empty.
        exploreInfoAdapter.setEmptyView(R.layout.base_adapter_empty)

        srlExplore.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request. For example, after page 1 is shown,
                // load-more asks for page 2, and the observer appends that result because `page`
                // is no longer 1.
                page += 1
                exploreViewModel.getExploreInfo(page, pageSize)
                // When offline, the load-more spinner is stopped here directly instead of waiting
                // for the progress observer.
                if (!isNetworkAvailable()) {
                    srlExplore.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer replace the adapter contents instead of
                // appending.
                page = 1
                exploreViewModel.getExploreInfo(page, pageSize)
                if (!isNetworkAvailable()) {
                    srlExplore.finishRefresh()
                }
            }

        })
        srlExplore.setEnableRefresh(true)
        srlExplore.setEnableLoadMore(true)

        exploreViewModel.exploreInfoLiveData.observe(this, object : Observer<List<ExploreInfoLiveData>> {
            override fun onChanged(exploreInfos: List<ExploreInfoLiveData>) {
                exploreInfoList = exploreInfos
                if (page == 1) {
                    // The toast appears only while this fragment is visible and the activity has
                    // no fragment tagged "SplashFragment".
                    if (isVisible && activity?.supportFragmentManager?.findFragmentByTag("SplashFragment") == null) {
                        // containsAll is true when every returned item is already in the adapter,
                        // meaning nothing new arrived; an empty result also gives true.
                        if (exploreInfoAdapter.data.containsAll(exploreInfos)) {
                            RefreshToast.getInstance(this@ExploreFragment).show(context, "更多精彩内容正在搜罗中")
                        } else {
                            RefreshToast.getInstance(this@ExploreFragment).show(context, "已为您推荐最新内容")
                        }
                    }
                    exploreInfoAdapter.setNewData(exploreInfos.toMutableList())
                } else {
                    exploreInfoAdapter.addData(exploreInfos)
                    // On a load-more page, an empty result tells the layout that there is no more
                    // data, which stops further load-more triggers.
                    if (exploreInfos.isEmpty()) {
                        srlExplore.setNoMoreData(true)
                    }
                }
            }
        })

        // Any emission, whatever its value, ends both the refresh and the load-more animations.
        exploreViewModel.getProgressLiveData().observe(this, object : Observer<Int?>{
            override fun onChanged(integer: Int?) {
                srlExplore.finishRefresh()
                srlExplore.finishLoadMore()
            }

        })

        // Page 1 is requested only after the observers above are registered, so the first result
        // is handled by them.
        exploreViewModel.getExploreInfo(page, pageSize)

        exploreViewModel.collectionBooksLiveData.observe(this, object: Observer<List<CollectionBooks>?>{
            override fun onChanged(t: List<CollectionBooks>?) {
                // When the fragment is hidden, the full redraw is posted 250 ms later instead of
                // happening at once.
                exploreInfoAdapter.updateCollections()
                if (!isVisible) {
                    rvExplore.postDelayed(Runnable { exploreInfoAdapter.notifyDataSetChanged() }, 250)
                }
            }

        })

        exploreInfoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = adapter?.getItem(position) as ExploreInfoLiveData
                // Navigating with an action that the current destination does not define throws,
                // so the second action is tried when this fragment sits under a different parent
                // graph.
                try{
                    NavUtils.start(findNavController(), R.id.action_mainRootFragment_to_exploreDetailFragment, ExploreDetailFragment.getBundle(data.id, data.isCollect))
                }catch (e: Exception){
                    NavUtils.start(findNavController(), R.id.action_collectBookstoreFragment_to_exploreDetailFragment2, ExploreDetailFragment.getBundle(data.id, data.isCollect))

                }
            }
        })
    }

    /**
     * Re-requests the current page, which may be beyond 1, and fetches the ad parameters only if
     * none have been received yet.
     */
    override fun onNetworkReConnection() {
        super.onNetworkReConnection()
        val exploreViewModel: ExploreViewModel = ExploreViewModel.getInstance(BookstoreDB.getInstance(context!!))
        exploreViewModel.getExploreInfo(page, pageSize)
        if (GlobalParameterViewModel.getInstance().adParameterLiveData.value == null) {
            GlobalParameterViewModel.getInstance().getADParameter()
        }
    }

    private fun loadAd(exploreInfos: List<ExploreInfoLiveData>) {
        GlobalParameterViewModel.getInstance().adParameterLiveData.observe(this, object : Observer<ADParameter?> {
            override fun onChanged(adParameter: ADParameter?) {
                adParameter?.let {
                    val beanList: List<ADParameter.PropertiesBean.`_$91Bean`> = adParameter.properties.`get_$91`()
                    val bean = beanList.get(0)
                    val ad = NativeExpressAD(context, ADSize(DimensionUtils.getWindowsWidth(context), ADSize.AUTO_HEIGHT), bean.id, bean.positionCode, this@ExploreFragment)
                    var globalParameterLiveData = GlobalParameterViewModel.getInstance().globalParameterLiveData.value

                    var avertisingStrategy: String? = null
                    if (globalParameterLiveData != null && globalParameterLiveData.properties != null) {
                         avertisingStrategy = globalParameterLiveData.properties.getSTRATEGY_SHELF_AD();
                    }
                    var globalExploreAdParam = GsonBuilder().create().fromJson(avertisingStrategy, GlobalExploreAdParam::class.java)
                    if(globalExploreAdParam == null) {
                        space =  3
                    } else{
                        space = globalExploreAdParam.getSpace()
                    }
                    if (!exploreInfos.isEmpty()) {
                        if (page == 1) {
                            ad.loadAD(pageSize/space)
                        } else {
                            ad.loadAD(exploreInfos.size/space)
                        }
                    }
                }
            }
        })
    }

    override fun onADCloseOverlay(adView: NativeExpressADView?) {
        Logger.i("onADCloseOverlay:")
    }

    override fun onADLoaded(adList: MutableList<NativeExpressADView>?) {
        // Page 1 rebuilds the list with ads every `space` items; later pages append ads after the
        // stored batch.
        if (page == 1) {
            exploreInfoAdapter.setNewAd(exploreInfoList, adList, space)
        } else{
            exploreInfoAdapter.addAd(exploreInfoList, adList, space)
        }
    }

    override fun onADOpenOverlay(adView: NativeExpressADView?) {
        Logger.i("onADOpenOverlay:")
    }

    override fun onRenderFail(adView: NativeExpressADView?) {
        Logger.i("onRenderFail:")
    }

    override fun onADExposure(adView: NativeExpressADView?) {
        Logger.i("onADExposure:")
    }

    override fun onADClosed(adView: NativeExpressADView?) {
        Logger.i("onADClosed:")
    }

    override fun onADLeftApplication(adView: NativeExpressADView?) {
        Logger.i("onADLeftApplication:")
    }

    override fun onNoAD(error: AdError?) {
        Logger.i("onNoAD:" + error?.errorCode + "---" + error?.errorMsg)
        // The adapter is reset to the last received batch without ads, copied into a mutable list.
        exploreInfoAdapter.setNewData(exploreInfoList?.toMutableList())
    }

    override fun onADClicked(adView: NativeExpressADView?) {
        Logger.i("onADClicked:")
    }

    override fun onRenderSuccess(adView: NativeExpressADView?) {
        Logger.i("onRenderSuccess:")
    }
}
