/*
 * Shows the genre or label list on launch by passing the intent's bundle to
 * showInSearchResultHost. The activity closes when navigation goes back to the host's start.
 */
package com.elsanex.perfectreader.ui.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsanex.perfectreader.R

/**
 * The list of a genre's or label's books opened from the genre/label header of the search
 * results: NewMoreFragment with the arguments of the extra "bookresultlab"
 * (SearchBookResultLab.getBundle).
 */
class SearchBookResultLabelFragmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInSearchResultHost(R.id.newMoreFragment, intent.getBundleExtra("bookresultlab"), savedInstanceState)
    }
}
