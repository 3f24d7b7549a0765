/*
 * Lets a user sign in with WeChat, QQ or a carrier one-tap phone login, or opens a separate
 * phone-number screen, then stores the server token and leaves this screen. Each login path ends
 * in a LoinViewModel LiveData: weixinResultmodel, qqResultmodel or loginResultmodel. Its observer
 * saves the token under "login_token_value", sets Configuration's login flag and token, rebuilds
 * the Retrofit client with the token, tells UserInfoViewModel which path finished, pops navigation
 * and resets the LiveData to null. WeChat data arrives through onResume, QQ data through the
 * activity-result callbacks, and one-tap login needs initSDK to run before login.
 */
package com.elsanex.perfectreader.ui.login

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Configuration
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.SelectloginFragmentBinding
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.WebViewActivity
import com.elsanex.perfectreader.ui.WebViewFragment
import com.elsanex.perfectreader.ui.login.livedata.QQLogResult
import com.elsanex.perfectreader.ui.login.livedata.weiXinLogResult
import com.elsanex.perfectreader.ui.login.viewmodel.LoinViewModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.elsanex.perfectreader.ui.root.MainRootActivity
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.elsanex.perfectreader.util.MyToastUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.MobclickAgent
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click handler for every login control and as the QQ SDK's IUiListener. It implements
 * ITencentForResult so MainRootActivity can forward activity results to it.
 */
