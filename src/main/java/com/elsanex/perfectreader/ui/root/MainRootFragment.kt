/*
 * Runs the app's first-screen flow: it fills the local bookshelf from the network when the
 * database is empty, shows a license dialog unless the user already agreed or declined today, then
 * shows either an interest-tag picker or the main tabs, depending on a stored hobby flag. Tags
 * picked in the picker are sent with a gender label. On success, storage and phone-state
 * permissions are requested, and a grant calls initMain, which builds the four tabs and stores the
 * hobby flag. State passes between steps through SharedPreferences, the tag lists and
 * currentFragment, so init must run before any button handler.
 */
package com.elsanex.perfectreader.ui.root

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.baidu.mobstat.StatService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.ixnovan.base.ui.BaseFragment
import com.ixnovan.base.utils.AppManager
import com.lxj.xpopup.interfaces.SimpleCallback
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.RootFragmentMainBinding
import com.elsanex.perfectreader.http.RequestUtils
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.WebViewActivity
import com.elsanex.perfectreader.ui.WebViewFragment
import com.elsanex.perfectreader.ui.bookcity.BookCityFragment
import com.elsanex.perfectreader.ui.bookshelf.BookshelfFragment
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel
import com.elsanex.perfectreader.ui.category.NewCategoryFragment
import com.elsanex.perfectreader.ui.login.livedata.ChangeNameResult
import com.elsanex.perfectreader.ui.mine.MineFragment
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.elsanex.perfectreader.util.DateUtils
import com.elsanex.perfectreader.widget.GsonUtils
import com.elsanex.perfectreader.widget.KitIOUtil
import com.elsanex.perfectreader.widget.dialog.LicenseDialog
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 主页面
 * */
class MainRootFragment : BaseFragment<RootFragmentMainBinding>() {

    /**
     * Guards showLicense so the license and picker flow starts at most once per fragment instance,
     * even if init runs again.
     */
    private var isShowLicense = false
    /**
     * Tags for the chosen gender, parsed from an asset file; item clicks toggle isCheck on these
     * beans, and initHttp reads them.
     */
    private lateinit var datas: ArrayList<TagSelectBean>
    /**
     * Names sent in PutLabel; it starts as the same list object as goodsName, then becomes
     * removeDuplicate's result after each initHttp.
     */
    private lateinit var tempNames: List<String>
    /**
     * Running set of checked names, kept across initHttp calls and updated from the checks in
     * datas.
     */
    private lateinit var goodsName: MutableList<String>
    private lateinit var interestAdapter: InterestAdapter
    private var putLabel: ArrayList<PutLabel>? = null
    /**
     * Assigned in showLicense; checkGender, initMain and initAdapter all read it, so they only
     * work after showLicense has run.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private var jsonData = ""
    /**
     * Empty until initMain stores "true"; checkGender uses its emptiness to choose between the
     * picker and the tabs.
     */
    private var hobby = ""
    /**
     * Starts as a bare Fragment that is never added; the first tab selection hides it and then
     * replaces it with the shown tab.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * Indices 0 to 3 are bookshelf, book city, category and mine, in the order initView adds them;
     * the tab listener relies on this order.
     */
    private var fragments = ArrayList<Fragment>(4)
    private var bookshelfViewModel: BookshelfViewModel? = null
    /**
     * Supplies the h5 host and index used to build the privacy-policy link in the license dialog.
     */
    private lateinit var globalParameterViewModel: GlobalParameterViewModel

    /**
     * Order matters here: the bookshelf sync and global-parameter fetch start first, the adapter
     * is built on the empty datas list, and only then does the license flow begin.
     */
    override fun init() {
        initBookShelfFragment();
        globalParameterViewModel = GlobalParameterViewModel.getInstance()
        globalParameterViewModel.getGlobalParameter()
        goodsName = ArrayList<String>()
        datas = ArrayList<TagSelectBean>()
        // Makes tempNames and goodsName the same list, so names added to goodsName also show up in
        // tempNames until it is reassigned.
        tempNames = goodsName
        interestAdapter = InterestAdapter(datas, App.getContext())
        dataBinding.interestRv.adapter = interestAdapter
        // The footer is inflated with attachToRoot false, so the RecyclerView looked up by id only
        // supplies layout params and is not changed.
        interestAdapter.addFooterView(
            LayoutInflater.from(context)
                .inflate(R.layout.footerview_tag, requireView().findViewById<RecyclerView>(R.id.rvSearchResult), false))
        putLabel = ArrayList<PutLabel>()
        showLicense()
    }

