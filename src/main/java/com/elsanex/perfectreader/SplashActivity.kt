/*
 * When the ad parameter LiveData emits, picks one of two splash ad SDKs at random, shows its
 * splash in clSplashADGroup, and opens MainRootActivity once that ad ends, is skipped, fails or
 * times out. The activity is itself the SplashADListener for the SplashAD branch, while the
 * TTAdSdk branch uses anonymous listeners. The splashAD and enableTick fields carry state from
 * fetchSplashAD and onADDismissed into the later callbacks. Back and Home are consumed so the
 * splash cannot be left by key while an ad runs.
 */
package com.elsanex.perfectreader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.hjq.toast.ToastUtils
import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.databinding.SplashActivityBinding
import com.elsanex.perfectreader.ui.livedata.ADParameter
import com.elsanex.perfectreader.ui.root.MainRootActivity
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlinx.android.synthetic.main.splash_activity.*
import kotlin.random.Random

/**
 * Implementing SplashADListener lets fetchSplashAD pass this activity as the listener, so onNoAD,
 * onADTick, onADDismissed and the other callbacks below come from that SplashAD.
 */
class SplashActivity : BaseActivity<SplashActivityBinding>(), SplashADListener {

    /**
     * Set only in fetchSplashAD; onADClicked reads it, which works because clicks come only from
     * the ad created there.
     */
    private lateinit var splashAD: SplashAD
    /**
     * Turned off in onADDismissed so ticks arriving after dismissal no longer rewrite the skip
     * label.
     */
    private var enableTick: Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        GlobalParameterViewModel.getInstance().adParameterLiveData.observe(this, Observer {
            // Entries 0 and 1 are cast with no size or null check, so the emitted list must hold
            // at least two entries of this type.
            val gdtInstance = it.properties.`_$101`[0] as ADParameter.PropertiesBean.`_$101Bean`
            val csjInstance = it.properties.`_$101`[1] as ADParameter.PropertiesBean.`_$101Bean`
            val percentage1 = gdtInstance.percentage
            // Draws 0..99, so a percentage of 100 or more always picks the first entry and 0 or
            // less always picks the second.
            val i = Random.nextInt(100)
            // Example: with a percentage of 30, draws 0..29 (30 of the 100 values) take the
            // SplashAD branch and 30..99 take the TTAdSdk branch.
            Log.i("TTT", "$i")
            if (i < percentage1) {
                //广点通
                ToastUtils.show("wwww")
                // The skip label is made visible here because it is handed to SplashAD as the skip
                // container.
                val tvSkip = findViewById<TextView>(R.id.tvSplashSkip)
                tvSkip.visibility = View.VISIBLE

                // Entry 0's id goes in as the appId and its positionCode as the posId; 4000 is
                // passed as fetchDelay.
                fetchSplashAD(
                    this,
                    clSplashADGroup,
                    tvSplashSkip,
                    (it.properties.`_$101`[0]).id,
                    (it.properties.`_$101`[0]).positionCode,
                    this,
                    4000
                )
            } else {
                ToastUtils.show("qqqq")
                val builder = TTAdConfig.Builder()
                // The second entry's id is the app id for TTAdSdk, and its positionCode becomes
                // the slot's code id below.
                builder.appId(csjInstance.id)
                    .useTextureView(false)
                    .appName(getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .debug(false)
                    .directDownloadNetworkType(4, 3)  //允许直接下载的网络状态集合
                    .supportMultiProcess(false)  //是否支持多进程
                // This runs on every emission that takes this branch, before the ad manager is
                // fetched.
                TTAdSdk.init(this, builder.build())
                // Timeout and error both go straight to the main screen; only a loaded ad is
                // shown.
                TTAdSdk.getAdManager().createAdNative(this)
                    .loadSplashAd(
                        AdSlot.Builder()
                            .setCodeId(csjInstance.positionCode)
                            .setImageAcceptedSize(960, 640)
                            .setOrientation(1) //开屏展示时的方向
                            .build(),
                        object : TTAdNative.SplashAdListener {
                            override fun onTimeout() {
                                gotoMainActivity()
                            }

                            override fun onError(code: Int, message: String?) {
                                Log.i("TTT","code:"+code+",message:"+message)
                                gotoMainActivity()
                            }

                            override fun onSplashAdLoad(ad: TTSplashAd?) {
                                // A null ad shows nothing and opens no screen.
                                if (ad != null) {
                                    // The SDK's splash view is added to the same container the
                                    // other branch fills.
                                    clSplashADGroup.addView(ad.splashView)
                                    ad.setSplashInteractionListener(object :
                                        TTSplashAd.AdInteractionListener {
                                        override fun onAdClicked(view: View?, type: Int) {
                                        }

                                        override fun onAdShow(view: View?, type: Int) {
                                        }

                                        override fun onAdSkip() {
                                            gotoMainActivity()
                                        }

                                        override fun onAdTimeOver() {
                                            gotoMainActivity()
                                        }
                                    })
                                }
                            }
                        }, 5000
                    )
            }
        })
    }

    /**
     * Builds the SplashAD, stores it in splashAD for onADClicked, and asks it to fetch and show
     * into adContainer.
     */
    fun fetchSplashAD(
        activity: Activity, adContainer: ViewGroup, skipContainer: View,
        appId: String, posId: String, adListener: SplashADListener, fetchDelay: Int
    ) {
        splashAD = SplashAD(
            activity, skipContainer, appId,
            posId, adListener, fetchDelay
        )
        splashAD.fetchAndShowIn(adContainer)
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    override fun onADDismissed() {
        enableTick = false
        gotoMainActivity()
    }

    /**
     * A null error also navigates, since null differs from 4009; only error code 4009 keeps the
     * splash screen open.
     */
    override fun onNoAD(p0: AdError?) {
        Log.i("TTT", "${p0?.errorCode} ---${p0?.errorMsg}")
        if (p0?.errorCode != 4009) {
            gotoMainActivity()
        }
    }

    override fun onADPresent() {
    }

    override fun onADClicked() {
        // Logs an empty string when the ad has no ext map.
        Log.i("TTT", "SplashADClicked clickUrl: ${if (splashAD.ext != null) splashAD.ext["clickUrl"] else ""}")
    }

    override fun onADTick(millisUntilFinished: Long) {
        if (enableTick) {
            // Rounds up to whole seconds: 3200 ms gives 4, 3000 gives 3, and 1 ms still gives 1.
            val time: Int = Math.ceil(millisUntilFinished / 1000.0).toInt()
            val format = String.format(getString(R.string.base_ad_skip_unit_count), time)
            tvSplashSkip.text = format
        }
    }

    /**
     * Returning true for these keys stops the default handling, so Back does not finish the
     * activity; every other key falls through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 屏蔽后退键和Home键
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_HOME -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onADExposure() {
    }

    /**
     * Finishing after startActivity removes the splash from the back stack.
     */
    fun gotoMainActivity() {
        val intent = Intent(this, MainRootActivity::class.java)
        startActivity(intent)
        finish()
    }
}
