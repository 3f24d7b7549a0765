/*
 * Shows one book's detail screen and its download and bookshelf actions. init reads the book id
 * from the arguments, requests the detail and eight recommendations, and registers observers that
 * fill the views when each LiveData emits. The detail observer stores the latest detail in
 * bookDetailLiveData and the shelf lookup result in bookExits. The read, join-to-shelf, onResume
 * and download-finished paths then reuse those two fields. DownLoadManager reports progress back
 * through the DownLoadCallback methods, which drive the download button's text, icon and enabled
 * state. An app-bar listener swaps the status-bar font and the title icons between their light and
 * dark sets as the header expands or collapses.
 */
package com.elsanex.perfectreader.ui.book

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.mobstat.StatService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.ixnovan.base.ui.BaseFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.maning.mndialoglibrary.MProgressDialog
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.BR
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.novel.ReadActivity
import com.elsanex.perfectreader.book.novel.bean.CollBookBean
import com.elsanex.perfectreader.databinding.NewBookFragmentDetailBinding
import com.elsanex.perfectreader.download.DownLoadCallback
import com.elsanex.perfectreader.download.DownLoadManager
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.book.adapter.NewBookRecommendAdapter
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData
import com.elsanex.perfectreader.ui.book.pop.BookChaptersPop
import com.elsanex.perfectreader.ui.book.viewmodel.BookDetailViewModel
import com.elsanex.perfectreader.ui.book.viewmodel.BookViewModel
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.elsanex.perfectreader.widget.BlurTransformation
import com.elsanex.perfectreader.widget.adapter.BookListDialogAdapter
import com.elsanex.perfectreader.widget.dialog.BookListBottomDialog
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.elsanex.perfectreader.widget.dialog.POSITION_BOOK_DETAIL
import com.elsanex.perfectreader.widget.dialog.ShareDialog
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

/**
 * Implements DownLoadCallback so that downLoadManager can report to this fragment once initView
 * has registered it as the callback.
 */
class BookDetailFragment : BaseFragment<NewBookFragmentDetailBinding>(), DownLoadCallback {

    /**
     * Assigned only by the detail observer, and only for a non-null emission. Anything that reads
     * it, such as startReadActivity, must run after the first detail arrives, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookDetailLiveData: BookDetailLiveData
    /**
     * Non-null means getBookExits found a shelf record for this book. It is refreshed by the
     * detail observer, by onResume and by JoninToBookShelf.
     */
    var bookExits: Book? = null
    private lateinit var viewModel: BookDetailViewModel
    /**
     * Comes from the "perfect_reader_book_id" argument and is an empty string when that key is
     * absent.
     */
    private lateinit var bookId: String
    private lateinit var bookViewModel: BookViewModel
    private lateinit var bookshelfViewModel: BookshelfViewModel
    /**
     * Created on the first add-to-list tap and reused on every later tap.
     */
    private var bookListBottomDialog: BottomPopupView? = null
    private var bookListDialogAdapter: BookListDialogAdapter? = null
    private var bookListViewModel: BookListNetModel? = null
    private var list: ArrayList<CreateBookListBean>? = null
    private lateinit var sharedPreferences: SharedPreferences
    private var mDistance = 0
    /**
     * Found by id in initView rather than through the binding, so it must be set before any
     * download callback touches it.
     */
    private lateinit var tvDownLoad: TextView

    /** 下载管理类  */
    private val downLoadManager = DownLoadManager(App.getContext())


    companion object {
        // Packs the id under the same key that init reads back. Recommendation clicks also use it
        // as Intent extras for BookDetailActivity, so the two keys must stay identical.
        fun getBundle(bookId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("perfect_reader_book_id", bookId)
            return bundle
        }
    }

