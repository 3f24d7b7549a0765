/*
 * Screen for confirming the current phone number before binding a new one. The user enters the old
 * number, requests a verification code, and submits both for checking. Text watching enables the
 * get-code and confirm buttons only for plausible input. A self-reposting Runnable drives a
 * 60-second resend countdown on the get-code TextView, and a successful check observed from
 * ChangePhoneNumViewModel navigates to the new-number screen. The ischeck and ticking flags make a
 * result or a tap take effect only in the expected state.
 */
package com.elsanex.perfectreader.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.ChangeBeforFragmentBinding
import com.elsanex.perfectreader.ui.login.viewmodel.ChangePhoneNumViewModel
import com.elsanex.perfectreader.ui.login.viewmodel.LoinViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import java.util.regex.Pattern

class ChangeBeforFragment : BaseFragment<ChangeBeforFragmentBinding>(), View.OnClickListener,
    TextWatcher, Runnable {
    var isGetCode = false
    private lateinit var logViewModel: LoinViewModel
    private lateinit var changePhoneNumViewModel: ChangePhoneNumViewModel
    private var modelNum:String=""
    private var codeNum:String=""
    /**
     * Set on a confirm tap and cleared after navigating, so only a result that follows a tap on
     * this screen moves on.
     */
    var  ischeck=false
    /**
     * Prefills the old number from the "phone" argument. Both EditTexts use this fragment as their
     * TextWatcher, so any edit re-evaluates both buttons.
     */
    override fun init() {
        findViewById<EditText>(R.id.beforinputphonen)!!.setText(arguments?.getString("phone"))
        logViewModel = LoinViewModel.getInstance()
        changePhoneNumViewModel= ChangePhoneNumViewModel.getInstance()


        findViewById<CommonTitleBar>(R.id.changebeforphoneTitle)!!.leftImageButton
            .setOnClickListener {
               NavUtils.pop(it)
            }

        findViewById<TextView>(R.id.tvbeforgetcode)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivbeforchangesure)!!.setOnClickListener(this)

        findViewById<EditText>(R.id.beforinputphonen)!!.addTextChangedListener(this)
        findViewById<EditText>(R.id.beforinputcode)!!.addTextChangedListener(this)

        changePhoneNumViewModel.checkPhoneResult.observe(this, { it ->
            if (it != null)
                // LiveData also delivers a value it already holds when observation starts, and
                // ischeck being false then keeps that stale result from navigating; nonzero
                // results do nothing here.
                if (it == 0 && ischeck) {
                    showToast("重置成功")
                    NavUtils.start(findNavController(),R.id.action_changeBeforFragment_to_newBindPhoneFragment,null)
                    ischeck=false
                }
        })
    }



    /**
     * Seconds left in the countdown; run() decrements it once per tick and resets it to 60 at
     * zero, while ticking stays true as long as a tick is scheduled.
     */
    private var time = 60
    private var ticking = false

    override fun getLayoutId(): Int {
        return R.layout.change_befor_fragment
    }

    /**
     * Accepts exactly 11 digits: a listed prefix such as 13x, 15x or 147 followed by eight digits.
     * For example, "13812345678" matches, while a 10-digit number or one with a leading plus sign
     * does not.
     */
    fun isMobileNo(mobileNo: String): Boolean {
        val p =
            Pattern.compile("^((13[0-9])|(14[57])|(15[0-35-8])|(16[0-9])|(17[035-8])|(18[0-9])|(19[0-9])|(147))\\d{8}\$")
        val m = p.matcher(mobileNo)
        return m.matches()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvbeforgetcode -> {
                // A tap during the countdown is ignored even if afterTextChanged has re-enabled
                // the view meanwhile.
                if (ticking) return
                if (isMobileNo(findViewById<EditText>(R.id.beforinputphonen)!!.text.toString())) {
                    isGetCode = true
                    ticking = true
                    logViewModel.getCode(findViewById<EditText>(R.id.beforinputphonen)!!.text.toString())
                    // The first tick runs one second later, and focus moves to the code field so
                    // the code can be typed next.
                    findViewById<TextView>(R.id.tvbeforgetcode)!!.postDelayed(this, 1000)
                    findViewById<EditText>(R.id.beforinputphonen)!!.clearFocus()
                    findViewById<EditText>(R.id.beforinputcode)!!.requestFocus()
                } else {
                    showToast("请输入正确的手机号")
                }
            }
            R.id.ivbeforchangesure -> {
                // ischeck is set before the call so the observer accepts the result it produces;
                // both fields are sent as typed, with no check here.
                ischeck=true
                changePhoneNumViewModel.checkOldPhone(findViewById<EditText>(R.id.beforinputphonen)!!.text.toString(),findViewById<EditText>(R.id.beforinputcode)!!.text.toString())
            }
        }
    }

    // Countdown for resending the verification code, ticking once per second
    override fun run() {
        // the countdown stops with the screen
        if (view == null) {
            // A null view means the screen's view is gone, and clearing ticking lets a recreated
            // view start a fresh countdown.
            ticking = false
            return
        }
        // Tracing from 60, each tick decrements and shows the new value, 59s down to 0s. The next
        // tick finds 0, restores the label and re-enables the view, so a resend becomes possible
        // about 61 seconds after the tap.
        if (time == 0) {
            ticking = false
            findViewById<TextView>(R.id.tvbeforgetcode)?.isEnabled = true
            findViewById<TextView>(R.id.tvbeforgetcode)!!.text = "重发验证码"
            time = 60
        } else {
            findViewById<TextView>(R.id.tvbeforgetcode)?.isEnabled = false
            time = time - 1
            findViewById<TextView>(R.id.tvbeforgetcode)?.text = "$time" + "s"
            findViewById<TextView>(R.id.tvbeforgetcode)?.postDelayed(this, 1000)
        }
    }

    /**
     * Runs after edits in either field; the get-code view is enabled only when the phone text has
     * exactly 11 characters, a length check only, with the full pattern applied on tap.
     */
    override fun afterTextChanged(s: Editable?) {
            val code = findViewById<EditText>(R.id.beforinputphonen)!!.text.toString()
            if (code != null && code.length == 11) {
                findViewById<TextView>(R.id.tvbeforgetcode)!!.isEnabled = true
                findViewById<TextView>(R.id.tvbeforgetcode)!!.setTextColor(resources.getColor(R.color.black))
            } else {
                findViewById<TextView>(R.id.tvbeforgetcode)!!.isEnabled = false
                findViewById<TextView>(R.id.tvbeforgetcode)!!.setTextColor(resources.getColor(R.color.color_base_text_hint))
            }
        // Confirm is enabled whenever the code field is non-empty, regardless of the phone field.
        if(findViewById<EditText>(R.id.beforinputcode)!!.text.toString().length!=0){
            findViewById<ImageView>(R.id.ivbeforchangesure)!!.setBackgroundDrawable(resources.getDrawable(R.drawable.login_icon_unusable))
            findViewById<ImageView>(R.id.ivbeforchangesure)!!.isEnabled=true
        }else{
            findViewById<ImageView>(R.id.ivbeforchangesure)!!.setBackgroundDrawable(resources.getDrawable(R.drawable.login_icon_unusable))
            findViewById<ImageView>(R.id.ivbeforchangesure)!!.isEnabled=false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
