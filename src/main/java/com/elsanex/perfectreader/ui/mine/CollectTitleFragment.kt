/*
 * Shows a title bar whose left button pops the navigation back stack, and places a CollectFragment
 * in the layout's container on the first init that finds no child there. When the fragment is
 * destroyed, it calls getCollections on the ExploreViewModel obtained with the BookstoreDB
 * instance.
 */
package com.elsanex.perfectreader.ui.mine

import androidx.navigation.fragment.findNavController

import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentCollectTitleBinding
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class CollectTitleFragment : BaseFragment<MineFragmentCollectTitleBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_collect_title
    }

    override fun init() {
        val titleBar = requireView().findViewById<CommonTitleBar>(R.id.titleBar)
        // The CommonTitleBar's left image button acts as back, popping through NavUtils with this
        // fragment's NavController.
        titleBar.leftImageButton.setOnClickListener {
            NavUtils.pop(findNavController())
        }
        // CollectFragment is added once through this fragment's child manager into this layout's
        // container; committing with state loss avoids a throw if state was already saved.
        if (childFragmentManager.findFragmentById(R.id.flCollectGroup) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.flCollectGroup, CollectFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext still succeeds here because onDestroy runs before the fragment detaches
        // from its context.
        ExploreViewModel.getInstance(BookstoreDB.getInstance(requireContext())).getCollections()
    }

}