    /**
     * Runs only when AppManager allows bookshelf loading. The observer fires on each bookshelf
     * emission, and an empty local list triggers a remote fetch whose books are inserted one by
     * one.
     */
    private fun initBookShelfFragment() { // 初始化书架数据
        if (AppManager.isBookshelfLoadingData()) {
            val instance = BookshelfViewModel.getInstance(BookshelfDB.getInstance(context!!))
            instance.getBookshelf()
            instance.bookshelfLiveData
                .observe(
                    this,
                    Observer { books ->
                        if (books.isEmpty()) // 判断本地数据库是否有数据, 有就不走网络数据了
                            RetrofitFactory.getInstanceToken(true)
                                .createBookshelf()
                                .bookshelf.enqueue(object :
                                Callback<MutableList<BookshelfLiveData>>() {
                                override fun onResponse(
                                    call: AppCall<MutableList<BookshelfLiveData>>,
                                    response: AppRespEntity<MutableList<BookshelfLiveData>>
                                ) {
                                    // A null model or an empty list leaves the database unchanged.
                                    response.body.model?.toMutableList()?.let {
                                        if (it.size > 0) {
                                            val toMutableList: MutableList<Book>? =
                                                changeBeanToBook(it)
                                            for (item in toMutableList!!.indices) {
                                                instance.netInsertBook(
                                                    toMutableList[item],
                                                    App.getContext()
                                                )
                                            }
                                        }
                                    }
                                }
                            })
                    }
                )
        }
    }


    /**
     * Maps each remote entry to one Book, keeping the order. The last chapter is wrapped with the
     * book id in a LastChapter, and the final argument is always 0. An empty input gives an empty
     * list.
     */
    fun changeBeanToBook(book: List<BookshelfLiveData>): MutableList<Book> {
        val bookCache = mutableListOf<Book>()
        for (i in 0 until book.size) {
            var bookshelfData = book[i]
            var bookToBe = Book.genBookshelfEntity(
                bookshelfData.bookId, bookshelfData.bookSourceId,
                bookshelfData.name, bookshelfData.imgUrl, bookshelfData.description, bookshelfData.author,
                bookshelfData.genre, bookshelfData.updateStatus,
                LastChapter.genLastChapter(bookshelfData.bookId, bookshelfData.lastChapter),
                bookshelfData.version, 0
            )
            bookCache.add(bookToBe)
        }
        return bookCache

    }

