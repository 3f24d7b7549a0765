/*
 * Wraps an XPopup confirm popup that shows the license text and records the user's answer in the
 * app's private preferences. The popup is built once, when the object is constructed, and show and
 * getInitDialog both use that same instance.
 */
package com.elsanex.perfectreader.widget.dialog

import android.content.Context
import android.content.SharedPreferences
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.elsanex.perfectreader.R

class LicenseDialog(private val context: Context, private val onLinkClickListener: View.OnClickListener) : XPopup.Builder(context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE)

    /**
     * Declared after sharedPreferences, which the listeners built in getDialog read.
     */
    private var dialog: ConfirmPopupView = getDialog()

    fun show() {
        dialog.show()
    }

    fun getInitDialog(): ConfirmPopupView {
        return dialog
    }

    private fun getDialog(): ConfirmPopupView {
        val contentMsg = context.getString(R.string.base_license_content)

        // Confirm stores "close" under the license switch key. Cancel removes that key, because
        // putString with null deletes it, and saves the cancel time in epoch milliseconds.
        return asConfirm(
                context.getString(R.string.base_license_title), contentMsg,
                OnConfirmListener { sharedPreferences.edit().putString("perfect_reader_shared_preference_key_bookstore_license_switch", "close").apply() },
                OnCancelListener { sharedPreferences.edit().putString("perfect_reader_shared_preference_key_bookstore_license_switch", null).putLong("perfect_reader_shared_preference_key_cancel_license_Date", System.currentTimeMillis()).apply() }
        ).bindLayout(R.layout.widget_view_license_dialog)
                .setHint(context.getString(R.string.base_license_content_desc))
                .setLinkClickListener(onLinkClickListener)
    }
}
