/*
 * Shows ExploreFragment and ChosenFragment as two pages of a ViewPager linked to a tab strip, and
 * picks the starting page from the fragment arguments. The search icon opens SearchActivity and
 * logs a StatService event. init builds the child fragments, titles and adapter, then selects the
 * start page and wires the click and page listeners. The nested RootPagerAdapter serves the
 * fragments and titles arrays by index. Search is started for a result under
 * Constants.App.REQUESTCODE, and onActivityResult checks that code and RESULTCODE but takes no
 * action on a match.
 */
package com.elsanex.perfectreader.ui.bookstore

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.baidu.mobstat.StatService
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookstoreFragmentBinding
import com.elsanex.perfectreader.ui.bookstore.ui.ChosenFragment
import com.elsanex.perfectreader.ui.bookstore.ui.ExploreFragment
import com.elsanex.perfectreader.ui.search.SearchActivity

class BookstoreFragment : BaseFragment<BookstoreFragmentBinding>() {

    private lateinit var fragments: Array<Fragment>
    private lateinit var titles: Array<String>

    override fun init() {
        // With no arguments, or arguments lacking the key, the start page is 1, so ChosenFragment
        // is shown.
        var defaultTab: Int?= if (arguments != null) arguments?.getInt("perfect_reader_book_store_default_page_position",1) else 1
        dataBinding.apply {
            val viewPager = viewPager
            val tabLayout = tabLayout

            fragments = arrayOf(ExploreFragment(), ChosenFragment())
            titles = arrayOf("发现", "精选")
            // Child fragments go through childFragmentManager, so they live inside this fragment's
            // lifecycle, and only the visible page is resumed.
            viewPager.adapter = RootPagerAdapter(childFragmentManager, fragments, titles, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            tabLayout.setViewPager(viewPager)


            // ViewPager raises limits below 1 to 1, so one neighbouring page is still kept alive.
            viewPager.offscreenPageLimit = 0
            // 在书城独立页面中默认显示第一页
            if (activity is BookstoreActivity) {
                // Inside BookstoreActivity the start page is forced to 0 (ExploreFragment),
                // whatever the arguments hold.
                defaultTab = 0
            }
            viewPager.setCurrentItem(defaultTab!!,true)

            // The fragment's view must already exist when init runs, or the !! throws.
            view!!.findViewById<ImageView>(R.id.ivBookstoreSearch).setOnClickListener {
                startActivityForResult(
                    Intent(context, SearchActivity::class.java),Constants.App.REQUESTCODE
                )
                // The event name depends on the page showing at click time: page 0 logs
                // DISCOVER_CLICK_SEARCH, and page 1 logs CITY_CLICK_SEARCH.
                if(viewPager.currentItem == 0){
                    StatService.onEvent(context, "DISCOVER_CLICK_SEARCH", "发现页点击搜索")

                }else{

                    StatService.onEvent(context, "CITY_CLICK_SEARCH", "书城点击搜索")
                }

            }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Fires on each selection of page 0, including returning to it by swipe or by tab.
                override fun onPageSelected(position: Int) {
                    if(position == 0){
                        StatService.onEvent(context, "CITY_CLICK_SEARCH", "书城点击搜索")
                    }
                }

            })
        }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the search launch above match this request code.
        if(requestCode == Constants.App.REQUESTCODE){

            if (resultCode == Constants.App.RESULTCODE){

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_fragment
    }

    override fun lateInit(): Boolean {
        return false
    }

    /**
     * Only the four-argument constructor fills fragments and titles. An adapter built with the
     * primary constructor throws on its first getItem, getCount or getPageTitle call.
     */
    class RootPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
        private lateinit var fragments: Array<Fragment>
        private lateinit var titles: Array<String>
        constructor(fm: FragmentManager, fragments: Array<Fragment>,titles:Array<String>, behavior: Int) : this(fm,behavior) {
            this.fragments = fragments
            this.titles = titles
        }

        /**
         * Returns the same fragment instance each time, so a page's state lives in that instance.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return (`object` as View).tag as Int
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

}
