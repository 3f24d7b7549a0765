/*
 * Callback that reports a checked-state change together with the position it came from.
 */
package com.elsanex.perfectreader.ui.listener

import android.view.View

interface OnDeleteCheckedChangeListener {
    fun onCheckedChanged(buttonView: View?, isChecked: Boolean, position: Int)
}
