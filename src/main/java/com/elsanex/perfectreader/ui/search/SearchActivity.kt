/*
 * Hosts the search navigation graph and forwards the launching intent's "host_lable" extra into
 * it. In onCreate, the extra is wrapped in a Bundle under "type", and that Bundle becomes the
 * default value of the graph argument "type". onActivityResult passes one particular result code
 * from a child screen up to this activity's own caller.
 */
package com.elsanex.perfectreader.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.Navigation
import com.ixnovan.base.ui.BaseActivity
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.SearchActivityNavHostBinding

class SearchActivity : BaseActivity<SearchActivityNavHostBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.search_activity_nav_host
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val skip = intent.getStringExtra("host_lable")
        val bundle = Bundle()
        bundle.putString("type", skip);
        //设置默认值
        val controller = Navigation.findNavController(this, R.id.navHostFragmentRoot)
        val graph = controller.graph
        val name = NavArgument.Builder().setDefaultValue(bundle).build()
        graph.addArgument("type", name);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child that returns FAGRESULTCODE makes this activity report RESULTCODE to its caller
        // and close, so the result travels one level up.
        if (resultCode == Constants.App.FAGRESULTCODE) {
            setResult(Constants.App.RESULTCODE)
            finish()
        }
    }
}
