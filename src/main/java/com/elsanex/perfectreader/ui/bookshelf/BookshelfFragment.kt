/*
 * Shows the user's bookshelf: a header grid with the first six books above a list of the rest, an
 * empty state when the shelf has no books, and a recommendation popup that closes itself after six
 * seconds. Shelf data flows from BookshelfViewModel's bookshelfLiveData into upData, which splits
 * it into topBooks and bottomBooks for the two adapters. A click on a book stamps its add_time,
 * saves it through updateBookForzero and opens ReadActivity. A Timer posts message 0 to mHandler
 * every five minutes, and pull-to-refresh also calls checkUpdate. checkUpdate asks the server
 * which shelf books changed, then rewrites their chapters, last chapter, update flag and reading
 * record. init must run first, because most fields are lateinit and are assigned there in a fixed
 * order.
 */
package com.elsanex.perfectreader.ui.bookshelf

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.bifan.txtreaderlib.utils.DisPlayUtil
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.brimelix.util.NavUtils
import com.ixnovan.base.livedata.ProgressLiveDataBean
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.novel.ReadActivity
import com.elsanex.perfectreader.book.novel.bean.BookChapterBean
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean
import com.elsanex.perfectreader.book.novel.bean.CollBookBean
import com.elsanex.perfectreader.book.novel.page.BookRepository
import com.elsanex.perfectreader.databinding.NewBookshelfFragmentBinding
import com.elsanex.perfectreader.http.RequestUtils
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.refresh.RefreshToast
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.bookshelf.adapter.BookshelvesAdapter
import com.elsanex.perfectreader.ui.bookshelf.adapter.RvTopBookshelvesAdapter
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfPopData
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfUpdateRequestEntity
import com.elsanex.perfectreader.ui.bookshelf.livedata.UpdateLiveData
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.search.SearchActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zyyoona7.popup.EasyPopup

import java.util.Timer
import java.util.TimerTask

/**
 * 书架 Fragment
 */
class BookshelfFragment : BaseFragment<NewBookshelfFragmentBinding>() {
    /**
     * List adapter for the rows below the header. It is built over the bottomBooks list itself, so
     * clearing and refilling that list in upData changes what it shows.
     */
    private lateinit var bookshelvesAdapter: BookshelvesAdapter
    /**
     * Built only after the first non-empty shelf emission, and then rebuilt over topBooks by
     * getHeaderView on every later non-empty emission.
     */
    private lateinit var topBookListAdapter: RvTopBookshelvesAdapter

    /**
     * Holds at most the first six shelf books, filled by upData. The header grid's adapter reads
     * this same list.
     */
    private val topBooks = mutableListOf<Book>()
    /**
     * Books from index 6 onward. It stays empty when the shelf has six books or fewer.
     */
    private var bottomBooks = mutableListOf<Book>()
    /**
     * Drives the periodic update check. onDestroy cancels it and sets it to null.
     */
    private var timer: Timer? = null
    private var updateLiveDataMap: HashMap<String, UpdateLiveData.BooksBean>? = null


    /**
     * Set just before each updateDb call, because updateDb writes this value into every chapter it
     * builds.
     */
    private lateinit var bookId: String

    private lateinit var bookshelfViewModel: BookshelfViewModel

    private lateinit var bookRepository: BookRepository

    private var updataBooks: ArrayList<Book>? = null

    private var topUpdataBooks: ArrayList<Book>? = null

    /**
     * The refresh listener raises this flag around its two calls.
     */
    private var hasInit = false

    /**
     * Inflated once in initRv. It is attached again as the list header on each non-empty shelf
     * emission, so the header grid always uses this one view.
     */
    private lateinit var headView: View

    override fun getLayoutId(): Int = R.layout.new_bookshelf_fragment

