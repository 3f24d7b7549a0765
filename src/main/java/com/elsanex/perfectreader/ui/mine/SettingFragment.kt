/*
 * Runs the settings screen: bound phone number, cache size, app version, agreement and privacy
 * pages, version check and logout. init reads the phone argument, builds two bottom popups and
 * registers this fragment as the data-binding handler, so taps on the rows reach onClick, which
 * sends each one to a private helper. The phone state set in init (isBindPhone, phoneNum) decides
 * whether the phone row opens the change-number popup. Configuration.LoginStatus decides whether
 * the phone and logout rows are shown. Logging out clears the token in shared preferences and in
 * Configuration, then leaves the screen.
 */
package com.elsanex.perfectreader.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.brimelix.ibuildingsites.util.DataBindingHandler
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.Configuration
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.novel.page.FileUtils
import com.elsanex.perfectreader.databinding.MineFragmentSettingBinding
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.WebViewActivity
import com.elsanex.perfectreader.ui.WebViewFragment
import com.elsanex.perfectreader.ui.login.viewmodel.ChangePhoneNumViewModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.zyyoona7.popup.EasyPopup

import kotlinx.android.synthetic.main.mine_fragment_setting.*

import java.io.File

class SettingFragment : BaseFragment<MineFragmentSettingBinding>(), DataBindingHandler {

    /**
     * Confirmation popup for logout, built in init; its confirm button does the whole logout.
     */
    lateinit var loginOutPop: EasyPopup

    /**
     * Popup showing the current bound number; both of its buttons only dismiss it.
     */
    lateinit var change_phone_num: EasyPopup
    /**
     * Set in init; when false, tapping the phone row does nothing.
     */
    var isBindPhone = false
    lateinit var phoneNum:String
    lateinit var userInfoBundle: Bundle

