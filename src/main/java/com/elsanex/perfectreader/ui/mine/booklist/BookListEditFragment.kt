/*
 * Lets the user pick saved book lists in a two-column grid and delete them. The view model's list
 * LiveData is turned into adapter rows, and the adapter's deleteIdLists LiveData drives both the
 * title bar's selected count and its select-all/select-none label. The delete button opens a
 * confirm dialog, which passes the selected ids to the view model's deleteBookList. Each new
 * emission of the list clears the selection, and the screen pops once no rows remain. The
 * hasDelete flag links the delete confirmation to onDestroy, which decides whether to report a
 * cancel event.
 */
package com.elsanex.perfectreader.ui.mine.booklist

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobstat.StatService
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.lxj.xpopup.core.BottomPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentBookListEditBinding
import com.elsanex.perfectreader.ui.mine.adapter.BookListAdapter
import com.elsanex.perfectreader.ui.mine.dao.BookListDB
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListViewModel
import com.elsanex.perfectreader.util.DividerItemDecorationUtils
import com.elsanex.perfectreader.widget.dialog.DeleteDialog
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class BookListEditFragment : BaseFragment<MineFragmentBookListEditBinding>() {
    override fun getLayoutId() = R.layout.mine_fragment_book_list_edit

    /**
     * Set only when a delete is confirmed; onDestroy reads it so the cancel event is sent only if
     * the user leaves without deleting.
     */
    private var hasDelete = false
    override fun init() {

        // context!! throws if the fragment is not attached when init runs.
        val viewModel: BookListViewModel =
            BookListViewModel.getInstance(BookListDB.getInstance(context!!))

        requireView().findViewById<RecyclerView>(R.id.rvBookList).layoutManager =
            GridLayoutManager(context, 2)
        val adapter = BookListAdapter(true, null)
        requireView().findViewById<RecyclerView>(R.id.rvBookList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvBookList)
            .addItemDecoration(
                DividerItemDecorationUtils.defaultGridDivider(
                    context,
                    2, Color.WHITE
                )
            )

        requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.setOnClickListener {
            // Toggle rule: if every row is already selected, clear the selection and offer "select
            // all"; otherwise select every row and offer "select none". For example, with 3 rows
            // and 3 selected ids the selection is cleared. With 0 rows and an empty selection, 0
            // equals 0, so the clear branch runs.
            if (adapter.deleteIdLists.value?.size == adapter.data.size) {
                adapter.selectSelectNone()
                requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                    getString(R.string.mine_book_list_edit_select_all)
            } else {
                adapter.selectSelectAll()
                requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                    getString(R.string.mine_book_list_edit_select_none)
            }
            StatService.onEvent(context,"PEASONAL_E_LIST_SELECT_ALL","我的书单编辑页点击全选")
            // Reads the count after the toggle; the !! throws if the adapter's LiveData holds no
            // value.
            setSelectNum(requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView, adapter.deleteIdLists.value?.size!!)
        }
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightTextView.setOnClickListener {
            NavUtils.pop(findNavController())
        }

        // Any selection change the adapter publishes updates the count and the label, using the
        // same all-selected test as the click handler.
        adapter.deleteIdLists.observe(this, Observer { list ->
            setSelectNum(requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView, list.size)
            if (list.size == adapter.data.size) {
                requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                    getString(R.string.mine_book_list_edit_select_none)
            } else {
                requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                    getString(R.string.mine_book_list_edit_select_all)
            }
        })
        // Runs on every emission of the book lists, including one that may follow a delete.
        viewModel.bookListsLiveData.observe(this, Observer { users ->
            run {
                // The adapter shows list rows: each book list becomes one, by its uuid, name and type.
                val newUsers = ArrayList<CreateBookListBean>(users.size)
                users.forEach { newUsers.add(CreateBookListBean().apply { id = it.bookList.uuid; name = it.bookList.name; type = it.type }) }
                adapter.setNewData(newUsers)
                // The selection is cleared on each reload, so the label test below compares an
                // empty selection against the new row count.
                adapter.selectSelectNone()
                if (adapter.deleteIdLists.value?.size == adapter.data.size) {
                    requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                        getString(R.string.mine_book_list_edit_select_none)
                } else {
                    requireView().findViewById<CommonTitleBar>(R.id.titleBar).leftTextView.text =
                        getString(R.string.mine_book_list_edit_select_all)
                }
                // Leaves the screen once there is nothing left to edit, for example after every
                // list has been deleted.
                if(adapter.itemCount == 0){
                    NavUtils.pop(findNavController())
                }
            }
        })

        // Only state 1 shows the waiting dialog; null or any other value dismisses it.
        viewModel.progressLiveData.observe(this, Observer { state ->
            if (state == null || state != 1) {
                MProgressDialog.dismissProgress()
            } else {
                // 显示等待框
                MProgressDialog.showProgress(context)
            }
        })


        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            DialogFactory.showDeleteConfirmDialog(
                context!!,
                object : DeleteDialog.OnDeleteClickListener {
                    override fun onConfirm(
                        bottomPopupView: BottomPopupView,
                        v: View
                    ) {
                        bottomPopupView.dismiss()
                        viewModel.deleteBookList(adapter.deleteIdLists.value!!)
                        // Clearing the list in place does not set a new LiveData value, so the
                        // deleteIdLists observer is not called; the count is therefore reset to 0
                        // by hand just below.
                        adapter.deleteIdLists.value?.clear()
                        showToast(getString(R.string.mine_book_list_already_delete))
                        setSelectNum(requireView().findViewById<CommonTitleBar>(R.id.titleBar).centerTextView, 0)
                        hasDelete = true
                        StatService.onEvent(context,"PEASONAL_E_LIST_DELETE","我的书单编辑页点击删除")
                    }

                    override fun onCancel(
                        bottomPopupView: BottomPopupView,
                        v: View
                    ) {
                        bottomPopupView.dismiss()
                    }
                })
        }
    }

    fun setSelectNum(textView: TextView, num: Int){
        // Formats the count into the string resource, then colours only its final character with
        // colorPrimaryLight. The span always covers the single character at length minus 1,
        // whatever the number of digits in num.
        val str = String.format(getString(R.string.mine_book_list_edit_already_select_unit_count) , num)
        val builder = SpannableStringBuilder(str)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryLight)),str.length - 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * Sends the cancel event only when no delete was confirmed while this fragment was alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(!hasDelete){
            StatService.onEvent(context,"PEASONAL_E_LIST_CANCLE","我的书单编辑页点击取消")
        }

    }
}
