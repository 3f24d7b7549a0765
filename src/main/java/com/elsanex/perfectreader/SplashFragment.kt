/*
 * Shows the splash layout as a fragment that closes by removing itself rather than opening an
 * activity. Every ad parameter emission, null included, schedules its removal after 1000 ms, and
 * lost or absent network removes it at once. Removal runs on a posted runnable that commits a
 * transaction with an exit animation and then calls onDismissListener. The inner listener classes
 * send ad end, skip, timeout and errors to the same removal and write the skip countdown.
 */
package com.elsanex.perfectreader

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.ad.CSJInteractionListener
import com.elsanex.perfectreader.ad.CSJSplashADListener
import com.elsanex.perfectreader.ad.GDTSplashADListener
import com.elsanex.perfectreader.databinding.SplashActivityBinding
import com.elsanex.perfectreader.ui.livedata.ADParameter
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlin.random.Random

class SplashFragment : BaseFragment<SplashActivityBinding>() {

    private lateinit var splashAD: SplashAD
    private var enableTick: Boolean = true
    /**
     * Uses PopupWindow.OnDismissListener only as a callback; when it is null, removal happens with
     * nothing notified.
     */
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    override fun init() {
        GlobalParameterViewModel.getInstance().adParameterLiveData.observe(this, Observer {
            // Without parameters there is no ad to pick, so the fragment just closes after one
            // second.
            if (it == null || it.properties == null) {
                gotoMainActivityDelay(1000)
                return@Observer
            }
            // These casts need at least two list entries; a shorter list throws before the removal
            // is scheduled.
            val gdtInstance = it.properties.`_$101`[0] as ADParameter.PropertiesBean.`_$101Bean`
            val csjInstance = it.properties.`_$101`[1] as ADParameter.PropertiesBean.`_$101Bean`
            val i = Random.nextInt(50)
            Log.i("TTT", "消失方法")
            gotoMainActivityDelay(1000)

        })

    }

    override fun showInitProgress(): Boolean {
        return false
    }

    /**
     * Both network callbacks run the base handling first, then close the fragment with no delay.
     */
    override fun onNoNetwork() {
        super.onNoNetwork()
        gotoMainActivity()
    }

    override fun onNetworkLose() {
        super.onNetworkLose()
        gotoMainActivity()
    }

    /**
     * Asks for parameters again only if none arrived, so a value already received is not requested
     * twice.
     */
    override fun onNetworkReConnection() {
        super.onNetworkReConnection()
        if (GlobalParameterViewModel.getInstance().adParameterLiveData.value == null) {
            GlobalParameterViewModel.getInstance().getADParameter()
        }
    }

    private fun fetchSplashAD(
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


    /**
     * SplashAD callbacks that close the fragment and keep the skip label counting down.
     */
    inner class GDTADListener : GDTSplashADListener() {
        override fun onADDismissed() {
            super.onADDismissed()
            enableTick = false
            gotoMainActivity()
        }

        /**
         * As in the activity, every error except code 4009 closes the fragment, here after one
         * second.
         */
        override fun onNoAD(p0: AdError?) {
            super.onNoAD(p0)
            if (p0?.errorCode != 4009) {
                gotoMainActivityDelay(1000)
            }
        }

        override fun onADTick(p0: Long) {
            super.onADTick(p0)
            if (enableTick) {
                // Same rounding up as the activity: 3200 ms shows 4.
                val time: Int = Math.ceil(p0 / 1000.0).toInt()
                val format = String.format(getString(R.string.base_ad_skip_unit_count), time)
                // requireView throws if the fragment's view is gone, so ticks must stop before the
                // view is destroyed.
                requireView().findViewById<TextView>(R.id.tvSplashSkip).text = format
            }
        }

        override fun getADCode() = "10-1"
    }


    /**
     * TTAdSdk splash callbacks that show the loaded splash and close the fragment on timeout,
     * error, skip or time-over.
     */
    inner class CSJADListener : CSJSplashADListener() {

        override fun onTimeout() {
            gotoMainActivity()
        }

        override fun onSplashAdLoad(ad: TTSplashAd?) {
            if (ad != null) {
                // The container is cleared first so only this splash view is in it.
                requireView().findViewById<ConstraintLayout>(R.id.clSplashADGroup).removeAllViews()
                requireView().findViewById<ConstraintLayout>(R.id.clSplashADGroup)
                    .addView(ad.splashView)
                ad.setSplashInteractionListener(object : CSJInteractionListener() {

                    override fun getADCode() = "10-1"

                    override fun onAdSkip() {
                        gotoMainActivity()
                    }

                    override fun onAdTimeOver() {
                        gotoMainActivity()
                    }
                })
            }
        }

        override fun onError(code: Int, message: String?) {
            gotoMainActivity()
        }
    }


    /**
     * Despite its name it opens no activity; it removes this fragment with no delay.
     */
    fun gotoMainActivity() {
        gotoMainActivityDelay(0)
    }


    /**
     * The activity is read when the runnable runs, so a detached fragment skips the transaction
     * but still calls onDismissListener; each call posts its own runnable and so notifies once
     * more.
     */
    private fun gotoMainActivityDelay(time: Long) {
        requireView().findViewById<ConstraintLayout>(R.id.clSplashADGroup).postDelayed({
            val activity = activity
            val fm = activity?.supportFragmentManager
            val transaction =
                if (fm != null && activity != null) {
                    fm.beginTransaction()
                } else null
            if (transaction != null) {
                // 0 means no enter animation; only the exit animation applies to the removal.
                transaction.setCustomAnimations(
                    0,
                    R.anim.base_default_fragment_exit
                )
            }
            // commitAllowingStateLoss does not throw if state was already saved, though the
            // removal may then be lost.
            transaction?.remove(this)?.commitAllowingStateLoss()
            onDismissListener?.onDismiss()
        }, time)
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }
}
