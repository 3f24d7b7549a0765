/*
 * Bottom popup asking to confirm a delete, whose cancel and confirm buttons forward the popup and
 * the tapped view to a caller-supplied listener.
 */
package com.elsanex.perfectreader.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.elsanex.perfectreader.R

class DeleteDialog(context: Context) : BottomPopupView(context) {

    interface OnDeleteClickListener {
        fun onCancel(bottomPopupView: BottomPopupView, v: View)
        fun onConfirm(bottomPopupView: BottomPopupView, v: View)
    }
    /**
     * Read at click time, so it can be set after onCreate; while null, both buttons do nothing.
     */
    var onDeleteClickListener: OnDeleteClickListener? = null
    override fun onCreate() {
        super.onCreate()
        val tvCancel: TextView = findViewById(R.id.tvCancel)
        val tvConfirmDelete: TextView = findViewById(R.id.tvConfirmDelete)
        tvCancel.setOnClickListener {v ->
            onDeleteClickListener?.onCancel(this, v)
        }
        tvConfirmDelete.setOnClickListener { v ->
            onDeleteClickListener?.onConfirm(this, v)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_bottom_delete
    }
    /**
     * Fixed height value of 80, independent of the layout.
     */
    fun getLayoutHeight(): Float {
        return 80f
    }
}