    override fun init() {
        userInfoBundle = Bundle()
        // A missing argument gives null, and toString turns that into the text "null", so the
        // branch below treats "null" the same as an empty value: both show the unbound label.
        phoneNum= arguments?.getString("phone").toString()
        if (phoneNum.isNotEmpty()){
            if (phoneNum=="null"){
                tvisphonebind.text="未绑定"
                isBindPhone=false
            }else{
                tvisphonebind.text=phoneNum
                userInfoBundle.putString("phone",phoneNum)
                isBindPhone=true
            }

        }else{
            tvisphonebind.text="未绑定"
            isBindPhone=false
        }
        changePhoneNumViewModel=ChangePhoneNumViewModel.getInstance()
        // Each new number is shown once and then reset to null. The observer fires again for that
        // null, and the null check skips it.
        changePhoneNumViewModel.newPhoneNum.observe(this, Observer {
            if (it!=null){
                if (it.isNotEmpty()){
                    tvisphonebind.text=it
                    //显示后置空新号
                    changePhoneNumViewModel.newPhoneNum.value=null
                }
            }
        })
        titleBar.leftImageButton.setOnClickListener {
            NavUtils.pop(it)
        }
        checkCacheSize()
        // Registers this fragment as the handler, so taps on the layout's rows arrive in onClick.
        dataBinding?.setHandler(this)

        // Rows that need a session are hidden when not logged in.
        if (Configuration.LoginStatus){

            llphonebind.visibility=View.VISIBLE
            llloginout.visibility=View.VISIBLE

        }else{
            llphonebind.visibility=View.GONE
            llloginout.visibility=View.GONE
        }

        loginOutPop= EasyPopup.create()
            .setContentView(context, R.layout.login_sure_out)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply() as EasyPopup
        change_phone_num= EasyPopup.create()
            .setContentView(context, R.layout.change_phone_num)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply() as EasyPopup

        // Both popup layouts reuse the same button ids, so each lookup must go through its own
        // popup instance.
        change_phone_num.findViewById<TextView>(R.id.tvloginoutcancle).setOnClickListener {
            if (change_phone_num.isShowing){
                change_phone_num.dismiss()
            }
        }
        change_phone_num.findViewById<TextView>(R.id.tvloginoutsure).setOnClickListener {
            if (change_phone_num.isShowing){
                change_phone_num.dismiss()
            }
        }

        loginOutPop.findViewById<TextView>(R.id.tvloginoutcancle).setOnClickListener {
            if (loginOutPop.isShowing){
                loginOutPop.dismiss()
            }
        }
        // Logout order: the stored token and Configuration.NetWork.TOKEN are emptied before
        // RetrofitFactory.getInstanceToken(true) runs. Next, the pending new number is dropped and
        // "is_outcallback" is posted to UserInfoViewModel. Only then is the popup dismissed and
        // the screen popped.
        loginOutPop.findViewById<TextView>(R.id.tvloginoutsure).setOnClickListener {

            if (loginOutPop.isShowing){
                Configuration.LoginStatus=false
                llphonebind.visibility=View.GONE
                llloginout.visibility=View.GONE

                // The non-null assertion throws if the fragment is no longer attached to a
                // context.
                val sharedPreferences = context?.getSharedPreferences("login_token_value", Context.MODE_PRIVATE)!!
                val editor = sharedPreferences.edit()
                editor.putString("login_token_value", "").commit()
                Configuration.NetWork.TOKEN=""
                changePhoneNumViewModel.newPhoneNum.value=null
                RetrofitFactory.getInstanceToken(true)
                Log.e("tttttt退出","Configuration.NetWork.TOKEN:="+Configuration.NetWork.TOKEN)
                Log.e("tttttt退出","share:= "+sharedPreferences.getString("login_token_value",null))
                UserInfoViewModel.getInstance().loginStatusLiveData.value="is_outcallback"
                loginOutPop.dismiss()
                NavUtils.pop(findNavController())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the size on every return to the screen, since other screens may have written
        // to the cache meanwhile.
        checkCacheSize()
    }

    /**
     * Sums the size of the cache directory and formats it for display. It also writes a fixed
     * version string. It is called from init, onResume and after clearing.
     */
    fun checkCacheSize() {
        val cacheDir = File(FileUtils.getCachePath())
        val cacheSize = FileUtils.getDirSize(cacheDir)
        tvCacheSize.text = FileUtils.getFileSize(cacheSize)
        tvVersionCode.text = "1.7.3"
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_setting
    }

    /**
     * Routes taps from the data-bound layout; any id not listed is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llUserAgreement -> {
                toUserAgreement()
            }
            R.id.llPrivacyPolicy -> {
                toPrivacyPolicy()
            }
            R.id.llClearCache -> {
                clearCache()
            }
            R.id.llCheckVersion -> {
                checkVersion()
            }
            R.id.llloginout -> {

                loginOutPop.showAtLocation(v,Gravity.CENTER,0,0)
            }
            R.id.llphonebind->{
                // An unbound number opens nothing; a bound one fills the popup text with phoneNum
                // before showing it.
                if (isBindPhone){

                    change_phone_num.findViewById<TextView>(R.id.tvphonenum).text="当前绑定号码为$phoneNum"
                    change_phone_num.showAtLocation(v,Gravity.CENTER,0,0)
                }
            }
        }
    }
    lateinit var changePhoneNumViewModel: ChangePhoneNumViewModel
    var ischeck=false
    private fun toPrivacyPolicy() {
        // Builds the page address by joining host, index and page name with no separator. When the
        // global parameters or a property are missing, string joining inserts the text "null" in
        // their place.
        val content = GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_HOST + GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_INDEX + "privacyPolicy"
        // The value from newInstance is passed as the extras of the intent that starts
        // WebViewActivity.
        WebViewFragment.newInstance(getString(R.string.mine_setting_privacy_policy), content)
            .apply {
                this@SettingFragment.startActivity(
                    Intent(this@SettingFragment.activity, WebViewActivity::class.java).putExtras(
                        this
                    )
                )
            }
    }

    private fun toUserAgreement() {
        // Same address rule as the privacy page, with the page name "useAgreement".
        val content = GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_HOST + GlobalParameterViewModel.getInstance().globalParameterLiveData.value?.properties?.h5_INDEX + "useAgreement"
        WebViewFragment.newInstance(getString(R.string.mine_setting_user_agreement), content)
            .apply {
                this@SettingFragment.startActivity(
                    Intent(this@SettingFragment.activity, WebViewActivity::class.java).putExtras(
                        this
                    )
                )
            }
    }

    private fun clearCache() {
        // Asks for confirmation first. Only the positive button deletes the cache directory, shows
        // a toast and refreshes the displayed size.
        AlertDialog.Builder(context!!)
            .setMessage(getString(R.string.mine_setting_clear_cache_confirm_message))
            .setNegativeButton(R.string.base_cancel) { dialogInterface, i -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.base_confirm) { dialogInterface, _ ->
                FileUtils.deleteFile(File(FileUtils.getCachePath()).absolutePath)
                dialogInterface.dismiss()
                showToast(getString(R.string.mine_setting_clear_cache_success))
                checkCacheSize()
            }.show()
    }

    private fun checkVersion() {
        // Passes true and the context to the global check; the non-null assertion needs the
        // fragment to be attached.
        GlobalParameterViewModel.getInstance().checkVersion(true,context!!)
    }

}