class SelectLoginFragment : BaseFragment<SelectloginFragmentBinding>(), View.OnClickListener,
    IUiListener, ITencentForResult {
    var isGetCode = false
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var logViewModel: LoinViewModel
    var isWeiXinLogin = false
    var checkLogrept = false
    /**
     * Created on first use in showLoadingDialog and reused by later calls.
     */
    private var mProgressDialog // 通用进度
            : ProgressDialog? = null
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null
    private val TAG = "LoginActivity = "
    private var mLoginUtil: LoginUtil? = null
    /**
     * The dialog is built only once, but the message is replaced on every call. It is cancelable,
     * so the user can dismiss it without waiting for the token callback.
     */
    fun showLoadingDialog(hint: String?) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(activity)
            mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        }
        mProgressDialog!!.setMessage(hint)
        mProgressDialog!!.setCancelable(true)
        mProgressDialog!!.show()
    }

    fun hideKeyBoad(v: View) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    fun hideLoadingDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * Needs mPhoneNumberAuthHelper to be set first, which login does. The result comes back in
     * mTokenResultListener, and that listener hides this dialog on both success and failure.
     */
    fun getLoginToken(timeOut: Int) {
        mPhoneNumberAuthHelper!!.getLoginToken(activity, timeOut)
        showLoadingDialog("加载中...")
    }

    override fun init() {
        sharedPreferences = context?.getSharedPreferences("login_token_value", Context.MODE_PRIVATE)!!
        // Only supplies the class for the next line. The activity-scoped instance replaces it, so
        // the observers below watch the view model the activity holds.
        logViewModel = LoinViewModel.getInstance()
        logViewModel = getActivityViewModel(logViewModel::class.java)
        requireView().findViewById<CommonTitleBar>(R.id.loginTitle).leftImageButton.setOnClickListener { view -> NavUtils.pop(view) }
        requireView().findViewById<TextView>(R.id.tvUserAgreement).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivweixin).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivqqq).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.phoneNumber).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.OneClickLogin).setOnClickListener(this)
        // The null check is needed because each handled value is reset to null, and that reset
        // fires the observer again.
        logViewModel.weixinResultmodel.observe(this) { resultmodel ->
            if (resultmodel != null) {
                val map = HashMap<String, Any?>()
                map["Um_Key_RegisterType"] = "微信"
                map["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_RegisterSuc", map)
                sharedPreferences.edit().putString("login_token_value", resultmodel.value).apply()
                Configuration.LoginStatus = true
                Configuration.NetWork.TOKEN = resultmodel.value
                // Clearing WX_LOGIN stops onResume from sending the saved WeChat response to the
                // server a second time.
                Configuration.LoginThreeControl.WX_LOGIN = false
                Log.e("tokenweixin", "init:= " + Configuration.NetWork.TOKEN)
                RetrofitFactory.getInstanceToken(true)
                UserInfoViewModel.getInstance().loginStatusLiveData.setValue("is_weixincallback")
                NavUtils.pop(findNavController())
                // Clearing the value here keeps a later observer from acting on this login again.
                logViewModel.weixinResultmodel.setValue(null)
            }
        }
        logViewModel.qqResultmodel.observe(this) { resultmodel ->
            if (resultmodel != null) {
                val map = HashMap<String, Any?>()
                map["Um_Key_RegisterType"] = "QQ"
                map["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_RegisterSuc", map)
                sharedPreferences.edit().putString("login_token_value", resultmodel.value).apply()
                Configuration.LoginStatus = true
                Configuration.NetWork.TOKEN = resultmodel.value
                Log.e("tokenqq", "init:= " + Configuration.NetWork.TOKEN)
                Configuration.LoginThreeControl.WX_LOGIN = false
                RetrofitFactory.getInstanceToken(true)
                UserInfoViewModel.getInstance().loginStatusLiveData.setValue("is_qqcallback")
                NavUtils.pop(findNavController())
                logViewModel.qqResultmodel.setValue(null)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvUserAgreement -> toUserAgreement()
            R.id.tvPrivacyPolicy -> toPrivacyPolicy()
            // If the WeChat client is missing, only a toast is shown and no auth request is sent.
            R.id.ivweixin ->                 //登录
                if (!(requireActivity().application as App).wxApi!!.isWXAppInstalled) {
                    showToast("您的设备未安装微信客户端")
                } else {
                    val req = SendAuth.Req()
                    // The "snsapi_userinfo" scope asks WeChat for the user's profile, not just a
                    // silent authorisation.
                    req.scope = "snsapi_userinfo"
                    req.state = "app_wechat"
                    (requireActivity().application as App).wxApi!!.sendReq(req)
                }
            R.id.ivqqq -> {
                // Scans the installed packages for PACKAGE_QQ before starting the QQ login.
                if (!hasApp(requireContext(), PACKAGE_QQ)) {
                    showToast("未安装QQ应用")
                    return
                }
                (requireActivity().application as App).tencent!!.let { tencent ->
                    if (tencent.isSessionValid) {
                        Toast.makeText(activity, "操作频繁稍后再试", Toast.LENGTH_SHORT).show()
                    } else {
                        // Passing this as the listener means the token JSON arrives in onComplete
                        // below.
                        tencent.login(activity, "all", this)
                    }
                }
            }
            // The phone-number choice only navigates to the separate login screen and does no
            // login here.
            R.id.phoneNumber ->
                NavUtils.start(findNavController(), R.id.action_selectLoginFragment_to_loginFragment, null)
            R.id.OneClickLogin -> {
                aliLogin()
                return
            }
        }
    }

    /**
     * Sends QQ login results to the server in two steps. First the openid, access token and expiry
     * from the login JSON go into the Tencent object, and the openid also goes into qqParam. Then
     * the profile is fetched, and loginThreeQQ runs only after the profile arrives with nickname,
     * gender and figureurl_2. The server reply comes back through the qqResultmodel observer in
     * init.
     */
    override fun onComplete(response: Any?) {
        val tencent = (requireActivity().application as App).tencent
        val qqParam = QQLogResult()
        val json = response as JSONObject
        tencent!!.openId = json.getString("openid").also { qqParam.openid = it }
        tencent.setAccessToken(json.getString("access_token"), json.getString("expires_in"))
        val mQQToken = tencent.qqToken
        val info = UserInfo(context, mQQToken)
        info.getUserInfo(object : IUiListener {
            override fun onComplete(o: Any) {
                try {
                    qqParam.nickname = (o as JSONObject).getString("nickname")
                    qqParam.sex = o.getString("gender")
                    qqParam.headimgurl = o.getString("figureurl_2")
                    logViewModel.loginThreeQQ(qqParam)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(uiError: UiError) {
                Log.i("textShow", "onError")
            }

            override fun onCancel() {
                Log.i("textShow", "onCancel")
            }
        })
    }

    override fun onError(uiError: UiError?) {
        Log.e("tttqq", "登录失败: `")
    }

    override fun onCancel() {
        showToast("登录取消")
    }

    /**
     * Registering with MainRootActivity makes it call result() below for activity results.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        if (context is MainRootActivity) {
            context.setForResult(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 11101 is handed to the Tencent SDK, which then calls onComplete,
        // onError or onCancel on this fragment.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does the same forwarding as onActivityResult, but for results passed in by MainRootActivity.
     */
    override fun result(reqCode: Int, resultCode: Int, data: Intent) {
        Log.e("tttqq", "登录qq回调: `")
        if (reqCode == 11101) {
            Tencent.onActivityResultData(reqCode, resultCode, data, this)
        }
    }

    /**
     * Returns true if any installed package name is exactly packName.
     */
    private fun hasApp(context: Context, packName: String): Boolean {
        val packageInfoList =
            context.packageManager.getInstalledPackages(0)
        var isHasApp = false
        for (i in packageInfoList.indices) {
            val pinfo = packageInfoList[i].packageName
            if (pinfo == packName) {
                isHasApp = true
            }
        }
        return isHasApp
    }

    /**
     * 打开隐私政策页面
     */
    private fun toPrivacyPolicy() {

        //创建传递对象
        val bundle: Bundle =
            WebViewFragment.newInstance(
                getString(R.string.mine_setting_privacy_policy),
                GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_HOST + GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_INDEX + "privacyPolicy"

            )

        // The URL is built as h5_HOST + h5_INDEX + "privacyPolicy" from the current global
        // parameters and opened in WebViewActivity.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 打开用户协议页面
     */
    private fun toUserAgreement() {
        //创建传递对象
        val bundle: Bundle =
            WebViewFragment.newInstance(
                getString(R.string.mine_setting_user_agreement),
                GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_HOST + GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_INDEX + "useAgreement"

            )

        // Same as toPrivacyPolicy, but with the "useAgreement" suffix and the agreement title.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // 微信登录
        if (Configuration.LoginThreeControl.WX_LOGIN) {
            // When WX_LOGIN is true, the "responseInfo" JSON saved in preferences is parsed into
            // weiXinLogResult and sent through loginThree. The server reply then reaches the
            // weixinResultmodel observer.
            val responseInfo = sharedPreferences.getString("responseInfo", null)
            val gson = GsonBuilder().create()
            val mTestBean = gson.fromJson<weiXinLogResult>(responseInfo, weiXinLogResult::class.java)
            logViewModel.loginThree(mTestBean)
            // The flag is cleared at once, so a later resume does not parse and send the same
            // response again.
            Configuration.LoginThreeControl.WX_LOGIN = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.selectlogin_fragment
    }

    private var modelNum = ""
    private var codeNum = ""
    private var time = 60
    /**
     * The package name that hasApp looks for before a QQ login.
     */
    private val PACKAGE_QQ = "com.tencent.mobileqq"


    //阿里云登录
    fun aliLogin() {
        // The order matters here. initSDK creates the token listener and the helper, LoginUtil is
        // set up with that helper, and login then requests the token.
        initSDK()
        mLoginUtil = LoginUtil.init(activity, mPhoneNumberAuthHelper)
        login()
    }

    /**
     * 获取登录Token成功，一般完成登录操作后，需要调用quitLoginPage释放资源
     *
     * @param token 一键登录token
     */
    fun getResultWithToken(token: String) {
        Log.e(TAG, "getResultWithToken: $token")
        // Sends the one-tap token to the server. The reply arrives in loginResultmodel.
        logViewModel.aLiPhonelogin(token)
        // Saves the token the same way the WeChat and QQ observers do, tagged "is_logincallback".
        // The value is reset to null before popping, so the cleared value is skipped.
        logViewModel.loginResultmodel.observe(this) { resultmodel ->
            if (resultmodel != null) {
                sharedPreferences.edit().putString("login_token_value", resultmodel.value).apply()
                Configuration.NetWork.TOKEN = resultmodel.value
                Configuration.LoginStatus = true

                RetrofitFactory.getInstanceToken(true)
                UserInfoViewModel.getInstance().loginStatusLiveData.setValue("is_logincallback")

                val map = HashMap<String, Any?>()
                map["Um_Key_RegisterType"] = "手机号"
                map["Um_Key_UserID"] = Constants.App.UNIQUE_CODE
                MobclickAgent.onEventObject(App.getContext(), "Um_Event_RegisterSuc", map)
                logViewModel.loginResultmodel.value = null
                NavUtils.pop(findNavController())

            }
        }
        // Closes the auth page right after the server request is sent, without waiting for its
        // reply; the observer above handles the reply.
        mPhoneNumberAuthHelper!!.quitLoginPage()
    }

    /**
     * SDK初始化，Token获取结果回调
     */
    fun initSDK() {
        // Gets token results from the auth SDK. Success and failure both hide the loading dialog
        // first.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                hideLoadingDialog()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Code "600001" is only logged. Only "600000" goes on to getResultWithToken.
                    if ("600001" == tokenRet.code) {
                        Log.i(TAG, "唤起授权页成功：$s")
                    }
                    if ("600000" == tokenRet.code) {
                        Log.i(TAG, "获取token成功：$s")
                        getResultWithToken(tokenRet.token) //这个token是我们最后要交给后端的那个token
                        // Removing the listener after a successful token stops further callbacks
                        // from reaching this fragment.
                        mPhoneNumberAuthHelper!!.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Shows the SDK's message and closes the auth page. The listener is removed even if
            // the JSON cannot be parsed.
            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                hideLoadingDialog()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    MyToastUtil.shotToast(tokenRet.msg)
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mPhoneNumberAuthHelper!!.setAuthListener(null)
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mTokenResultListener)
        // Turns on the SDK's own logging.
        mPhoneNumberAuthHelper!!.reporter.setLoggerEnable(true)
        mPhoneNumberAuthHelper!!.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
    }

    private fun login() {
        // Gets the helper again with the application context and the same listener, then lets
        // mLoginUtil configure the auth page. It then requests a token with a 5000 ms timeout,
        // which also shows the loading dialog.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(App.getContext(), mTokenResultListener)
        mLoginUtil!!.configAuthPage()
        getLoginToken(5000)
    }

}
