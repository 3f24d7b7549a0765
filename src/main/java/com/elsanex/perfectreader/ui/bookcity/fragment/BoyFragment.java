/*
 * Builds the male book city page as a single RecyclerView. A ConcatAdapter stacks the section
 * adapters in a fixed order. initData fetches the sections, and updateData hands each one to its
 * adapter by list index; it also records the bottom section's name in mName. Pull-to-refresh
 * resets the page counter, the cached lists and the appended adapters, then fetches again.
 * Load-more requests further pages of ten for mName, gathers them in newBooks and shows them
 * through bottomListAdapter2. An empty page adds a footer and turns load-more off until the next
 * refresh.
 */
package com.elsanex.perfectreader.ui.bookcity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.ixnovan.base.ui.IBaseFragment;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.bookcity.adapters.BangDanBoyAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.BottomListAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.HostLableAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.NineBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.TextViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BoyFragment extends IBaseFragment {

    private RecyclerView rvBoookCityBoy;
    private ProgressBar loadingBoy;
    SmartRefreshLayout srlBoy;
    /**
     * Filled by initData and read by index in updateData.
     */
    private ArrayList<BookCityBean> mDatas;
    /**
     * Page number for load-more: it is reset to 1 on refresh and raised before each request, so
     * the first load-more asks for page 2.
     */
    private int page = 1;
    private BangDanBoyAdapter BangDanBoyAdapter;
    private NineBookAdapter nineBookAdapter;
    private NineBookAdapter nineBookAdapter2;
    private NineBookAdapter nineBookAdapter3;
    private HostLableAdapter hostLableAdapter;
    private BottomListAdapter bottomListAdapter;
    BottomListAdapter bottomListAdapter2;
    private TextViewAdapter textViewAdapter;
    /**
     * Section name sent with load-more requests; it is set from the fifth section and defaults to
     * "" if that section had no name.
     */
    private String mName;
    /**
     * Gathers every load-more page since the last refresh, so bottomListAdapter2 always gets the
     * full appended list.
     */
    ArrayList<BookCityBean.BooksBean> newBooks;
    ConcatAdapter concatAdapter;
    FooterViewAdapter footerViewAdapter;

    @Override
    protected void initView() {
        super.initView();
        rvBoookCityBoy = (RecyclerView) findViewById(R.id.rvBoookCityBoy);
        loadingBoy = (ProgressBar) findViewById(R.id.loadingBoy);
        srlBoy = (SmartRefreshLayout) findViewById(R.id.srlBoy);
        rvBoookCityBoy.setLayoutManager(new LinearLayoutManager(getContext()));
        concatAdapter = new ConcatAdapter();
        BangDanBoyAdapter = new BangDanBoyAdapter("MALE");
        hostLableAdapter = new HostLableAdapter();
        nineBookAdapter = new NineBookAdapter();
        nineBookAdapter2 = new NineBookAdapter();
        nineBookAdapter3 = new NineBookAdapter();
        textViewAdapter = new TextViewAdapter();
        bottomListAdapter = new BottomListAdapter();
        bottomListAdapter2 = new BottomListAdapter();
        newBooks = new ArrayList<>();
        footerViewAdapter = new FooterViewAdapter();
        // The order of these calls sets the on-screen order of the sections; bottomListAdapter2
        // and the footer are appended later by load-more.
        concatAdapter.addAdapter(BangDanBoyAdapter);
        concatAdapter.addAdapter(hostLableAdapter);
        concatAdapter.addAdapter(nineBookAdapter);
        concatAdapter.addAdapter(nineBookAdapter2);
        concatAdapter.addAdapter(nineBookAdapter3);
        concatAdapter.addAdapter(textViewAdapter);
        concatAdapter.addAdapter(bottomListAdapter);
        rvBoookCityBoy.setAdapter(concatAdapter);

        // Listeners are attached only after the adapters exist, because both handlers use
        // concatAdapter and the appended adapters.
        initListenerr();
    }

    private void initListenerr() {
        srlBoy.setOnRefreshListener((refreshLayout) -> {
            // Clears the load-more state and removes the appended adapters so a later load can add
            // them again. Load-more is turned back on because an empty page turned it off.
            page = 1;
            mDatas.clear();
            if (newBooks != null) {
                newBooks.clear();
            }
            concatAdapter.removeAdapter(bottomListAdapter2);
            concatAdapter.removeAdapter(footerViewAdapter);
            refreshLayout.setEnableLoadMore(true);
            initData();
        });
        srlBoy.setOnLoadMoreListener((refreshLayout) -> {
            page++;
            if (mName == null) {
                mName = "";
            }
            // The request asks for ten books of the "MALE" channel for the current page and
            // section name.
            RetrofitFactory.getInstanceToken(false)
                .createBookcity()
                .getMoreBookData("MALE", mName, page, 10)
                .enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                    @Override
                    public void onResponse(AppCall<List<BookCityBean.BooksBean>> call,
                        AppRespEntity<List<BookCityBean.BooksBean>> response) {
                        List<BookCityBean.BooksBean> list = response.getBody().getModel();
                        // A page is applied only while the layout still reports loading. An empty
                        // page, or a response that comes after loading has ended, adds the footer
                        // and turns load-more off instead.
                        if (list != null && list.size() > 0 && srlBoy.isLoading()) {
                            newBooks.addAll(list);
                            // bottomListAdapter2 goes after every section added in initView, so
                            // appended books show below the first bottom list.
                            concatAdapter.addAdapter(bottomListAdapter2);
                            bottomListAdapter2.setData(newBooks);
                            bottomListAdapter2.notifyDataSetChanged();
                            srlBoy.finishLoadMore();
                        } else {
                            concatAdapter.addAdapter(footerViewAdapter);
                            footerViewAdapter.notifyDataSetChanged();
                            srlBoy.setEnableLoadMore(false);
                            srlBoy.finishLoadMore();
                        }
                    }
                });
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mDatas = new ArrayList<>();
        //获取男生数据
        RetrofitFactory.getInstanceToken(false)
            .createBookcity()
            .getBoyData()
            .enqueue(new Callback<List<BookCityBean>>() {
                @Override
                public void onResponse(AppCall<List<BookCityBean>> call,
                    AppRespEntity<List<BookCityBean>> response) {
                    // A non-empty result is added to mDatas before updateData reads it by index.
                    List<BookCityBean> list = response.getBody().getModel();
                    // An empty or null response hides the loading indicator and ends any running
                    // refresh without changing the shown sections.
                    if (list != null && list.size() > 0) {
                        mDatas.addAll(list);
                        updateData();
                    } else {
                        loadingBoy.setVisibility(View.GONE);
                        if (srlBoy.isRefreshing()) {
                            srlBoy.finishRefresh();
                        }
                    }
                }
            });
    }

    /**
     * Expects at least five sections in a fixed order: hot labels, three nine-book blocks, then
     * the bottom list; missing sections are skipped.
     */
    private void updateData() {
        // Section 0 is set without any checks; updateData runs only after a non-empty result, so
        // index 0 is always present.
        hostLableAdapter.setData(mDatas.get(0));
        hostLableAdapter.notifyDataSetChanged();
        if (mDatas.size() > 1 && mDatas.get(1).getBooks() != null && mDatas.get(1).getBooks().size() > 0) {
            nineBookAdapter.setData(mDatas.get(1));
            nineBookAdapter.notifyDataSetChanged();
        }
        if (mDatas.size() > 2 && mDatas.get(2).getBooks() != null && mDatas.get(2).getBooks().size() > 0) {
            nineBookAdapter2.setData(mDatas.get(2));
            nineBookAdapter2.notifyDataSetChanged();
        }
        if (mDatas.size() > 3 && mDatas.get(3).getBooks() != null && mDatas.get(3).getBooks().size() > 0) {
            nineBookAdapter3.setData(mDatas.get(3));
            nineBookAdapter3.notifyDataSetChanged();
        }
        if (mDatas.size() > 4 && mDatas.get(4).getBooks() != null && mDatas.get(4).getBooks().size() > 0) {
            // A named fifth section sets the text header and mName, so that later load-more
            // requests ask for that same section.
            if (!TextUtils.isEmpty(mDatas.get(4).getName())) {
                mName = mDatas.get(4).getName();
                String extra = mName;

                textViewAdapter.setData(extra);
                textViewAdapter.notifyDataSetChanged();
            }
            // The bottom list is filled even when the name is empty, and then no header text is
            // set.
            bottomListAdapter.setData(mDatas.get(4).getBooks());
            bottomListAdapter.notifyDataSetChanged();
        }
        loadingBoy.setVisibility(View.GONE);
        rvBoookCityBoy.setAdapter(concatAdapter);
        // Ends the refresh animation when this load came from pull-to-refresh; on the first load
        // nothing is refreshing and this is skipped.
        if (srlBoy.isRefreshing()) {
            srlBoy.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_boy;
    }
}
