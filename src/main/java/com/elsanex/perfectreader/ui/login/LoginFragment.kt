/*
 * Runs a login screen with three ways in: phone number plus SMS code, WeChat and QQ. All three end
 * the same way: a token arrives through one of the shared LoinViewModel LiveData, is saved in
 * preferences and copied into Configuration, the Retrofit client is rebuilt with it,
 * UserInfoViewModel is told which channel succeeded, an analytics event is logged, and the
 * fragment pops back to mainRootFragment. init must run before any callback, because it creates
 * the preferences and view model that every other method uses and wires all listeners and
 * observers. The phone path runs getCode, then a 60-second countdown in run(), then login. WeChat
 * sends an auth request and picks up the stored response in onResume. QQ goes through Tencent
 * login, activity-result forwarding and a user-info fetch before loginThreeQQ.
 */
package com.elsanex.perfectreader.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.google.gson.GsonBuilder
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Configuration
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.LoginFragmentBinding
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.WebViewActivity
import com.elsanex.perfectreader.ui.WebViewFragment
import com.elsanex.perfectreader.ui.login.livedata.LoginResultmodel
import com.elsanex.perfectreader.ui.login.livedata.QQLogResult
import com.elsanex.perfectreader.ui.login.livedata.weiXinLogResult
import com.elsanex.perfectreader.ui.login.viewmodel.LoinViewModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.elsanex.perfectreader.ui.root.MainRootActivity
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.MobclickAgent
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click listener, text watcher, countdown Runnable and QQ IUiListener, so
 * all of those callbacks share the fields below; ITencentForResult lets MainRootActivity hand
 * activity results to it.
 */
class LoginFragment : BaseFragment<LoginFragmentBinding>(), View.OnClickListener, TextWatcher, Runnable, IUiListener, ITencentForResult {

    /**
     * Holds the get-code status and the three login-result LiveData that init observes.
     */
    private lateinit var logViewModel: LoinViewModel
    /**
     * The preferences file opened in init; it stores the token under the key login_token_value,
     * and onResume also reads the WeChat responseInfo from it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private val PACKAGE_QQ: String = "com.tencent.mobileqq"
    private var modelNum: String = ""
    private var codeNum: String = ""
    var isGetCode: Boolean = false
    /**
     * Seconds left in the resend countdown; run() counts it down and sets it back to 60 only when
     * it reaches 0.
     */
    private var time = 60
    /**
     * True from a successful get-code click until run() reaches 0 or finds the view gone; onClick
     * ignores get-code while it is set.
     */
    private var ticking = false
    var isWeiXinLogin: Boolean = false

