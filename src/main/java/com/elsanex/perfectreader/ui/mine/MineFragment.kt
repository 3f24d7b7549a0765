/*
 * Builds the personal screen, which shows the bookshelf count, up to three book lists, the user
 * profile, a night-mode switch and the cache size, and turns taps into navigation, dialogs and web
 * pages. init wires the click listeners, gets the singleton view models, starts their fetches and
 * observes their LiveData, so the results arrive later and fill the views. onResume measures the
 * cache again and, when logged in, fetches the user info and bookshelf again. EventBus is
 * registered in onViewCreated and unregistered in onDestroyView, and while registered its events
 * reload the background image or the book lists. Login-state changes arrive as string codes on a
 * LiveData, and the code is cleared after each one is handled.
 */
package com.elsanex.perfectreader.ui.mine

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.brimelix.util.NavUtils
import com.ixnovan.base.BaseConfig
import com.ixnovan.base.ui.BaseActivity
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Configuration
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.novel.page.FileUtils
import com.elsanex.perfectreader.book.novel.page.SharedPreUtils
import com.elsanex.perfectreader.databinding.MineFragmentBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.WebViewActivity
import com.elsanex.perfectreader.ui.WebViewFragment
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel
import com.elsanex.perfectreader.ui.login.livedata.BookEvent
import com.elsanex.perfectreader.ui.login.livedata.ChangeEvent
import com.elsanex.perfectreader.ui.mine.adapter.BookListAdapter
import com.elsanex.perfectreader.ui.mine.booklist.BookListDetailFragment
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.livedata.BookChange
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.livedata.UserInfoModel
import com.elsanex.perfectreader.ui.mine.pop.NewbooklistPop
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.elsanex.perfectreader.util.MarketUtils

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<MineFragmentBinding>(), View.OnClickListener {
    private lateinit var bookshelfViewModel: BookshelfViewModel
    private lateinit var userInfoViewModel: UserInfoViewModel
    private lateinit var bookListAdapter: BookListAdapter
    private lateinit var bookListNetModel: BookListNetModel
    /**
     * Created in init and filled by the user-info observer with name, avatar and, when present,
     * phone. It is passed to the edit screen when the avatar is tapped, so reading it before init
     * runs throws.
     */
    lateinit var userInfoBundle: Bundle

    /**
     * Byte count from FileUtils.getDirSize, recomputed on each checkCacheSize call.
     */
    private var dirSize: Long = 0
    /**
     * Time of the last isFastClick check. It starts at 0, so the first check always passes,
     * because the current time minus 0 is far above the delay.
     */
    private var lastClickTime: Long = 0

    var update = 0

    /**
     * Milliseconds, compared against differences of System.currentTimeMillis in isFastClick.
     */
    private val MIN_CLICK_DELAY_TIME = 1000
    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun lateInit(): Boolean {
        return false
    }

    /**
     * Registering here and unregistering in onDestroyView keeps the two calls balanced each time
     * the view is recreated. EventBus rejects registering the same subscriber twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The saved background is a URI string stored under imageBackground. onStart and the
        // ChangeEvent handler load it the same way.
        var imageSource = SharedPreUtils.getInstance(activity).getString("imageBackground")
        view.findViewById<ImageView>(R.id.ivBackground).setImageURI(Uri.parse(imageSource))
    }




    /**
     * The order matters: userInfoBundle and the view models must exist before the observers below
     * write to them or call them. Each view lookup uses view!!, so this must run after the view is
     * created.
     */
    override fun init() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(false)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
        // Sets the view background drawable, which differs by API level. The URI image set
        // elsewhere is the ImageView content and is drawn on top of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dataBinding.ivBackground.setBackgroundResource(R.drawable.img_14)
        } else {
            dataBinding.ivBackground.setBackgroundResource(R.drawable.new_img_14)
        }
        dataBinding.ivBookListAdd.setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.ivBookListEdit).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.score).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.clearCache).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.editImg).setOnClickListener(this)

        dataBinding.handler = this
        dataBinding.tvUsername.setOnClickListener(this)
        userInfoViewModel = UserInfoViewModel.getInstance()
        // User info is fetched only when logged in; the userInfoModel observer below shows the
        // result.
        if (Configuration.LoginStatus) userInfoViewModel.getUserInfo()
        userInfoBundle = Bundle()
        // context!! requires the fragment to be attached when init runs.
        bookshelfViewModel = BookshelfViewModel.getInstance(BookshelfDB.getInstance(context!!))
        bookListNetModel = BookListNetModel.getInstance(App.getContext())
        bookListNetModel.getBookLists()
        bookshelfViewModel.getBookshelf()
        // A null list leaves the previous count on screen.
        bookshelfViewModel.bookshelfLiveData
            .observe(this, Observer<List<Book?>?> { books ->
                if (books != null) {
                    view!!.findViewById<TextView>(R.id.tvBookshelfCount).text =
                        books.size.toString()
                }
            })
        bookListAdapter = BookListAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.rvBookList).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvBookList).adapter = bookListAdapter
        // An item with type 0 is the placeholder that the book-list observer adds when there are
        // no lists, so tapping it opens the create dialog. Any other item opens its detail screen
        // using a bundle built from its id.
        bookListAdapter.setOnItemClickListener(
            OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, _: View?, i: Int ->
                val model = adapter?.getItem(i) as CreateBookListBean
                if (model.type == 0) {
                    showBookListCreateDialog()
                } else {
                    val createBookListBean = adapter.data[i] as CreateBookListBean
                    val bundleId = createBookListBean.id
                    val bundle = BookListDetailFragment.getBundle(bundleId)
                    NavUtils.start(
                        findNavController(),
                        R.id.action_mainRootFragment_to_bookListDetailFragment,
                        bundle
                    )
                }
            })
        // Kept outside the observer and cleared before each use, so the adapter never holds more
        // than one placeholder.
        val list = ArrayList<CreateBookListBean>()
        bookListNetModel.bookListBean.observe(this, Observer{
            // With a non-empty result, fewer than three lists are shown in full, and otherwise
            // only the first three are shown. For example, with 5 lists the adapter gets items 0
            // to 2 while the label still counts 5.
            if (it !=null && !it.isNullOrEmpty()){
                val dataList = ArrayList<CreateBookListBean>()
                it.toMutableList().reverse()
                val books = it.toMutableList()
                if (books.size < 3){
                    bookListAdapter.setNewData(books)
                }else{
                    dataList.add(books[0])
                    dataList.add(books[1])
                    dataList.add(books[2])
                    bookListAdapter.setNewData(dataList)
                }
                view!!.findViewById<TextView>(R.id.ivBookListEdit).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.ivBookListEdit).text = "共" + it.toMutableList().size +"个书单"
            }else{
                list.clear()
                val model = CreateBookListBean()
                model.type = 0
                list.add(model)
                bookListAdapter.setNewData(list)
                view!!.findViewById<TextView>(R.id.ivBookListEdit).visibility = View.GONE
            }
        })
        // The listener is attached before the initial state is set below. So setting a value that
        // differs from the layout default runs it once, which saves night mode, calls
        // changeNightMode and logs the event.
        view!!.findViewById<SwitchCompat>(R.id.swcNightMode)
            .setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                BaseConfig.setNightMode(context, isChecked)
                (activity as BaseActivity<*>).changeNightMode()
                StatService.onEvent(context, "PEASONAL_CLICK_NIGHTMODE", "我的页点击夜间模式")
            }
        view!!.findViewById<SwitchCompat>(R.id.swcNightMode)
            .isChecked = BaseConfig.getNightMode(context)
        // A null model changes nothing. The avatar is loaded only when its URL is non-empty, so
        // otherwise the current image stays.
        userInfoViewModel.userInfoModel.observe(this, Observer { userInfoModel: UserInfoModel? ->
            if (userInfoModel != null) {
                view!!.findViewById<ImageView>(R.id.editImg).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvUsername)
                    .setTextColor(resources.getColor(R.color.color_mine_user_name))
                view!!.findViewById<TextView>(R.id.tvUsername).text = userInfoModel.name
                view!!.findViewById<TextView>(R.id.tvFootstepsCount)
                    .text = userInfoModel.historyBookCount.toString()
                if (userInfoModel.avatar != null && userInfoModel.avatar.isNotEmpty()) Glide.with(this@MineFragment)
                    .load(userInfoModel.avatar)
                    .transform(
                        *Transformations.getRoundedCornersTransformation(
                            resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
                        )
                    )
                    .into(view!!.findViewById<CircleImageView>(R.id.tvAvatar))
                userInfoBundle.putString("name", userInfoModel.name)
                userInfoBundle.putString("avatar", userInfoModel.avatar)
                // Phone is written only when non-null, so a phone stored from an earlier emission
                // stays in the bundle.
                if (userInfoModel.phone != null) userInfoBundle.putString(
                    "phone",
                    userInfoModel.phone
                )
            }
        })

        // Login, phone change, WeChat or QQ login and profile edit all fetch the user info again,
        // and the observer above repaints the views. Logout resets the name, edit icon, footstep
        // count and avatar to their defaults. Any other code does nothing.
        userInfoViewModel.loginStatusLiveData.observe(this, Observer {
            if (it!= null){
                if (it == "is_logincallback"){
                    userInfoViewModel.getUserInfo()
                    Log.e("ttt","init: 刷新网络请求更新头像和名字")
                }else if ( it == "is_outcallback"){
                        Log.e("ttt","init: 恢复默认设置")
                        view!!.findViewById<TextView>(R.id.tvUsername)
                            .text = resources.getString(R.string.base_login_now)
                        view!!.findViewById<ImageView>(R.id.editImg).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.tvUsername)
                            .setTextColor(resources.getColor(R.color.black))
                        view!!.findViewById<TextView>(R.id.tvFootstepsCount).text = "- -"
                        Glide.with(this@MineFragment)
                            .load(resources.getDrawable(R.drawable.default_icon_user))
                            .transform(
                                *Transformations.getRoundedCornersTransformation(
                                    resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
                                )
                            )
                            .into(view!!.findViewById<CircleImageView>(R.id.tvAvatar))
                }else if (it == "is_changephonecallback"){
                        Log.e("ttt","init: 更换手机号")
                        userInfoViewModel.getUserInfo()
                }else if (it == "is_weixincallback" || it == "is_qqcallback"){
                        Log.e("ttt","init: 三方登录")
                        userInfoViewModel.getUserInfo()
                }else if (it == "is_edituserinfo"){
                    userInfoViewModel.getUserInfo()
                }
                // LiveData replays its latest value to a new observer, for example after the view
                // is recreated, so clearing it stops the same code from being handled again. The
                // null this emits is ignored by the null check above.
                userInfoViewModel.loginStatusLiveData.value = null
            }
        })
    }

    override fun showInitProgress(): Boolean {
        return false
    }

    /**
     * Single handler for every view that has this fragment as its click listener or binding
     * handler. Unknown ids fall through to the empty else branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Switches the parent fragment's bottom bar to the bookshelf tab. Nothing happens when
            // there is no parent fragment.
            R.id.tvBookshelf -> parentFragment?.let {
                it.view!!.findViewById<BottomNavigationView>(R.id.bottomBar)?.selectedItemId =
                    R.id.menuBottomBookshelf
            }

            // The username and the edit icon behave the same way: the login screen when logged
            // out, otherwise the edit screen with no arguments. The avatar branch below differs
            // only by passing userInfoBundle.
            R.id.tvUsername -> if (!Configuration.LoginStatus) {
                findNavController().navigate(R.id.action_mainRootFragment_to_selectLoginFragment)
            } else {
                findNavController().navigate(R.id.action_mineFragment_to_editUserInfoFragment)
            }

            R.id.editImg -> if (!Configuration.LoginStatus) {
                findNavController().navigate(R.id.action_mainRootFragment_to_selectLoginFragment)
            } else {
                findNavController().navigate(R.id.action_mineFragment_to_editUserInfoFragment)
            }

            R.id.tvAvatar -> if (!Configuration.LoginStatus){
                NavUtils.start(findNavController(), R.id.action_mainRootFragment_to_selectLoginFragment, null)
            }else{
                NavUtils.start(findNavController(),R.id.action_mineFragment_to_editUserInfoFragment,userInfoBundle)
            }
            // Footsteps open the login screen when logged out. The stat event is logged only on
            // the logged-in path.
            R.id.tvFootsteps -> if (!Configuration.LoginStatus) { //未登录界面
                NavUtils.start(
                    findNavController(),
                    R.id.action_mainRootFragment_to_selectLoginFragment,
                    null
                )
            } else {
                NavUtils.start(
                    findNavController(),
                    R.id.action_mainRootFragment_to_footstepTitleFragment,
                    null
                )
                StatService.onEvent(context, "PEASONAL_CLICK_HISTORY", "我的页点击足迹")
            }
            // The stat event is logged whether or not a list is created in the dialog.
            R.id.ivBookListAdd -> {
                showBookListCreateDialog()
                StatService.onEvent(
                    context,
                    "PEASONAL_CLICK_ADD_LISTt",
                    "我的页点击添加书单"
                )
            }
            // isFastClick drops taps that come within the delay, so repeated taps cannot stack the
            // edit screen. The stat event is still logged on every tap.
            R.id.ivBookListEdit -> {
                if (isFastClick) {
                    findNavController().navigate(R.id.action_mainRootFragment_to_bookListEditFragment)

                }
                StatService.onEvent(
                    context,
                    "PEASONAL_CLICK_EDIT_LISTt",
                    "我的页点击编辑书单"
                )
            }
            R.id.newVersion -> checkVersion()
            R.id.privacyPolicy -> toPrivacyPolicy()
            R.id.userAgreement -> toUserAgreement()
            R.id.clearCache -> clearCache()
            R.id.joinGroup -> MarketUtils.joinQQGroup("YOUR_QQ_GROUP_KEY", requireActivity())
            R.id.score -> MarketUtils.JumpToAppMarket(App.getContext())
            // All three rating views open the same feedback screen.
            R.id.tvRateDesc -> rateUs()
            R.id.tvRateUs -> rateUs()
            R.id.tvRateUsEnter -> rateUs()
            else -> {
            }
        }
    }

    private fun rateUs() {
        FeedbackAPI.openFeedbackActivity()
    }

    /**
     * Shows the pop at the bottom of this fragment's view. Null or empty text skips creation, but
     * the stat event is logged either way.
     */
    private fun showBookListCreateDialog() {
        val pop = NewbooklistPop(context, object : NewbooklistPop.OnSendCallBack {
            override fun onSend(content: String?) {
                if (!TextUtils.isEmpty(content)) {
                    bookListNetModel.createBookList(content!!)
                }
                StatService.onEvent(context, "PEASONAL_CLICK_NEW_LISTt", "我的页创建书单")
            }
        })
        pop.showAtLocation(this.view, Gravity.BOTTOM, 0, 0)
        pop.showComment(this.view)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("ttt","onCreateView: ")
        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Reloads the saved background each time the fragment starts, so an image changed elsewhere
     * shows even if no ChangeEvent arrived.
     */
    override fun onStart() {
        super.onStart()
        val imageSource = SharedPreUtils.getInstance(activity).getString("imageBackground")
        view!!.findViewById<ImageView>(R.id.ivBackground).setImageURI(Uri.parse(imageSource))
    }
    /**
     * Runs on every resume, so the cache size label stays current. Without login, the user info
     * and bookshelf are not fetched again here.
     */
    override fun onResume() {
        super.onResume()
        checkCacheSize()
        if (Configuration.LoginStatus) {
            userInfoViewModel.getUserInfo()
            bookshelfViewModel.getBookshelf()
        }
    }

    /**
     * The URL is h5_HOST + h5_INDEX + privacyPolicy, read from the global parameters. If they have
     * not loaded, each null part is joined in as the text null.
     */
    private fun toPrivacyPolicy() {
        val _globalParameterViewModel = GlobalParameterViewModel.getInstance()
        val _url: String =
            _globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_HOST + _globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_INDEX + "privacyPolicy"
        val _title = getString(R.string.mine_setting_privacy_policy)
        val _bundle = WebViewFragment.newInstance(_title, _url)
        val _intent = Intent(activity, WebViewActivity::class.java)
        _intent.putExtras(_bundle)
        startActivity(_intent)
    }

    /**
     * Same URL pattern as toPrivacyPolicy, ending in useAgreement.
     */
    private fun toUserAgreement() {
        val _globalParameterViewModel = GlobalParameterViewModel.getInstance()
        val _url: String =
            _globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_HOST + _globalParameterViewModel.globalParameterLiveData.value?.properties?.h5_INDEX + "useAgreement"
        val _title = getString(R.string.mine_setting_user_agreement)
        val _bundle = WebViewFragment.newInstance(_title, _url)
        val _intent = Intent(activity, WebViewActivity::class.java)
        _intent.putExtras(_bundle)
        startActivity(_intent)
    }

    /**
     * Cancel only closes the dialog. Confirm removes the cacheBookId key, deletes the cache
     * directory and sdcardPathDir, shows a toast and recomputes the size label.
     */
    private fun clearCache() {
        AlertDialog.Builder(context!!)
            .setMessage(
                getString(R.string.mine_setting_clear_cache_confirm_message)
            )
            .setNegativeButton(
                R.string.base_cancel
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .setPositiveButton(
                R.string.base_confirm
            ) { dialog: DialogInterface, which: Int ->
                //清空书籍id记录
                SharedPreUtils.getInstance(App.getContext()).remove("cacheBookId")
                //清空缓存数据
                val cacheFile = File(FileUtils.getCachePath())
                val txtPathMoveFile = File(FileUtils.sdcardPathDir)
                FileUtils.deleteFile(cacheFile.absolutePath)
                FileUtils.deleteFile(txtPathMoveFile.absolutePath)
                dialog.dismiss()
                showToast(getString(R.string.mine_setting_clear_cache_success))
                // Refreshes the label at once instead of waiting for the next onResume.
                checkCacheSize()
            }
            .show()
    }

    /**
     * Delegates the version check to the shared global-parameter view model; context!! requires
     * the fragment to be attached.
     */
    private fun checkVersion() {
        val _globalParameterViewModel = GlobalParameterViewModel.getInstance()
        _globalParameterViewModel.checkVersion(true, context!!)
    }

    /**
     * Measures only getCachePath and not sdcardPathDir, which clearCache also deletes. It uses
     * view!!, so it must not run while the view is destroyed.
     */
    fun checkCacheSize() {

        dirSize = 0
        dirSize = FileUtils.getDirSize(File(FileUtils.getCachePath()))
        view!!.findViewById<TextView>(R.id.tvCacheSize).text = FileUtils.getFileSize( dirSize)

        view!!.findViewById<TextView>(R.id.tvVersionCode).text = ""
    }

    /**
     * Runs on the main thread when a ChangeEvent is posted and reloads the saved background URI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvenst(test: ChangeEvent) {
        val imageSource = SharedPreUtils.getInstance(activity).getString("imageBackground")
        view!!.findViewById<ImageView>(R.id.ivBackground).setImageURI(Uri.parse(imageSource))
    }


    /**
     * Both book events fetch the lists again, and the bookListBean observer in init redraws the
     * adapter and the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onbookEvent(test: BookEvent) {
        bookListNetModel.getBookLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookChange(test: BookChange) {
        bookListNetModel.getBookLists()
    }

    /**
     * Unregistering here matches the register in onViewCreated, so events stop while the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * True when at least MIN_CLICK_DELAY_TIME has passed since the previous check. Every check
     * updates lastClickTime, even a failed one. With checks at 5000, 5500 and 6000 ms, the first
     * is true, and the next two are false because each gap is 500 ms.
     */
    val isFastClick: Boolean
        get() {
            val currentClickTime = System.currentTimeMillis()
            val flag = currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME
            lastClickTime = currentClickTime
            return flag
        }
}
