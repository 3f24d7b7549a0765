/*
 * Runs a book search screen. Typing in the title bar's edit text requests suggested words.
 * Submitting runs a paged book search whose rows fill a pull-to-refresh list; a search is
 * submitted by the right button, listener code 6, a tapped suggestion, a history chip or a hot
 * word. The field searchWordsOrBooks picks which of three adapters the shared RecyclerView
 * rvSearchResult shows, and both search observers check it before acting. History is one
 * "&"-joined string kept in SharedPreferences and mirrored into the list behind a tag flow layout.
 * Recommendation clicks and result clicks are written into a map and uploaded as log events, and
 * init() must call its helpers in the order shown because later helpers use adapters and views the
 * earlier ones create.
 */
package com.elsanex.perfectreader.ui.search

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliyun.sls.android.sdk.SLSLog
import com.bifan.txtreaderlib.utils.DisPlayUtil
import com.bumptech.glide.Glide
import com.brimelix.util.NavUtils
import com.ixnovan.base.retrofit.BaseInterceptor
import com.ixnovan.base.ui.BaseFragment
import com.maning.mndialoglibrary.MProgressDialog
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.SearchFragmentBinding
import com.elsanex.perfectreader.ui.book.BookDetailActivity
import com.elsanex.perfectreader.ui.search.adapter.SearchEmptyBookResultAdapter
import com.elsanex.perfectreader.ui.search.adapter.SearchNewBlankAdapter
import com.elsanex.perfectreader.ui.search.adapter.SearchNewBookResultAdapter
import com.elsanex.perfectreader.ui.search.adapter.SearchWordsResultAdapter
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult
import com.elsanex.perfectreader.ui.search.livedata.SearchEmptyBookResultBean
import com.elsanex.perfectreader.ui.search.livedata.SearchNewBlankResult
import com.elsanex.perfectreader.ui.search.model.SearchViewModel
import com.elsanex.perfectreader.util.UploadLog
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zyyoona7.popup.EasyPopup
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.search_fragment.*
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds every piece of screen state as fields, because the LiveData observers registered in init()
 * read and change them long after init() returns.
 */
class SearchFragment : BaseFragment<SearchFragmentBinding>() {
    private lateinit var headEmptyTitle: View
    /**
     * Set to true just before the code itself calls setText. This makes afterTextChanged skip the
     * suggestion request once; afterTextChanged then sets it back to false.
     */
    private var autoFill: Boolean = false
    /**
     * One of SEARCH_NULL, SEARCH_WORDS or SEARCH_BOOK. It starts at SEARCH_NULL, so search results
     * that arrive before the user types or submits anything are ignored.
     */
    private var searchWordsOrBooks: Int = SEARCH_NULL

    private lateinit var footerToBookstore: View

    private lateinit var footerFedBack: View

    private lateinit var searchEmptyBookResultAdapter: SearchEmptyBookResultAdapter
    private lateinit var headerRecommendTitle: View
    lateinit var deleteHistory: EasyPopup
    /**
     * The whole history as one string, newest entry first, separated by "&", for example "f&a&b".
     * The same string is saved to preferences and split again to fill the chips.
     */
    private lateinit var historyKeyWords: String
    /**
     * Holds the last entry scanned by the loop in the under-five branch of searchBook. It is
     * compared with the keyword after that loop.
     */
    private lateinit var historyKeyWord: String
    private lateinit var flowLayoutAdapter: TagAdapter<String>
    private lateinit var searchHistoryArrayList: ArrayList<String>
    override fun getLayoutId() = R.layout.search_fragment
    /**
     * Stores result.type from the last first page of book results. That value also decided whether
     * an author, category or label request was sent.
     */
    internal var type: Int = 0
    internal lateinit var searchBookNew: SearchNewBookResultAdapter
    /**
     * A reused buffer that rebuilds the trimmed history in searchBook. It is cleared before each
     * use.
     */
    val sb: StringBuilder = StringBuilder()
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * The page number, counted from 1. New searches and pull-to-refresh set it back to 1, and
     * load-more increases it. The result observer uses page == 1 to decide whether to replace rows
     * or append them.
     */
    private var page: Int = 1
    private val pageSize: Int = 15

