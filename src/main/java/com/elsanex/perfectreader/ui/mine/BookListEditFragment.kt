/*
 * Shows the user's book lists and lets them create a list, open one, or enter an edit mode to
 * check lists and delete them. Each onResume calls initData, which gets the shared
 * BookListNetModel, requests the lists and copies every update into `list`, the collection the
 * adapter displays. init sets up the click handlers and the delete popup, and it reads
 * bookListViewModel and bookListAdapter, which only initData assigns. The `isEdit` flag, flipped
 * by isEditOrNoEdit, decides whether tapping an item checks it or opens its detail screen.
 */
package com.elsanex.perfectreader.ui.mine

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.maning.mndialoglibrary.MProgressDialog
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentBookListEditBinding
import com.elsanex.perfectreader.ui.login.livedata.BookEvent
import com.elsanex.perfectreader.ui.mine.adapter.MineBookListAdapter
import com.elsanex.perfectreader.ui.mine.booklist.BookListCreatePopupView
import com.elsanex.perfectreader.ui.mine.booklist.BookListDetailFragment
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.orhanobut.logger.Logger
import com.zyyoona7.popup.EasyPopup
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.android.synthetic.main.mine_fragment_book_list_edit.*
import org.greenrobot.eventbus.EventBus

class BookListEditFragment : BaseFragment<MineFragmentBookListEditBinding>() {
    /**
     * When true, tapping an item toggles its isCheck flag instead of navigating; setUpdate keeps
     * the bars and the adapter in step with it.
     */
    private var isEdit = false
    private lateinit var bookListViewModel: BookListNetModel
    /**
     * A copy-on-write list, so the delete loop can remove entries while iterating over the
     * snapshot taken when the loop began.
     */
    private val list = CopyOnWriteArrayList<CreateBookListBean>()
    private lateinit var bookListAdapter: MineBookListAdapter
    /**
     * Confirmation popup built in init; its tvSure button deletes every checked list.
     */
    lateinit var delet_book_list: EasyPopup

