/*
 * Shows the detail screen for one explore entry and lets the user collect or share it. init reads
 * the entry id and collected flag from the arguments that getBundle builds, then observes the view
 * model's detail LiveData, then requests the detail. Each non-null value fills the views and
 * attaches the scroll and collect listeners, which capture that value. The same value is stored in
 * exploreDetailLiveData, and the share button reads it from there.
 */
package com.elsanex.perfectreader.ui.bookstore.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.baidu.mobstat.StatService
import com.hjq.toast.ToastUtils
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookstoreFragmentExploreDetailBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel
import com.elsanex.perfectreader.util.DateUtils
import com.elsanex.perfectreader.widget.ExploreTextView
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ExploreDetailFragment:BaseFragment<BookstoreFragmentExploreDetailBinding>() {

    /**
     * Assigned only when the observer receives a non-null detail, so the share handler checks
     * isInitialized before reading it.
     */
    lateinit var exploreDetailLiveData: ExploreDetailLiveData

    override fun init() {

        StatService.onEvent(
            context,
            "DISCOVER_ENTER_DETAIL",
            "发现进入发现详情页"
        )

        requireView().findViewById<CommonTitleBar>(R.id.titleBarExplore).leftImageButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                NavUtils.pop(findNavController())
                findNavController().popBackStack(
                    R.id.action_collectBookstoreFragment_to_exploreDetailFragment2, true)
            }
        })
        val exploreId = arguments?.getString("perfect_reader_explore_info_id")
        // getBoolean returns false for a missing key, so the !! throws only when the fragment has
        // no arguments at all.
        val isCollect = arguments?.getBoolean("perfect_reader_is_collect")!!

        // The initial state is set before any checked-change listener exists, because that
        // listener is attached in the observer below. Setting it here therefore neither collects
        // nor cancels anything.
        requireView().findViewById<AppCompatCheckBox>(R.id.chbExploreCollect).isChecked = isCollect

        val exploreViewModel =
            ExploreViewModel.getInstance(BookstoreDB.getInstance(context!!))
        // Clearing the value before observing means a detail left over from an earlier load is not
        // delivered to this screen. The observer ignores null, so nothing is shown until
        // getExploreDetail posts a result.
        exploreViewModel.exploreDetailLiveData.value = null
        exploreViewModel.exploreDetailLiveData.observe(
            this@ExploreDetailFragment,
            object: Observer<ExploreDetailLiveData?>{
                override fun onChanged(eInfo: ExploreDetailLiveData?) {
                    // Null values, including the one set just above, leave the screen and the
                    // stored field unchanged.
                    if (eInfo != null) {
                        exploreDetailLiveData = eInfo
                        requireView().findViewById<ExploreTextView>(R.id.tvExploreDetail).setBooks(eInfo.books)
                        requireView().findViewById<ExploreTextView>(R.id.tvExploreDetail).setContent(eInfo.content)
                        dataBinding.setTransformations(Transformations.getRoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)))
                        dataBinding.explore = eInfo
                        requireView().findViewById<TextView>(R.id.tvDate).setText(DateUtils.getDateBeforeNow(eInfo.createTime))
                        // Each new detail replaces the scroll listener, so the title bar always
                        // shows the latest entry's title.
                        requireView().findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object: NestedScrollView.OnScrollChangeListener{
                            override fun onScrollChange(
                                p0: NestedScrollView?,
                                p1: Int,
                                p2: Int,
                                p3: Int,
                                p4: Int
                            ) {
                                // p2 is the new vertical scroll offset. For example, if tvTitle's
                                // bottom is 300, scrolling to 350 puts the title into the title
                                // bar once, and scrolling back to 250 clears it. At exactly 300
                                // neither branch runs, so the current text stays.
                                if (p2 > requireView().findViewById<TextView>(R.id.tvTitle).bottom) {
                                    if (TextUtils.isEmpty(requireView().findViewById<CommonTitleBar>(R.id.titleBarExplore).centerTextView.text)
                                    ) {
                                        requireView().findViewById<CommonTitleBar>(R.id.titleBarExplore).centerTextView.text =
                                            eInfo.title
                                    }
                                }
                                if (p2 < requireView().findViewById<TextView>(R.id.tvTitle).bottom) {
                                    if (!TextUtils.isEmpty(requireView().findViewById<CommonTitleBar>(R.id.titleBarExplore).centerTextView.text)
                                    ) {
                                        requireView().findViewById<CommonTitleBar>(R.id.titleBarExplore).centerTextView.text =
                                            ""
                                    }
                                }
                            }

                        })
                        // Like the scroll listener, this one is replaced on every new detail.
                        // Checking the box collects the whole entry, while unchecking cancels by
                        // id only. The toast is shown before the view model call, whatever that
                        // call does.
                        requireView().findViewById<AppCompatCheckBox>(R.id.chbExploreCollect).setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
                            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                                if (p1) {
                                    ToastUtils.show("收藏成功")
                                    exploreViewModel.collect(eInfo)
                                } else {
                                    ToastUtils.show("取消收藏")
                                    exploreViewModel.cancelCollect(eInfo.id)
                                }
                            }
                        })
                    }
                }
            }
        )

        // The request is made after the observer is registered, so its result reaches this screen.
        // The !! throws when the id argument is absent.
        exploreViewModel.getExploreDetail(exploreId!!)

        requireView().findViewById<ImageView>(R.id.ivExploreShare).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                // The share dialog opens only when the application holds a wxApi and the detail
                // has loaded. Otherwise the tap does nothing.
                if ((activity!!.application as App).wxApi != null && this@ExploreDetailFragment::exploreDetailLiveData.isInitialized) {
                    DialogFactory.showShareDialog(
                        context!!,
                        exploreDetailLiveData.id, exploreDetailLiveData.title,
                        exploreDetailLiveData.digest, activity!! as Activity, 0, 0
                    )
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_fragment_explore_detail
    }

    companion object {
        /**
         * Stores its values under the same keys that init reads, so the bundle it returns is what
         * this fragment expects as its arguments.
         */
        fun getBundle(id: String, isCollect: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("perfect_reader_explore_info_id", id)
            bundle.putBoolean("perfect_reader_is_collect", isCollect)
            return bundle
        }
    }
}
