/*
 * ViewModel for changing the account phone number: each of three methods sends a phone and code
 * through Retrofit, sets progressLiveData to 1 before the request and back to 0 in the response
 * callback. Only a server code of 0 is written to that method's own LiveData, and any other code
 * shows the server message as a toast. Screens that use getInstance share one object and so
 * observe the same LiveData.
 */
package com.elsanex.perfectreader.ui.login.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.login.livedata.ChangePhoneResult

class ChangePhoneNumViewModel : BaseViewModel() {

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads doing the
         * unlocked first check.
         */
        @Volatile
        private var instance: ChangePhoneNumViewModel? = null

        fun getInstance(): ChangePhoneNumViewModel {
            // The first check skips locking once the instance exists; the second check inside the
            // lock stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(ChangePhoneNumViewModel::class) {
                    if (instance == null) {
                        instance = ChangePhoneNumViewModel()
                    }
                }
            }
            // The not-null assertion holds because the field is set just above and never set back
            // to null.
            return instance!!
        }
    }

    //新手机结果
    val bindNewPhoneResult = MutableLiveData<Int?>()

    //新手机号
    val newPhoneNum = MutableLiveData<String?>()

    //旧手机结果
    val checkPhoneResult = MutableLiveData<Int?>()

    //重置手机结果
    val phoneResetResult = MutableLiveData<Int?>()

    /**
     * 绑定新手机号
     */
    fun bindNewPhone(phone: String, code: String) {
        // Progress is set to 1 and the callback sets it back to 0.
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createChangePhone().bindNewPhone(phone, code)
            .enqueue(object : Callback<ChangePhoneResult>() {
                override fun onResponse(
                    call: AppCall<ChangePhoneResult>?,
                    response: AppRespEntity<ChangePhoneResult>?
                ) {
                    // Progress is cleared before branching, so both success and error responses
                    // hide the indicator.
                    progressLiveData.value = 0
                    // A missing response or body makes the code null, which is not 0, so it takes
                    // the toast branch.
                    if (response?.body?.code == 0) {
                        // The value written is always 0, and setting the same value again still
                        // notifies observers, so each success reaches the screen.
                        bindNewPhoneResult.value = response.body?.code
                    } else {
                        ToastUtils.show(response?.body?.message)
                    }
                }
            })

    }

    /**
     * 校验验证码
     */
    fun checkOldPhone(phone: String, code: String) {
        // Progress is set to 1 and the callback sets it back to 0.
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createChangePhone().checkPhone(phone, code)
            .enqueue(object : Callback<ChangePhoneResult>() {
                override fun onResponse(
                    call: AppCall<ChangePhoneResult>?,
                    response: AppRespEntity<ChangePhoneResult>?
                ) {
                    progressLiveData.value = 0
                    if (response?.body?.code == 0) {
                        // As in bindNewPhone, only code 0 is posted here.
                        checkPhoneResult.value = response.body?.code
                    } else {
                        ToastUtils.show(response?.body?.message)
                    }
                }
            })

    }

    /**
     * 改变手机号码
     */
    fun changePhoneReset(phone: String, code: String) {
        progressLiveData.value = 1

        RetrofitFactory.getInstanceToken(false).createChangePhone().phoneReset(phone, code)
            .enqueue(object : Callback<ChangePhoneResult>() {
                override fun onResponse(
                    call: AppCall<ChangePhoneResult>?,
                    response: AppRespEntity<ChangePhoneResult>?
                ) {
                    Log.e("ttt", "onResponsPhone 重置手机号: ${response?.body?.code}")
                    progressLiveData.value = 0
                    // Same success rule as the other two methods, with the code also logged above.
                    if (response?.body?.code == 0) {
                        phoneResetResult.value = response.body?.code

                    } else {
                        ToastUtils.show(response?.body?.message)
                    }
                }
            })

    }


}
