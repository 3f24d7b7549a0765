/*
 * Hosts the web-view navigation graph and hands the title and URL from the launching intent into
 * that graph.
 */
package com.elsanex.perfectreader.ui

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BaseActivityWebviewWithTitleBinding

class WebViewActivity : BaseActivity<BaseActivityWebviewWithTitleBinding>() {

    var title = ""


    var url = ""


    override fun init(savedInstanceState: Bundle?) {
        // Without an intent or extras, the graph is never attached to the host.
        if (intent == null) {
            return
        }
        if (intent.extras == null) {
            return
        }
        val bundle = intent.extras!!
        // A missing key yields an empty string, so the graph always receives non-null defaults.
        title = bundle.getString("perfect_reader_web_view_title", "")
        url = bundle.getString("perfect_reader_web_view_url", "")
        val host =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentWebView) as NavHostFragment

        val navController = host.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_base_web_view)
        // The values are stored as argument defaults on the inflated graph, so the start
        // destination can read them from its arguments.
        graph.addArgument(
            "perfect_reader_web_view_title",
            NavArgument.Builder().setDefaultValue(title).build()
        )
        graph.addArgument(
            "perfect_reader_web_view_url",
            NavArgument.Builder().setDefaultValue(url).build()
        )
        // The graph is assigned only after both arguments are added, so the first destination
        // already sees them.
        host.navController.graph = graph
    }

    /**
     * No super call is made, so nothing from this activity, including its fragments' state, is
     * written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun getLayoutId(): Int {
        return R.layout.base_activity_webview_with_title
    }


}
