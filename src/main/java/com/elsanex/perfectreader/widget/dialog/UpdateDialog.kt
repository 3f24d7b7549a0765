/*
 * A plain dialog with a text and two buttons, built from widget_dialog_update.
 */
package com.elsanex.perfectreader.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.elsanex.perfectreader.R

/**
 * Tells of a newer version: "update" closes it with dismiss (the download starts), "later" with
 * cancel.
 */
class UpdateDialog(context: Context) : Dialog(context) {

    private var updateContent: String? = null

    fun setUpdateContent(text: String?) {
        updateContent = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_dialog_update)
        // Read only here, and Dialog calls onCreate on the first show, so call setUpdateContent
        // before show for the text to appear.
        findViewById<TextView>(R.id.tvUpdateContent).text = updateContent
        findViewById<TextView>(R.id.tvUpdateConfirm).setOnClickListener { dismiss() }
        // cancel runs any OnCancelListener and then dismisses, so an OnDismissListener fires for
        // both buttons.
        findViewById<TextView>(R.id.tvUpdateCancel).setOnClickListener { cancel() }
    }
}
