/*
 * Shows a titled DWebView page and reacts to calls the page makes through a JsViewModel registered
 * on the web view. A page request opens a new WebViewActivity whose extras are built by
 * newInstance with the same keys the activity reads. A book-cover request navigates to the book
 * detail screen. Both observers are set up in init after the URL starts loading.
 */
package com.elsanex.perfectreader.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BaseFragmentWebviewWithTitleBinding
import com.elsanex.perfectreader.ui.book.BookDetailFragment
import com.elsanex.perfectreader.ui.bookstore.viewmodel.JsViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import wendu.dsbridge.DWebView

class WebViewFragment : BaseFragment<BaseFragmentWebviewWithTitleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.base_fragment_webview_with_title
    }

    companion object {
        //bundle 数据
        fun newInstance(title: String, url: String): Bundle {
            val bundle = Bundle()
            bundle.putString("perfect_reader_web_view_title", title)
            bundle.putString("perfect_reader_web_view_url", url)
            return bundle
        }
    }

    override fun init() {
        val title = arguments?.getString("perfect_reader_web_view_title")
        val url = arguments?.getString("perfect_reader_web_view_url")
        val myTitle = dataBinding.wvTitle.getCenterTextView()
        myTitle.text = title

        // The title bar's left button finishes the hosting activity instead of popping back within
        // the navigation graph.
        requireView().findViewById<CommonTitleBar>(R.id.wvTitle).getLeftImageButton()
            .setOnClickListener {
                activity?.finish()
            }
        val viewModel = JsViewModel()
        // A null namespace registers the view model's methods without a prefix for page scripts.
        dataBinding.wvBase.addJavascriptObject(viewModel, null)
        dataBinding.wvBase.loadUrl(url)
        viewModel.jsInPageLiveData.observe(this, Observer {
            if (it != null) {
                val realityTitle = it.title
                val realityUrl = it.url
                // The page supplies only a relative path. For example, a realityUrl of "a" becomes
                // H5_HOST followed by H5_INDEX followed by "a".
                val bundle = newInstance(
                    realityTitle,
                    Constants.App.H5_HOST + Constants.App.H5_INDEX + realityUrl
                )
                startActivity(Intent(activity, WebViewActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
        })
        viewModel.jsInBookCoverLiveData.observe(this, Observer {
            if (it != null) {
                // The WebView is passed as the view from which the navigation controller is found
                // for the detail action.
                NavUtils.start(
                    R.id.action_webViewFragment_to_bookDetailFragment,
                    BookDetailFragment.getBundle(it.bookId),
                    requireView().findViewById<DWebView>(R.id.wvBase)
                )
            }
        })
    }
}
