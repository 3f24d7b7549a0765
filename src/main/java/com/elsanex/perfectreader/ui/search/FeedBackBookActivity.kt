/*
 * Collects the title and author of a book the user wants, sends them through SearchViewModel, and
 * confirms success with a centred popup. init builds the popup and its two buttons, hides an image
 * while the soft keyboard is up, then requests the reader counts and binds them to two labels. A
 * submit needs a non-empty title. Any value on fedBackLiveData opens the popup. Both popup buttons
 * clear the fields, and one also returns a result code and closes the screen.
 */
package com.elsanex.perfectreader.ui.search

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.hjq.toast.ToastUtils
import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.FeedbackBookActivityBinding
import com.elsanex.perfectreader.ui.listener.KeyboardStateObserver
import com.elsanex.perfectreader.ui.search.model.SearchViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.zyyoona7.popup.EasyPopup

class FeedBackBookActivity : BaseActivity<FeedbackBookActivityBinding?>() {

    //反馈成功弹窗
    lateinit var deleteHistory: EasyPopup
    override fun getLayoutId(): Int {
        return R.layout.feedback_book_activity
    }

    /**
     * Built with its constructor in init, so each activity instance gets its own and sends its own
     * count request.
     */
    private lateinit var searchViewModel: SearchViewModel


    override fun init(savedInstanceState: Bundle?) {

        val titleBar = findViewById<CommonTitleBar>(R.id.titleBar)
        // The back arrow leaves without calling setResult, so the caller never sees FAGRESULTCODE
        // from this path.
        titleBar!!.leftImageButton.setOnClickListener {
            onBackPressed()
        }

        //反馈成功弹窗
        deleteHistory = EasyPopup.create()
            .setContentView(this@FeedBackBookActivity, R.layout.success_fedback)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply()



        //知道了
        deleteHistory.findViewById<TextView>(R.id.tvsubmit).setOnClickListener {
            // Acts only while the popup is visible. Emptying both fields means the next request
            // starts blank.
            if (deleteHistory!!.isShowing) {
                findViewById<EditText>(R.id.bookName).setText("")
                findViewById<EditText>(R.id.authorName).setText("")
                deleteHistory.dismiss()
            }
        }

        //去书架
        deleteHistory.findViewById<TextView>(R.id.tvbookStore).setOnClickListener {
            if (deleteHistory!!.isShowing) {
                findViewById<EditText>(R.id.authorName).setText("")
                findViewById<EditText>(R.id.bookName).setText("")
                deleteHistory.dismiss()
                // Only this button reports Constants.App.FAGRESULTCODE before finishing. The other
                // button keeps the user on this screen.
                setResult(Constants.App.FAGRESULTCODE)
                finish()
            }

        }



        // The image is removed from layout while the keyboard shows, which leaves room for the two
        // input fields.
        KeyboardStateObserver.getKeyboardStateObserver(this@FeedBackBookActivity)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    findViewById<ImageView>(R.id.img).visibility = View.GONE
                }

                override fun onKeyboardHide() {
                    findViewById<ImageView>(R.id.img).visibility = View.VISIBLE
                }

            })

        searchViewModel = SearchViewModel()
        // The request is sent before the observer below is attached. LiveData still hands over the
        // latest value once the observer becomes active.
        searchViewModel.getFedBackData()

        //书友总数数据更新
        searchViewModel.fedBackBookData.observe(this) {
            if (it != null) {
                // lastMonthCount fills tvAlreadyFound and count fills tvTotalFound, e.g. 12
                // becomes "12位书友". A null emission leaves both labels unchanged.
                findViewById<TextView>(R.id.tvAlreadyFound).text = it.lastMonthCount.toString() + "位书友"
                findViewById<TextView>(R.id.tvTotalFound).text = it.count.toString() + "位书友"
            }

        }


        //登陆后找书
        findViewById<TextView>(R.id.loginFoundBook).setOnClickListener {
        }

        //游客任意找书
        findViewById<TextView>(R.id.foundBook).setOnClickListener {
            // The keyboard is hidden before validation, so it closes whether or not the toast
            // follows.
            hideKeyboard(this)


            val bookName = findViewById<EditText>(R.id.bookName).text.toString()
            val authorName = findViewById<EditText>(R.id.authorName).text.toString()
            // Only the title is checked and the author may be empty. A title of only spaces passes
            // isEmpty and is sent as an empty string after trim.
            if (TextUtils.isEmpty(bookName))
                ToastUtils.show(R.string.search_no_book_name)
            else
                searchViewModel.fedBack(bookName.trim(), authorName.trim())
        }

        //反馈提交成功后弹窗提示
        searchViewModel.fedBackLiveData.observe(this) {
            // The emitted value is not inspected. Every emission shows the popup, anchored to the
            // button's window.
            deleteHistory.showAtLocation(findViewById<TextView>(R.id.foundBook), Gravity.CENTER, 0, 0)
        }
    }

    //隐藏键盘
    fun hideKeyboard(context: Activity) {
        // Using the decor view's window token closes the keyboard whichever field holds focus.
        val imm: InputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }
}