    override fun init() {
        editBookList.setOnClickListener { isEditOrNoEdit() }
        addBookList.setOnClickListener { showBookListCreateDialog() }
        cancel.setOnClickListener { isEditOrNoEdit() }
        allSelect.setOnClickListener {
            // The branch follows the button's current label: when it reads 全选, every item is
            // checked and the label switches to the select-none string; otherwise every item is
            // unchecked.
            if (allSelect.text.equals("全选")) {
                setData(true)
                allSelect.text = ""
                allSelect.text = getString(R.string.mine_book_list_edit_select_none)
            } else {
                allSelect.text = getString(R.string.mine_book_list_edit_select_all)
                setData(false)
            }
        }

        imgBack.setOnClickListener { NavUtils.pop(imgBack, R.id.mainRootFragment, false) }

        /**
         * 删除书单
         */
        tvDelete.setOnClickListener {
            delet_book_list.showAtLocation(tvDelete, Gravity.CENTER, 0, 0)
        }

        // A value of 1 shows the blocking progress dialog; any other value, null included,
        // dismisses it.
        bookListViewModel.progressLiveData.observe(this, Observer {
            if (it != null && it == 1) {
                MProgressDialog.showProgress(context)
            } else {
                MProgressDialog.dismissProgress()
            }
        })


        rvBookList.layoutManager = LinearLayoutManager(context)
        rvBookList.adapter = bookListAdapter

        /**
         * 条目点击监听
         */

        bookListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position) as CreateBookListBean
            // In edit mode a tap flips the item's isCheck and redraws the list; otherwise it opens
            // the detail screen with the item's id.
            if (isEdit) {
                item.apply {
                    if (this.isCheck) {
                        this.isCheck = false
                    } else {
                        this.isCheck = true
                    }
                }
                bookListAdapter.notifyDataSetChanged()
            } else {
                NavUtils.start(findNavController(), R.id.action_bookListEditFragment_to_bookListDetailFragment, BookListDetailFragment.getBundle(item.id))
            }
        }

        /**
         * 删除书单弹框
         */

        delet_book_list = EasyPopup.create()
            .setContentView(context, R.layout.delet_book_list).setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply()

        delet_book_list.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            if (delet_book_list.isShowing) {
                delet_book_list.dismiss()
            }
        }
        delet_book_list.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            if (delet_book_list.isShowing) {
                delet_book_list.dismiss()
                // With three lists and two checked, this makes two deleteBookList calls and
                // toggles edit mode only once, because isEdit is already false by the second
                // match, and it leaves the adapter with one item.
                for (bookList in list) {
                    if (bookList.isCheck) {
                        bookListViewModel.deleteBookList(bookList.id)
                        list.remove(bookList)
                        // Leaves edit mode once, however many lists were deleted.
                        if (isEdit) isEditOrNoEdit()
                        bookListAdapter.setNewData(list)
                    }
                }
                // 发送书单变更事件
                EventBus.getDefault().post(BookEvent())
                delet_book_list.dismiss()
                // Resets the label so the next edit session starts from select-all.
                allSelect.text = getString(R.string.mine_book_list_edit_select_all)
            }
        }
    }


    private fun initData() {
        if (!::bookListAdapter.isInitialized) bookListAdapter = MineBookListAdapter(isEdit, null)
        // getInstance is given the application context, so the model and its LiveData are shared
        // rather than owned by this fragment.
        bookListViewModel = BookListNetModel.getInstance(App.getContext())
        bookListViewModel.getBookLists()
        // initData runs on every onResume; the adapter is made once, but each resume adds another
        // observer on the shared model's bookListBean.
        bookListViewModel.bookListBean.observe(this, Observer { bookLists ->
            list.clear()
            bookLists?.apply {
                list.addAll(bookLists)
                bookListAdapter.setNewData(list)
            }
            // When an update leaves no items, the screen pops back to mainRootFragment. The null
            // check skips this if the synthetic view is gone.
            if (bookListAdapter.itemCount == 0 && imgBack != null) NavUtils.pop(imgBack, R.id.mainRootFragment, false)
            bookListAdapter.notifyDataSetChanged()
        })
    }

    /**
     * 切换编辑状态
     */
    private fun isEditOrNoEdit() {
        // Flips the mode; setUpdate shows the select-all bar and delete button in edit mode, or
        // the default bar otherwise.
        if (isEdit) {
            isEdit = false
            setUpdate(false)
        } else {
            isEdit = true
            setUpdate(true)
        }
    }

    private fun setUpdate(isEdit: Boolean) {
        if (isEdit) {
            allSelectll.visibility = View.VISIBLE
            defaultll.visibility = View.GONE
            tvDelete.visibility = View.VISIBLE
        } else {
            allSelectll.visibility = View.GONE
            defaultll.visibility = View.VISIBLE
            tvDelete.visibility = View.GONE
        }
        // Passes the same state to the adapter so it can redraw its items for the new mode.
        bookListAdapter.setEdit(isEdit)
    }

    /**
     * Sets every item to the same checked state, then redraws once rather than per item.
     */
    private fun setData(isCheck: Boolean) {
        for (bookList in list) {
            if (isCheck) {
                bookList.isCheck = true
            } else {
                bookList.isCheck = false
            }
        }
        bookListAdapter.notifyDataSetChanged()
    }

    /**
     * 创建书单
     */
    private fun showBookListCreateDialog() {
        // The `!!` throws if the fragment is no longer attached when the dialog is requested.
        DialogFactory.showBookListCreateDialog(context!!, object : DialogFactory.OnBookListCreateListener {
            override fun onFinish(popupView: BookListCreatePopupView, view: View, content: String) {
                // Empty content skips creation, but the statistics event below is still recorded.
                if (!TextUtils.isEmpty(content)) {
                    bookListViewModel.createBookList(content)
                }
                // 创建书单点击统计
                StatService.onEvent(context, "PEASONAL_CLICK_NEW_LISTt", "我的页创建书单")
            }

            override fun onCancel(popupView: BookListCreatePopupView, view: View) {
                Logger.i("cancel")
            }
        })
    }

    /**
     * 查询 列表
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lists are fetched again each time the screen returns to the
        // foreground.
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_book_list_edit
    }
}
