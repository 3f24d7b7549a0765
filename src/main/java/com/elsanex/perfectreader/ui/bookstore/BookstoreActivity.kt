/*
 * Supplies the bookstore_activity layout to the base activity and does no setup of its own in
 * init.
 */
package com.elsanex.perfectreader.ui.bookstore

import android.os.Bundle

import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookstoreActivityBinding

class BookstoreActivity : BaseActivity<BookstoreActivityBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.bookstore_activity
    }

    override fun init(savedInstanceState: Bundle?) {

    }

}
