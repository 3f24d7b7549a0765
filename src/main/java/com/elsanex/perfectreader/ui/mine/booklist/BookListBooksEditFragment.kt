/*
 * Screen for editing the books of one book list. It loads the list's books through the shared view
 * model and shows them in a checkable list, then either removes the checked books from the list or
 * adds them to another list. The adapter holds the selection state. The title bar's select-all
 * toggle and count are read from that state after each change. Both actions go through
 * DialogFactory dialogs and then navigate back.
 */
package com.elsanex.perfectreader.ui.mine.booklist

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimelix.ibuildingsites.util.DataBindingHandler
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookshelfFragmentEditBinding
import com.elsanex.perfectreader.ui.listener.OnDeleteCheckedChangeListener
import com.elsanex.perfectreader.ui.mine.adapter.BookListBooksEditAdapter
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.dao.BookListDB
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListViewModel
import com.elsanex.perfectreader.widget.dialog.DeleteDialog
import com.elsanex.perfectreader.widget.dialog.DialogFactory
import com.elsanex.perfectreader.widget.dialog.POSITION_BOOK_MINE
import kotlinx.android.synthetic.main.bookshelf_fragment_edit.*

class BookListBooksEditFragment : BaseFragment<BookshelfFragmentEditBinding>(), DataBindingHandler {
    private lateinit var bookListUUID: String
    private lateinit var bookListViewModel: BookListViewModel
    private lateinit var bookListBooksEditAdapter: BookListBooksEditAdapter

    override fun init() {
        // The key must match the one written by getBundle. A missing key gives an empty UUID, but
        // missing arguments throw through the !! operator.
        bookListUUID = arguments!!.getString("perfect_reader_book_list_id", "")
        val mContext = context!!
        bookListViewModel = BookListViewModel.getInstance(BookListDB.getInstance(mContext))
        // The delete button is stretched to full width because the join button beside it is hidden
        // just below.
        val lp = tvDelete.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        tvDelete.layoutParams = lp
        tvJoinToBookList.visibility = View.GONE
        rvBookshelfEdit.layoutManager = LinearLayoutManager(context)
        bookListBooksEditAdapter = BookListBooksEditAdapter()
        rvBookshelfEdit.adapter = bookListBooksEditAdapter
        // The observer is registered before the fetch below, so the loaded result reaches it. Each
        // emission replaces the adapter data with a fresh mutable copy of the list's books.
        bookListViewModel.bookListBooksLiveData.observe(this, Observer {
            bookListBooksEditAdapter.setNewData(it.bookListBooks.toMutableList())
        })
        bookListViewModel.getBookListBooks(bookListUUID)
        initTitle()
        // Assigning the handler lets the layout's click bindings reach onClick.
        this.dataBinding.handler = this
    }

    private fun initTitle() {
        // The right title action leaves without changing anything.
        titleBar.rightTextView.setOnClickListener {
            NavUtils.pop(findNavController())
        }
        titleBar.leftTextView.setOnClickListener {
            // The left title action is a toggle: when every row is checked it clears all,
            // otherwise it checks all. For example, 3 of 5 checked leads to selectAll.
            if (bookListBooksEditAdapter.deleteBooks.size == bookListBooksEditAdapter.itemCount)
                bookListBooksEditAdapter.selectNone()
            else
                bookListBooksEditAdapter.selectAll()
        }
        bookListBooksEditAdapter.setOnDeleteCheckedChangeListener(object : OnDeleteCheckedChangeListener {
            override fun onCheckedChanged(buttonView: View?, isChecked: Boolean, position: Int) {
                // The label reads "select none" only while every row is checked, which mirrors the
                // toggle above.
                if (bookListBooksEditAdapter.deleteBooks.size == bookListBooksEditAdapter.itemCount)
                    titleBar.leftTextView.text = getString(R.string.mine_book_list_edit_select_none)
                else
                    titleBar.leftTextView.text = getString(R.string.mine_book_list_edit_select_all)
                setSelectNum(titleBar.centerTextView, bookListBooksEditAdapter.deleteBooks.size)
            }
        })
    }

    private fun setSelectNum(textView: TextView, num: Int) {
        // The checked count is formatted into the title string resource.
        val selectNumStr = String.format(getString(R.string.bookshelf_edit_title_select_unit_count), num)
        val spannableStringBuilder = SpannableStringBuilder(selectNumStr)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimaryLight))
        // colours the second-to-last character of the formatted title
        spannableStringBuilder.setSpan(colorSpan, selectNumStr.length - 2, selectNumStr.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableStringBuilder
    }

    override fun getLayoutId(): Int {
        return R.layout.bookshelf_fragment_edit
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvDelete -> deleteBooks()
            R.id.tvJoinToBookList -> joinToBookList()
        }
    }

    private fun deleteBooks() {
        // With nothing checked, only a toast appears and no dialog opens.
        if (bookListBooksEditAdapter.deleteBooks.size == 0) {
            showToast(getString(R.string.bookshelf_edit_please_select_delete_book))
        } else {
            DialogFactory.showDeleteConfirmDialog(context!!, object : DeleteDialog.OnDeleteClickListener {
                override fun onCancel(dialog: BottomPopupView, v: View) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: BottomPopupView, v: View) {
                    dialog.dismiss()
                    // The adapter's checked ids are removed from this list. The success toast and
                    // the pop follow at once, without waiting on any result from the view model.
                    bookListViewModel.deleteBookListBooks(bookListBooksEditAdapter.deleteBookIds, bookListUUID)
                    showToast(getString(R.string.base_delete_success))
                    NavUtils.pop(findNavController())
                }
            })
        }
    }

    private fun joinToBookList() {
        val books = mutableListOf<Book>()
        for (book in bookListBooksEditAdapter.deleteBooks) {
            // Each checked book is rebuilt through genBookListBook with two fields left empty.
            // Only the UUIDs are used after this.
            books.add(Book.genBookListBook(book.book_uuid, "", book.name, book.img, book.desc, book.author, book.genre, "", book.updateStatus, book.version, book.isUpdate))
        }
        if (!books.isEmpty()) {
            DialogFactory.showBookListBottomDialog(context!!, this@BookListBooksEditFragment, ArrayList(books.map { it.book_uuid }), object : DialogFactory.Listener {
                override fun onFinish(popupView: BasePopupView) {
                    // After the dialog finishes, the back stack is popped to the list detail
                    // screen, and that screen is kept.
                    findNavController().popBackStack(R.id.bookListDetailFragment, false)
                }

            }, POSITION_BOOK_MINE)
        } else {
            // An empty selection shows the same toast as delete.
            showToast(getString(R.string.bookshelf_edit_please_select_delete_book))
        }
    }

    companion object {
        /**
         * Builds this fragment's arguments under the key that init reads.
         */
        fun getBundle(bookListUUID: String): Bundle {
            val bundle = Bundle()
            bundle.putString("perfect_reader_book_list_id", bookListUUID)
            return bundle
        }
    }
}
