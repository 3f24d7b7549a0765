/*
 * Plain dialog on a transparent window that shows the cancel-ad layout; outside taps don't close
 * it, only the ivClose image does.
 */
package com.elsanex.perfectreader.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import com.elsanex.perfectreader.R

class CancelADDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the default window background so only the layout's own shapes show.
        window!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView(R.layout.reader_dialog_cancel_ad)
        /**
         * 设置dialog属性
         */
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

    }

}