    override fun init() {

        // Needs the fragment to be attached; context!! throws otherwise.
        sharedPreferences = context!!.getSharedPreferences("login_token_value", Context.MODE_PRIVATE)


        // The instance from LoinViewModel.getInstance() only supplies the class; the model
        // actually used is the one getActivityViewModel returns for the host activity.
        logViewModel = getActivityViewModel(LoinViewModel.getInstance()::class.java)
        requireView().findViewById<CommonTitleBar>(R.id.loginTitle).leftImageButton.setOnClickListener {
            NavUtils.pop(it)
        }
        requireView().findViewById<TextView>(R.id.tvUserAgreement).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.edtgetcode).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivlogin).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivweixin).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivqq).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.edtinputphonen).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.edtinputcode).addTextChangedListener(this)

        // A non-zero code counts as a failure, but the toast only shows once the user has asked
        // for a code here; isGetCode is set in onClick and never cleared in this class.
        logViewModel.codeResult.observe(this, Observer {
            if (it != 0 && isGetCode) {
                showToast("验证码获取失败")
            }
        })

        // Phone-login success: saves and applies the token, rebuilds the Retrofit client with it,
        // signals is_logincallback, logs the register event and returns to mainRootFragment.
        val tokenObserver = Observer<LoginResultmodel?> {
            it?.let {
                sharedPreferences?.edit()?.putString("login_token_value", it.value)?.apply()

                Configuration.NetWork.TOKEN = it.value
                Configuration.LoginStatus = true
                RetrofitFactory.getInstanceToken(true)
                UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_logincallback"
                val map: MutableMap<String, Any> = HashMap()
                map["Um_Key_RegisterType"] = "手机号"
                map["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_RegisterSuc", map)
                // Resetting to null stops LiveData from redelivering the same token to a new
                // observer; the it?.let guard makes that null delivery do nothing.
                logViewModel.loginResultmodel.value=null
                NavUtils.pop(requireView().findViewById<ImageView>(R.id.ivlogin), R.id.mainRootFragment, false)

            }
        }
        logViewModel.loginResultmodel.observe(this, tokenObserver)
        // Same sequence as the phone observer, tagged for WeChat; it also clears WX_LOGIN so
        // onResume will not submit the WeChat response again.
        val wxTokenObserver = Observer<LoginResultmodel?> {
            it?.let {
                val map: MutableMap<String, Any> = HashMap()
                map["Um_Key_RegisterType"] = "微信"
                map["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_RegisterSuc", map)
                sharedPreferences?.edit()?.putString("login_token_value", it.value)?.apply()
                Configuration.LoginStatus = true
                Configuration.NetWork.TOKEN = it.value
                Configuration.LoginThreeControl.WX_LOGIN = false

                Log.e("tokenweixin", "init")
                RetrofitFactory.getInstanceToken(true)
                UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_weixincallback"
                NavUtils.pop(requireView().findViewById<ImageView>(R.id.ivweixin), R.id.mainRootFragment, false)
                logViewModel.weixinResultmodel.value=null
            }
        }
        logViewModel.weixinResultmodel.observe(this, wxTokenObserver)

        // QQ variant of the same sequence; it clears WX_LOGIN as well and resets its LiveData only
        // after the pop.
        val qqTokenObserver = Observer<LoginResultmodel?> {
            it?.let {
                val map: MutableMap<String, Any> = HashMap()
                map["Um_Key_RegisterType"] = "QQ"
                map["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_RegisterSuc", map)

                sharedPreferences?.edit()?.putString("login_token_value", it.value)?.apply()
                Configuration.LoginStatus = true
                Configuration.NetWork.TOKEN = it.value
                Log.e("tokenqq", "init")

                Configuration.LoginThreeControl.WX_LOGIN = false

                RetrofitFactory.getInstanceToken(true)
                UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_qqcallback"
                NavUtils.pop(requireView().findViewById<ImageView>(R.id.ivqq), R.id.mainRootFragment, false)
                logViewModel.qqResultmodel.value=null
            }
        }
        logViewModel.qqResultmodel.observe(this, qqTokenObserver)

    }

    override fun getLayoutId() = R.layout.login_fragment

    /**
     * Accepts 11 digits whose first three match a listed prefix: "13812345678" passes (13[0-9]
     * plus eight digits), while "14612345678" fails because 14 is followed only by 5 or 7.
     */
    fun isMobileNo(mobileNo: String?): Boolean {
        // The pattern is compiled on every call.
        var ss = "^((13[0-9])|(14[57])|(15[0-35-8])|(16[0-9])|(17[035-8])|(18[0-9])|(19[0-9])|(147))\\d{8}\$"


        val p = Pattern.compile(ss)
        var matches: Matcher = p.matcher(mobileNo)

        return matches.matches()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edtgetcode -> {
                // afterTextChanged can re-enable the button during a countdown, so this flag is
                // what stops a second request.
                if (ticking) return
                var mobilNumber = requireView().findViewById<EditText>(R.id.edtinputphonen).text.toString()
                if (isMobileNo(mobilNumber)) {
                    isGetCode = true
                    ticking = true
                    logViewModel.getCode(requireView().findViewById<EditText>(R.id.edtinputphonen).text.toString())
                    // The first tick runs one second later and shows 59s; run() keeps rescheduling
                    // itself from there.
                    requireView().findViewById<TextView>(R.id.edtgetcode).postDelayed(this, 1000)
                    requireView().findViewById<EditText>(R.id.edtinputphonen).clearFocus()
                    requireView().findViewById<EditText>(R.id.edtinputcode).requestFocus()
                } else {
                    showToast("请输入正确的手机号")
                }
            }
            R.id.ivlogin -> {
                hideKeyBoad(requireView().findViewById<ImageView>(R.id.ivlogin))
                logViewModel.login(requireView().findViewById<EditText>(R.id.edtinputphonen).text.toString(),
                        requireView().findViewById<EditText>(R.id.edtinputcode).text.toString())
            }
            // The WeChat reply does not come back here; onResume collects it through the WX_LOGIN
            // flag and the stored responseInfo.
            R.id.ivweixin -> {
                val app = activity!!.application as App
                if (!app.wxApi.isWXAppInstalled) {
                    showToast("您的设备未安装微信客户端")
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "app_wechat"
                    val appPre = activity!!.application as App
                    appPre.wxApi.sendReq(req)
                }

            }
            R.id.ivqq -> {
                // Checks the installed-package list for the QQ package before handing off to the
                // Tencent SDK.
                val loginFlag = hasApp(context!!, PACKAGE_QQ)
                if (!loginFlag) {
                    showToast("未安装QQ应用")
                } else {
                    val app = activity!!.application as App
                    val mTencent = app.tencent
                    // If a QQ session is still valid, a toast asks the user to retry later and no
                    // new login starts.
                    if (mTencent.isSessionValid) {
                        Toast.makeText(activity, "操作频繁稍后再试", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The result comes back through onActivityResult or result(), which pass it to
                    // Tencent and then to onComplete, onError or onCancel below.
                    mTencent.login(activity, "all", this)
                }
            }
            R.id.tvUserAgreement -> {
                toUserAgreement()
            }
            R.id.tvPrivacyPolicy -> {
                toPrivacyPolicy()
            }
        }
    }


    /**
     * Reads openid, access_token and expires_in from the login JSON, stores them on the shared
     * Tencent instance, then fetches the profile with that token.
     */
    override fun onComplete(p0: Any?) {
        val app = activity!!.application as App
        val mTencent = app.tencent
        val jqParam= QQLogResult()
        val jsonObject = p0  as JSONObject
        val openID = jsonObject.getString("openid")
        jqParam.openid=openID;
        mTencent.openId = openID
        val accessToken = jsonObject.getString("access_token")
        val expires = jsonObject.getString("expires_in")
        mTencent.setAccessToken(accessToken, expires)
        val qqToken = mTencent.qqToken
        // Profile fields fill the same QQLogResult as the openid; if any key is missing, the
        // JSONException is caught and loginThreeQQ is not called.
        UserInfo(context, qqToken).getUserInfo(object : IUiListener {
            override fun onComplete(o: Any) {
                try {
                    val jsonObject = o as JSONObject
                    jqParam.nickname=jsonObject.getString("nickname")
                    jqParam.sex=jsonObject.getString("gender")
                    jqParam.headimgurl=jsonObject.getString("figureurl_2")

                    logViewModel?.loginThreeQQ(jqParam)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onError(uiError: UiError) {
                Log.i("textShow", "onError");

            }

            override fun onCancel() {
                Log.i("textShow", "onCancel");

            }
        })
    }

    override fun onError(p0: UiError?) {
        Log.e("tttqq", "登录失败: `" )
    }

    override fun onCancel() {
        showToast("登录取消")
    }

    /**
     * Registers with MainRootActivity so that activity can forward results to result(); any other
     * host gets no registration.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is MainRootActivity) {
            activity.setForResult(this)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code is handed to Tencent.onActivityResultData, with this fragment as
        // the listener.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Entry point used by MainRootActivity; it routes the same request code into the same Tencent
     * call as onActivityResult.
     */
    override fun result(requestCode: Int, resultCode: Int, data: Intent?) {

        Log.e("tttqq", "登录qq回调: `" )
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
    }


    /**
     * Scans every installed package and stops at the first exact name match; it returns false if
     * the list is empty.
     */
    private fun hasApp(context: Context, packName: String): Boolean {
        val packageManager = context.packageManager;
        val pinfo = packageManager.getInstalledPackages(0);
        var hasFlag = false;//判断应用是否存在
        for (i in 0.until(pinfo.size)) {
            val pn = pinfo[i].packageName;
            if (pn.equals(packName)) {
                hasFlag = true;
                break;
            }
        }
        return hasFlag;
    }


    /**
     * Shared by both EditTexts, so it rereads both fields whichever one changed.
     */
    override fun afterTextChanged(s: Editable?) {

        var phoenNumber: String = requireView().findViewById<EditText>(R.id.edtinputphonen).text.toString()

        // Get-code is enabled only at exactly 11 characters; full format checking waits until
        // isMobileNo runs on click.
        if (phoenNumber.length == 11) {
            requireView().findViewById<TextView>(R.id.edtgetcode).isEnabled = true
            requireView().findViewById<TextView>(R.id.edtgetcode).setTextColor(resources.getColor(R.color.black))
        } else {
            requireView().findViewById<TextView>(R.id.edtgetcode).isEnabled = false
            requireView().findViewById<TextView>(R.id.edtgetcode).setTextColor(resources.getColor(R.color.color_base_text_hint))
        }
        var codeNumber = requireView().findViewById<EditText>(R.id.edtinputcode).text.toString()

        // Login is enabled whenever any code text is present; its length is not checked.
        if (codeNumber.length != 0) {
            requireView().findViewById<ImageView>(R.id.ivlogin).setBackgroundDrawable(resources.getDrawable(R.drawable.login_icon_unusable))
            requireView().findViewById<ImageView>(R.id.ivlogin).isEnabled = true
        } else {
            requireView().findViewById<ImageView>(R.id.ivlogin).setBackgroundDrawable(resources.getDrawable(R.drawable.login_icon_unusable))
            requireView().findViewById<ImageView>(R.id.ivlogin).isEnabled = false
        }
    }

    var checkLogrept: Boolean = false
    override fun onResume() {
        super.onResume()
//        判断微信登录，如果是跳转过来的就去，获取响应数据
        if (Configuration.LoginThreeControl.WX_LOGIN) {
            val responseInfo = sharedPreferences.getString("responseInfo", null)
            // If responseInfo is absent, Gson returns null for null input, so loginThree receives
            // null.
            val fromJson = GsonBuilder().create().fromJson(responseInfo, weiXinLogResult::class.java)

//                请求微信接口返回token
            logViewModel.loginThree(fromJson)

            // Cleared right away so later resumes do not send the same response again.
            Configuration.LoginThreeControl.WX_LOGIN = false

        }


    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Each tick shows the pre-decremented value, so the 60 → 59 tick displays "59s" and 60 ticks
     * later the button re-enables as resend. Get-code does nothing while a countdown runs.
     */
    override fun run() {
        // the countdown stops with the screen
        if (view == null) {
            ticking = false
            return
        }
        if (time == 0) {
            ticking = false
            requireView().findViewById<TextView>(R.id.edtgetcode)?.isEnabled = true
            requireView().findViewById<TextView>(R.id.edtgetcode).text = "重发验证码"
            time = 60
        } else {
            requireView().findViewById<TextView>(R.id.edtgetcode)?.isEnabled = false
            requireView().findViewById<TextView>(R.id.edtgetcode)?.text = "${--time}s"
            requireView().findViewById<TextView>(R.id.edtgetcode)?.postDelayed(this, 1000)
        }
    }

    private fun toPrivacyPolicy() {
        var bundle: Bundle
        val ppd = GlobalParameterViewModel.getInstance()
        // The link is h5_HOST, then h5_INDEX, then a fixed page name; for example, host "H" and
        // index "I/" give "HI/privacyPolicy".
        val privacyPolicyUrl = ppd.globalParameterLiveData.value?.properties?.h5_HOST + (ppd.globalParameterLiveData.value?.properties?.h5_INDEX) + "privacyPolicy"

        var title = resources.getString(R.string.mine_setting_privacy_policy)
        bundle = WebViewFragment.newInstance(title, privacyPolicyUrl)


        val it = Intent(activity, WebViewActivity::class.java)
        it.putExtras(bundle)
        startActivity(it)
    }

    private fun toUserAgreement() {
        var bundle: Bundle
        val ppd = GlobalParameterViewModel.getInstance()
        // Built the same way as the privacy-policy link, ending in "useAgreement".
        val userAgreementUrl = ppd.globalParameterLiveData.value?.properties?.h5_HOST + (ppd.globalParameterLiveData.value?.properties?.h5_INDEX) + "useAgreement"

        var title = resources.getString(R.string.mine_setting_user_agreement)
        bundle = WebViewFragment.newInstance(title, userAgreementUrl)


        val it = Intent(activity, WebViewActivity::class.java)
        it.putExtras(bundle)
        startActivity(it)
    }

    /**
     * Hides the soft keyboard for the window that holds v; the flag value 0 sets no extra hide
     * options.
     */
    fun hideKeyBoad(v: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
