/*
 * Lets the user bind a new phone number: type a number, request a verification code, enter the
 * code and confirm. Tapping the code label checks the number with isMobileNo, asks LoinViewModel
 * for a code and starts a 60-second countdown. The countdown is the fragment's own run(), posted
 * to that label once a second, with time and ticking as its shared state. Confirming sends the
 * number and code to ChangePhoneNumViewModel. A result of 0 on phoneResetResult pops back to
 * editUserInfoFragment and publishes the new number.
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
import com.elsanex.perfectreader.databinding.NewBindPhoneFragmentBinding
import com.elsanex.perfectreader.ui.login.viewmodel.ChangePhoneNumViewModel
import com.elsanex.perfectreader.ui.login.viewmodel.LoinViewModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.regex.Pattern

class NewBindPhoneFragment : BaseFragment<NewBindPhoneFragmentBinding>(), View.OnClickListener,
    TextWatcher,
    Runnable {
    private lateinit var changePhoneNumViewModel: ChangePhoneNumViewModel
    var isGetCode = false
    override fun getLayoutId(): Int = R.layout.new_bind_phone_fragment

    override fun init() {
        // Both view models come from getInstance and are assigned before any listener is attached.
        // onClick and the observer read them.
        logViewModel = LoinViewModel.getInstance()
        changePhoneNumViewModel = ChangePhoneNumViewModel.getInstance()
        getView()!!.findViewById<CommonTitleBar>(R.id.newbindphoneTitle).getLeftImageButton()
            .setOnClickListener { v -> NavUtils.pop(v, R.id.editUserInfoFragment, false) }
        getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode).setOnClickListener(this)
        getView()!!.findViewById<ImageView>(R.id.ivnewbindphonesure).setOnClickListener(this)
        getView()!!.findViewById<EditText>(R.id.newbindinputcode).addTextChangedListener(this)
        getView()!!.findViewById<EditText>(R.id.newbinginputphone).addTextChangedListener(this)
        // The fragment is the lifecycle owner here. Only a value of exactly 0 triggers the success
        // path. Null and every other code are ignored.
        changePhoneNumViewModel.phoneResetResult.observe(this, Observer {
            if (it != null && it == 0) {
                NavUtils.pop(
                    getView()!!.findViewById<ImageView>(R.id.ivnewbindphonesure),
                    R.id.editUserInfoFragment,
                    false
                )
                UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_changephonecallback"
                changePhoneNumViewModel.newPhoneNum.value =
                    getView()!!.findViewById<EditText>(R.id.newbinginputphone).text.toString()
                // Clearing the result stops a later observer from seeing the old 0 and popping
                // again.
                changePhoneNumViewModel.phoneResetResult.value = null
            }
        })
    }


    private var modelNum = ""
    private var codeNum = ""

    /**
     * Accepts 11 digits: a listed three-digit prefix followed by exactly eight digits. Only digits
     * pass the prefix check. A null argument is passed straight to the matcher.
     */
    fun isMobileNo(mobileNo: String?): Boolean {
        val regex =
            "^((13[0-9])|(14[57])|(15[0-35-8])|(16[0-9])|(17[035-8])|(18[0-9])|(19[0-9])|(147))\\d{8}\$"
        return Pattern.compile(regex).matcher(mobileNo).matches()
    }

    private lateinit var logViewModel: LoinViewModel


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvnewbindgetcode -> {
                // afterTextChanged can turn the label back on during a countdown whenever the
                // phone field is 11 characters long. This flag, not the enabled state, is what
                // blocks a second request.
                if (ticking) return
                val phone = getView()!!.findViewById<EditText>(R.id.newbinginputphone).text.toString()
                if (isMobileNo(phone)) {
                    isGetCode = true
                    ticking = true
                    // The first tick is posted one second after the request, so the label first
                    // shows "59s". Further taps do nothing until the countdown ends.
                    logViewModel.getCode(phone)
                    getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)
                        .postDelayed(this, 1000)
                    getView()!!.findViewById<EditText>(R.id.newbinginputphone).clearFocus()
                    getView()!!.findViewById<EditText>(R.id.newbindinputcode).requestFocus()
                } else {
                    showToast("请输入正确的手机号")
                }
            }
            R.id.ivnewbindphonesure -> {
                // The fields are sent as typed, with no isMobileNo check. The outcome comes back
                // through phoneResetResult, which init observes.
                changePhoneNumViewModel.changePhoneReset(
                    getView()!!.findViewById<EditText>(R.id.newbinginputphone).text.toString(),
                    getView()!!.findViewById<EditText>(R.id.newbindinputcode).text.toString()
                )
            }
        }
    }

    /**
     * run() decrements before it displays, so the ticks show 59s down to 0s. The 61st tick, about
     * 61 seconds after the request, finds 0, restores the label and resets time to 60.
     */
    private var time = 60
    private var ticking = false

    // Resend countdown, ticks once per second until it reaches zero
    override fun run() {
        // the countdown stops with the screen
        if (view == null) {
            // Clearing the flag lets a later tap start a new countdown.
            ticking = false
            return
        }
        if (time == 0) {
            ticking = false
            // The label is re-enabled here even if the phone field no longer holds 11 characters.
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)?.setEnabled(true)
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode).text = "重发验证码"
            time = 60
        } else {
            // Disabling on every tick undoes any re-enable from afterTextChanged while the
            // countdown runs.
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)?.setEnabled(false)
            time--
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)?.text = time.toString() + "s"
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)?.postDelayed(this, 1000)

        }
    }


    /**
     * This one listener is attached to both fields, so an edit in either field re-checks both.
     */
    override fun afterTextChanged(s: Editable?) {
        val modelText =
            getView()!!.findViewById<EditText>(R.id.newbinginputphone).text.toString()
        // Only the length is checked here. For example, "1234567890a" enables the label, but a tap
        // on it fails isMobileNo and shows a toast.
        if (modelText.length == 11) {
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode).setEnabled(true)
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)
                .setTextColor(resources.getColor(R.color.black))
        } else {
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode).setEnabled(false)
            getView()!!.findViewById<TextView>(R.id.tvnewbindgetcode)
                .setTextColor(resources.getColor(R.color.color_base_text_hint))
        }

        val codeText =
            getView()!!.findViewById<EditText>(R.id.newbindinputcode).text.toString()
        // Any non-empty code enables confirm. The code's length is not checked.
        if (codeText.length != 0) {
            getView()!!.findViewById<ImageView>(R.id.ivnewbindphonesure).setBackgroundDrawable(
                resources.getDrawable(R.drawable.login_icon_unusable)
            )
            getView()!!.findViewById<ImageView>(R.id.ivnewbindphonesure).setEnabled(true)
        } else {
            getView()!!.findViewById<ImageView>(R.id.ivnewbindphonesure).setBackgroundDrawable(
                resources.getDrawable(R.drawable.login_icon_unusable)
            )
            getView()!!.findViewById<ImageView>(R.id.ivnewbindphonesure).setEnabled(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


}
