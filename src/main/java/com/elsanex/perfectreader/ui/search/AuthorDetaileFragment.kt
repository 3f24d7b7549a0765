/*
 * Shows an author's profile and books in a RecyclerView, using data fetched through a
 * SearchViewModel by the "name" fragment argument. init wires the back button, then builds the
 * list from one author row plus a header view for the name and avatar and a footer view. Each
 * emission of the view model's author LiveData refreshes that row and the header. A scroll
 * listener switches the top bar between transparent and opaque white depending on the first
 * visible position.
 */
package com.elsanex.perfectreader.ui.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.databinding.AuthorDetaileFragmentBinding
import com.elsanex.perfectreader.ui.search.adapter.AuthorDetailAdapter
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetail
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetailResult
import com.elsanex.perfectreader.ui.search.model.SearchViewModel

import de.hdodenhof.circleimageview.CircleImageView


class AuthorDetaileFragment : BaseFragment<AuthorDetaileFragmentBinding>(), View.OnClickListener {
    private lateinit var authorDetailAdapter: AuthorDetailAdapter
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Kept as a field so the observer fills this same object in place and then hands it back to
     * the adapter at index 0.
     */
    private val authorItme = AuthorDetailResult(AuthorDetailResult.AUTHORBRI, null)
    private val bookItme = AuthorDetailResult(AuthorDetailResult.BOOKRECY, null)
    private val list = ArrayList<AuthorDetailResult>()
    override fun init() {
        requireView().findViewById<ImageView>(R.id.common_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NavUtils.pop(findNavController())
            }

        })
        initData()
        initLayout()
    }

    private fun initLayout() {
        searchViewModel = SearchViewModel()
        // A missing or null "name" entry yields the empty string, which is still passed to
        // getAuthorDetaile.
        val name: String? = arguments!!.getString("name", "")
        // The request starts before the observer is attached; LiveData still delivers its latest
        // value once the observer is registered and the fragment is active.
        searchViewModel.getAuthorDetaile(name)
        requireView().findViewById<RecyclerView>(R.id.authorrcy).layoutManager = LinearLayoutManager(context)
        // The list starts with only the author row, the item replaced at index 0 when data
        // arrives.
        list.add(authorItme)
        authorDetailAdapter = AuthorDetailAdapter(list, context)
        val inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.view_header, null)
        val inflate2 = LayoutInflater.from(requireActivity()).inflate(R.layout.footerviewnew, null)
        // The header is inflated without a parent, so it gets explicit params to span the list's
        // width.
        inflate.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each emission rewrites the author row and the header text; Glide loads the avatar URL
        // into the header's CircleImageView, bound to this fragment's lifecycle.
        searchViewModel.authorDetalieLiveData.observe(this, object : Observer<AuthorDetail> {
            override fun onChanged(t: AuthorDetail) {
                if (t != null) {
                    authorItme.setAuthorDetail(t)
                    authorDetailAdapter.setData(0, authorItme)
                    inflate.findViewById<TextView>(R.id.tvauthorname).text = authorItme.authorDetail.name
                    Glide.with(this@AuthorDetaileFragment).load(authorItme.authorDetail.avatar).into(inflate.findViewById<CircleImageView>(R.id.tvAvatar))
                }
            }

        })
        authorDetailAdapter.addHeaderView(inflate)
        authorDetailAdapter.addFooterView(inflate2)
        requireView().findViewById<RecyclerView>(R.id.authorrcy).adapter = authorDetailAdapter
        requireView().findViewById<RecyclerView>(R.id.authorrcy).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var linearLayoutManager: LinearLayoutManager

            // The layout manager is read once, when the listener is created; this works because it
            // was set on the same RecyclerView above.
            init {
                linearLayoutManager = requireView().findViewById<RecyclerView>(R.id.authorrcy).layoutManager as LinearLayoutManager
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Position 0 gives alpha 0, fully transparent; any later position, for example 1,
                // gives 255, opaque white, with nothing in between. An empty list returns -1 and
                // also gives 0.
                val headerviewTop: Int = linearLayoutManager.findFirstVisibleItemPosition()
                if (headerviewTop > 0) setAlpha(255) else setAlpha(0)
            }
        })
    }

    fun setAlpha(alpha: Int) {
        // Only alpha varies; RGB stays 255, 255, 255, so the bar shows as either transparent or
        // white.
        val argb = Color.argb(alpha, 255, 255, 255)
        requireView().findViewById<RelativeLayout>(R.id.authorctl).setBackgroundColor(argb)
    }

    override fun getLayoutId(): Int {
        return R.layout.author_detaile_fragment
    }

    private fun initData() {

    }

    override fun onClick(v: View?): Unit = TODO("Not yet implemented")

}
