package com.elsanex.perfectreader.ui.mine

import androidx.navigation.fragment.findNavController
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentFootstepTitleBinding
import kotlinx.android.synthetic.main.mine_fragment_footstep_title.*

/**
 * 浏览历史
 */
class FootstepTitleFragment : BaseFragment<MineFragmentFootstepTitleBinding>() {
    override fun init() {
        titleBar.leftImageButton.setOnClickListener {
            NavUtils.pop(findNavController())
        }

        // The list goes into this fragment's own container through the child manager, so flushing
        // the child manager below runs it.
        childFragmentManager.beginTransaction().replace(R.id.flCollectGroup, HistoryFragment.newInstance(false, "")).commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_footstep_title
    }

}
