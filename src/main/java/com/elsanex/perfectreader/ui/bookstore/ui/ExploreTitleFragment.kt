/*
 * Hosts a title bar whose left button pops the navigation back stack, and embeds ExploreFragment
 * as a child in flExploreGroup.
 */
package com.elsanex.perfectreader.ui.bookstore.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.BookstoreFragmentExploreTitleBinding
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class ExploreTitleFragment : BaseFragment<BookstoreFragmentExploreTitleBinding>() {

    override fun init() {
        // requireView throws if there is no view yet, so init must run after the layout is
        // created.
        val titleBar: CommonTitleBar = requireView().findViewById(R.id.titleBar)
        val ibLeft = titleBar.leftImageButton
        ibLeft.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                NavUtils.pop(findNavController())
            }
        })


        // The child fragment is added once through childFragmentManager and committed with state
        // loss allowed. Pending transactions are then run on the same manager.
        if (childFragmentManager.findFragmentById(R.id.flExploreGroup) != null) return
        var exploreFragment = ExploreFragment()
        var fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.flExploreGroup, exploreFragment)
        fragmentTransaction.commitAllowingStateLoss()
        // Running the add synchronously means ExploreFragment is attached before init returns, not
        // at some later frame.
        childFragmentManager.executePendingTransactions()
    }

    override fun getLayoutId(): Int {
        return R.layout.bookstore_fragment_explore_title
    }
}
