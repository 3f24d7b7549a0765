/*
 * Lets the user select books from the local bookshelf and then delete them or add them to a book
 * list. Each time the bookshelf LiveData emits, the list is split: up to six books go into a
 * three-column grid inside a header view, and the rest go into the vertical list below. The
 * header's adapter is then rebuilt, and every selection, delete and join handler is wired to it
 * again. Selection state lives in the two adapters' delete id lists and deleteBooks lists, which
 * the select-all toggle, the delete confirmation and the join action read together. Deleting goes
 * through the view model and the book repository, reloads the shelf and sends statistics events.
 */
package com.elsanex.perfectreader.ui.bookshelf

import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.maning.mndialoglibrary.MProgressDialog
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.novel.page.BookRepository
import com.elsanex.perfectreader.databinding.NewBookshelfFragmentEditBinding
import com.elsanex.perfectreader.ui.bookshelf.adapter.BookshelvesRoomAdapter
import com.elsanex.perfectreader.ui.bookshelf.adapter.RvTopBookDeleteAdapter
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB
import com.elsanex.perfectreader.ui.bookshelf.viewmodel.BookshelfViewModel
import com.elsanex.perfectreader.ui.listener.OnDeleteCheckedChangeListener
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.elsanex.perfectreader.util.MyToastUtil
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.elsanex.perfectreader.widget.dialog.POSITION_BOOK_SHELF
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.zyyoona7.popup.EasyPopup

import java.util.ArrayList
import java.util.HashMap