    /**
     * The query sent to the view model, and also the query passed on when the category or label
     * header opens its own screen.
     */
    internal var keyWords = ""
    /**
     * The query whose results were last shown. searchBook does nothing when the edit text still
     * equals it, so pressing search twice for the same word sends only one request.
     */
    private var searchKeyWords = ""
    private lateinit var searchNewBlankAdapter: SearchNewBlankAdapter
    /**
     * The same list object is handed to searchBookNew. It is only ever cleared and refilled in
     * place, so notifyDataSetChanged on the adapter shows the changes.
     */
    val list = ArrayList<SearchBookResult.BooksBean>()
    /**
     * These four section items are kept as fields so that later responses can fill them in, and
     * setData can then put them back at the fixed positions 0 and 1 of their adapters.
     */
    private val hotWordNewItme = SearchNewBlankResult(null, SearchNewBlankResult.HOTSECCH, null)
    private val GoodBookNewItme = SearchNewBlankResult(null, SearchNewBlankResult.GOODBOOK, null)
    private val gusYouLike = SearchEmptyBookResultBean(SearchEmptyBookResultBean.GUESSYOULIKE, null, null)
    private val otherSame = SearchEmptyBookResultBean(SearchEmptyBookResultBean.OTHERSAME, null, null)
    private lateinit var footerViewNew: View
    /**
     * Runs the set-up steps in order. initSearchTitle creates searchBookNew,
     * searchEmptyBookResultAdapter and footerViewNew. initFlowLayout creates the list and adapter
     * that initSearchHistory fills. initHotWords creates searchNewBlankAdapter, which initUpLog
     * uses.
     */
    override fun init() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        searchViewModel = SearchViewModel()
        // The observer acts only on the search progress point: state 1 shows the progress dialog,
        // and state 2 hides it and stops both the refresh and the load-more animations.
        searchViewModel.progressLiveDataPoint.observe(this, Observer {

            when (it.point) {
                "PROGRESS_POINT_SEARCH_BOOK" -> {
                    when (it.state) {
                        1 -> {
                            MProgressDialog.showProgress(context)
                        }
                        2 -> {
                            MProgressDialog.dismissProgress()
                            srlSearchBook.finishRefresh()
                            srlSearchBook.finishLoadMore()
                        }
                    }
                }
            }
        })
        titleBarSearch.centerSearchEditText.setHint(R.string.search_edit_text_hint)
        initSearchTitle()
        initFlowLayout()
        initSearchHistory()
        initHotWords()
        initUpLog()
        // Reads the "type" argument's default Bundle from the navigation graph. If it holds a
        // non-empty string, the screen was opened with a preset query, which is searched at once
        // while the hot list and history are hidden. The !! throws if the graph has no such
        // argument.
        val navArguments = findNavController().graph.arguments
        val get = navArguments["type"]
        val defaultValue = get!!.defaultValue as Bundle
        val str: String? = defaultValue.getString("type")
        if (!TextUtils.isEmpty(str)) {
            titleBarSearch.centerSearchEditText.setText(str)
            searchBook()
            rvSearchHot.visibility = View.INVISIBLE
            tvSearchHistoryTitle.visibility = View.INVISIBLE
            tflSearchHistory.visibility = View.INVISIBLE
        }
    }


    /**
     * Builds the adapters, the header and footer views and the listeners for the title bar and
     * result list. It also registers the observers for author, category, book and suggestion
     * results, and the refresh and load-more callbacks.
     */
    private fun initSearchTitle() {
        val data = ArrayList<SearchEmptyBookResultBean>()
        data.add(gusYouLike)
        data.add(otherSame)
        searchEmptyBookResultAdapter = SearchEmptyBookResultAdapter(data, context)
        titleBarSearch.leftImageButton.setOnClickListener { onBackPressed() }
        searchEmptyBookResultAdapter.notifyDataSetChanged()
        rvSearchResult.layoutManager = LinearLayoutManager(context)
        // Passing rvSearchResult with attachToRoot false gives the inflated footers correct layout
        // params without adding them yet; each one is attached later as an adapter header or
        // footer.
        footerFedBack = LayoutInflater.from(context).inflate(R.layout.search_view_footer_fed_back, rvSearchResult, false)
        footerFedBack.setOnClickListener { DialogFactory.showFedBackBookDialog(context!!) }

        headerRecommendTitle = LayoutInflater.from(context).inflate(R.layout.search_view_header_recommend_title, rvSearchResult, false)
        headEmptyTitle = LayoutInflater.from(context).inflate(R.layout.head_empty_title, rvSearchResult, false)
        // Opens the feedback screen for a result that was asked for a result code; no
        // onActivityResult handling for it appears in this class.
        headEmptyTitle.findViewById<TextView>(R.id.tv_fankui).setOnClickListener {
            Log.e("TAG", "initSearchTitle: 点击了反馈")
            val intent = Intent(this@SearchFragment.context, FeedBackBookActivity::class.java)
            startActivityForResult(intent, Constants.App.FAGREQUESTCODE)
        }
        //底部到书城
        footerToBookstore = LayoutInflater.from(context).inflate(R.layout.search_view_footer_to_book_store, rvSearchResult, false)
        footerViewNew = LayoutInflater.from(context).inflate(R.layout.footerviewnew, rvSearchResult, false)
        // The shown click listeners of footerViewNew and footerToBookstore use these two views.
        footerToBookstore.setOnClickListener { NavUtils.start(findNavController(), R.id.action_searchFragment_to_bookstoreFragment, null) }

        val searchWordsResultAdapter = SearchWordsResultAdapter()
        searchBookNew = SearchNewBookResultAdapter(list, context)
        // The list starts on the suggestion adapter; it switches to searchBookNew or
        // searchEmptyBookResultAdapter only when book results arrive.
        rvSearchResult.adapter = searchWordsResultAdapter

        // The second lambda argument is an action code: 8 empties the field, switches to word mode
        // and shows the hot list again, and 6 submits the current text.
        titleBarSearch.setListener { _, i, _ ->
            // 8: 清空搜索框，6: 提交搜索
            if (i == 8) {
                titleBarSearch.centerSearchEditText.setText(null)
                searchWordsOrBooks = SEARCH_WORDS
                rvSearchHot.visibility = View.VISIBLE
            } else if (i == 6) {
                searchBook()
            }
        }
        // The click position indexes list directly, so the book opened is the row at that position
        // in the shared backing list.
        searchBookNew.setOnItemClickListener { _, _, i ->
            context?.let {
                val bean = list[i]
                val id = bean.bookId
                BookDetailActivity.start(it, id)
            }
        }

        titleBarSearch.rightImageButton.setOnClickListener { searchBook() }

        titleBarSearch.centerSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Setting the text from code also fires this callback, which is why autoFill exists.
            // Each user edit switches to word mode, requests suggestions for the new text and
            // clears any book rows shown.
            override fun afterTextChanged(s: Editable) {
                if (!autoFill) {
                    searchWordsOrBooks = SEARCH_WORDS
                    searchViewModel.searchWordsNew(s.toString())
                    searchWordsResultAdapter.setSearchWords(s.toString())
                    list.clear()
                    searchBookNew.notifyDataSetChanged()
                }
                autoFill = false
            }
        })
        // Builds a header card showing the author's name, digest and avatar whenever the author
        // brief arrives. Any earlier header is removed first, so searchBookNew keeps at most one
        // header.
        searchViewModel.authorBriefLiveData.observe(this, Observer { authorbrief ->
            if (authorbrief != null) {
                searchBookNew.removeAllHeaderView()
                val view: View = layoutInflater.inflate(R.layout.author_item, null)
                val clauthor: ConstraintLayout = view.findViewById(R.id.clauthor)
                val tvauthorname: TextView = view.findViewById(R.id.tvauthorname)
                val tvdes: TextView = view.findViewById(R.id.tvdes)
                val ivCover: CircleImageView = view.findViewById(R.id.ivCover)
                val layoutParams = clauthor.layoutParams as LinearLayout.LayoutParams
                // 16dp is turned into pixels for the current screen density before it is used as
                // the card's left margin.
                layoutParams.leftMargin = DisPlayUtil.dip2px(this@SearchFragment.context, 16f)
                clauthor.layoutParams = layoutParams
                val name = authorbrief.name
                tvauthorname.text = name
                tvdes.text = authorbrief.digest
                val avatar = authorbrief.avatar
                // The avatar is loaded only when it is non-null and non-empty and the fragment
                // still has a context; otherwise the image view keeps its layout default.
                if (avatar != null) {
                    if (avatar.isNotEmpty()) {
                        if (context != null) {
                            Glide.with(context!!).load(authorbrief.avatar).into(ivCover)
                        }
                    }

                }
                clauthor.setOnClickListener(object : View.OnClickListener {
                    // The timer starts when the listener is created, not at 0. A tap 300 ms after
                    // the header was built gives 300, which is not more than 500, so that tap is
                    // ignored too.
                    private var lastClickTime = System.currentTimeMillis()

                    override fun onClick(v: View?) {
                        // 500 毫秒内的重复点击不处理
                        if (System.currentTimeMillis() - lastClickTime > 500) {
                            lastClickTime = System.currentTimeMillis()
                            val intent = Intent(clauthor.context, AuthorBookInfoFragmentActivity::class.java).apply {
                                // Only the author's name goes to the author screen, packed by
                                // AuthorBookInfo.getBundle.
                                putExtra("authorbookbundle", AuthorBookInfo.getBundle(name))
                            }
                            clauthor.context?.startActivity(intent)
                        }
                    }
                })
                // 只显示一个作者简介
                searchBookNew.removeAllHeaderView()
                searchBookNew.addHeaderView(view)
            }
        })
        // Builds a category or label header. moduleList[0] opens the label screen with code 1 and
        // moduleList[1] with code 2. Both branches remove existing headers, so when both modules
        // have books the second header replaces the first.
        searchViewModel.categoreResultLiveData.observe(this, Observer { it ->
            if (it == null) return@Observer
            if (it.moduleList.size > 0) {
                if (it.moduleList[0].books.size > 0) {
                    searchBookNew.removeAllHeaderView()
                    val intro: String = it.intro.toString()
                    val list72 = it.moduleList[0].books
                    var view: View = layoutInflater.inflate(R.layout.lab_item, null)
                    val clauthor: ConstraintLayout = view.findViewById(R.id.clauthor)
                    val tv_name: TextView = view.findViewById(R.id.tv_name)
                    val tv_label: TextView = view.findViewById(R.id.tv_label)
                    val tvdes: TextView = view.findViewById(R.id.tvdes)
                    val ivCover1: ImageView = view.findViewById(R.id.iv1)
                    val ivCover2: ImageView = view.findViewById(R.id.iv2)
                    val ivCover3: ImageView = view.findViewById(R.id.iv3)
                    val ivCover4: ImageView = view.findViewById(R.id.iv4)
                    val flmore: FrameLayout = view.findViewById(R.id.flmore)
                    val layoutParams = clauthor.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = DisPlayUtil.dip2px(this@SearchFragment.context, 16f)
                    clauthor.layoutParams = layoutParams
                    flmore.setOnClickListener { type ->
                        val intent = Intent(context, SearchBookResultLabelFragmentActivity::class.java).apply {
                            putExtra("bookresultlab", SearchBookResultLab.getBundle(1, keyWords))
                        }
                        startActivity(intent)

                    }
                    val name: String = it.name.toString()
                    tv_name.text = name
                    // The count comes from the whole response, not from the books in this module,
                    // so it can exceed the four covers shown.
                    tv_label.text = "共" + it.count + "部作品"
                    tvdes.text = intro
                    val coverl: List<ImageView> = listOf(ivCover1, ivCover2, ivCover3, ivCover4)
                    // Covers are loaded only when the intro text is non-empty. At most four are
                    // loaded: a module with 2 books fills iv1 and iv2 and leaves iv3 and iv4
                    // unchanged.
                    if (intro.isNotEmpty()) {
                        if (context != null) {
                            // For example, 7 books give min 4, so the loop runs for i = 0..3.
                            val min: Int = Math.min(list72.size, 4)
                            for (i in 0..min - 1) {
                                Glide.with(context!!).load(list72[i].coverUrl).into(coverl[i])
                            }
                        }
                    }
                    view.setOnClickListener {
                        val intent = Intent(context, SearchBookResultLabelFragmentActivity::class.java).apply {
                            putExtra("bookresultlab", SearchBookResultLab.getBundle(1, keyWords))
                        }
                        startActivity(intent)
                    }
                    // 只显示一个标签
                    searchBookNew.removeAllHeaderView()
                    searchBookNew.addHeaderView(view)
                }

            }
            if (it.moduleList.size > 1) {
                if (it.moduleList[1].books.size > 0) {
                    searchBookNew.removeAllHeaderView()
                    val intro: String = it.intro.toString()
                    val list72 = it.moduleList[1].books
                    var view: View = layoutInflater.inflate(R.layout.lab_item, null)
                    val clauthor: ConstraintLayout = view.findViewById(R.id.clauthor)
                    val tv_name: TextView = view.findViewById(R.id.tv_name)
                    val tv_label: TextView = view.findViewById(R.id.tv_label)
                    val tvdes: TextView = view.findViewById(R.id.tvdes)
                    val ivCover1: ImageView = view.findViewById(R.id.iv1)
                    val ivCover2: ImageView = view.findViewById(R.id.iv2)
                    val ivCover3: ImageView = view.findViewById(R.id.iv3)
                    val ivCover4: ImageView = view.findViewById(R.id.iv4)
                    val flmore: FrameLayout = view.findViewById(R.id.flmore)
                    val layoutParams = clauthor.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = DisPlayUtil.dip2px(this@SearchFragment.context, 16f)
                    clauthor.layoutParams = layoutParams
                    flmore.setOnClickListener { type ->
                        val intent = Intent(context, SearchBookResultLabelFragmentActivity::class.java).apply {
                            putExtra("bookresultlab", SearchBookResultLab.getBundle(2, keyWords))
                        }
                        startActivity(intent)
                    }
                    val name: String = it.name.toString()
                    tv_name.text = name
                    tv_label.text = "共" + it.count + "部作品"
                    tvdes.text = intro
                    val coverl: List<ImageView> = listOf(ivCover1, ivCover2, ivCover3, ivCover4)
                    if (intro.isNotEmpty()) {
                        if (context != null) {
                            val min: Int = Math.min(list72.size, 4)
                            for (i in 0..min - 1) {
                                Glide.with(context!!).load(list72[i].coverUrl).into(coverl[i])
                            }
                        }
                    }
                    view.setOnClickListener {
                        val intent = Intent(context, SearchBookResultLabelFragmentActivity::class.java).apply {
                            putExtra("bookresultlab", SearchBookResultLab.getBundle(2, keyWords))
                        }
                        startActivity(intent)
                    }
                    // 只显示一个类型
                    searchBookNew.removeAllHeaderView()
                    searchBookNew.addHeaderView(view)

                }

            }

        })
        // Handles book search results. In word mode a result only resets the list to the
        // suggestion adapter. In book mode it fills or extends searchBookNew, sets the end-of-list
        // footer, and sends follow-up header and recommendation requests. An empty first page
        // switches to the empty-result adapter instead.
        searchViewModel.searchBookResultLiveData.observe(this, Observer { result ->
            if (searchWordsOrBooks == SEARCH_NULL) return@Observer
            // Headers are dropped only for a first page, so an author or label header stays above
            // the list while more pages are added.
            if (page == 1) {
                searchBookNew.removeAllHeaderView()
            }
            searchBookNew.removeAllFooterView()
            searchWordsResultAdapter.removeAllHeaderView()
            searchWordsResultAdapter.removeAllFooterView()
            // In word mode the result itself is never shown. Book rows are cleared, and the
            // suggestion adapter is shown without data; it is filled later by
            // searchResultNewLiveData.
            if (searchWordsOrBooks == SEARCH_WORDS) {
                if (result != null) {
                    list.clear()
                    searchBookNew.notifyDataSetChanged()
                    if (!TextUtils.isEmpty(titleBarSearch.centerSearchEditText.text)) {
                        searchWordsResultAdapter.setNewData(null)
                        rvSearchResult.adapter = searchWordsResultAdapter
                        srlSearchBook.visibility = View.VISIBLE
                    } else {
                        srlSearchBook.visibility = View.GONE
                        rvSearchResult.adapter = searchWordsResultAdapter
                    }
                } else {
                    srlSearchBook.visibility = View.GONE
                    rvSearchResult.adapter = searchWordsResultAdapter
                    searchWordsResultAdapter.setNewData(null)
                }
            }
            if (searchWordsOrBooks == SEARCH_BOOK) {
                searchEmptyBookResultAdapter.removeAllFooterView()

                // The query is recorded as shown only once its results arrive. This is the value
                // searchBook compares against to skip repeated submits.
                searchKeyWords = keyWords
                srlSearchBook.visibility = View.VISIBLE
                if (result != null && result.books != null && result.books.size > 0) {
                    for (i in 0 until result.books.size) {
                        // Type 100 marks ordinary result rows. The "猜你想搜" observer marks
                        // recommended rows 200, so the adapter can tell the two kinds apart in one
                        // list.
                        result.books[i].itemType = 100
                    }
                    if (page == 1) {
                        searchEmptyBookResultAdapter.removeAllHeaderView()
                        // A first page shorter than pageSize means there are no more pages. For
                        // example, 9 books (fewer than 15) turn load-more off and add the end
                        // footer.
                        if (result.books != null && result.books.size < pageSize) {
                            srlSearchBook.setEnableLoadMore(false)
                            searchBookNew.removeAllFooterView()
                            // footerViewNew is one View shared by several adapters, and a View can
                            // have only one parent. It is detached from its current parent first,
                            // and that parent is cast to LinearLayout.
                            if (footerViewNew.getParent() != null) {
                                (((footerViewNew.getParent())) as LinearLayout).removeView(footerViewNew)
                            }
                            searchBookNew.addFooterView(footerViewNew)

                        } else {
                            if (result.books.size < pageSize) {
                                srlSearchBook.finishLoadMoreWithNoMoreData()
                                searchBookNew.removeAllFooterView()
                                if (footerViewNew.getParent() != null) {
                                    (((footerViewNew.getParent())) as LinearLayout).removeView(footerViewNew)
                                }
                                searchBookNew.addFooterView(footerViewNew)
                                srlSearchBook.setEnableLoadMore(false)

                            } else {
                                // A full first page of 15 ends the load-more state so that the
                                // next pull can ask for page 2.
                                srlSearchBook.finishLoadMore()
                            }
                            searchBookNew.removeAllFooterView()
                        }
                        // 按结果类型加载作者简介、分类或标签
                        if (result.type == 1) {
                            // Type 1 asks for an author brief, 2 for a category and 3 for a label,
                            // and the last two ask for one page of 4. Each answer arrives in the
                            // author or category observer above and becomes the single header.
                            type = result.type
                            searchViewModel.getAuthorBrief(keyWords)
                        } else if (result.type == 2) {
                            type = result.type
                            searchViewModel.getCategoryGen(keyWords, 1, 4)
                        } else if (result.type == 3) {
                            type = result.type
                            searchViewModel.getCategoryLable(keyWords, 1, 4)
                        } else {
                            type = result.type
                        }
                        // Asks for one recommendation set keyed by the first result's bookId. The
                        // recommend observer inserts its first book into list at row 4, or before
                        // the last row if there are 4 or fewer rows.
                        searchViewModel.getReommedModule("猜你想搜", result.books[0].bookId, 4)
                        // The list is filled after the adapter is attached, and
                        // notifyDataSetChanged then redraws the refilled shared list.
                        rvSearchResult.adapter = searchBookNew
                        list.clear()
                        list.addAll(result.books)
                        searchBookNew.notifyDataSetChanged()
                    } else {
                        // Later pages are appended through the adapter. A page shorter than 15
                        // ends paging with the shared footer; a full page just ends the load-more
                        // animation.
                        searchBookNew.addData(result.books)
                        if (result.books.size < pageSize) {
                            if (footerViewNew.getParent() != null) {
                                (((footerViewNew.getParent())) as LinearLayout).removeView(footerViewNew)
                            }
                            searchBookNew.removeAllFooterView()
                            searchBookNew.addFooterView(footerViewNew)
                            srlSearchBook.setEnableLoadMore(false)
                        } else {
                            srlSearchBook.finishLoadMore()
                        }
                    }

                } else {
                    //空页面
                    if (page == 1) {

                        // An empty first page shows searchEmptyBookResultAdapter with the feedback
                        // header and the shared footer. It also asks for two recommendation sets,
                        // which the recommend observer places at positions 0 and 1 of that
                        // adapter.
                        if (footerViewNew.getParent() != null) {
                            (((footerViewNew.getParent())) as LinearLayout).removeView(footerViewNew)
                        }
                        searchEmptyBookResultAdapter.removeAllFooterView()
                        searchEmptyBookResultAdapter.removeAllHeaderView()
                        searchViewModel.getReommedModule("猜你喜欢", 4)
                        searchViewModel.getReommedModule("和你相同品味的人都在看", 8)
                        rvSearchResult.adapter = searchEmptyBookResultAdapter
                        searchEmptyBookResultAdapter.addHeaderView(headEmptyTitle)

                        searchEmptyBookResultAdapter.addFooterView(footerViewNew)
                        srlSearchBook.setEnableLoadMore(false)
                    } else {

                        //添加脚布局了
                        searchBookNew.removeAllFooterView()
                        // An empty later page only moves the shared footer under the book list;
                        // load-more stays on.
                        if (footerViewNew.getParent() != null) {
                            (((footerViewNew.getParent())) as LinearLayout).removeView(footerViewNew)
                        }
                        searchBookNew.addFooterView(footerViewNew)
                    }

                }
            }
        })

        // Shows suggested words, but only in word mode. When the edit text is empty, the result
        // list area is hidden even though the suggestions are still set, and load-more is always
        // turned off here.
        searchViewModel.searchResultNewLiveData.observe(this, androidx.lifecycle.Observer {
            if (searchWordsOrBooks == SEARCH_NULL) return@Observer
            searchBookNew.removeAllHeaderView()
            searchBookNew.removeAllFooterView()
            searchWordsResultAdapter.removeAllHeaderView()
            searchWordsResultAdapter.removeAllFooterView()
            if (searchWordsOrBooks == SEARCH_WORDS) {
                if (it != null) {
                    if (!TextUtils.isEmpty(titleBarSearch.centerSearchEditText.text)) {
                        searchWordsResultAdapter.setNewData(null)
                        rvSearchResult.adapter = searchWordsResultAdapter
                        searchWordsResultAdapter.setNewData(it.toMutableList())
                        srlSearchBook.visibility = View.VISIBLE
                    } else {
                        srlSearchBook.visibility = View.GONE
                        rvSearchResult.adapter = searchWordsResultAdapter
                        searchWordsResultAdapter.setNewData(it.toMutableList())
                    }
                    srlSearchBook.setEnableLoadMore(false)
                } else {
                    srlSearchBook.visibility = View.GONE
                    rvSearchResult.adapter = searchWordsResultAdapter
                    searchWordsResultAdapter.setNewData(it)
                }
            }

        })
        //下拉刷新
        srlSearchBook.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more asks for the next page of the same keyWords and passes an extra true flag
            // that refresh does not.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                searchViewModel.searchBookNew(keyWords, page, pageSize, true)
            }

            // Refresh sets page back to 1, so the result observer takes the first-page path and
            // replaces the rows.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                searchViewModel.searchBookNew(keyWords, page, pageSize)
            }
        })
        // Tapping a suggestion fills the field with autoFill set, so no new suggestion request is
        // sent, and searches page 1 directly. Unlike searchBook, this path does not compare with
        // searchKeyWords and does not add the word to history.
        searchWordsResultAdapter.setOnItemClickListener { adapter, view, position ->
            keyWords = searchWordsResultAdapter.getItem(position)?.word.toString()
            autoFill = true
            titleBarSearch.centerSearchEditText.setText(keyWords)
            page = 1
            srlSearchBook.setEnableLoadMore(true)
            searchViewModel.searchBookNew(keyWords, page, pageSize)
            searchWordsOrBooks = SEARCH_BOOK
        }
    }

    /**
     * Submits the current edit text as a book search, unless it is empty or equals the last shown
     * query. It clears old rows and footers, hides the hot list, asks for page 1 and then updates
     * the history string, preferences and chips.
     */
    fun searchBook() {
        keyWords = titleBarSearch.centerSearchEditText.text.toString()
        if (!TextUtils.isEmpty(keyWords) && keyWords != searchKeyWords) {
            list.clear()
            searchBookNew.notifyDataSetChanged()
            searchBookNew.removeAllFooterView()
            searchEmptyBookResultAdapter.removeAllFooterView()
            rvSearchHot.visibility = View.GONE
            srlSearchBook.setEnableLoadMore(true)
            searchWordsOrBooks = SEARCH_BOOK
            page = 1
            searchViewModel.searchBookNew(keyWords, page, pageSize)

            // With no history yet, the keyword becomes the whole string, for example "" plus "a"
            // gives "a".
            if (TextUtils.isEmpty(historyKeyWords)) {
                historyKeyWords += keyWords
            } else {
                // With 5 or more entries, the oldest is dropped and the new keyword is put first,
                // keeping about five entries. For example, "a&b&c&d&e" plus "f" becomes
                // "f&a&b&c&d". If the keyword already appears among the kept entries, the method
                // returns before saving, and the history chips stay as they are.
                if (historyKeyWords.split("&").size >= 5) {
                    sb.clear()
                    val split: List<String> = historyKeyWords.split("&").toList().dropLast(1)
                    if (split.size > 0) {
                        for (i in 0..split.size - 1) {
                            if (split[i] == keyWords) {
                                return
                            }
                            if (i < split.size - 1) {
                                sb.append(split[i] + "&")
                            } else {
                                sb.append(split[i])
                            }

                        }
                    }
                    historyKeyWords = keyWords + "&" + sb.toString()
                } else {
                    // With fewer than 5 entries, a duplicate also returns early. Otherwise the
                    // keyword is added at the front.
                    for (it in historyKeyWords.split("&")) {
                        historyKeyWord = it
                        if (it == keyWords) {
                            return
                        }
                    }
                    if (historyKeyWord != keyWords) {
                        historyKeyWords = keyWords + "&" + historyKeyWords
                    }
                }
            }
            // The history is saved only when no early return happened above. The chip list is then
            // rebuilt from the same string, so chip positions match the split order the tag click
            // handler uses.
            sharedPreferences.edit().putString("perfect_reader_shared_preference_key_search_history_words", historyKeyWords).apply()

            searchHistoryArrayList.clear()
            for (s in historyKeyWords.split("&")) {
                searchHistoryArrayList.add(s)
            }
            flowLayoutAdapter.notifyDataChanged()
            clSearchHistoryGroup.visibility = View.VISIBLE
        }
        showToast("")

    }

    /**
     * Builds the confirm popup for clearing history, then loads the saved history string and shows
     * it as chips. It needs searchHistoryArrayList and flowLayoutAdapter, so initFlowLayout must
     * run first.
     */
    private fun initSearchHistory() {
        deleteHistory = EasyPopup.create()
                .setContentView(context, R.layout.deletehistory)
                .setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f).apply() as EasyPopup
        // Both popup buttons act only while the popup is showing; confirming clears the history
        // before the popup closes.
        deleteHistory.findViewById<TextView>(R.id.tvcancle).setOnClickListener { if (deleteHistory.isShowing) deleteHistory.dismiss() }
        deleteHistory.findViewById<TextView>(R.id.tvdeletesure).setOnClickListener {
            if (deleteHistory.isShowing) {
                deleteSearchHistory()
                deleteHistory.dismiss()
            }
        }

        // History is read from the private preferences file. When the key is missing, the default
        // "" is returned and the history group stays hidden.
        sharedPreferences = context!!.getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE)
        historyKeyWords = sharedPreferences.getString("perfect_reader_shared_preference_key_search_history_words", "")!!
        if (!TextUtils.isEmpty(historyKeyWords)) {
            clSearchHistoryGroup.visibility = View.VISIBLE
            for (s in historyKeyWords.split("&")) {
                searchHistoryArrayList.add(s)
            }
        }
        flowLayoutAdapter.notifyDataChanged()
        ivSearchHistoryDelete.setOnClickListener {
            deleteHistory.showAtLocation(ivSearchHistoryDelete, Gravity.CENTER, 0, 0)
        }

    }

    /**
     * Clears the history in preferences, in memory and on screen together. With historyKeyWords
     * empty, the next search takes the first-entry branch in searchBook.
     */
    private fun deleteSearchHistory() {
        sharedPreferences.edit().putString("perfect_reader_shared_preference_key_search_history_words", "").apply()
        searchHistoryArrayList.clear()
        historyKeyWords = ""
        flowLayoutAdapter.notifyDataChanged()
        clSearchHistoryGroup.visibility = View.GONE
    }

    /**
     * Creates the chip list and its adapter. Each chip is a new 14sp grey TextView holding one
     * history entry.
     */
    private fun initFlowLayout() {
        searchHistoryArrayList = ArrayList()
        flowLayoutAdapter = object : TagAdapter<String>(searchHistoryArrayList) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = TextView(context)
                tv.textSize = 14f
                tv.setTextColor(Color.parseColor("#6E6F76"))
                tv.text = s
                return tv
            }
        }
        tflSearchHistory.adapter = flowLayoutAdapter

        // The tag position indexes the split history string, which is in the same order as
        // searchHistoryArrayList. The field is filled with autoFill set, and searchBook then
        // submits the word.
        tflSearchHistory.setOnTagClickListener { view, position, parent ->

            val split = historyKeyWords.split("&")
            if (split.size > 0) {
                for (i in 0 until split.size) {
                    keyWords = split[position]
                    autoFill = true
                    titleBarSearch.centerSearchEditText.setText(keyWords)
                }

                searchBook()
            }
            // Returning true marks the tag click as handled.
            true
        }

    }

    /**
     * Sets up the blank-state list with a hot-words section at index 0 and a "好书推荐" section at
     * index 1, and asks for both. The observers below replace each section in place once its data
     * arrives.
     */
    private fun initHotWords() {
        val hotWordsNewList = ArrayList<SearchNewBlankResult>()
        hotWordsNewList.add(hotWordNewItme)
        hotWordsNewList.add(GoodBookNewItme)
        searchViewModel.getHotWords()
        searchViewModel.getReommedModule("好书推荐", 6)

        searchNewBlankAdapter = SearchNewBlankAdapter(hotWordsNewList, context)
        rvSearchHot.layoutManager = LinearLayoutManager(context)
        rvSearchHot.adapter = searchNewBlankAdapter
        searchNewBlankAdapter.notifyDataSetChanged()
        // An empty or null hot-word response leaves the list as it is. A non-empty one shows the
        // list and refreshes section 0.
        searchViewModel.hotWordsLiveData.observe(this, Observer { hotWordsNew ->
            if (hotWordsNew == null || hotWordsNew.isEmpty()) return@Observer
            rvSearchHot.visibility = View.VISIBLE
            hotWordNewItme.setHotWordsNew(hotWordsNew)
            searchNewBlankAdapter.setData(0, hotWordNewItme)
        })

        // One LiveData carries answers to four different recommendation requests, so each answer
        // is routed by its name string to the matching section or list.
        searchViewModel.recommendLiveData.observe(this, Observer { searchBookResult ->
            if (searchBookResult == null) return@Observer
            if (searchBookResult.books == null) return@Observer
            if (searchBookResult.name == "好书推荐") {
                GoodBookNewItme.setBooks(searchBookResult.books)
                searchNewBlankAdapter.setData(1, GoodBookNewItme)
                searchNewBlankAdapter.removeAllFooterView()
                if (footerViewNew.getParent() != null) {
                    (((footerViewNew.getParent())) as LinearLayout).removeView(footerViewNew)
                }
                searchNewBlankAdapter.addFooterView(footerViewNew)
            } else if (searchBookResult.name == "猜你想搜") {
                // With more than 4 rows, the first recommended book goes in at index 4 (the fifth
                // row): 15 rows become 16. With 1 to 4 rows, it goes in before the last row: 3
                // rows put it at index 2. With 0 rows, nothing is inserted.
                if (list.size > 4) {
                    for (i in searchBookResult.books.size - 1 downTo 0) {
                        searchBookResult.books[i].itemType = 200
                    }
                    searchBookNew.setList(searchBookResult.books)
                    list.add(4, searchBookResult.books.get(0))
                    searchBookNew.notifyDataSetChanged()
                } else {
                    for (i in searchBookResult.books.size - 1 downTo 0) {
                        searchBookResult.books[i].itemType = 200
                    }
                    searchBookNew.setList(searchBookResult.books)
                    if (list.size > 0) {
                        list.add(list.size - 1, searchBookResult.books.get(0))
                        searchBookNew.notifyDataSetChanged()
                    }
                }
            } else if (searchBookResult.name == "猜你喜欢") {
                // The two empty-result sections fill fixed positions 0 and 1, matching the order
                // initSearchTitle used to build searchEmptyBookResultAdapter.
                gusYouLike.setBooksYouLike(searchBookResult.books)
                searchEmptyBookResultAdapter.setData(0, gusYouLike)

            } else if (searchBookResult.name == "和你相同品味的人都在看") {
                otherSame.setBooksOthorSame(searchBookResult.books)
                searchEmptyBookResultAdapter.setData(1, otherSame)

            }
        })
        // Tapping a hot word puts it in the field and submits it. Because autoFill is not set, a
        // suggestion request is also sent before searchBook runs.
        searchNewBlankAdapter.setOnXXClickListener(object : SearchNewBlankAdapter.XXListener {
            override fun onXXClick(content: String) {
                titleBarSearch.centerSearchEditText.setText(content)
                searchBook()
            }
        })
    }

    /**
     * If results are visible, back returns to the hot-word view and resets page, mode, the last
     * shown query and the rows; otherwise it finishes the activity. When the nav argument string
     * is non-null, the activity finishes in both cases. It always returns true.
     */
    override fun onBackPressed(): Boolean {
        val navArguments = findNavController().graph.arguments
        val get = navArguments["type"]
        val str: String? = (get?.defaultValue as Bundle).getString("type")
        if (view!!.findViewById<SmartRefreshLayout>(R.id.srlSearchBook) != null) {
            if (srlSearchBook.visibility == View.VISIBLE) {
                page = 1
                titleBarSearch.centerSearchEditText.setText(null)
                srlSearchBook.visibility = View.GONE
                rvSearchHot.visibility = View.VISIBLE
                searchKeyWords = ""
                searchWordsOrBooks = SEARCH_NULL
                list.clear()
            } else {
                activity?.finish()
            }

            if (str != null) {
                activity?.finish()
            }
        }


        return true
    }

    /**
     * The click map is reused for every event. Keys are overwritten, not cleared, so a key set by
     * one kind of event, such as search_word, is still present in later events of the other kind.
     */
    var uploadLog: UploadLog = UploadLog()
    val clickBookInfo: HashMap<Any, Any> = HashMap()
    val builder: BaseInterceptor.Builder = BaseInterceptor.Builder()
    /**
     * Requests an upload token through its own SearchViewModel instance and sets up the upload
     * client when the token arrives. It also attaches click loggers to the recommendation adapter
     * and the result adapter, so it must run after both adapters exist.
     */
    private fun initUpLog() {
        val model = SearchViewModel()
        model.getToken()
        searchNewBlankAdapter.setOnItemClickListener(object : SearchNewBlankAdapter.setOnItemXXXClickListener {
            override fun onItemClick(bean: SearchBookResult.BooksBean, Bookid: String, index: Int) {
                clickBookInfo.put("create_time", System.currentTimeMillis())
                clickBookInfo.put("event_from", "搜索")
                clickBookInfo.put("event_module", "好书推荐")
                clickBookInfo.put("first_book_id", Bookid)
                if (bean.bookId != null) {
                    clickBookInfo.put("click_book_id", bean.bookId!!)
                }
                // Positions are reported counting from 1, so the first card is logged as 1.
                clickBookInfo.put("click_book_index", index + 1)
                clickBookInfo.put("udid", builder.udid)
                clickBookInfo.put("appId", builder.appId)
                clickBookInfo.put("version", builder.version)
                clickBookInfo.put("channel", builder.channel)
                clickBookInfo.put("os", "android")

                uploadLog.asyncUploadLog(clickBookInfo)
            }
        })
        searchBookNew.setOnItemClickListEner(object : SearchNewBookResultAdapter.setOnItemClickListEner {
            override fun onClick(bean: SearchBookResult.BooksBean, index: Int, Bookid: String) {
                clickBookInfo.put("create_time", System.currentTimeMillis())
                clickBookInfo.put("event_from", "搜索")
                clickBookInfo.put("event_module", "猜你想搜")
                clickBookInfo.put("search_word", titleBarSearch.centerSearchEditText.text)
                // Logs the bookId of the first row in list, which identifies the search result the
                // click belongs to.
                clickBookInfo.put("search_first_book_id", list.get(0).bookId)
                clickBookInfo.put("first_book_id", Bookid)
                clickBookInfo.put("click_book_id", bean.bookId)
                clickBookInfo.put("click_book_index", index + 1)

                clickBookInfo.put("udid", builder.udid)
                clickBookInfo.put("appId", builder.appId)
                clickBookInfo.put("version", builder.version)
                clickBookInfo.put("channel", builder.channel)
                clickBookInfo.put("os", "android")

                uploadLog.asyncUploadLog(clickBookInfo)
            }

        })

        // The upload client receives the key id, secret and security token from each token
        // response.
        model.logUploadTokenLiveData.observe(this, Observer {
            uploadLog.setupSLSClient(it.accessKeyId, it.accessKeySecret, it.securityToken)
        })
        SLSLog.enableLog() // log打印在控制台
        uploadLog.insertLogToDB()
    }


    /**
     * SEARCH_* are the three values of searchWordsOrBooks. The string constants match the names
     * the recommend observer routes on.
     */
    companion object {
        const val GUSYOUSEARCH = "猜你想搜"
        const val OTHERSAME = "和你相同品味的人都在看"
        const val GOODBOOKREM = "好书推荐"
        const val SEARCH_NULL = 0 //不显示搜索界面
        const val SEARCH_WORDS = 1 //显示搜索词界面
        const val SEARCH_BOOK = 2 //显示搜索出的图书界面
        const val GUSYOULIKE = "猜你喜欢"

        /**
         * Returns a new Bundle with the id under "perfect_reader_explore_info_id" and the flag
         * under "perfect_reader_is_collect".
         */
        fun getBundle(id: String, isCollect: Boolean) = Bundle().also {
            it.putString("perfect_reader_explore_info_id", id)
            it.putBoolean("perfect_reader_is_collect", isCollect)
        }
    }

}