    /**
     * The order of these calls matters. The repository and view model must exist before initData
     * observes them, and initRv must create bookshelvesAdapter before initData and initListener
     * use it. initPop starts the recommendation request as soon as the popup is built.
     * getBookshelf is called before the observer is registered, and LiveData still hands the
     * observer the latest value once it becomes active.
     */
    override fun init() {
        bookRepository = BookRepository.getInstance(context)
        bookshelfViewModel = BookshelfViewModel.getInstance(
                BookshelfDB.getInstance(context!!)
        )
        bookshelfViewModel.getBookshelf()
        updateLiveDataMap = HashMap()
        updataBooks = ArrayList()
        topUpdataBooks = ArrayList()
        initRv()
        initUpdata()
        initData()
        initPop() //弹出框
        initListener()
    }
    @SuppressLint("RestrictedApi")
    private fun initUpdata() {
        // The first run is immediate (delay 0), then it repeats every 5 * 60 * 1000 = 300000 ms.
        // The task runs on the Timer's own thread, so it only posts message 0. mHandler's callback
        // then runs checkUpdate on the Looper of the thread that built the handler.
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                val msg = Message()
                msg.what = 0
                mHandler!!.sendMessage(msg)
            }
        }, 0, 5 * 60 * 1000.toLong())
    }


    private fun initData(){

        // Passing this ties the observer to the fragment's lifecycle, so emissions are delivered
        // only while the fragment is started.
        bookshelfViewModel.bookshelfLiveData.observe(
                this,
                object : Observer<List<Book>> {
                    override fun onChanged(books: List<Book>) {
                        // Empty shelf: the header is removed, refresh and the edit button are
                        // disabled, the list is hidden, and the empty image and text are shown.
                        if (books.isEmpty()) {
                            bookshelvesAdapter.removeAllHeaderView()
                            dataBinding.srlBookShelf.setEnableRefresh(false)
                            dataBinding.btnEditBookshelf.isEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.rvBookshelve).visibility =
                                    View.GONE
                            dataBinding.ivEmptyImg.visibility = View.VISIBLE
                            dataBinding.tvEmptyText.visibility = View.VISIBLE
                        } else {
                            dataBinding.srlBookShelf.setEnableRefresh(true)
                            dataBinding.btnEditBookshelf.isEnabled = true
                            requireView().findViewById<RecyclerView>(R.id.rvBookshelve)!!.visibility =
                                    View.VISIBLE
                            dataBinding.ivEmptyImg.visibility = View.GONE
                            dataBinding.tvEmptyText.visibility = View.GONE
                            // upData must run before getHeaderView and setNewData, because both
                            // adapters are handed the freshly split lists.
                            upData(books.toMutableList())
                            getHeaderView()
                            bookshelvesAdapter.setNewData(bottomBooks)
                        }

                    }
                })
    }

    /**
     * 初始化Rv
     */
    private fun initRv() {
        // The list starts over an empty bottomBooks, and rows appear once the shelf observer fills
        // it.
        dataBinding.rvBookshelve.layoutManager = LinearLayoutManager(context)
        bookshelvesAdapter = BookshelvesAdapter(bottomBooks)
        bookshelvesAdapter.setHasStableIds(true)
        dataBinding.rvBookshelve.adapter = bookshelvesAdapter
        // Inflated without a parent. getHeaderView later attaches it to the adapter as its header.
        headView = layoutInflater.inflate(R.layout.item_new_bookshelf_top, null)

    }

    /**
     * 把书籍分成顶部（前6本）和底部（其余）两部分
     */
    private fun upData(books:MutableList<Book>){
        // Both lists are cleared first, so each emission fully replaces the previous split.
        // Example: with 8 books, indices 0..5 go to topBooks and 6..7 go to bottomBooks. With 4
        // books, all four go to topBooks and bottomBooks stays empty.
        topBooks.clear()
        bottomBooks.clear()
        Log.e("书架 --> ", "init: 有书的情况" + books.listIterator())
        if (books.size > 6) {
            for (i in 0..5) {
                topBooks.add(books[i])
            }
            for (i in 6..books.size - 1) {
                    bottomBooks.add(books[i])
            }
        } else {
            for (i in 0..books.size - 1) {
                    topBooks.add(books[i])
            }
        }

        //隐藏进度条
        dataBinding.progressBookshelf.visibility = View.GONE

    }



    /**
     * 初始化监听
     */
    @SuppressLint("RestrictedApi")
    private fun initListener() {
        // A pull reloads the shelf tagged with the point "bookshelf", which the
        // progressLiveDataPoint observer matches to end the refresh. It then runs checkUpdate
        // against the shelf value held at that moment.
        dataBinding.srlBookShelf.setOnRefreshListener {
            if (!hasInit) {
                hasInit = true
                bookshelfViewModel.getBookshelf("bookshelf")
                checkUpdate()
                hasInit = false
            }


        }
        bookshelfViewModel.progressLiveDataPoint.observe(this, object : Observer<ProgressLiveDataBean> {
            override fun onChanged(progressLiveData: ProgressLiveDataBean) {
                // State 1 for the "bookshelf" point starts the refresh animation after 300 ms.
                // State 2 resets progressLiveData to 0, shows the success toast only while the
                // fragment is visible, and ends the refresh. Any other state or point just ends
                // the refresh.
                if (progressLiveData!!.state == 1 && progressLiveData!!.point == "bookshelf") {
                    dataBinding.srlBookShelf.autoRefresh(300)
                } else if (progressLiveData!!.state == 2 && progressLiveData!!.point == "bookshelf") {
                    bookshelfViewModel.progressLiveData.value = 0
                    if (isVisible) {
                        // While the refresh header is still showing, the toast is posted on the
                        // refresh layout to appear 1000 ms later. Otherwise it is shown at once.
                        if (dataBinding.srlBookShelf.isRefreshing) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.srlBookShelf).postDelayed({
                                RefreshToast.getInstance(this@BookshelfFragment).show(context, getString(R.string.bookshelf_refresh_success))
                            }, 1000)
                        } else {
                            RefreshToast.getInstance(this@BookshelfFragment).show(context, getString(R.string.bookshelf_refresh_success))
                        }
                    }
                    dataBinding.srlBookShelf.finishRefresh();
                } else {
                    dataBinding.srlBookShelf.finishRefresh();
                }
            }
        })
        // The book comes from the adapter's own data, which is bottomBooks here. add_time is set
        // to the current milliseconds as a string, because checkUpdate later parses it with
        // toLong.
        bookshelvesAdapter.setOnItemClickListener { adapter, _, position ->
            val book = adapter.data[position] as Book
            book.add_time = System.currentTimeMillis().toString()
            bookshelfViewModel.updateBookForzero(book)
            // Only logs each shelf book's isUpdate flag.
            bookshelfViewModel.bookshelfLiveData.value?.forEach(){
                Log.e("tttttt","${it.isUpdate}")
            }
            // The book is saved through updateBookForzero before the reader opens.
            ReadActivity.startActivity(context, null, CollBookBean.genBean(book), true, true)

        }
        // A long press on any row opens the edit page, and returning true consumes the event.
        bookshelvesAdapter.setOnItemLongClickListener { adapter, view, position ->
            goToEditPage()
            return@setOnItemLongClickListener true
        }
        // 进入编辑页面
        dataBinding.btnEditBookshelf.setOnClickListener {
            goToEditPage()
        }

        // Search is opened for a result, using Constants.App.REQUESTCODE as the request code.
        dataBinding.btnBookshelfSearch.setOnClickListener {
            startActivityForResult(Intent(context, SearchActivity::class.java), Constants.App.REQUESTCODE)
        }
    }

    /**
     * 顶部书籍列表的监听，以及清除红点
     */
    private fun initTopListener(topBookListAdapter: RvTopBookshelvesAdapter) {
        // Called from getHeaderView each time a new top adapter is built, so these listeners are
        // set on the fresh adapter.
        topBookListAdapter.setOnItemLongClickListener { adapter, view, i ->
            goToEditPage()
            return@setOnItemLongClickListener true
        }
        // Same steps as a bottom-row click: stamp add_time, save through updateBookForzero, then
        // open ReadActivity.
        topBookListAdapter.setOnItemClickListener { adapter, view, i ->
            val book = adapter.data[i] as Book
            book.add_time = System.currentTimeMillis().toString()
            bookshelfViewModel.updateBookForzero(book)
            ReadActivity.startActivity(context, null, CollBookBean.genBean(book), true, true)

        }

        dataBinding.btnClearRedCircle.setOnClickListener {
            // Each click resets the shelf's books it has now through updateBookForzero, once, and
            // redraws both adapters.
            bookshelfViewModel.bookshelfLiveData.observe(this@BookshelfFragment, object : Observer<List<Book>> {
                override fun onChanged(books: List<Book>) {
                    // The observer removes itself on its first delivery, so it reads the shelf
                    // only once. LiveData hands a newly added observer the current value, so the
                    // loop runs over the shelf as it is now.
                    bookshelfViewModel.bookshelfLiveData.removeObserver(this)
                    if (books != null) {
                        for (book: Book in books) {
                            bookshelfViewModel.updateBookForzero(book)
                        }
                        topBookListAdapter.notifyDataSetChanged()
                        bookshelvesAdapter.notifyDataSetChanged()
                    }
                }

            })

        }

    }


    /**
     * Runs on every non-empty emission. Removing all headers first keeps headView attached only
     * once. A new three-column grid adapter over topBooks then replaces the previous one, and its
     * listeners are wired again.
     */
    fun getHeaderView() {
        bookshelvesAdapter.removeAllHeaderView()
        bookshelvesAdapter.addHeaderView(headView)
        Log.e("getHeaderView", "getHeaderView: ")

        val recyclerView: RecyclerView = headView.findViewById(R.id.rvBookshelfTop)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        topBookListAdapter = RvTopBookshelvesAdapter(topBooks)
        recyclerView.adapter = topBookListAdapter
        initTopListener(topBookListAdapter)
    }



    /**
     * 跳转到编辑页面
     */
    fun goToEditPage() {
        try {
            // The fallback repeats exactly the same navigation call, and a second failure is only
            // logged.
            NavUtils.start(
                    findNavController(),
                    R.id.action_mainRootFragment_to_bookshelfEditFragment,
                    null
            )
        } catch (e: Exception) {
            try {
                NavUtils.start(
                        findNavController(),
                        R.id.action_mainRootFragment_to_bookshelfEditFragment,
                        null
                )
            } catch (e2: Exception) {
                Log.e("BookshelfFragment", "goToEditPage: ", e2)
            }
        }
        // After navigating, any refresh toast on screen is cancelled and the edit event is
        // reported to StatService.
        RefreshToast.getInstance(this@BookshelfFragment).cancel()
        StatService.onEvent(
                context,
                "SHELF_CONTROL_EDIT",
                "tab bar点击书架"
        )
    }

    /**
     * The isInitialized checks skip this work when init has not yet assigned the fields. Otherwise
     * the shelf is reloaded and observed through initData, and the list is redrawn.
     */
    override fun onResume() {
        super.onResume()
        if (this::bookshelfViewModel.isInitialized) {
            bookshelfViewModel.getBookshelf()
            initData()
        }
        if (this::bookshelvesAdapter.isInitialized) {
            bookshelvesAdapter.notifyDataSetChanged()
        }
    }


    override fun onPause() {
        super.onPause()
        RefreshToast.getInstance(this@BookshelfFragment).cancel()
    }

    /**
     * Cancelling the timer and clearing mHandler's queue stops any pending message 0 from running
     * checkUpdate after destroy.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * 弹出框
     */
    lateinit var bookPop: EasyPopup

    /**
     * The width is 280 dp converted to pixels, focus and outside taps are disabled, and the
     * background dims to 0.4. The recommendation request starts right away, so the popup is filled
     * and shown only when its response arrives.
     */
    private fun initPop() {
        bookPop = EasyPopup.create()
                .setContentView(context, R.layout.bookshelf_pop)
                .setFocusAndOutsideEnable(false)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setWidth(DisPlayUtil.dip2px(App.getContext(), 280f))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimValue(0.4f)
                .apply()
        netRecommendBook()
    }


    /**
     * Assigned when a recommendation arrives, and read by countDownTimer.onTick, so the countdown
     * must start only after this is set.
     */
    lateinit var tvClose: TextView

    /**
     * 请求推荐书籍并显示推荐弹出框
     */

    fun netRecommendBook() {
        // Nothing is shown when the response body or its model is null.
        RetrofitFactory.getInstance().createBook().recommendPop.enqueue(object :
                Callback<BookshelfPopData>() {
            override fun onResponse(
                call: AppCall<BookshelfPopData>?,
                response: AppRespEntity<BookshelfPopData>?
            ) {
                if (response!!.body != null && response!!.body.model != null) {
                    response!!.body.model?.let {
                        it.let {

                            val bookName = bookPop.findViewById<TextView>(R.id.bookName)
                            bookName.text = "《${it.book.name}》"
                            val bookAuthor = bookPop.findViewById<TextView>(R.id.bookAuther)
                            bookAuthor.text = it.book.author
                            val label1 = bookPop.findViewById<TextView>(R.id.label1)
                            val label2 = bookPop.findViewById<TextView>(R.id.label2)
                            val label3 = bookPop.findViewById<TextView>(R.id.label3)
                            // Labels are filled by count. With 0 labels all three are left as they
                            // are, with 1 only label1 is set, and with 2 label1 and label2 are
                            // set. With 3 or more, the first three entries fill all three views
                            // and the rest are ignored.
                            when {
                                it.book.labels.size == 1 -> {
                                    label1.text = it.book.labels.get(0);
                                }
                                it.book.labels.size == 2 -> {

                                    label1.text = it.book.labels.get(0);

                                    label2.text = it.book.labels.get(1);

                                }
                                it.book.labels.size == 0 -> {

                                }
                                else -> {
                                    label1.text = it.book.labels.get(0);

                                    label2.text = it.book.labels.get(1);

                                    label3.text = it.book.labels.get(2);

                                }

                            }



                            // Set before countDownTimer.start below, because onTick writes to this
                            // view.
                            tvClose = bookPop.findViewById(R.id.tv_close)

                            val points = bookPop.findViewById<TextView>(R.id.points)
                            points.text = "${it.book.newScore}分"
                            val recommendReason =
                                bookPop.findViewById<TextView>(R.id.recommendedReason)
                            recommendReason.text = it.title

                            val popLl = bookPop.findViewById<LinearLayout>(R.id.pop_ll)
                            // Tapping this area dismisses the popup.
                            popLl.setOnClickListener {
                                bookPop.dismiss()
                            }

                            val read = bookPop.findViewById<ConstraintLayout>(R.id.read)
                            // Dismisses the popup first, then opens the reader with a shelf entity
                            // and a CollBookBean, both built from the recommended book.
                            read.setOnClickListener { _ ->
                                bookPop.dismiss()
                                ReadActivity.startActivity(
                                    context,
                                    Book.CREATOR.genBookshelfEntity(
                                        it.book.bookId,
                                        it.book.bookSourceId,
                                        it.book.name,
                                        it.book.imgUrl,
                                        it.book.description,
                                        it.book.author,
                                        it.book.genre,
                                        it.book.updateStatus,
                                        LastChapter.CREATOR.genLastChapter(
                                            it.book.bookId,
                                            it.book.lastChapter
                                        ),
                                        it.book.version,0
                                    ),
                                    CollBookBean.genBean(it.book),
                                    0,
                                    false,
                                    false
                                )
                            }
                            val bookBg = bookPop.findViewById<ImageView>(R.id.pop_book_bg)
                            Glide.with(App.getContext()).load(it.book.imgUrl).into(bookBg)
                            // Any gender value other than "MALE" gets the woman background.
                            if (it.gender.equals("MALE")) {
                                bookPop.findViewById<ImageView>(R.id.pop_bg)
                                    .setImageResource(R.drawable.pop_bg_man)
                            } else {
                                bookPop.findViewById<ImageView>(R.id.pop_bg)
                                    .setImageResource(R.drawable.pop_bg_woman)
                            }

                            // The popup is shown centred over the refresh layout, and then the
                            // six-second countdown starts.
                            bookPop.showAtLocation(dataBinding.srlBookShelf, Gravity.CENTER, 0, 0)

                            countDownTimer.start()
                        }

                    }


                }

            }

        })


    }

    //6s关闭后自动关闭
    val countDownTimer = object : CountDownTimer(6000, 1000) {
        // Whole seconds left come from integer division, so 4300 ms left shows 4.
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            tvClose.text = "$seconds" + "秒关闭"
        }

        // Dismisses the popup only if it is still showing, for example when the user has not
        // already closed it.
        override fun onFinish() {

            if (bookPop.isShowing()) {
                bookPop.dismiss()
            }

        }
    }

