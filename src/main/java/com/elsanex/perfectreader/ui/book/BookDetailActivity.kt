/*
 * Resolves which book to show and hands that id to the detail screen's navigation graph. The id
 * comes from the intent extras first and, when that is empty, from the "bookId" query parameter of
 * the intent's data URI. The result is attached as a default argument to the inflated graph before
 * the graph is installed on the host fragment's controller. start is the in-app entry point,
 * packing the id with BookDetailFragment.getBundle.
 */
package com.elsanex.perfectreader.ui.book

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookActivityBookDetailBinding

class BookDetailActivity : BaseActivity<BookActivityBookDetailBinding>() {

    private var bookId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.book_activity_book_detail
    }

    override fun init(savedInstanceState: Bundle?) {

        val extras = intent.extras
        extras?.let {
            bookId = it.getString("perfect_reader_book_id", "")
        }
        // Fall back to the "bookId" query parameter when opened from a link
        if (TextUtils.isEmpty(bookId)) {
            val data: Uri? = intent.data
            data?.let {
                bookId = it.getQueryParameter("bookId").toString()
            }
        }

        val fragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentWebView) as NavHostFragment
        val navHostFragment = fragment.navController
        val navInflater = navHostFragment.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_book_book_detail)
        // The argument is added before the graph is assigned on the next step, because assigning a
        // graph creates its start destination, which reads argument defaults at that moment.
        navGraph.addArgument(
            "perfect_reader_book_id",
            NavArgument.Builder().setDefaultValue(bookId).build()
        )
        fragment.navController.graph = navGraph
    }

    companion object {
        fun start(context: Context, bookId: String) {
            val bundle = BookDetailFragment.getBundle(bookId)
            val intent = Intent(context, BookDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
