/*
 * Loads the signed-in user's profile, publishes it through userInfoModel and reports the sign-in
 * to Umeng analytics using the profile's name. progressLiveData is set to 1 before the request and
 * to 0 when the response arrives; instances come from getInstance, so all callers share one.
 */
package com.elsanex.perfectreader.ui.mine.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.mine.livedata.UserInfoModel
import com.umeng.analytics.MobclickAgent

class UserInfoViewModel : BaseViewModel() {
  val userInfoModel = MutableLiveData<UserInfoModel>()
  val loginStatusLiveData = MutableLiveData<String>()
  fun getUserInfo(){
    progressLiveData.value = 1
    RetrofitFactory.getInstanceToken(false).createUserInfo()
      .UserInfo()
      .enqueue(object : Callback<UserInfoModel>() {
        override fun onResponse(
          call: AppCall<UserInfoModel>?,
          response: AppRespEntity<UserInfoModel>?
        ) {
          Log.e("ttt", "onResponse: ${response?.body?.model.toString()}")
          // Runs before userInfoModel is updated, and passes a null name when the response, body
          // or model is missing.
          mobilePhoneNumberLoginStatistics(response?.body?.model?.name)
          userInfoModel.value = response?.body?.model
          progressLiveData.value = 0
        }
      })
  }

  //友盟统计登录用户
  fun mobilePhoneNumberLoginStatistics(number:String?){
    MobclickAgent.onProfileSignIn(number)
  }

  companion object {
    @Volatile
    private var instance: UserInfoViewModel? = null

    /**
     * Same double-checked locking as BookListNetModel: the second null check inside synchronized
     * keeps racing threads from creating two instances.
     */
    fun getInstance() =
      instance ?: synchronized(UserInfoViewModel::class) {
        instance ?: UserInfoViewModel().also { instance = it }
      }
  }
}
