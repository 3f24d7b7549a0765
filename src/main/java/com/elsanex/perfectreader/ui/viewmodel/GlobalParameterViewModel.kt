/*
 * Holds the server-supplied global parameters and ad parameters in one shared view model, so every
 * screen observes the same LiveData. Each fetch goes through Retrofit's enqueue and writes the
 * result into its LiveData when the callback fires. The global fetch also copies the H5 hosts into
 * Constants.App, and getStageParam reads from the stored global value, so it gives results only
 * after getGlobalParameter has delivered. checkVersion asks the server for update info and hands
 * the download and dialog to AllenVersionChecker.
 */
package com.elsanex.perfectreader.ui.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.google.gson.GsonBuilder
import com.hjq.toast.ToastUtils
import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.book.novel.page.FileUtils
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.http.service.ParameterService
import com.elsanex.perfectreader.ui.livedata.ADParameter
import com.elsanex.perfectreader.ui.livedata.AppUpdateLiveData
import com.elsanex.perfectreader.ui.livedata.GlobalParameterLiveData
import com.elsanex.perfectreader.ui.livedata.GlobalReadAdParam
import com.elsanex.perfectreader.widget.dialog.UpdateDialog
import java.io.File

class GlobalParameterViewModel private constructor() : BaseViewModel() {
    companion object {
        /**
         * Volatile makes a fully built instance visible to other threads that pass the unlocked
         * check.
         */
        @Volatile
        private var instance: GlobalParameterViewModel? = null
        fun getInstance(): GlobalParameterViewModel {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                synchronized(GlobalParameterViewModel::class) {
                    if (instance == null) {
                        instance = GlobalParameterViewModel()
                    }
                }
            }
            // By this point, either the outer check or the locked block has set instance to
            // non-null.
            return instance!!
        }


    }

    /**
     * 全局参数
     */
    val globalParameterLiveData = MutableLiveData<GlobalParameterLiveData>()

    /**
     * 广告参数
     */
    val adParameterLiveData = MutableLiveData<ADParameter>()


    /**
     * 获取全局参数
     */
    fun getGlobalParameter() {
        // progressLiveData comes from BaseViewModel. It is set to 1 before the request and to 2 in
        // onResponse.
        progressLiveData.value = 1
        RetrofitFactory.getInstance().create(ParameterService::class.java).getParameter()
            .enqueue(object : Callback<GlobalParameterLiveData>() {
                    override fun onResponse(
                        call: AppCall<GlobalParameterLiveData>,
                        response: AppRespEntity<GlobalParameterLiveData>?
                    ) {
                        progressLiveData.value = 2
                        // The value is overwritten even when the response or body is missing, so
                        // observers may receive null.
                        globalParameterLiveData.value = response?.body?.model
                        if (null != globalParameterLiveData.value && null != globalParameterLiveData.value!!.properties) {
                            // The H5 hosts are copied into Constants.App so code outside this view
                            // model can read them without observing the LiveData.
                            Constants.App.H5_HOST = globalParameterLiveData.value?.properties?.h5_HOST!!
                            Constants.App.H5_INDEX = globalParameterLiveData.value?.properties?.h5_INDEX!!
                            Constants.App.H5_SHARE_HOST = globalParameterLiveData.value?.properties?.getSHARE_HOST()!!
                        }
                    }
                })
    }

    /**
     * 阅读时间上传
     */
    fun putReadEvent(bookId: String, bookSourceId: String, chapterId: String, chapterSn: Int) {
        // The reply is ignored. Nothing is stored and no progress is reported.
        RetrofitFactory.getInstanceToken(false).create(ParameterService::class.java).putReadEvent(bookId, bookSourceId, chapterId, chapterSn).enqueue(object :
            Callback<Void?>(){
            override fun onResponse(call: AppCall<Void?>, response: AppRespEntity<Void?>?) {

            }

        })
    }

    /**
     * 获取广告参数
     */
    fun getADParameter() {
        RetrofitFactory.getInstance().create(ParameterService::class.java).getADParameter()
            .enqueue(object : Callback<ADParameter>() {
                override fun onResponse(
                    call: AppCall<ADParameter>,
                    response: AppRespEntity<ADParameter>?
                ) {
                    // A missing response or body stores null and replaces any earlier ad
                    // parameters.
                    adParameterLiveData.value = response?.body?.model
                }
            })
    }

    /**
     * 检查版本更新
     */
    fun checkVersion(showToast: Boolean, context: Context) {
        RetrofitFactory.getInstance().create(ParameterService::class.java).checkVersion()
            .enqueue(object : Callback<AppUpdateLiveData>() {
                override fun onResponse(
                    call: AppCall<AppUpdateLiveData>,
                    response: AppRespEntity<AppUpdateLiveData>?
                ) {
                    val update = response?.body?.model
                    // An update with an empty url counts the same as no update. The toast appears
                    // only when showToast is true.
                    if (null == update || TextUtils.isEmpty(update.url)) {
                        if (showToast) {
                            ToastUtils.show("当前已是最新版本")
                        }
                        return
                    }
                    // An update with a url but a version of 15 or lower does nothing, and no toast
                    // is shown.
                    if (update.version > 15) {
                        // The downloaded APK is placed in the directory returned by
                        // FileUtils.getCachePath().
                        val path: String = FileUtils.getCachePath() + File.separator
                        // downloadOnly uses the update info already fetched here, so the library
                        // only downloads and shows the dialog.
                        AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                UIData.create().setDownloadUrl(update.url)
                            ).setApkName("perfect_reader_" + "1.7.3")
                            .setDownloadAPKPath(path)
                            .setCustomVersionDialogListener { context, versionBundle ->
                                val dialog = UpdateDialog(context!!)
                                dialog.setUpdateContent(update.text)
                                dialog

                            }
                            .setShowDownloadingDialog(false)
                            .executeMission(context)
                    }

                }
            })
    }

    /**
     * 通过阅读时长获取广告发放参数
     * @param stage Int  1，2，3
     */
    fun getStageParam(stage: Int): GlobalReadAdParam {
        val gson = GsonBuilder().create()
        // The read-ad strategy is a JSON array stored as a string inside the global properties.
        val json = globalParameterLiveData.value?.properties?.getSTRATEGY_READ_AD()
        // Parsing into an untyped List makes each element a generic Gson structure rather than a
        // GlobalReadAdParam.
        val list : List<*>?  = gson.fromJson<List<*>>(json,List::class.java)
        // stage is 1-based, so stage 1 reads index 0 and stage must lie between 1 and the list
        // size. The element is serialised back to JSON and parsed again to produce a typed
        // GlobalReadAdParam.
        return  gson.fromJson<GlobalReadAdParam>(gson.toJson(list?.get(stage - 1)), GlobalReadAdParam::class.java)
    }
}
