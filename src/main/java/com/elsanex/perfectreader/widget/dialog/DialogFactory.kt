/*
 * Builds and shows the app's popups from one stateless object. Each method creates a dialog view,
 * configures an XPopup builder for it and calls show right away. Builder options differ per
 * dialog: the list-creation popup opens the soft keyboard, and the bottom list sheets are kept
 * from moving up with the keyboard. The delete and share sheets turn off dragging and slide in
 * with a BottomTranslateAnim sized by the dialog's own getLayoutHeight. Callers learn outcomes
 * through the nested listener interfaces, or through the returned popup view, which they can keep
 * and dismiss later.
 */
package com.elsanex.perfectreader.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import cc.valtatia.widget.dialog.AlarmADDialog

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.elsanex.perfectreader.ui.mine.booklist.BookListCreatePopupView
import com.elsanex.perfectreader.ui.search.FedBackBookPopupView
import com.elsanex.perfectreader.widget.dialog.animator.BottomTranslateAnim

const val POSITION_BOOK_SHELF = 0
const val POSITION_BOOK_DETAIL = 1
const val POSITION_BOOK_MINE = 2

object DialogFactory {
    fun showBookListCreateDialog(context: Context, onBookListCreateListener: OnBookListCreateListener) {
        // show() hands back the popup view, which is cast to its concrete type so the click
        // listener can be attached to it.
        val popupDialog = XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(BookListCreatePopupView(context))
                .show() as BookListCreatePopupView
        popupDialog.setListener(object : BookListCreatePopupView.OnDialogClickListener {
            override fun onFinish(popupDialog: BookListCreatePopupView?, view: View?) {
                // The typed text is read from the popup's edtContent before dismissal and passed
                // on as content. Here the caller is notified before the popup closes, while
                // onCancel closes it first.
                onBookListCreateListener.onFinish(popupDialog!!, view!!, popupDialog.edtContent)
                popupDialog.dismiss()
            }

            override fun onCancel(popupDialog: BookListCreatePopupView?, view: View?) {
                popupDialog?.dismiss()
                onBookListCreateListener.onCancel(popupDialog!!, view!!)
            }
        })
    }

    interface OnBookListCreateListener {
        fun onFinish(popupView: BookListCreatePopupView, view: View, content: String)
        fun onCancel(popupView: BookListCreatePopupView, view: View)
    }

    /**
     * Both overloads build the same sheet, one for a single book id and one for a list of ids.
     * Keyboard push-up is off so the sheet stays at the bottom.
     */
    fun showBookListBottomDialog(context: Context, fragment: Fragment,
                                 bookId: String, listener: Listener?,
                                 position: Int) {
        val bottomDialog = BookListBottomDialog(context, fragment, bookId, listener, position)
        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asCustom(bottomDialog).show()
    }

    fun showBookListBottomDialog(context: Context, fragment: Fragment,
                                 books: ArrayList<String>, listener: Listener?,
                                 position: Int) {
        val bottomDialog = BookListBottomDialog(context, fragment, books, listener, position)
        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asCustom(bottomDialog)
                .show()
    }

    interface Listener {
        fun onFinish(popupView: BasePopupView)
    }


    fun showDeleteConfirmDialog(context: Context, onDeleteClickListener: DeleteDialog.OnDeleteClickListener): BasePopupView {
        val deleteDialog = DeleteDialog(context)
        // The listener is assigned before show, so it is in place once the sheet can be tapped.
        deleteDialog.onDeleteClickListener = onDeleteClickListener

        return XPopup.Builder(context)
                .enableDrag(false)
                .customAnimator(BottomTranslateAnim(deleteDialog.getLayoutHeight()))
                .asCustom(deleteDialog)
                .show()
    }


    fun showFedBackBookDialog(context: Context) {
        XPopup.Builder(context)
                .asCustom(FedBackBookPopupView(context))
                .show()
    }

    /**
     * Outside touches do not close this popup. popupCallback may be null and otherwise receives
     * the popup's lifecycle callbacks.
     */
    fun showAlarmADDialog(context: Activity, popupCallback: XPopupCallback?): CenterPopupView {
        return XPopup.Builder(context)
                .setPopupCallback(popupCallback)
                .dismissOnTouchOutside(false)
                .asCustom(AlarmADDialog(context))
                .show() as CenterPopupView
    }

    fun showShareDialog(context: Context, itemId: String, title: String, desc: String, activity: Activity,
                        shareType: Int, sharePosition: Int): BasePopupView {
        val shareDialog = ShareDialog(context, itemId, title, desc, activity, shareType, sharePosition)

        return XPopup.Builder(context)
                .enableDrag(false)
                .customAnimator(BottomTranslateAnim(shareDialog.getLayoutHeight()))
                .asCustom(shareDialog)
                .show()
    }

    fun showCancelADDialog(context: Context, isADShowing: Boolean) {
        // True means an ad is currently showing, so the cancel dialog is used. False shows
        // ResumeADDialog, a platform Dialog shown without XPopup.
        if (isADShowing) {
            CancelADDialog(context).show()
        } else {
            ResumeADDialog(context).show()
        }
    }
}