    /**
     * If the license key holds any text, the dialog is skipped. Otherwise the user either declined
     * today or sees the dialog, and closing it leads to checkGender. The shown code only reads the
     * license and cancel-date keys and never writes them.
     */
    private fun showLicense() {
        if (isShowLicense) return
        isShowLicense = true
        sharedPreferences = context?.getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE)!!
        val isLicense = sharedPreferences.getString("perfect_reader_shared_preference_key_bookstore_license_switch", null)
        // Read here so that checkGender, which runs next, can decide between the picker and the
        // tabs.
        hobby = sharedPreferences.getString("perfect_reader_shared_preference_key_hobby_switch", "")!!
        if (TextUtils.isEmpty(isLicense)) {
            // Skips the dialog and goes on to checkGender when compareDay on the saved cancel time
            // and now gives 0 or more (declined today). The saved time defaults to 0 when no key
            // is stored.
            if (DateUtils.compareDay(
                    sharedPreferences.getLong(
                        "perfect_reader_shared_preference_key_cancel_license_Date",
                        0
                    ), System.currentTimeMillis()
                ) >= 0
            ) return checkGender()
            // The privacy link is host plus index plus "privacyPolicy"; for example, host H and
            // index I/ give "HI/privacyPolicy", which opens in WebViewActivity.
            val uri = LicenseDialog(context!!,
                View.OnClickListener {
                    val url = "${globalParameterViewModel.globalParameterLiveData
                        .value?.properties?.h5_HOST}${globalParameterViewModel.globalParameterLiveData
                        .value?.properties?.h5_INDEX}privacyPolicy"
                    val title = getString(R.string.mine_setting_privacy_policy)
                    val bundle = WebViewFragment.newInstance(title, url)
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                })
            // Taps outside do not close the dialog, so it can only be closed through its own
            // controls.
            uri.dismissOnTouchOutside(false)
            uri.show()
            uri.setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    super.onDismiss()
                    // checkGender waits until the inner dialog has finished dismissing, so the
                    // picker or tabs appear only after the dialog is gone.
                    uri.getInitDialog().dismissWith {
                        checkGender()
                    }
                }
            })
        } else {
            checkGender()
        }
    }

    /**
     * With an empty hobby it shows the gender picker, hides the bottom bar and wires every picker
     * button; otherwise it goes straight to the tabs. The listeners are set again on each call.
     */
    fun checkGender() {
        if (TextUtils.isEmpty(hobby)) {
            dataBinding.chooseGender.visibility = View.VISIBLE
            dataBinding.bottomBar.visibility = View.GONE

            //跳过页面
            dataBinding.mJumpOver.setOnClickListener {
                // Skipping sends no tags and goes straight to the permission request, which leads
                // to initMain when granted.
                requestPermission()
            }

            //返回按钮
            dataBinding.backToView.setOnClickListener {
                // Returns to the gender choice by hiding the tag list and clearing any stored
                // gender.
                dataBinding.chooseGender.visibility = View.VISIBLE
                dataBinding.bottomBar.visibility = View.GONE
                dataBinding.rvLayout.visibility = View.GONE
                val tempTag = sharedPreferences.getString("perfect_reader_shared_preference_key_gender_switch", "")!!
                if (!TextUtils.isEmpty(tempTag)) sharedPreferences.edit().putString("perfect_reader_shared_preference_key_gender_switch", "").apply()
            }

            //跳过按钮 调接口
            dataBinding.jumpToEnd.setOnClickListener {

                // The gender label comes from the first tag's gende field: "男" gives "male", and
                // anything else gives "female". When no gender has been picked, datas is empty and
                // the tap does nothing.
                if (datas.size > 0){
                    if (datas[0].gende.equals("男")){
                        initHttp(PutLabel("male", tempNames))
                    }else{
                        initHttp(PutLabel("female", tempNames))
                    }
                }
            }
            // Does the same as jumpToEnd: sends the current tag selection with the gender label.
            dataBinding.confirm.setOnClickListener {
                if (datas.size > 0){
                    if (datas[0].gende.equals("男")){
                        initHttp(PutLabel("male", tempNames))
                    }else{
                        initHttp(PutLabel("female", tempNames))
                    }
                }
            }
            //点击不同性别 为不同数组赋值
            dataBinding.mMale.setOnClickListener {
                // "man" and "woman" choose between man.json and woman.json in initAdapter.
                initAdapter("man")
            }
            dataBinding.mFemale.setOnClickListener {
                initAdapter("woman")
            }

        } else {
            dataBinding.chooseGender.visibility = View.GONE
            dataBinding.bottomBar.visibility = View.VISIBLE
            dataBinding.rvLayout.visibility = View.GONE
            initView()
        }
    }

    /**
     * The PutLabel argument holds tempNames, the same list as goodsName, so the names recomputed
     * here are the ones sent. goodsName adds checked names and removes unchecked
     * ones. removeDuplicate then collapses any repeats.
     */
    private fun initHttp(putLabel: PutLabel) {
        // Example: goodsName is [B], and datas holds A checked and B unchecked. Adding A gives [B,
        // A], and removing B gives [A]. remove drops only the first match.
        for (i in 0 until datas.size) {
            if (datas[i].isCheck) {
                goodsName.add(datas[i].getName())
            } else {
                goodsName.remove(datas[i].getName())
            }
        }
        tempNames = interestAdapter.removeDuplicate(goodsName)
        // The PutLabel is turned into JSON with Gson and sent as the request body.
        val jsonObject = GsonBuilder().create().toJson(putLabel)
        val body = RequestUtils.genJsonRequestBody(jsonObject)
        RetrofitFactory.getInstanceToken(false).createSearch().putLable(body).enqueue(object :
            Callback<ChangeNameResult>() {
            override fun onResponse(
                call: AppCall<ChangeNameResult>?,
                response: AppRespEntity<ChangeNameResult>?
            ) {
                // Only code 0 moves on to the permission request; any other code, or a failed
                // call, leaves the picker on screen.
                if (response?.body?.code == 0) {
                    requestPermission()
                }
            }
        })
    }

    //初始化咱们的主界面
    fun initMain() {
        // Switches from the picker to the tabs and stores hobby as "true", so on the next launch
        // checkGender skips the picker.
        dataBinding.chooseGender.visibility = View.GONE
        dataBinding.rvLayout.visibility = View.GONE
        dataBinding.bottomBar.visibility = View.VISIBLE
        initView()
        sharedPreferences.edit().putString("perfect_reader_shared_preference_key_hobby_switch", "true").apply()
    }


    private fun initAdapter(gende: String) {
        // The chosen gender is stored first, then the tag list is replaced with new beans from the
        // asset, so no earlier checks remain on screen.
        sharedPreferences.edit().putString("perfect_reader_shared_preference_key_gender_switch", gende).apply()
        datas.clear()
        if (gende == "man") {
            jsonData = KitIOUtil.getStringFromAssets(App.getContext(), "man.json")
        } else {
            jsonData = KitIOUtil.getStringFromAssets(App.getContext(), "woman.json")
        }
        datas = GsonUtils.parseJsonArray(jsonData, TagSelectBean::class.java)
        dataBinding.rvLayout.visibility = View.VISIBLE
        //设置他的布局
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        dataBinding.interestRv.layoutManager = staggeredGridLayoutManager
        // With GAP_HANDLING_NONE, items are not moved to fill gaps left by tags of different
        // widths.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        //设置监听器
        interestAdapter.setOnItemClickListener { adapter, view, position ->
            val tag: String =
                (adapter.getItem(position) as TagSelectBean).getName()
            // Toggles only the first tag whose name matches, then redraws the whole list.
            for (i in datas) {
                if (tag == i.name) {
                    if (i.isCheck) {
                        i.isCheck = false
                    } else {
                        i.isCheck = true
                    }
                    break
                }
            }
            interestAdapter.notifyDataSetChanged()
        }
        // Gives the adapter the newly parsed list, since datas now points to a different object
        // than the one the adapter was built with.
        interestAdapter.setNewData(datas)
    }

    /**
     * Adds the four tab fragments and sets up hide/show switching. Setting selectedItemId at the
     * end fires the listener, so book city is the first tab shown.
     */
    private fun initView() {
        fragments.add(BookshelfFragment())
        fragments.add(BookCityFragment())
        fragments.add(NewCategoryFragment())
        fragments.add(MineFragment())
        // With a null tint, the icons keep their own colors instead of taking the menu's tint.
        dataBinding.bottomBar.itemIconTintList = null
        dataBinding.bottomBar
            .setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item ->
                var fragment = Fragment()
                val transaction = parentFragmentManager.beginTransaction()
                when (item.itemId) {
                    R.id.menuBottomBookshelf -> {
                        fragment = fragments[0]
                        // Every tab uses the same settings: a transparent status bar with dark
                        // icons, without fitting system windows.
                        with(ImmersionBar.with(this)) {
                            fitsSystemWindows(false)
                            transparentStatusBar()
                            statusBarDarkFont(true)
                            init()
                        }
                        //统计用户书架点击次数
                        StatService.onEvent(
                            context!!,
                            "TAB_ENTER_SHELF_ENTER",
                            "书架长按编辑"
                        )
                    }
                    R.id.menuBottomBookstore -> {
                        fragment = fragments[1]
                        with(ImmersionBar.with(this)) {
                            fitsSystemWindows(false)
                            transparentStatusBar()
                            statusBarDarkFont(true)
                            init()
                        }
                        //统计用户书城点击次数
                        StatService.onEvent(context!!, "TAB_ENTER_CITY", "tab bar点击书城")
                    }
                    R.id.menuBottomCategory -> {
                        fragment = fragments[2]
                        with(ImmersionBar.with(this)) {
                            fitsSystemWindows(false)
                            transparentStatusBar()
                            statusBarDarkFont(true)
                            init()
                        }
                        //统计用户分类点击次数
                        StatService.onEvent(
                            context!!,
                            "TAB_ENTER_PEASONAL",
                            "tab bar点击我的"
                        )
                    }
                    R.id.menuBottomMine -> {
                        fragment = fragments[3]
                        with(ImmersionBar.with(this)) {
                            fitsSystemWindows(false)
                            transparentStatusBar()
                            statusBarDarkFont(true)
                            init()
                        }
                    }
                }
                childFragmentManager.executePendingTransactions()// 执行未完成的事务
                // A tab that was added before is just shown again. A new one is added under
                // R.id.navHostRoot, tagged with the item title. commitAllowingStateLoss lets
                // either commit go through even after the state has been saved.
                if (fragment.isAdded) {
                    // 如果被添加过，直接隐藏显示
                    transaction.hide(currentFragment).show(fragment)
                        .commitAllowingStateLoss()
                } else {
                    // 如未被添加过，添加到manager
                    transaction.hide(currentFragment).add(
                        R.id.navHostRoot,
                        fragment,
                        item.title.toString()
                    ).commitAllowingStateLoss()
                }
                // Remembers the shown tab so the next selection hides it.
                currentFragment = fragment
                // Returning true marks the tapped item as selected in the bar.
                true
            })
        dataBinding.bottomBar.selectedItemId = R.id.menuBottomBookstore
    }

    //授权访问
    fun requestPermission() {
        // requestEachCombined sends one combined result. It is granted only if all three
        // permissions are granted. It shows a rationale if any was denied without "don't ask
        // again", and otherwise ends in a toast. Retry calls this method again.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        ).subscribe { permission ->
            if (permission.granted) {
                // initMain runs only after all three permissions are granted, whether the user
                // came from skip, confirm or jump.
                initMain()
            } else if (permission.shouldShowRequestPermissionRationale) {
                AlertDialog.Builder(context!!).setTitle("需要权限")
                    .setMessage("用于存储小说缓存").setPositiveButton("重试") { _, _ -> requestPermission() }
                    .show()
            } else {
                showToast("没有权限！")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constants.App.RESULTCODE) {
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        // Inflates the main root layout, which holds the picker views, the tag list, the bottom
        // bar and the tab container.
        return R.layout.root_fragment_main
    }

    override fun lateInit(): Boolean {
        return false
    }
}
