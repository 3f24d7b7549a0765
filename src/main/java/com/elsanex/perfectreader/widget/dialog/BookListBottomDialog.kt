/*
 * Shows a bottom popup of the user's book lists so that one book id, or a batch of ids, can be
 * added to a chosen list, or a new list can be created. On init it fetches lists over Retrofit
 * into the shared list field, which the adapter renders. A reply with no body or model leaves a
 * single type-0 placeholder entry instead. Tapping a real entry calls the view model's addBook,
 * notifies the listener and dismisses. Creating a list goes through a separate create popup, then
 * refills list from the view model's LiveData, observed with the host fragment as lifecycle owner.
 */
package com.elsanex.perfectreader.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.lxj.xpopup.core.BottomPopupView
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.mine.adapter.BookListAdapter
import com.elsanex.perfectreader.ui.mine.booklist.BookListCreatePopupView
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel

import kotlinx.android.synthetic.main.widget_view_book_list_bottom_dialog.view.*

class BookListBottomDialog : BottomPopupView {
    // Backing data for the adapter; the network callback and the LiveData observer both clear and
    // refill this same instance instead of replacing it.
    private lateinit var list: ArrayList<CreateBookListBean>
    private lateinit var bookListViewModel: BookListNetModel
    private lateinit var bookListDialogAdapter: BookListAdapter
    // Lifecycle owner used when observing bookListBean after a list is created.
    var fragment: Fragment
    // The first constructor sets only books and the others set only bookId; init tells the two
    // modes apart with isInitialized and never reads the unset one.
    lateinit var books: ArrayList<String>
    lateinit var bookId: String
    var position: Int = 0
    // Gets onFinish after a book add, just before dismiss; when null, that notification is
    // skipped.
    var listener: DialogFactory.Listener? = null

constructor(
        context: Context,
        fragment: Fragment,
        books: ArrayList<String>,
        listener: DialogFactory.Listener?,
        position: Int
) : super(context) {
    this.books = books
    this.fragment = fragment
    this.listener = listener
    this.listener = listener
    this.position = position
}

// Same as the next constructor but with no listener.
constructor(
        context: Context,
        fragment: Fragment,
        bookId: String,
        position: Int
) : this(context, fragment, bookId, null, position) {

}

constructor(
        context: Context,
        fragment: Fragment,
        bookId: String,
        listener: DialogFactory.Listener?,
        position: Int
) : super(context) {
    this.bookId = bookId
    this.fragment = fragment
    this.listener = listener
    this.listener = listener
    this.position = position
}

    override fun onCreate() {
        super.onCreate()
        // The adapter built in init wraps this instance, and reading list before this assignment
        // throws UninitializedPropertyAccessException.
        list = ArrayList<CreateBookListBean>()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_view_book_list_bottom_dialog
    }

    fun initializationLogic() {

        if (::bookId.isInitialized) {

        }

    }

    override fun init() {
        super.init()

        bookListViewModel = BookListNetModel.getInstance(App.getContext())
        // Only enqueues the request; its callback writes into list and into bookListDialogAdapter,
        // which is assigned further down in this method.
        initData()

        tvCreateBookList.setOnClickListener {
            //创建书单
            initDialog()
        }

        rvBookList.layoutManager = LinearLayoutManager(getContext())
        bookListDialogAdapter = BookListAdapter(list)
        rvBookList.adapter = bookListDialogAdapter

        // Captured once, so the click handler branches on how the popup was constructed, not on
        // later changes.
        val isAddBook = ::bookId.isInitialized

        val isAddList = ::books.isInitialized
        //设置监听
        bookListDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter?.getItem(position) as CreateBookListBean
            // Type 0 marks the placeholder entry from initData; tapping it opens the create dialog
            // rather than adding a book.
            if (bean.type == 0) {
                //创建书单
                initDialog()
            } else {
                //添加书籍
                if (isAddBook) {
                    // Adds the single book, then asks the view model to reload the lists.
                    bookListViewModel.addBook(this.bookId, bean.getId())
                    bookListViewModel.getBookLists()
                }
                //添加列表
                else if (isAddList) {
                    // One addBook per id, each followed by a reload; an empty books list adds
                    // nothing, yet the listener is still notified and the popup dismissed.
                    this.books.forEach {
                        bookListViewModel.addBook(it, bean.getId())
                        bookListViewModel.getBookLists()
                    }
                }
                listener?.onFinish(this)
            }
            // Runs in both branches, so tapping the placeholder also closes this popup after the
            // create dialog is opened.
            dismiss()
        }
    }

    private fun initDialog() {
        DialogFactory.showBookListCreateDialog(
                getContext(),
                object : DialogFactory.OnBookListCreateListener {
                    override fun onFinish(
                            popupView: BookListCreatePopupView,
                            view: View,
                            content: String
                    ) {
                        //创建书单接口
                        if (!TextUtils.isEmpty(content)) {
                            // Empty input skips creation, but the lists are still reloaded below.
                            bookListViewModel.createBookList(content)
                        }
                        bookListViewModel.getBookLists()
                        // The observer is registered 250 ms later and tied to the fragment's
                        // lifecycle; each emission replaces the contents of list.
                        tvCreateBookList.postDelayed({
                            bookListViewModel.bookListBean.observe(fragment) {
                                // Cleared even on a null emission, but the count label and adapter
                                // are refreshed only for non-null data; an emission of 3 lists
                                // shows the count string formatted with 3.
                                list.clear()
                                if (it != null) {
                                    list.addAll(it)
                                    tvBookListCount.text = String.format(
                                            context.getString(R.string.mine_book_list_unit_count),
                                            list.size
                                    )
                                    bookListDialogAdapter.notifyDataSetChanged()
                                }
                            }

                        }, 250)
                    }
                    override fun onCancel(popupView: BookListCreatePopupView, view: View) {

                    }
                }
        )
    }

    private fun initData() {
        //获取书单列表
        RetrofitFactory.getInstanceToken(false)
                .createUserInfo()
                .getBookList(1, 20)
                .enqueue(object : Callback<List<CreateBookListBean>>() {
                    override fun onResponse(call: AppCall<List<CreateBookListBean>>?, response: AppRespEntity<List<CreateBookListBean>>?) {
                        // Only when both body and model are present does list take the server's
                        // entries and the count label update.
                        if (response?.body != null) {
                            if (response?.body?.model != null) {
                                if (list != null) {
                                    list!!.clear()
                                    list!!.addAll(response.body.model)
                                    bookListDialogAdapter.setNewData(list)
                                }
                                tvBookListCount.text = String.format(
                                        context.getString(R.string.mine_book_list_unit_count),
                                        list.size
                                )
                                // Skips the placeholder path below.
                                return
                            }
                        }
                        // The field list then holds only the placeholder; the count label is not
                        // updated.
                        list!!.clear()
                        val bean = CreateBookListBean()
                        bean.type = 0
                        list.add(bean)
                        bookListDialogAdapter.setNewData(list)
                    }
                })

    }
}