class BookshelfEditFragment : BaseFragment<NewBookshelfFragmentEditBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.new_bookshelf_fragment_edit
    }

    /**
     * Built in init from the database singleton. It supplies the shelf and progress LiveData, book
     * lookups by id and deletion by id list.
     */
    private lateinit var bookshelfViewModel: BookshelfViewModel

    /**
     * Created in initPop, which must run before initTopListener and initListener look up the
     * popup's buttons.
     */
    lateinit var deletePop: EasyPopup

    // 顶部固定的书籍数量
    private val TOP_BOOK_COUNT = 6

    private lateinit var bookshelvesRoomAdapter: BookshelvesRoomAdapter

    private lateinit var bookListViewModel: BookListNetModel

    // 书单view模型
    private lateinit var bookListNetModel: BookListNetModel

    /**
     * Inflated once in init and re-attached on every shelf emission. It holds the top grid
     * RecyclerView.
     */
    private lateinit var headView: View

    /**
     * Refilled by upData on each emission after being cleared, so it only ever reflects the latest
     * list.
     */
    private var topBooks = mutableListOf<Book>()

    /**
     * Item count of the top adapter as of the last getHeaderView call. The delete handler pops
     * back when it is zero.
     */
    private var topBookCount = 0

    private var bottomBooks = mutableListOf<Book>()

    /**
     * The popup is created before any listener looks up its buttons. The adapter is attached
     * before initObserver registers, so the LiveData delivery to the active observer can fill it.
     */
    override fun init() {
        bookshelfViewModel = BookshelfViewModel.getInstance(BookshelfDB.getInstance(context!!))
        bookListViewModel = BookListNetModel.getInstance(App.getContext())
        bookListNetModel = BookListNetModel.getInstance(App.getContext())
        bookListNetModel.getBookLists()
        initPop()
        headView = layoutInflater.inflate(R.layout.item_new_bookshelf_top, null)
        requireView().findViewById<RecyclerView>(R.id.rvBookshelfEdit).layoutManager =
            LinearLayoutManager(context!!)
        bookshelvesRoomAdapter = BookshelvesRoomAdapter(true, null)
        requireView().findViewById<RecyclerView>(R.id.rvBookshelfEdit).adapter =
            bookshelvesRoomAdapter
        bookshelfViewModel.getBookshelf()
        initObserver()
        initListener()
    }

    //删除的pop窗口
    private fun initPop() {
        deletePop = EasyPopup.create()
            .setContentView(context, R.layout.popup_delete_list_books)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply()
    }


    //上面固定item数据
    fun getHeaderView(topBooks: MutableList<Book>) {
        // Existing headers are removed first, so repeated shelf emissions leave one header instead
        // of stacking copies.
        bookshelvesRoomAdapter.removeAllHeaderView()
        bookshelvesRoomAdapter.addHeaderView(headView)
        headView.findViewById<RecyclerView>(R.id.rvBookshelfTop).layoutManager =
            GridLayoutManager(activity, 3)
        // A new top adapter is made per emission. initTopListener then binds every handler to this
        // instance, replacing the previous click listeners on the title bar, the delete button and
        // the popup's confirm button.
        val topAdapter = RvTopBookDeleteAdapter(true, topBooks)
        topBookCount = topAdapter.itemCount
        topAdapter.animationEnable = false
        headView.findViewById<RecyclerView>(R.id.rvBookshelfTop).adapter = topAdapter
        initTopListener(topAdapter)

    }


    private fun initTopListener(topBookListAdapter: RvTopBookDeleteAdapter) {
        //全选框
        dataBinding.titleBar.leftTextView.setOnClickListener {
            var deleteIds = bookshelvesRoomAdapter.getDeleteIds()
            var deleteTopIds = topBookListAdapter.getDeleteIds()
            // Everything counts as selected when the ids selected in both adapters add up to their
            // combined itemCount minus one. For example, with itemCounts 5 and 6, ten selected ids
            // means this tap selects none; otherwise it selects all. The label then names the
            // action the next tap will take.
            if (deleteIds.size + deleteTopIds.size ==
                bookshelvesRoomAdapter.itemCount + topBookListAdapter.itemCount - 1
            ) {
                bookshelvesRoomAdapter.selectNone()
                topBookListAdapter.selectNone()
                dataBinding.titleBar.leftTextView.text =
                    getString(R.string.mine_book_list_edit_select_all)
            } else {
                bookshelvesRoomAdapter.selectAll()
                topBookListAdapter.selectAll()
                dataBinding.titleBar.leftTextView.text =
                    getString(R.string.mine_book_list_edit_select_none)
            }
            bookshelvesRoomAdapter.notifyDataSetChanged()
            topBookListAdapter.notifyDataSetChanged()
            StatService.onEvent(
                context,
                "SHELF_EDIT_SELECT_ALL",
                "书架编辑选择全部"
            )
        }

        //复选框
        topBookListAdapter.setOnDeleteCheckedChangeListener(object :
            OnDeleteCheckedChangeListener {
            // After any single checkbox toggle in either adapter, the title-bar label is
            // recomputed from the current selections of both adapters.
            override fun onCheckedChanged(buttonView: View?, isChecked: Boolean, position: Int) {
                var deleteIds = bookshelvesRoomAdapter.getDeleteIds()
                var deleteTopIds = topBookListAdapter.getDeleteIds()
                initAllSelects(deleteIds, deleteTopIds, topBookListAdapter)
            }
        })

        bookshelvesRoomAdapter.setOnDeleteCheckedChangeListener(object :
            OnDeleteCheckedChangeListener {
            override fun onCheckedChanged(buttonView: View?, isChecked: Boolean, position: Int) {
                val deleteIds = bookshelvesRoomAdapter.getDeleteIds()
                val deleteTopIds = topBookListAdapter.getDeleteIds()
                initAllSelects(deleteIds, deleteTopIds, topBookListAdapter)
            }
        })

        dataBinding.btnDelete.setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                // The confirmation popup opens only when at least one book is selected in either
                // adapter; otherwise a toast asks for a selection.
                if (bookshelvesRoomAdapter.getDeleteIds().size == 0 && topBookListAdapter.getDeleteIds().size == 0) {
                    MyToastUtil.shotToast(getString(R.string.bookshelf_edit_please_select_delete_book))
                } else {
                    deletePop.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
            }

        })

        // 删除
        deletePop.findViewById<TextView>(R.id.btnYesDelete).setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                // Taps are ignored unless the popup is currently displayed.
                if (deletePop.isShowing) {
                    // The counts and statistics maps are captured before anything is deleted. The
                    // id lists are cleared below, and UpTopData and UpBottomData look up each book
                    // and its reading record through those ids.
                    var topCount = topBookListAdapter.getDeleteIds().size
                    var bottomCount = bookshelvesRoomAdapter.getDeleteIds().size

                    var topdata = UpTopData(topBookListAdapter)
                    var bottomdata = UpBottomData()

                    if (topBookListAdapter.getDeleteIds().size != 0) {
                        // Deletes the shelf entries by id through the view model, then removes
                        // each selected book's reading record by uuid. The id and book lists are
                        // cleared afterwards, so the next selection starts empty.
                        bookshelfViewModel.deleteBook(topBookListAdapter.getDeleteIds())
                        for (book in topBookListAdapter.deleteBooks) {
                            BookRepository.getInstance(context)
                                .deleteBookRecord(book.book_uuid)
                        }
                        topBookListAdapter.getDeleteIds().clear()
                        topBookListAdapter.deleteBooks.clear()
                    }
                    if (bookshelvesRoomAdapter.getDeleteIds().size != 0) {
                        bookshelfViewModel.deleteBook(bookshelvesRoomAdapter.getDeleteIds())
                        for (book in bookshelvesRoomAdapter.deleteBooks) {
                            BookRepository.getInstance(context)
                                .deleteBookRecord(book.book_uuid)
                        }
                        bookshelvesRoomAdapter.getDeleteIds().clear()
                        bookshelvesRoomAdapter.deleteBooks.clear()
                    }
                    // Reloading the shelf makes the observer rebuild the header and the bottom
                    // list from the remaining books.
                    bookshelfViewModel.getBookshelf()
                    // topBookCount still holds the value set by the last getHeaderView call, so
                    // this pops back only if the top grid was empty at that build.
                    if (topBookCount == 0) {
                        NavUtils.pop(findNavController())
                    }
                    // Records a confirmed deletion so onDestroy does not report a cancel.
                    hasDelete = true
                    bookshelvesRoomAdapter.notifyDataSetChanged()
                    topBookListAdapter.notifyDataSetChanged()
                    deletePop.dismiss()
                    MyToastUtil.shotToast("书籍已删除")
                    StatService.onEvent(
                        context,
                        "SHELF_EDIT_DELETE",
                        "书架编辑删除"
                    )
                    // The two delete-book events carry the number of top and bottom selections,
                    // each with its read, unread, finished and ongoing totals.
                    StatService.onEvent(
                        context,
                        "SHELF_EDIT_DELETE_BOOK",
                        "书架编辑删除书籍",
                        topCount,
                        topdata
                    )
                    StatService.onEvent(
                        context,
                        "SHELF_EDIT_DELETE_BOOK",
                        "书架编辑删除书籍",
                        bottomCount,
                        bottomdata
                    )
                }
            }

        })

        // 加入书单
        dataBinding.btnJoinToBookList.setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                joinToBookList(topBookListAdapter)
            }

        })
    }

    /**
     * Sums reading statistics over the books selected in the top grid. Read chapters are the
     * record's chapter index plus one, and unread is the book's chapter_num minus that. A book
     * counts as finished when updateStatus is "finish" and as ongoing otherwise. For example, a
     * record at chapter 4 of a 20-chapter book adds 5 read and 15 unread. An id whose book or
     * reading record is missing adds nothing. The four totals are returned as strings keyed by the
     * Chinese labels.
     */
    private fun UpTopData(topBookListAdapter: RvTopBookDeleteAdapter): HashMap<String, String> {
        var readcount = 0
        var noReadcount = 0
        var endcount = 0
        var ingcount = 0
        val topreader: HashMap<String, String> = HashMap()
        for (id in topBookListAdapter.getDeleteIds()) {
            var book = bookshelfViewModel.getBook(id)
            book?.let { shelfBook ->
                val bookRecord = BookRepository.getInstance(context)
                    .getBookRecord(shelfBook.book_uuid)
                bookRecord?.let {
                    //已读
                    var read = bookRecord.chapter + 1

                    //未读
                    var noRead = 0

                    // The !! throws when the shelf book has no chapter object.
                    noRead = (shelfBook.chapter!!.chapter_num - read)

                    readcount += read
                    noReadcount += noRead
                    if (shelfBook.updateStatus == "finish") {
                        endcount += 1
                    } else {
                        ingcount += 1
                    }
                }
            }
        }
        topreader.put("已读", readcount.toString())
        topreader.put("未读", noReadcount.toString())
        topreader.put("完结", endcount.toString())
        topreader.put("连载", ingcount.toString())
        return topreader
    }

    /**
     * Same tally as UpTopData, but over the ids selected in the bottom list.
     */
    private fun UpBottomData(): HashMap<String, String> {
        var readcount = 0
        var noReadcount = 0
        var endcount = 0
        var ingcount = 0
        val bottomreader: HashMap<String, String> = HashMap()
        for (id in bookshelvesRoomAdapter.getDeleteIds()) {
            var book = bookshelfViewModel.getBook(id)
            book?.let { shelfBook ->
                val bookRecord = BookRepository.getInstance(context)
                    .getBookRecord(shelfBook.book_uuid)
                bookRecord?.let {
                    //已读
                    var read = bookRecord.chapter + 1

                    //未读
                    var noRead = 0

                    noRead = (shelfBook.chapter!!.chapter_num - read)

                    readcount += read
                    noReadcount += noRead
                    if (shelfBook.updateStatus == "finish") {
                        endcount += 1
                    } else {
                        ingcount += 1
                    }
                }
            }
        }
        bottomreader.put("已读", readcount.toString())
        bottomreader.put("未读", noReadcount.toString())
        bottomreader.put("完结", endcount.toString())
        bottomreader.put("连载", ingcount.toString())
        return bottomreader
    }


    //设置选择所有框字符
    private fun initAllSelects(
        bottomDeleteIds: ArrayList<String>,
        topDeleteIds: ArrayList<String>,
        topBookListAdapter: RvTopBookDeleteAdapter
    ) {
        // Uses the same rule as the select-all tap but only updates the label: the select-none
        // text when every item is selected, the select-all text otherwise.
        if (bottomDeleteIds.size + topDeleteIds.size ==
            bookshelvesRoomAdapter.itemCount + topBookListAdapter.itemCount - 1
        ) {
            requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                getString(R.string.mine_book_list_edit_select_none)
        } else {
            requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                getString(R.string.mine_book_list_edit_select_all)
        }
    }

    private fun initObserver() {
        // 本地书架
        bookshelfViewModel.bookshelfLiveData.observe(this@BookshelfEditFragment,
            object : Observer<List<Book>> {
                // The list is split first. The header then gets a copy of topBooks, so the top
                // adapter does not hold the list that upData clears and refills on the next
                // emission.
                override fun onChanged(list: List<Book>) {
                    upData(list!!.toMutableList())
                    getHeaderView(topBooks.toMutableList())
                    bookshelvesRoomAdapter.setNewData(bottomBooks)
                }
            })

        bookshelfViewModel.progressLiveData.observe(this@BookshelfEditFragment, object : Observer<Int> {
            override fun onChanged(key: Int) {
                // A value of 1 shows the progress dialog; any other value dismisses it.
                if (key == 1) MProgressDialog.showProgress(context)
                else MProgressDialog.dismissProgress()
            }

        })

    }

    /**
     * Splits in shelf order. With nine books, indices 0–5 go to the top grid and 6–8 to the bottom
     * list. With six or fewer, all go to the top and the bottom list stays empty.
     */
    private fun upData(books: List<Book>) {
        topBooks.clear()
        bottomBooks.clear()
        if (books.size > TOP_BOOK_COUNT) {
            for (i in 0..(TOP_BOOK_COUNT - 1)) {
                topBooks.add(books[i])
            }
            for (i in TOP_BOOK_COUNT..books.size - 1) {
                bottomBooks.add(books[i])
            }
        } else {
            for (i in books.indices) {
                topBooks.add(books[i])
            }
        }
    }

    /**
     * Stays false until a deletion is confirmed; onDestroy reads it.
     */
    private var hasDelete = false

    private fun initListener() {
        //删除弹窗取消按钮
        deletePop.findViewById<TextView>(R.id.btnCancelDelete).setOnClickListener(object :
            OnClickListener {
            override fun onClick(v: View?) {
                if (deletePop.isShowing) {
                    deletePop.dismiss()
                }
            }
        })

        // The right title text leaves the edit screen by popping the navigation stack.
        dataBinding.titleBar.rightTextView.setOnClickListener {
            NavUtils.pop(findNavController())
        }
    }

    /**
     * Collects the uuids of selected books, bottom list first and then top grid, and opens the
     * book-list bottom dialog with them. With nothing selected, it shows the same please-select
     * toast as the delete button.
     */
    private fun joinToBookList(topBookListAdapter: RvTopBookDeleteAdapter) {
        var bookIds = arrayListOf<String>()
        for (book in bookshelvesRoomAdapter.deleteBooks) {
            bookIds.add(book.book_uuid)
        }
        for (book in topBookListAdapter.deleteBooks) {
            bookIds.add(book.book_uuid)
        }
        if (!bookIds.isEmpty()) {
            DialogFactory.showBookListBottomDialog(context!!, this, bookIds, null, POSITION_BOOK_SHELF)
            StatService.onEvent(
                context,
                "SHELF_EDIT_CLICK_ADD_LIST",
                "书架编辑点击加书单"
            )
        } else {
            MyToastUtil.shotToast(getString(R.string.bookshelf_edit_please_select_delete_book))
        }
    }

    /**
     * Leaving the screen without any confirmed deletion is reported as a cancel event.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!hasDelete) {
            StatService.onEvent(
                context,
                "SHELF_EDIT_CANCLE",
                "书架编辑取消"
            )
        }
    }
}
