/*
 * Shows a centered popup that loads a splash ad into its layout and turns the cancel label into a
 * countdown and then a close control. onCreate reads the first `_$31` entry of the global ad
 * parameters and passes its id and positionCode to fetchSplashAD, which builds a SplashAD and
 * shows it in the container. The listener's callbacks then set the label text and dismiss the
 * popup, and enableTick lets countdown updates through only between exposure and dismissal.
 */
package cc.valtatia.widget.dialog

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.ad.GDTSplashADListener
import com.elsanex.perfectreader.ui.livedata.ADParameter
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import kotlin.math.ceil

class AlarmADDialog(val activity: Activity) : CenterPopupView(activity) {

    /**
     * Starts true; onADExposure sets it true and onADDismissed sets it false, so a tick that
     * arrives after dismissal leaves the label alone.
     */
    private var enableTick = true

    override fun getImplLayoutId(): Int {
        return R.layout.reader_dialog_alarm_ad
    }

    override fun onCreate() {
        super.onCreate()
        val tvAlarmADCancel = findViewById<TextView>(R.id.tvAlarmADCancel)
        // The !! here and the [0] below require the live data to already hold a value with at
        // least one `_$31` entry; otherwise onCreate throws.
        val parameter = GlobalParameterViewModel.getInstance().adParameterLiveData.value!!
        val clAlarmAD = findViewById<ConstraintLayout>(R.id.clAlarmADGroup)
        val adData = parameter.properties.`_$31`[0]

        // The trailing 4000 is passed through as SplashAD's fetchDelay, and tvAlarmADCancel is
        // passed as its skip container.
        fetchSplashAD(
            activity,
            clAlarmAD,
            tvAlarmADCancel,
            adData.id,
            adData.positionCode,
            object : GDTSplashADListener() {
                override fun onADExposure() {
                    super.onADExposure()
                    enableTick = true
                }

                override fun onADTick(l: Long) {
                    super.onADTick(l)
                    if (enableTick) {
                        // Rounds the remaining milliseconds up to whole seconds: 3200 gives 4 and
                        // 1000 gives 1.
                        val showTime = ceil(l / 1000.0).toInt()
                        tvAlarmADCancel.text =
                            String.format(
                                context.getString(R.string.base_ad_skip_unit_count),
                                showTime
                            )
                        // to show the last seconds by using customer text
                        if (showTime <= 1) {
                            // Any remaining time of 1000 ms or less, including 0, ends up showing
                            // the close text.
                            tvAlarmADCancel.text = context.getString(R.string.base_close)
                        }
                    }
                }

                override fun onADDismissed() {
                    super.onADDismissed()
                    enableTick = false
                    dismiss()
                }

                override fun onNoAD(adError: AdError?) {
                    super.onNoAD(adError)
                    Log.i("TTT", "onNoAD")
                    // With no ad to count down, the label switches straight to the close text and
                    // a click dismisses the popup.
                    tvAlarmADCancel.text = context.getString(R.string.base_close)
                    tvAlarmADCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            dismiss()
                        }

                    })
                }

                override fun getADCode(): String {
                    return "3-1"
                }
            },
            4000
        )
    }

    private fun fetchSplashAD(
        activity: Activity,
        adContainer: ViewGroup,
        skipContainer: View,
        appId: String,
        posId: String,
        adListener: SplashADListener,
        fetchDelay: Int
    ) {
        // Constructs the ad with the cancel label as its skip view, then fetchAndShowIn loads it
        // and renders it into adContainer, and results come back through adListener.
        val splashAD = SplashAD(activity, skipContainer, appId, posId, adListener, fetchDelay)
        splashAD.fetchAndShowIn(adContainer)
    }
}
