/*
 * Builds a fresh Bundle holding one string under "name"; a null name is stored as null, not
 * skipped.
 */
package com.elsanex.perfectreader.ui.search

import android.os.Bundle

/**
 * Extras of AuthorBookInfoFragmentActivity: the arguments of AuthorDetaileFragment ("name", the
 * author whose page it shows).
 */
object AuthorBookInfo {
    fun getBundle(name: String?) = Bundle().also {
        it.putString("name", name)
    }
}