    /**
     * The order matters here. bookId is read before initView because initView checks the download
     * cache by id. The view models exist before initRv and initObserver attach their observers.
     * The requests fire before observation, and the LiveData hands the latest value to each new
     * observer.
     */
    override fun init() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarDarkFont(false)
            init()
        }
        // The !! throws if the fragment was created without arguments.
        bookId = arguments!!.getString("perfect_reader_book_id", "")
        initView()
        initTitleBar()
        // Created with its constructor, so every call to init gets a fresh instance rather than a
        // shared one.
        viewModel = BookDetailViewModel()
        val bookDatabase = BookshelfDB.getInstance(context!!)
        bookshelfViewModel = BookshelfViewModel.getInstance(bookDatabase)
        // Scoped to the activity; the chapters pop receives the same activity-scoped type.
        bookViewModel = getActivityViewModel(BookViewModel::class.java) as BookViewModel
        val bookshelvesAdapter = NewBookRecommendAdapter(null).apply {
            dataBinding.rvBookTuiJian.adapter = this
        }
        // Four columns, so the eight recommendations requested below fill two rows.
        dataBinding.rvBookTuiJian.layoutManager = GridLayoutManager(context, 4)
        viewModel.getBookDetail(bookId)
        bookViewModel.getBookRecommends(bookId, 8)
        initRv(bookshelvesAdapter)
        initObserver()
        initListener()

    }

    private fun initView() {
        tvDownLoad = findViewById<TextView>(R.id.tvDownLoad)
        dataBinding.appBarLayout.addOnOffsetChangedListener(listener)
        downLoadManager.setDownLoadCallback(this)
        // A true result means the book is already downloaded. The button then shows "已下载" and is
        // disabled. Otherwise it shows "下载" and stays enabled.
        if (downLoadManager.getCache(bookId)) {
            tvDownLoad.text = "已下载"
            dataBinding.ivDownLoad.setImageResource(R.drawable.icon_btn_down_load_out)
            tvDownLoad.setTextColor(Color.parseColor("#3328292f"))
            dataBinding.btnDownLoad.isEnabled = false
        } else {
            tvDownLoad.text = "下载"
            dataBinding.ivDownLoad.setImageResource(R.drawable.icon_btn_down_load)
            tvDownLoad.setTextColor(Color.parseColor("#ff28292f"))
        }
    }

    private fun initListener() {
        //章节
        dataBinding.btnChapters.setOnClickListener {
            // The send callback is left empty. The pop gets the book id, the activity view model
            // and this fragment.
            val pop = BookChaptersPop(context,
                object : BookChaptersPop.OnSendCallBack {
                    override fun onSend(inputMsg: String) {

                    }

                }, bookId, getActivityViewModel(BookViewModel::class.java) as BookViewModel, this@BookDetailFragment)
            // Anchored at the bottom of the fragment's root view, then showComment is called with
            // the same view.
            pop.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            pop.showComment(view)
        }
        dataBinding.btnDownLoad.setOnClickListener {
            // Only starts fetching the chapter list. All later UI changes arrive through the
            // DownLoadCallback methods below.
            downLoadManager.getChapterList(bookId)
        }

    }

    private fun initRv(bookshelvesAdapter: NewBookRecommendAdapter) {
        // Opens a new BookDetailActivity for the clicked book, reusing getBundle's key. It then
        // logs an enter-detail event tagged with the position "推荐".
        bookshelvesAdapter.setOnItemClickListener { adapter, view, position ->
            val createBookShelfBean = adapter?.getItem(position) as BookshelfLiveData
            val bundle = getBundle(createBookShelfBean.bookId)
            val intent = Intent(activity, BookDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            val map: MutableMap<String, String> = HashMap()
            map["位置"] = "推荐"
            StatService.onEvent(
                context,
                "ENTER_BOOK_DETAIL",
                "点击书籍进入详情页",
                1,
                map
            )
        }
        // Null emissions are ignored. A non-null list replaces the adapter data, shows the grid
        // and hides the loading spinner.
        bookViewModel.bookRecommendsLiveData.observe(this, Observer {
            if (it != null) {
                bookshelvesAdapter.setNewData(it as MutableList<BookshelfLiveData>)
                dataBinding.rvBookTuiJian.visibility = View.VISIBLE
                dataBinding.progressBar.visibility = View.GONE
            }
        })
    }


    fun upDataView(bookDetail: BookDetailLiveData) {
        dataBinding.tvBanQuan.text = "版权所属：" + bookDetail.cpName
        Glide.with(this)
            .load(bookDetail?.imgUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    BlurTransformation(
                        15,
                        12
                    )
                )
            )
            .into(dataBinding.ivBgBookDetail)
        //设置头部的男女频
        if ("FEMALE" == bookDetail.gender) {
            dataBinding.ivBgBookDetailGirl.visibility = View.VISIBLE
            dataBinding.ivBgBookDetailBoy.visibility = View.GONE
        } else {
            dataBinding.ivBgBookDetailBoy.visibility = View.VISIBLE
            dataBinding.ivBgBookDetailGirl.visibility = View.GONE
        }
        //评分
        dataBinding.tvBookDetailScore.text =
            (String.format("%.1f", bookDetail.newScore) + "分")
        //收藏
        dataBinding.tvHotCount.text =
            String.format("%.1f", bookDetail.userScore / 10000.00) + "万"
        //追文
        dataBinding.tvZhuiCount.text =
            String.format("%.1f", bookDetail.bookUserScore / 10000.00) + "万"
        //标签
        if (bookDetail.labels != null && bookDetail.labels!!.size > 0) {
            for (i in bookDetail.labels!!) {
                val inflate =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_book_lable, null) as TextView
                inflate.text = i
                dataBinding.flLable.addView(inflate)
            }
        }

    }


    private fun initTitleBar() {
        dataBinding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // The !! throws if the fragment is no longer attached to an activity.
        sharedPreferences =
            activity?.getSharedPreferences(
                "perfect_reader_default_sp_name",
                Context.MODE_PRIVATE
            )!!
        // The preference defaults to true, so the guide popup appears until the flag has been
        // written as false.
        if (sharedPreferences.getBoolean(
                "perfect_reader_shared_preference_key_guide_book_detail_add_to_list",
                true
            )
        ) {
            XPopup.Builder(context)
                .hasShadowBg(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(dataBinding.btnAddToList)
                .asCustom(object : AttachPopupView(context!!) {
                    // The flag is cleared when the popup asks for its layout, so the guide is
                    // shown only on the first visit.
                    override fun getImplLayoutId(): Int {
                        val editor = sharedPreferences.edit()
                        editor.putBoolean(
                            "perfect_reader_shared_preference_key_guide_book_detail_add_to_list",
                            false
                        )
                        editor.apply()
                        return R.layout.book_dialog_book_detail_add_to_list_guide
                    }

                    // Returns a transparent background so that only the guide layout is visible
                    // around the anchor.
                    override fun getPopupBackground(): Drawable {
                        return ColorDrawable(
                            ContextCompat.getColor(
                                getContext(),
                                R.color.colorTransparent
                            )
                        )
                    }
                })
                .show()

        }
        // Reads the current detail value. If the detail has not loaded yet, this?.bookId!! throws.
        dataBinding.btnAddToList.setOnClickListener {
            viewModel.bookDetailLiveData.value.run {
                // The dialog keeps the book id it was built with, because later taps reuse the
                // same instance.
                if (bookListBottomDialog == null) {
                    bookListBottomDialog =
                        BookListBottomDialog(context!!, this@BookDetailFragment, this?.bookId!!, POSITION_BOOK_DETAIL)
                }
                XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(bookListBottomDialog)
                    .show()
                StatService.onEvent(
                    context,
                    "BOOK_DETAIL_CLICK_ADD_LISTt",
                    "书籍详情点击加书单"
                )
            }
        }
        dataBinding.tvJoinToBookshelf.setOnClickListener {
            JoninToBookShelf()
        }

    }

    /**
     * Builds a Book from the current detail and inserts it through bookshelfViewModel. It then
     * reads the record back into bookExits, switches the button to its "added" look and logs a
     * shelf event. value!! throws when no detail has arrived yet. Both the tap handler and
     * onDownFinish call it.
     */
    private fun JoninToBookShelf() {
        viewModel?.run {
            bookDetailLiveData?.run {
                value!!.run {
                    val lastChapter1 = lastChapter
                    // The last chapter is wrapped by hand, with 0 as its first argument and
                    // updateTime turned into a string. startReadActivity uses
                    // LastChapter.CREATOR.genLastChapter for the same purpose.
                    val book = Book.genBookshelfEntity(
                        bookId, bookSourceId, name,
                        imgUrl, description, author, genre, updateStatus,
                        LastChapter(
                            0, lastChapter1.id, bookId, lastChapter1.name,
                            lastChapter1.serialNumber, lastChapter1.wordCount,
                            lastChapter1.updateTime.toString()
                        ),
                        version, 0
                    )
                    bookshelfViewModel.insertBook(book, context!!)
                    var bookShelfViewModel = BookshelfViewModel.getInstance(
                        BookshelfDB.getInstance(
                            context!!
                        )
                    )
                    // Looks up the book by its book_uuid and name to decide the value of
                    // bookExits.
                    bookExits = bookShelfViewModel.getBookExits(book.book_uuid, book.name)
                    dataBinding.tvJoinToBookshelf
                        .setTextColor(ContextCompat.getColor(context!!, R.color.color_base_text_hint))
                    dataBinding.tvJoinToBookshelf
                        .setText(getString(R.string.new_bookshelf_already_added_to_bookshelf))

                    //友盟事件统计，加入书库
                    val stringHashMap = HashMap<String, Any>()
                    // Any of name, bookId, author or genre being null makes the matching !! throw
                    // before the event is sent.
                    stringHashMap["Um_Key_NovelName"] = name!!
                    stringHashMap["Um_Key_NovelID"] = bookId!!
                    stringHashMap["Um_Key_AuthorID"] = "xxxx"
                    stringHashMap["Um_Key_AuthorName"] = author!!
                    stringHashMap["Um_Key_NovelCategory1"] = genre!!
                    // Only null falls back here. An empty subGenre is stored as "", whereas the
                    // detail observer maps both null and "" to "xxxx".
                    if (subGenre != null) {
                        stringHashMap["Um_Key_NovelCategory2"] = subGenre!!
                    } else {
                        stringHashMap["Um_Key_NovelCategory2"] = "xxx"
                    }
                    stringHashMap["Um_Key_NovelCategory3"] = "xxx"
                    stringHashMap["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                    stringHashMap["Um_Key_UserType"] = "非会员"
                    stringHashMap["Um_Key_UserLevel"] = "xxxx"
                    MobclickAgent.onEventObject(App.getContext(), "Um_Event_BookShelf", stringHashMap)
                }
            }
        }
    }

    /**
     * Re-checks shelf membership on each return to the screen, for example after reading. It can
     * only switch the button to "added", never back.
     */
    override fun onResume() {
        super.onResume()
        //详情已加载时刷新加入书架状态
        if (::bookDetailLiveData.isInitialized) {
            val bookShelfViewModel = BookshelfViewModel.getInstance(
                BookshelfDB.getInstance(
                    context!!
                )
            )
            bookExits = bookShelfViewModel.getBookExits(
                bookDetailLiveData.bookId,
                bookDetailLiveData.name
            )
            if (bookExits != null) {
                dataBinding.tvJoinToBookshelf
                    .setTextColor(ContextCompat.getColor(context!!, R.color.color_base_text_hint))
                dataBinding.tvJoinToBookshelf
                    .setText(getString(R.string.bookshelf_already_added_to_bookshelf))
            }
        }
    }

    private fun initObserver() {
        viewModel.bookDetailLiveData.observe(this, Observer<BookDetailLiveData?> {
            // Null emissions return early. The field is set before upDataView and before the read
            // button is wired, and both depend on it.
            bookDetailLiveData = it ?: return@Observer
            upDataView(it)
            // Re-registered on every emission, so the share dialog always receives the latest id,
            // name and description.
            dataBinding.btnShare.setOnClickListener { _ ->
                DialogFactory.showShareDialog(
                    context!!,
                    it.bookId,
                    it.name,
                    it.description,
                    activity!!, 1, 0

                )
            }
            val bookShelfViewModel = BookshelfViewModel.getInstance(
                BookshelfDB.getInstance(
                    context!!
                )
            )
            // Sets bookExits for startReadActivity and greys out the join button when the book is
            // already shelved.
            bookExits = bookShelfViewModel.getBookExits(it.bookId, it.name)
            if (bookExits != null) {
                dataBinding.tvJoinToBookshelf
                    .setTextColor(ContextCompat.getColor(context!!, R.color.color_base_text_hint))
                dataBinding.tvJoinToBookshelf
                    .setText(getString(R.string.bookshelf_already_added_to_bookshelf))
            }
            // Gives the layout its binding variables: the detail bean and a rounded-corner
            // transformation sized from the cover radius dimension.
            dataBinding.run {
                setVariable(BR.bookDetail, it)
                setVariable(
                    BR.transformations,
                    Transformations.getRoundedCornersTransformation(
                        context!!.resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
                    )
                )
                // Found through view!!, which throws if the fragment's view is gone. Reading
                // always starts at chapter position 0.
                view!!.findViewById<TextView>(R.id.tvReadForFree)
                    .setOnClickListener {
                        startReadActivity(0)
                        //友盟事件统计，立即阅读/开始阅读 From：书籍详情
                        StatService.onEvent(
                            context,
                            "BOOK_DETAIL_CLICK_READ",
                            "书籍详情点击立即阅读"
                        )

                    }

                //友盟事件统计，书籍详情
                val stringHashMap = HashMap<String, Any>()
                stringHashMap["Um_Key_NovelName"] = it.name!!
                stringHashMap["Um_Key_NovelID"] = it.bookId!!
                stringHashMap["Um_Key_AuthorID"] = "xxxx"
                stringHashMap["Um_Key_AuthorName"] = it.author!!
                stringHashMap["Um_Key_PageCategory"] = "书籍"
                stringHashMap["Um_Key_NovelCategory1"] = it.genre!!
                // isEmpty covers both null and "", and both map to "xxxx".
                if (TextUtils.isEmpty(it.subGenre)) {
                    stringHashMap["Um_Key_NovelCategory2"] = "xxxx"
                } else {
                    stringHashMap["Um_Key_NovelCategory2"] = it.subGenre!!
                }
                stringHashMap["Um_Key_NovelCategory3"] = "xxxx"
                stringHashMap["Um_Key_SourceChannel"] = "xxxx"
                stringHashMap["Um_Key_SourcePage"] = "xxxx"
                stringHashMap["Um_Key_SourceSection"] = "xxxx"
                stringHashMap["Um_Key_SourceLocation"] = "xxxx"
                stringHashMap["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                stringHashMap["Um_Key_UserType"] = "非会员"
                stringHashMap["Um_Key_UserLevel"] = "xxxx"
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_BookDetail", stringHashMap)
            }
        })
        // Blank messages are ignored. After showing a toast, the value is reset to "" so the same
        // message is not shown again. That reset re-emits, and this branch then skips it. The
        // bookshelf is then reloaded.
        bookshelfViewModel.toastLiveData.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                showToast(it)
                bookshelfViewModel.setToast("")
                bookshelfViewModel.getBookshelf()
            }
        })
        // A value of 1 shows the progress dialog; any other value dismisses it.
        viewModel.progressLiveData.observe(this, Observer {
            if (it != 1) {
                MProgressDialog.dismissProgress()
            } else {
                MProgressDialog.showProgress(context)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun startReadActivity(chapterPos: Int) {

        val bookExits = bookExits != null
        val book = Book.genBookshelfEntity(
            bookDetailLiveData.bookId, bookDetailLiveData.bookSourceId, bookDetailLiveData.name,
            bookDetailLiveData.imgUrl, bookDetailLiveData.description, bookDetailLiveData.author,
            bookDetailLiveData.genre, bookDetailLiveData.updateStatus,
            LastChapter.CREATOR.genLastChapter(bookDetailLiveData.bookId, bookDetailLiveData.lastChapter),
            bookDetailLiveData.version, 0
        )
            ReadActivity.startActivity(
                context, book,
                CollBookBean.genBean(bookDetailLiveData), chapterPos, bookExits, false
            )
    }


    /**
     * Only the EXPANDED and COLLAPSED states change anything. In between, the last applied style
     * stays. Expanded uses light status-bar text and white icons over the blurred cover. Collapsed
     * uses dark text and black icons.
     */
    private val listener = object : AppBarStateChangeListener() {

        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            if (state == State.EXPANDED) {
                // "展开状态"
                ImmersionBar.with(this@BookDetailFragment).apply {
                    fitsSystemWindows(false)
                    transparentStatusBar()
                    statusBarDarkFont(false)
                    init()
                }
               dataBinding.btnBack.setImageResource(R.drawable.icon_white_back)
               dataBinding.btnAddToList.setImageResource(R.drawable.nbar_icon_add)
               dataBinding.btnShare.setImageResource(R.drawable.nbar_icon_share)
            } else if (state == State.COLLAPSED) {
                //"折叠状态"
                ImmersionBar.with(this@BookDetailFragment).apply {
                    fitsSystemWindows(false)
                    transparentStatusBar()
                    statusBarDarkFont(true)
                    init()
                }
                dataBinding.btnBack.setImageResource(R.drawable.icon_blick_back)
                dataBinding.btnAddToList.setImageResource(R.drawable.nbar_icon_add_black)
                dataBinding.btnShare.setImageResource(R.drawable.nbar_icon_share_black)
            }
        }

        // Direction changes are ignored; only the state callback matters here.
        override fun onDirectionChanged(direction: Direction, offset: Int) {
        }
    }

    /**
     * Passes the result on to the Tencent SDK with the share dialog's listener, so that a share
     * started from this screen receives its outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.Companion.OnUIListener)
        Tencent.handleResultData(data, ShareDialog.Companion.OnUIListener)
    }

    override fun getLayoutId() = R.layout.new_book_fragment_detail
    //下载完成
    override fun onDownFinish(url: String) {
        // Applies the same disabled "已下载" look as the cached branch in initView, then adds the
        // book to the shelf. That call needs the detail to have loaded.
        tvDownLoad.text = "已下载"
        dataBinding.ivDownLoad.setImageResource(R.drawable.icon_btn_down_load_out)
        tvDownLoad.setTextColor(Color.parseColor("#3328292f"))
        dataBinding.btnDownLoad.isEnabled = false
        JoninToBookShelf()
        dataBinding.tvJoinToBookshelf
            .setText(getString(R.string.new_bookshelf_already_added_to_bookshelf))
    }

    override fun onDownFailed(t: Throwable) {
        // A failure is only logged; the button text, icon and enabled state are left as they were.
        Log.e("BookDetailFragment", "onDownFailed")
    }

    override fun onDownError(url: String) {}
    /**
     * Disabling the button while in the "准备中" state stops further taps from starting another
     * chapter-list fetch.
     */
    override fun onDownLoading(url: String) {
        dataBinding.ivDownLoad.setImageResource(R.drawable.icon_btn_down_load_ing)
        tvDownLoad.setTextColor(Color.parseColor("#ffa2a4ae"))
        tvDownLoad.text = "准备中"
        dataBinding.btnDownLoad.isEnabled = false
    }

    override fun downLoadStart(url: String) {}

    /**
     * The text is changed inside runOnUiThread, so a callback that arrives on a worker thread
     * still updates the view on the main thread.
     */
    override fun onProgressUpdate(progress: Int) {
        dataBinding.btnDownLoad.isEnabled = false
        activity?.runOnUiThread {
            if (progress.toString().indexOf("0") != -1) {
                tvDownLoad.text = "$progress%"
            }
        }

    }

}
