/*
 * Lets the user bind a phone number: it checks the number, requests a code, runs a resend
 * countdown and submits the number and code. init() wires the title bar, the two buttons and both
 * input watchers, and observes the bind result. onClick starts the code request and the countdown.
 * run() drives the countdown by re-posting itself each second on the get-code view.
 * afterTextChanged sets which buttons are enabled from the current contents of both fields.
 */
package com.elsanex.perfectreader.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.FristBindPhoneFragmentBinding
import com.elsanex.perfectreader.ui.login.viewmodel.ChangePhoneNumViewModel
import com.elsanex.perfectreader.ui.login.viewmodel.LoinViewModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.regex.Pattern

/**
 *@ClassName FristBindPhoneFragment
 **/
class FristBindPhoneFragment : BaseFragment<FristBindPhoneFragmentBinding>(), View.OnClickListener,
    TextWatcher, Runnable {
    private var modelNum: String = ""
    private var codeNum: String = ""
    /**
     * Countdown seconds left. run() lowers it once a second and resets it to 60 when it reaches
     * zero.
     */
    private var time = 60
    /**
     * True while the countdown is running. onClick checks it so a second tap cannot start a second
     * posting chain, and run() clears it when the chain stops.
     */
    private var ticking = false
    private lateinit var changePhoneNumViewModel: ChangePhoneNumViewModel
    private lateinit var logViewModel: LoinViewModel
    var isGetCode = false

    override fun init() {
        logViewModel = LoinViewModel.getInstance()
        changePhoneNumViewModel = ChangePhoneNumViewModel.getInstance()
        view!!.findViewById<CommonTitleBar>(R.id.firsttitle)
            .leftImageButton.setOnClickListener {
                NavUtils.pop(it)
            }
        view!!.findViewById<TextView>(R.id.fristgetcode).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.ivfirstbind).setOnClickListener(this)
        view!!.findViewById<EditText>(R.id.fristinputcode).addTextChangedListener(this)
        view!!.findViewById<EditText>(R.id.fristinputphone).addTextChangedListener(this)

        // A value of 0 counts as success. The fragment then pops back toward editUserInfoFragment,
        // publishes the new number and sets the shared login status LiveData.
        changePhoneNumViewModel.bindNewPhoneResult.observe(this, Observer {
            if (it != null && it == 0) {
                NavUtils.pop(
                    view!!.findViewById<ImageView>(R.id.ivfirstbind),
                    R.id.editUserInfoFragment,
                    false
                )
                changePhoneNumViewModel.newPhoneNum.value =
                    view!!.findViewById<EditText>(R.id.fristinputphone).text.toString()
                UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_weixincallback"
                // Clearing the LiveData to null means a later observer gets null instead of the
                // old 0, and null fails the check above, so the success steps do not run again.
                changePhoneNumViewModel.bindNewPhoneResult.value = null
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frist_bind_phone_fragment
    }

    /**
     * The number must be exactly 11 digits: a three-digit prefix from the listed ranges, then
     * eight more digits. For example, "13812345678" matches through 13[0-9], while "14612345678"
     * fails because 146 matches no prefix.
     */
    fun isMobileNo(mobileNo: String): Boolean {
        //正则表达式
        var str = "^((13[0-9])|(14[57])|(15[0-35-8])|(16[0-9])|(17[035-8])|(18[0-9])|(19[0-9])|(147))\\d{8}$"
        var p = Pattern.compile(str)
        var m = p.matcher(mobileNo)

        return m.matches()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fristgetcode -> {
                // afterTextChanged can re-enable this button during the countdown, so this flag is
                // what blocks repeat requests.
                if (ticking) return
                val phoneNum = view!!.findViewById<EditText>(R.id.fristinputphone)
                val mobileNum = phoneNum.text.toString()
                if (isMobileNo(mobileNum)) {
                    isGetCode = true
                    ticking = true
                    logViewModel.getCode(mobileNum)
                    // Starts the countdown. The first run() comes one second later and shows
                    // "59s".
                    view!!.findViewById<TextView>(R.id.fristgetcode).postDelayed(this, 1000)
                    view!!.findViewById<EditText>(R.id.fristinputphone).clearFocus()
                    view!!.findViewById<EditText>(R.id.fristinputcode).requestFocus()
                } else {
                    showToast("请输入正确的手机号")
                }
            }
            R.id.ivfirstbind -> {

                changePhoneNumViewModel.bindNewPhone(
                    view!!.findViewById<EditText>(R.id.fristinputphone).text.toString(),
                    view!!.findViewById<EditText>(R.id.fristinputcode).text.toString()
                )
            }
        }
    }

    /**
     * Each call is one tick. Starting from 60, the ticks show 59s down to 0s, and the tick after
     * that re-enables the button, so it comes back about 61 seconds after the tap.
     */
    override fun run() {
        // the countdown stops with the screen
        if (view == null) {
            ticking = false
            return
        }
        if (time == 0){
            ticking = false
            view!!.findViewById<TextView>(R.id.fristgetcode)?.isEnabled = true
            view!!.findViewById<TextView>(R.id.fristgetcode).text = "重发验证码"
            time = 60
        }else{
            view!!.findViewById<TextView>(R.id.fristgetcode)?.isEnabled = false
            time --
            view!!.findViewById<TextView>(R.id.fristgetcode)?.text = time.toString() + "s"
            view!!.findViewById<TextView>(R.id.fristgetcode)?.postDelayed(this, 1000)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Both fields share this watcher. It therefore re-reads both fields from the view, not the
     * Editable passed in, and sets each button's state from their current text.
     */
    override fun afterTextChanged(s: Editable?) {
        val string = view!!.findViewById<EditText>(R.id.fristinputphone).text.toString()
        // Only the length is checked here, which enables the button. The full pattern check waits
        // until onClick.
        if (string.length == 11) {
            view!!.findViewById<TextView>(R.id.fristgetcode).isEnabled = true
            view!!.findViewById<TextView>(R.id.fristgetcode)
                .setTextColor(resources.getColor(R.color.black))
        } else {
            view!!.findViewById<TextView>(R.id.fristgetcode).isEnabled = false
            view!!.findViewById<TextView>(R.id.fristgetcode)
                .setTextColor(resources.getColor(R.color.color_base_text_hint))
        }
        if (view!!.findViewById<EditText>(R.id.fristinputcode).text.toString().isNotEmpty()) {
            view!!.findViewById<ImageView>(R.id.ivfirstbind)
                .setBackgroundDrawable(resources.getDrawable(R.drawable.login_icon_unusable))
            view!!.findViewById<ImageView>(R.id.ivfirstbind).isEnabled = true
        } else {
            view!!.findViewById<ImageView>(R.id.ivfirstbind)
                .setBackgroundDrawable(resources.getDrawable(R.drawable.login_icon_unusable))
            view!!.findViewById<ImageView>(R.id.ivfirstbind).isEnabled = false
        }

    }
}
