/*
 * Runs the account calls of the login screens: changing the name or avatar, requesting a phone
 * code, and logging in by phone code, by token, or with a WeChat or QQ profile. Each public method
 * sets progressLiveData to 1, enqueues one Retrofit call built through RetrofitFactory, and in
 * onResponse sets progressLiveData back to 0 and writes one of the MutableLiveData fields. Except
 * in getCode, a response counts as success only when it has a body whose code is 0. Otherwise its
 * message is shown as a toast and no result field changes. getInstance hands out one shared
 * instance, so every screen that uses it observes the same LiveData.
 */
package com.elsanex.perfectreader.ui.login.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.hjq.toast.ToastUtils
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.login.livedata.ChangeNameResult
import com.elsanex.perfectreader.ui.login.livedata.LoginResult
import com.elsanex.perfectreader.ui.login.livedata.LoginResultmodel
import com.elsanex.perfectreader.ui.login.livedata.QQLogResult
import com.elsanex.perfectreader.ui.login.livedata.weiXinLogResult

class LoinViewModel : BaseViewModel() {

    companion object {
        /**
         * Volatile makes a write to instance by one thread visible to other threads, which the
         * unlocked first read in getInstance relies on.
         */
        @Volatile
        private var instance: LoinViewModel? = null

        /**
         * Double-checked locking: the outer read skips the lock once instance is set, and the
         * second read inside synchronized stops two threads that both saw null from creating two
         * view models.
         */
        fun getInstance() = instance ?: synchronized(LoinViewModel::class) {
            instance ?: LoinViewModel().also {
                instance = it
            }
        }
    }

    /**
     * Set only on success, so the value it receives is always 0.
     */
    val changeUserNameResult = MutableLiveData<Int>()
    /**
     * Written by both changeHeadPic and randomHeadPic, so an observer cannot tell which call
     * finished; the value is always 0.
     */
    val changeHeadPidResult = MutableLiveData<Int>()
    /**
     * Unlike the other result fields, this one takes whatever code the server returns. That
     * includes non-zero codes, or null when the response has no body.
     */
    val codeResult = MutableLiveData<Int>()
    /**
     * Shared by the phone-code login and aLiPhonelogin, while the WeChat and QQ logins publish to
     * their own fields below.
     */
    val loginResultmodel = MutableLiveData<LoginResultmodel>()
    val weixinResultmodel = MutableLiveData<LoginResultmodel>()
    val qqResultmodel = MutableLiveData<LoginResultmodel>()

    /**
     * 修改用户名
     */
    fun changeUserName(name: String) {
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createLogin().changeUserName(name).enqueue(object : Callback<ChangeNameResult>(){
            override fun onResponse(call: AppCall<ChangeNameResult>?, response: AppRespEntity<ChangeNameResult>?) {
                // Progress is cleared before the result is posted, so observers of
                // changeUserNameResult already see the indicator off; the login methods clear it
                // only after posting.
                progressLiveData.value = 0
                if (response?.body != null && response.body?.code == 0) {
                    changeUserNameResult.value = response.body?.code
                } else {
                    ToastUtils.show(response?.body?.message)
                }

            }
        })
    }

    /**
     * 修改图像
     */
    fun changeHeadPic(data: String) {
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createLogin().changeHeadPic(data).enqueue(object: Callback<ChangeNameResult>() {
            override fun onResponse(call: AppCall<ChangeNameResult>?, response: AppRespEntity<ChangeNameResult>?) {
                progressLiveData.value = 0
                if (response?.body != null && response.body?.code == 0) {
                    changeHeadPidResult.value = response.body?.code
                } else {
                    ToastUtils.show(response?.body?.message)
                }
            }

        })
    }

    /**
     * Follows the same flow as changeHeadPic but calls randomHeadPic on the service, and it also
     * reports success through changeHeadPidResult.
     */
    fun randomHeadPic(data: String) {
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createLogin().randomHeadPic(data)
            .enqueue(object: Callback<ChangeNameResult>() {
                override fun onResponse(
                    call: AppCall<ChangeNameResult>?,
                    response: AppRespEntity<ChangeNameResult>?
                ) {
                    progressLiveData.value = 0
                    if (response?.body != null && response.body?.code == 0) {
                        changeHeadPidResult.value = response.body?.code
                    } else {
                        ToastUtils.show(response?.body?.message)
                    }
                }

            })
    }