//===================================书籍更新检查===================================

    /**
     * 检查书架更新
     */
    fun checkUpdate() {
        // Works on the shelf value held now. When that value is null, nothing is sent.
        val data = bookshelfViewModel.bookshelfLiveData.value
        val updateRequest = ArrayList<BookshelfUpdateRequestEntity>()
        updateRequest.clear()
        data?.let {
            for (book in it) {
                // Only books that have a saved record whose chapter is not 0 are sent. Each entry
                // carries the uuid, source id, last chapter uuid, add_time parsed as a Long, and
                // version. book.chapter is asserted non-null for these books.
                if (BookRepository.getInstance(App.getContext())
                        .getBookRecord(book.book_uuid) != null && BookRepository.getInstance(
                        App.getContext()
                    ).getBookRecord(book.book_uuid).chapter != 0
                ) {
                    val map = BookshelfUpdateRequestEntity(
                        book.book_uuid,
                        book.book_source_id,
                        book.chapter!!.chapter_uuid,
                        book.add_time.toLong(),
                        book.version
                    )
                    updateRequest.add(map)
                }
            }
            // No request is sent when no book qualifies.
            if (updateRequest.size === 0) {
                return
            }
            val body =
                RequestUtils.genJsonRequestBody(GsonBuilder().create().toJson(updateRequest))
            // The request body is the JSON array of these entries.
            RetrofitFactory.getInstance().createBookshelf().checkUpdate(body)
                .enqueue(object : Callback<UpdateLiveData>() {
                    override fun onResponse(
                        call: AppCall<UpdateLiveData>?,
                        response: AppRespEntity<UpdateLiveData>?
                    ) {
                        //有更新的书籍
                        val model = response?.body?.model
                        // Each returned book is matched to a shelf book by uuid. With the same
                        // version and a changed update time, only new chapters are applied. With a
                        // different version, the whole chapter list is fetched again.
                        model?.let { data ->
                            for (booksBean: UpdateLiveData.BooksBean in data.books) {
                                val value =
                                    bookshelfViewModel.bookshelfLiveData.value
                                if (value != null) {
                                    for (bookshelfUpdateBook: Book in value!!) {
                                        if (bookshelfUpdateBook.book_uuid.equals(booksBean.bookId)) {
                                            if (bookshelfUpdateBook!!.version.equals(booksBean.version)) {
                                                if (bookshelfUpdateBook!!.chapter?.updateTime != booksBean.updateTime.toString()) {
                                                    if (booksBean.chapters != null) {
                                                        // The list is reversed in place, and bookId is set
                                                        // before updateDb, which writes bookId into each
                                                        // chapter. The last element of the reversed list
                                                        // then becomes the shelf book's last chapter.
                                                        booksBean.chapters.reverse()
                                                        bookId = booksBean.bookId
                                                        val bean: CollBookBean?
                                                        bean = updateDb(
                                                            booksBean.chapters,
                                                            bookshelfUpdateBook
                                                        )
                                                        // This save is asynchronous, unlike saveCollBooks in
                                                        // the version-change path.
                                                        bookRepository.saveCollBookWithAsync(bean)
                                                        bookshelfUpdateBook!!.chapter =
                                                            LastChapter.CREATOR.genLastChapter(
                                                                bookshelfUpdateBook!!.book_uuid,
                                                                booksBean.chapters.get(booksBean.chapters.size - 1)
                                                            )
                                                    }
                                                    // Runs whether or not chapters came back, so the new
                                                    // update time and isUpdate = 1 are saved even
                                                    // without a chapter list.
                                                    bookshelfUpdateBook!!.chapter?.updateTime =
                                                        booksBean.updateTime.toString()
                                                    bookshelfUpdateBook!!.isUpdate = 1
                                                    bookshelfViewModel.updateBook(
                                                        bookshelfUpdateBook!!
                                                    )
                                                }
                                            } else {
                                                // The version changed, so the full chapter list is
                                                // fetched again for this book.
                                                RetrofitFactory.getInstance().createBook()
                                                    .getBookChapters(booksBean.bookId).enqueue(
                                                        object :
                                                            Callback<BookChaptersLiveData>() {
                                                            override fun onResponse(
                                                                call: AppCall<BookChaptersLiveData>?,
                                                                response: AppRespEntity<BookChaptersLiveData>?
                                                            ) {
                                                                // Nothing changes when the response, its body or its
                                                                // model is null.
                                                                if (response != null && response.getBody() != null && response.getBody().getModel() != null) {
                                                                    val data: BookChaptersLiveData? =
                                                                        response.getBody().getModel()
                                                                    data?.let {
                                                                        data!!.chapters.reverse()
                                                                        bookId = data!!.bookId
                                                                        val book: CollBookBean =
                                                                            updateDb(
                                                                                data!!.chapters,
                                                                                bookshelfUpdateBook!!
                                                                            )
                                                                        // Old chapters are deleted before the new bean is
                                                                        // saved, so the stored list matches the fetched one.
                                                                        bookRepository.deleteBookChapter(
                                                                            bookshelfUpdateBook!!.book_uuid
                                                                        )
                                                                        bookRepository.saveCollBooks(
                                                                            book
                                                                        )
                                                                        bookshelfUpdateBook!!.chapter =
                                                                            LastChapter.CREATOR.genLastChapter(
                                                                                bookshelfUpdateBook!!.book_uuid,
                                                                                data!!.chapters.get(
                                                                                    data!!.chapters.size - 1
                                                                                )
                                                                            )
                                                                        bookshelfUpdateBook!!.chapter?.updateTime =
                                                                            data!!.updateTime.toString()
                                                                        var bookRecord =
                                                                            bookRepository.getBookRecord(
                                                                                bookshelfUpdateBook!!.book_uuid
                                                                            )
                                                                        //章节减少处理
                                                                        if (data!!.chapters.size < bookRecord.chapter + 1) {
                                                                            // Reached when the fetched list is shorter than the
                                                                            // saved chapter index + 1. The record is reset to
                                                                            // the last chapter at page 0. Example: a record at
                                                                            // chapter 9 with 8 fetched chapters gives 8 < 10, so
                                                                            // the new record points at chapter 7.
                                                                            val newRecord = BookRecordBean()
                                                                            newRecord.bookId =
                                                                                book.get_id()
                                                                            newRecord.chapter =
                                                                                data!!.chapters.size - 1
                                                                            newRecord.pagePos = 0
                                                                            bookRepository.saveBookRecord(newRecord)
                                                                        }
                                                                        bookshelfUpdateBook!!.isUpdate =
                                                                            1
                                                                        // The fetched version is stored on the book, so
                                                                        // later checks compare against it.
                                                                        bookshelfUpdateBook!!.version =
                                                                            data!!.version
                                                                        bookshelfViewModel.updateBook(
                                                                            bookshelfUpdateBook!!
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        })
                                            }
                                        }
                                    }
                                }

                            }
                            // Runs once the loop ends, before any chapter reload started inside
                            // the loop has answered.
                            bookshelvesAdapter.notifyDataSetChanged()
                        }

                    }
                })
        }

    }


    /**
     * 拼接数据库对象
     */
    fun updateDb(
        book: List<BookChaptersLiveData.ChaptersBean>,
        dataBaseBook: Book
    ): CollBookBean {
        // Builds one BookChapterBean per entry, in the given order. Each one gets chapter.id in
        // two argument positions and the bookId field. The list is then attached to a CollBookBean
        // made from the shelf book, so an empty input gives a bean with an empty chapter list.
        val chapters: MutableList<BookChapterBean> = ArrayList()
        for (chapter in book) {
            chapters.add(
                BookChapterBean(
                    chapter.id,
                    chapter.contentId,
                    chapter.id,
                    chapter.name,
                    null,
                    true,
                    bookId,
                    0L,
                    0L,
                    chapter.wordCount,
                    chapter.serialNumber,
                )
            )
        }
        val bean = CollBookBean.genBean(dataBaseBook)
        bean.bookChapters = chapters
        return bean
    }

    
    /**
     * Message 0 from the timer runs checkUpdate once the view model is set. Returning false leaves
     * the message to the Handler's own handleMessage as well.
     */
    @SuppressLint("HandlerLeak")
    private var mHandler: Handler? = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message?): Boolean {
            when (msg!!.what) {
                0 -> {
                if(this@BookshelfFragment::bookshelfViewModel.isInitialized){
                    checkUpdate()
                    Log.e("checkUpdate", "initListener: checkUpdate -  2")
                }

                }

            }
            return false
        }


    })


    /**
     * Returns false to BaseFragment's initial progress setting.
     */
    override fun showInitProgress(): Boolean {
        return false
    }

}
