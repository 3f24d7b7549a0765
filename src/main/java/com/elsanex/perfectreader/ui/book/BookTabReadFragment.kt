/*
 * Previews one chapter's text on the book detail screen and offers a button to continue reading.
 * When the shared view model's chapter list arrives, it requests the contents of the list's last
 * chapter and then reveals the chapter area. The chapter content observer binds the result and
 * passes the text to the HyBirdTextView. The continue button asks the parent BookDetailFragment to
 * open the reader.
 */
package com.elsanex.perfectreader.ui.book

import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.HyBirdTextView
import com.elsanex.perfectreader.databinding.BookFragmentDetailTabReadBinding
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData
import com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData
import com.elsanex.perfectreader.ui.book.viewmodel.BookViewModel

class BookTabReadFragment : BaseFragment<BookFragmentDetailTabReadBinding>() {

    private lateinit var bookViewModel: BookViewModel

    override fun getLayoutId(): Int {
        return R.layout.book_fragment_detail_tab_read
    }

    override fun init() {
        bookViewModel = getActivityViewModel(BookViewModel::class.java)
        initObserver()
    }

    private fun initObserver() {
        bookViewModel.bookChaptersLiveData.observe(viewLifecycleOwner, object : Observer<BookChaptersLiveData?> {
            override fun onChanged(data: BookChaptersLiveData?) {
                if (data != null) {
                    // Picks index size - 1, the last entry; for three chapters that is
                    // chapters[2]. An empty list requests nothing.
                    if (data.chapters.size >= 1) {
                        bookViewModel.getChapterContents(data.chapters[data.chapters.size - 1].id)
                    }
                }
                // Runs even when data is null, so the progress bar is hidden and the group shown
                // once any emission arrives, whether or not content was requested.
                if (requireView().findViewById<LinearLayout>(R.id.llChapterGroup) != null) {
                    requireView().findViewById<LinearLayout>(R.id.llChapterGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                }
            }

        })
        bookViewModel.chapterContentLiveData.observe(viewLifecycleOwner, object :
            Observer<ChapterContentLiveData> {
            override fun onChanged(data: ChapterContentLiveData) {
                dataBinding.setVariable(8, data)
                val content = data.content
                val spannableString = SpannableString(content)
                spannableString.setSpan(
                    LeadingMarginSpan.Standard(10, 50),
                    0,
                    spannableString.length,
                    0
                )
                requireView().findViewById<HyBirdTextView>(R.id.tvChapterContent)
                    .setContent(data.content)
            }

        })
        // Always passes 1 to startReadActivity, whichever chapter is previewed; nothing happens
        // unless the parent is a BookDetailFragment.
        requireView().findViewById<TextView>(R.id.tvContinueRead).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                parentFragment.let { parent ->
                    when(parent){
                        is BookDetailFragment -> parent.startReadActivity(1)
                    }
                }
            }

        })
    }

}
