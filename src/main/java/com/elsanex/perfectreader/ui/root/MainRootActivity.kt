/*
 * Hosts the main navigation layout and sets a white status bar in light mode. It also handles back
 * and home presses according to which fragment is showing. While a fragment tagged SplashFragment
 * exists, back and home key presses are consumed. The back action sends the whole task to the
 * background when a MainRootFragment is among the nav host's children. A callback registered
 * through setForResult gets the results for one request code before the superclass handles them.
 */
package com.elsanex.perfectreader.ui.root

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.ixnovan.base.ui.BaseActivity
import com.m.k.systemui.SystemBarConfig
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.RootActivityMainNavHostBinding
import com.elsanex.perfectreader.ui.login.ITencentForResult
import com.orhanobut.logger.Logger

class MainRootActivity : BaseActivity<RootActivityMainNavHostBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.root_activity_main_nav_host
    }

    private var mForResult: ITencentForResult? = null

    private var fragments = ArrayList<Fragment>(4)

    override fun init(savedInstanceState: Bundle?) {
        //设置沉浸式
        SystemBarConfig(this).apply {
            setStatusBarLightMode(true)
            setStatusBarColor(Color.WHITE).apply()
        }
    }

    /**
     * 覆盖返回系统键回调
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes the key, so back and home do nothing while the fragment
            // tagged SplashFragment is attached; once it is removed, keys fall through to the
            // default handling.
            val splashFragment = supportFragmentManager.findFragmentByTag("SplashFragment")
            if (splashFragment != null) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called, so no instance state is saved
    }

    override fun onBackPressed() {
        // When a MainRootFragment is found, moveTaskToBack(true) puts the task in the background
        // and leaves this activity alive, instead of popping the back stack or finishing.
        val fragment = getFragment(this, MainRootFragment::class.java)
        if (fragment != null) {
            this.moveTaskToBack(true)
            return
        }
        super.onBackPressed()
    }

    /**
     * 获取当前的Fragment
     *
     * @param F common parent
     */
    fun <F : Fragment> getFragment(
            activity: AppCompatActivity,
            fragmentClass: Class<F>
    ): F? {
        // The first fragment attached to the activity must be the NavHostFragment: an empty list
        // throws NoSuchElementException, and any other first fragment throws ClassCastException.
        val activityFragments = activity.supportFragmentManager.fragments
        val navHostFragment = activityFragments.first() as NavHostFragment
        val fragments = navHostFragment.childFragmentManager.fragments

        for (fragment in fragments) {
            // isAssignableFrom also matches subclasses, so the first child whose class is
            // fragmentClass or derives from it is returned; null if none match.
            if (fragmentClass.isAssignableFrom(fragment.javaClass)) {
                return fragment as F?
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i("onDestroy")
    }

    /**
     * Holds only one callback; a later call replaces it and null clears it.
     */
    fun setForResult(forResult: ITencentForResult?) {
        mForResult = forResult
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Tencent login request code
        if (requestCode == 11101) {
            // Only this request code is forwarded, and only while a callback is set; the
            // superclass call below still runs for every result.
            mForResult?.let {
                it.result(requestCode, resultCode, data)
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
