/*
 * Lists the user's collections from ExploreViewModel.collectionBooksLiveData with a
 * CollectionAdapter. The data is requested once, in init, and not again on resume. Tapping a row
 * navigates to ExploreDetailFragment with the collection's item_uuid and isCollect flag, and the
 * empty view's button starts BookstoreActivity.
 */
package com.elsanex.perfectreader.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.MineFragmentCollectBinding
import com.elsanex.perfectreader.ui.bookstore.BookstoreActivity
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks
import com.elsanex.perfectreader.ui.bookstore.ui.ExploreDetailFragment
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel
import com.elsanex.perfectreader.ui.mine.adapter.CollectionAdapter

class CollectFragment : BaseFragment<MineFragmentCollectBinding>() {
    override fun getLayoutId(): Int = R.layout.mine_fragment_collect

    override fun init() {
        val exploreViewModel = ExploreViewModel.getInstance(BookstoreDB.getInstance(context!!))
        requireView().findViewById<RecyclerView>(R.id.rvCollect).layoutManager =
            LinearLayoutManager(context)
        val collectionAdapter = CollectionAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvCollect).adapter = collectionAdapter
        // With attachToRoot false, the inflated view is not added to the RecyclerView;
        // setEmptyView hands it to the adapter instead.
        val collectEmptyView = LayoutInflater.from(context).inflate(
            R.layout.mine_adapter_collect_empty,
            requireView().findViewById(R.id.rvCollect),
            false
        )
        collectionAdapter.setEmptyView(collectEmptyView)
        collectEmptyView.findViewById<TextView>(R.id.tvGotoExplore).also {
            var arguments = Bundle()
            arguments.putInt("perfect_reader_book_store_default_page_position",0)
            // The button opens BookstoreActivity through an Intent rather than through this
            // fragment's nav graph.
            it.setOnClickListener {
                val intent = Intent(context,BookstoreActivity::class.java)
                startActivity(intent)
            }
        }

        // Requesting before observing loses nothing, because LiveData delivers its latest value to
        // the observer once the observer becomes active.
        exploreViewModel.getCollections()
        exploreViewModel.collectionBooksLiveData.observe(this, Observer {
            collectionAdapter.setNewData(it.toMutableList())
        })
        // Rows come from collectionBooksLiveData, so each item is a CollectionBooks whose
        // collection field carries the detail screen's arguments.
        collectionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CollectionBooks
            NavUtils.start(
                findNavController(),
                R.id.action_collectTitleFragment_to_exploreDetailFragment,
                ExploreDetailFragment.getBundle(
                    item.collection.item_uuid,
                    item.collection.isCollect
                )
            )
        }
    }
}
