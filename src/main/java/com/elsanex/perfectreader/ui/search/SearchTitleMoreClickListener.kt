/*
 * Opens the newMoreFragment destination with the fragment's keyword as "name" and its type as
 * "type". These are the two arguments NewMoreFragment reads, and both are read when the click
 * happens.
 */
package com.elsanex.perfectreader.ui.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brimelix.util.NavUtils
import com.elsanex.perfectreader.R

internal class SearchTitleMoreClickListener(private val observer: SearchTitleResultObserver, private val tvMore: TextView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val args = Bundle()
        args.putString("name", observer.fragment.keyWords)
        args.putInt("type", observer.fragment.type)
        NavUtils.start(R.id.newMoreFragment, args, tvMore)
    }
}
