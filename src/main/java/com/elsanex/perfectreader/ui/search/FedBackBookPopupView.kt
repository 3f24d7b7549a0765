/*
 * Centered popup that collects a book name and an optional author and submits them through a
 * SearchViewModel it creates itself. The book name is required, and an empty name shows a toast
 * instead of submitting. Any emission of the feedback LiveData shows a success toast and dismisses
 * the popup.
 */
package com.elsanex.perfectreader.ui.search

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.ui.search.model.SearchViewModel

class FedBackBookPopupView(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val searchViewModel = SearchViewModel()
        val edtBookName = findViewById<EditText>(R.id.edtBookName)
        val edtAuthor = findViewById<EditText>(R.id.edtAuthor)
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvFedBack).setOnClickListener {
            val edtcontent = edtBookName.text.toString()
            val edtcontent2 = edtAuthor.text.toString()
            // The check runs on the untrimmed text, so whitespace-only input passes and is sent as
            // an empty string after trim.
            if (TextUtils.isEmpty(edtcontent)) {
                ToastUtils.show(R.string.search_no_book_name)
            } else {
                searchViewModel.fedBack(edtcontent.trim(), edtcontent2.trim())
            }
        }
        // Any emitted value counts as success; the observer is registered without a lifecycle
        // owner.
        searchViewModel.fedBackLiveData.observeForever {
            ToastUtils.show(R.string.base_operate_success)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.search_dialog_fed_back_book
    }
}
