/*
 * Popup fed by the view model's chapter LiveData. Construction sizes the window to full width and
 * two thirds of the screen height, wires the list, the sort toggle and the tap handler, and starts
 * observing under the owner's lifecycle. showComment shows the window and requests the chapters,
 * and each matching result refills the list. The adapter only ever receives fresh copies of
 * chapters, in the current display order.
 */
package com.elsanex.perfectreader.ui.book.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.ui.book.BookDetailFragment
import com.elsanex.perfectreader.ui.book.adapter.BookChaptersAdapter
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.book.viewmodel.BookViewModel

/**
 * Bottom popup of the detail page listing the book's chapters, first chapter first; the sort
 * button turns the order round. Tapping a chapter opens the reader there, by its place in reading
 * order.
 */
class BookChaptersPop(
    context: Context?,
    private val callBack: OnSendCallBack,
    private val bookId: String,
    private val viewModel: BookViewModel,
    private val owner: Fragment
) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.book_pop_chapters, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    context!!.resources.displayMetrics.heightPixels * 2 / 3,
    true
) {
    /** The chapters in reading order. */
    private val chapters = ArrayList<BookChaptersLiveData.ChaptersBean>()
    private val adapter = BookChaptersAdapter(null)
    /**
     * false means ascending serialNumber order. The flag survives refreshes, so new data appears
     * in the order last chosen.
     */
    private var isReverted = false

    private val rvChapters: RecyclerView = contentView.findViewById(R.id.rvChapters)
    private val progressBar: ProgressBar = contentView.findViewById(R.id.progressBar)
    private val tvChapterCount: TextView = contentView.findViewById(R.id.tvChapterCount)
    private val ivSortChapter: ImageView = contentView.findViewById(R.id.ivSortChapter)

    init {
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context!!, R.color.colorTransparent)))
        isOutsideTouchable = true
        rvChapters.layoutManager = LinearLayoutManager(context)
        rvChapters.adapter = adapter
        // position counts within the displayed list, which may be reversed, so the reader index is
        // looked up in chapters; with 100 chapters reversed, position 0 gives index 99. indexOf
        // matches by identity because the bean has no equals, and this works because both lists
        // hold the same objects.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as BookChaptersLiveData.ChaptersBean
            callBack.onSend(bean.name)
            // With any other owner, a tap only sends the name and closes the popup.
            if (owner is BookDetailFragment) {
                owner.startReadActivity(chapters.indexOf(bean))
            }
            dismiss()
        }
        contentView.findViewById<View>(R.id.llSortChapter).setOnClickListener { revertChapter() }
        // Results for another book, or results that arrive while the popup is hidden, are ignored,
        // so a late result after dismissal leaves the old list as it was.
        viewModel.bookChaptersLiveData.observe(owner, Observer<BookChaptersLiveData?> { data ->
            if (data != null && data.bookId == bookId && isShowing) {
                chapters.clear()
                // Sorting restores reading order whatever order arrives; for example, serial
                // numbers 3, 2, 1 become 1, 2, 3.
                chapters.addAll(data.chapters.sortedBy { it.serialNumber })
                tvChapterCount.text = String.format(
                    contentView.context.getString(R.string.book_total_unit_chapters), chapters.size
                )
                showChapters()
                progressBar.visibility = View.GONE
                rvChapters.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Loads the chapter list; the popup shows at the bottom of the anchor's window unless it
     * already shows.
     */
    fun showComment(anchor: View?) {
        // The guard keeps a repeated call from showing the window twice, while the chapters are
        // still requested again on every call.
        if (!isShowing) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
        viewModel.getChapters(bookId)
    }

    private fun showChapters() {
        // Reversing a copy leaves chapters in reading order, which the tap handler's indexOf
        // relies on.
        val list = ArrayList<BookChaptersLiveData.ChaptersBean?>(chapters)
        if (isReverted) {
            list.reverse()
        }
        adapter.setNewData(list)
    }

    private fun revertChapter() {
        isReverted = !isReverted
        ivSortChapter.setImageResource(
            if (isReverted) R.drawable.ic_book_book_detail_chapter_sort_inverted
            else R.drawable.ic_book_book_detail_chapter_sort_positive
        )
        showChapters()
    }

    interface OnSendCallBack {
        fun onSend(inputMsg: String)
    }
}
