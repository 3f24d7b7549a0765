/*
 * Shows a fixed-layout platform dialog on a transparent window that ignores outside touches and
 * closes from its close icon.
 */
package com.elsanex.perfectreader.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import com.elsanex.perfectreader.R

class ResumeADDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the default window background so only the layout itself is visible.
        window!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView(R.layout.reader_dialog_resume_ad)
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