    fun getCode(phone : String){
        progressLiveData.value = 1

        // Builds the service with getInstance() rather than getInstanceToken(false), which every
        // other call here uses.
        RetrofitFactory.getInstance().createLogin().getCode(phone).enqueue(object : Callback<LoginResult>() {
            override fun onResponse(call: AppCall<LoginResult>?, response: AppRespEntity<LoginResult>?) {
                Log.e("ttt","getCodeonResponse: "+response?.body?.code)
                // LiveData setValue notifies active observers at once, so they run while
                // progressLiveData is still 1.
                codeResult.value = response?.body?.code
                progressLiveData.value = 0
            }
        })
    }

    fun login(phone: String, code: String){
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createLogin().login(phone, code).enqueue(object : Callback<LoginResultmodel>(){
            override fun onResponse( call: AppCall<LoginResultmodel>?, response: AppRespEntity<LoginResultmodel>?) {
                if (response?.body != null && response.body?.code == 0) {
                    loginResultmodel.value = response.body.model
                } else {
                    ToastUtils.show(response?.body?.message)
                }
                progressLiveData.value = 0
            }
        })
    }

    fun aLiPhonelogin(token: String) {
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createLogin().loginAli(token).enqueue(object : Callback<LoginResultmodel>(){
            override fun onResponse( call: AppCall<LoginResultmodel>?, response: AppRespEntity<LoginResultmodel>?) {
                if (response?.body != null && response.body?.code == 0) {
                    Log.e("onResponse", "onResponse: " + response.body.model.value + "1")
                    loginResultmodel.value = response.body.model
                }else
                       ToastUtils.show(response?.body?.message)
                progressLiveData.value = 0
            }
        })
    }

    fun loginThree(weiXinLogResult: weiXinLogResult) {

        progressLiveData.value = 1
        // Argument order for loginThree: avatar URL, sex converted to a string, an empty string,
        // nickname, unionid, the WeChat platform constant as a string, and another empty string.
        RetrofitFactory.getInstanceToken(false).createLogin()
            .loginThree(weiXinLogResult.headimgurl
                ,weiXinLogResult.sex.toString(),""
                ,weiXinLogResult.nickname
                ,weiXinLogResult.unionid
                ,Constants.Three.wechat.toString(),"").enqueue(object : Callback<LoginResultmodel>(){
                override fun onResponse( call: AppCall<LoginResultmodel>?, response: AppRespEntity<LoginResultmodel>?) {
                    Log.e("tttt微信","loginThree: "+response?.body?.code)
                    Log.e("ttt微信", "loginThree: " +response?.body?.model)
                    if (response?.body != null && response.body?.code == 0) {
                        // WeChat results land only here, so screens that watch loginResultmodel
                        // are not notified of them.
                        weixinResultmodel.value = response.body.model
                    } else {
                        ToastUtils.show(response?.body?.message)
                    }
                    progressLiveData.value = 0
                }
            })

    }

    fun loginThreeQQ(qqLogResult: QQLogResult) {
        progressLiveData.value = 1
        // Same shape as the WeChat call, except that sex is passed unconverted, openid takes the
        // place of unionid, and the platform is Constants.Three.qq.
        RetrofitFactory.getInstanceToken(false).createLogin()
            .loginThreeQQ(qqLogResult.headimgurl
                ,qqLogResult.sex,""
                ,qqLogResult.nickname
                ,qqLogResult.openid
                ,Constants.Three.qq.toString(),"").enqueue(object : Callback<LoginResultmodel>(){
                override fun onResponse( call: AppCall<LoginResultmodel>?, response: AppRespEntity<LoginResultmodel>?) {
                    Log.e("tttQQ","loginThree: "+response?.body?.code)
                    Log.e("tttQQ", "loginThree: " +response?.body?.model)
                    if (response?.body != null && response.body?.code == 0) {
                        // QQ results are kept apart in qqResultmodel, just as WeChat results are
                        // kept in weixinResultmodel.
                        qqResultmodel.value = response.body.model
                    } else {
                        ToastUtils.show(response?.body?.message)
                    }
                    progressLiveData.value = 0
                }
            })

    }


}
