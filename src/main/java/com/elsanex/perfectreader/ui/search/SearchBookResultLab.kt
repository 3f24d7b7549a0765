/*
 * Packs a search type and keyword into a new Bundle under "type" and "name". Every call returns a
 * fresh Bundle.
 */
package com.elsanex.perfectreader.ui.search

import android.os.Bundle

/**
 * Extras of SearchBookResultLabelFragmentActivity: the arguments of NewMoreFragment ("name", the
 * genre or label searched for, and "type", 2 for a genre, otherwise a label).
 */
object SearchBookResultLab {
    fun getBundle(type: Int, keyWords: String) = Bundle().also {
        it.putInt("type", type)
        it.putString("name", keyWords)
    }
}
