/*
 * Shows chapter text in a BookPageView. init builds its own BookViewModel, asks it for the
 * contents of one fixed chapter id, and on each emission of the chapter LiveData pushes that
 * content into the reader view.
 */
package com.elsanex.perfectreader.book

import android.os.Bundle
import androidx.lifecycle.Observer
import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.pageturn.view.BookPageView
import com.elsanex.perfectreader.databinding.ActivityTestBinding
import com.elsanex.perfectreader.ui.book.livedata.ChapterContentLiveData
import com.elsanex.perfectreader.ui.book.viewmodel.BookViewModel

class TestActivity : BaseActivity<ActivityTestBinding>() {
    override fun init(savedInstanceState: Bundle?) {
        var bookViewModel = BookViewModel()
        bookViewModel.getChapterContents("5d48f1e57ca71012317d0089")
        bookViewModel.chapterContentLiveData.observe(this, Observer<ChapterContentLiveData> {
            // The view is looked up again on every emission rather than held in a field.
            val view = findViewById<BookPageView>(R.id.reader)
            view.setContent(it.content)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

}
