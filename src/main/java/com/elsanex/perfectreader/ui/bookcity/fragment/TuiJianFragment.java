/*
 * Builds the bookstore recommendation tab: a vertical RecyclerView whose single ConcatAdapter
 * stacks section adapters in a fixed order, filled from the recommendation endpoint. initView
 * creates the adapters and wires the listeners. initData makes the first request, and updateData
 * spreads the returned sections into the adapters by position: index 0 goes to editor picks, 1 to
 * the nine-book grid, 2 and 3 to the seven-book rows, 4 to the new-book row and 5 to the named
 * guess-you-like list. Pull-to-refresh repeats the request and resets paging. Load-more fetches
 * further pages of the section-5 list, keyed by that section's name, into a second bottom-list
 * adapter appended after the first, and adds a footer once a page comes back empty.
 */
package com.elsanex.perfectreader.ui.bookcity.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.ixnovan.base.ui.IBaseFragment;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.bookcity.adapters.BottomListAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.EditorInChiefRecommendedAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.NewBookRecAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.NineBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.SevenBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.TextViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 【【【 书城 --- 推荐fragment  】】】
 */
public class TuiJianFragment extends IBaseFragment {
    private RecyclerView rvBoookCityTuiJian;
    private ProgressBar loadingTuijian;
    SmartRefreshLayout srlTuiJian;

    EditorInChiefRecommendedAdapter editorInChiefRecommendedAdapter;
    NineBookAdapter nineBookAdapter;
    SevenBookAdapter sevenBookAdapter;
    SevenBookAdapter sevenBookAdapter2;//【【最近更新】】adapter
    NewBookRecAdapter newBookRecAdapter;
    TextViewAdapter textViewAdapter;
    BottomListAdapter youLoveAdapter;
    BottomListAdapter youLoveAdapter2;//猜你喜欢，下拉展示更多

    /**
     * Sections from the first request, read by position in updateData; created in initData before
     * the request is sent.
     */
    ArrayList<BookCityBean> mDatas;
    /**
     * Books gathered across every load-more page and shown by youLoveAdapter2; emptied on refresh
     * so paging restarts.
     */
    ArrayList<BookCityBean.BooksBean> newBooks;
    FooterViewAdapter footerViewAdapter;
    /**
     * The only adapter given to the RecyclerView; the order of the addAdapter calls in initView
     * sets the on-screen order of the sections.
     */
    ConcatAdapter concatAdapter;
    /**
     * Load-more page number. It starts at 1 and is incremented before each request, so the first
     * extra page asked for is 2; refresh sets it back to 1.
     */
    int page = 1;
    /**
     * Name of section 5, stored by updateData and sent as the list key in load-more requests; null
     * is replaced by an empty string before such a request.
     */
    private String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_tuijian;
    }

    @Override
    protected void initView() {
        super.initView();
        rvBoookCityTuiJian = findViewById(R.id.rvBoookCityTuiJian);
        loadingTuijian = findViewById(R.id.loadingTuijian);
        srlTuiJian = findViewById(R.id.srlTuiJian);
        rvBoookCityTuiJian.setLayoutManager(new LinearLayoutManager(getContext()));
        editorInChiefRecommendedAdapter = new EditorInChiefRecommendedAdapter();
        nineBookAdapter = new NineBookAdapter();
        sevenBookAdapter = new SevenBookAdapter();
        sevenBookAdapter2 = new SevenBookAdapter();
        newBookRecAdapter = new NewBookRecAdapter();
        textViewAdapter = new TextViewAdapter();
        youLoveAdapter = new BottomListAdapter();
        youLoveAdapter2 = new BottomListAdapter();
        newBooks = new ArrayList<>();
        footerViewAdapter = new FooterViewAdapter();//底部暂无更多内容布局
        concatAdapter = new ConcatAdapter();
        // Turning off change animations stops visible items from cross-fading each time
        // notifyDataSetChanged rebinds them.
        RecyclerView.ItemAnimator item = rvBoookCityTuiJian.getItemAnimator();
        if (item instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) item).setSupportsChangeAnimations(false);
        }
        // youLoveAdapter2 and footerViewAdapter are not added here; load-more appends them after
        // youLoveAdapter when pages arrive or run out.
        concatAdapter.addAdapter(editorInChiefRecommendedAdapter);
        concatAdapter.addAdapter(nineBookAdapter);
        concatAdapter.addAdapter(sevenBookAdapter);
        concatAdapter.addAdapter(sevenBookAdapter2);
        concatAdapter.addAdapter(newBookRecAdapter);
        concatAdapter.addAdapter(textViewAdapter);
        concatAdapter.addAdapter(youLoveAdapter);
        // Set after concatAdapter is built, because the listener callbacks add adapters to it and
        // remove them from it.
        initListenerr();
    }

    @Override
    protected void initData() {
        super.initData();
        mDatas = new ArrayList<>();
        // Only a non-empty result calls updateData, so on a null or empty model the progress bar
        // stays visible and no adapter is attached to the list.
        RetrofitFactory.getInstanceToken(false).createBookcity().getTuiJianData().enqueue(new Callback<List<BookCityBean>>() {
            @Override
            public void onResponse(AppCall<List<BookCityBean>> call, AppRespEntity<List<BookCityBean>> data) {
                List<BookCityBean> list = data.getBody().getModel();
                if (list != null && list.size() > 0) {
                    mDatas.addAll(list);
                    updateData();
                }
            }
        });
    }

    /**
     * Gives each section to its adapter, then hides the progress bar and attaches concatAdapter,
     * so the list appears only after the first successful load. Positions 0 to 5 are read
     * directly, so at least six sections are needed. A section with null or empty books leaves its
     * adapter as it was.
     */
    private void updateData() {
        if (mDatas == null) {
            return;
        }
        // The editor adapter receives the whole section list, not one entry of it.
        editorInChiefRecommendedAdapter.setData(mDatas);
        editorInChiefRecommendedAdapter.notifyDataSetChanged();
        if (mDatas.get(0).getBooks() != null && mDatas.get(0).getBooks().size() > 0) {
            nineBookAdapter.setData(mDatas.get(1));
            nineBookAdapter.notifyDataSetChanged();
        }
        if (mDatas.get(1).getBooks() != null && mDatas.get(1).getBooks().size() > 0) {
            nineBookAdapter.setData(mDatas.get(1));
            nineBookAdapter.notifyDataSetChanged();
        }
        if (mDatas.get(2).getBooks() != null && mDatas.get(2).getBooks().size() > 0) {
            sevenBookAdapter.setData(mDatas.get(2));
            sevenBookAdapter.notifyDataSetChanged();
        }
        if (mDatas.get(3).getBooks() != null && mDatas.get(3).getBooks().size() > 0) {
            sevenBookAdapter2.setData(mDatas.get(3));
            sevenBookAdapter2.notifyDataSetChanged();
        }
        if (mDatas.get(4).getBooks() != null && mDatas.get(4).getBooks().size() > 0) {
            newBookRecAdapter.setData(mDatas.get(4));
            newBookRecAdapter.notifyDataSetChanged();
        }
        if (mDatas.get(5).getBooks() != null && mDatas.get(5).getBooks().size() > 0) {
            // The header text and mName are set only when section 5 has a non-empty name;
            // otherwise load-more later sends an empty name.
            if (!TextUtils.isEmpty(mDatas.get(5).getName())){
                mName = mDatas.get(5).getName();
                textViewAdapter.setData(mName);
                textViewAdapter.notifyDataSetChanged();
            }
            youLoveAdapter.setData(mDatas.get(5).getBooks());
            youLoveAdapter.notifyDataSetChanged();
        }
        loadingTuijian.setVisibility(View.GONE);
        rvBoookCityTuiJian.setAdapter(concatAdapter);
        if (srlTuiJian.isRefreshing()) {  //RefreshLayout是否正在刷新 --》
            srlTuiJian.finishRefresh();  //刷新结束
        }
    }


    protected void initListenerr() {
        // Refresh gives each adapter its section directly, without the per-section empty checks
        // that updateData makes.
        srlTuiJian.setOnRefreshListener(refreshLayout -> {
            RetrofitFactory.getInstanceToken(false).createBookcity().getTuiJianData().enqueue(new Callback<List<BookCityBean>>() {
                @Override
                public void onResponse(AppCall<List<BookCityBean>> call, AppRespEntity<List<BookCityBean>> data) {
                    List<BookCityBean> list = data.getBody().getModel();
                    if (list != null && list.size() > 0) {
                        mDatas.clear();
                        mDatas.addAll(list);
                        // With page back at 1, the next pull-up asks for page 2 again.
                        page = 1;
                        mDatas.clear();
                        if (newBooks != null) {
                            newBooks.clear();
                        }
                        //开始更新了，remove掉加载不出的布局
                        concatAdapter.removeAdapter(youLoveAdapter2);
                        concatAdapter.removeAdapter(footerViewAdapter);
                        concatAdapter.notifyDataSetChanged();
                        // Re-enables load-more after an empty page disabled it.
                        refreshLayout.setEnableLoadMore(true);
                        loadingTuijian.setVisibility(View.GONE);
                        // Attaches concatAdapter when the first load never succeeded, since
                        // updateData is the only other place that sets it.
                        if (rvBoookCityTuiJian.getAdapter() == null) {
                            rvBoookCityTuiJian.setAdapter(concatAdapter);
                        }
                        editorInChiefRecommendedAdapter.setData(list);
                        editorInChiefRecommendedAdapter.notifyDataSetChanged();
                        nineBookAdapter.setData(list.get(1));
                        nineBookAdapter.notifyDataSetChanged();
                        sevenBookAdapter.setData(list.get(2));
                        sevenBookAdapter.notifyDataSetChanged();
                        sevenBookAdapter2.setData(list.get(3));
                        sevenBookAdapter2.notifyDataSetChanged();
                        newBookRecAdapter.setData(list.get(4));
                        newBookRecAdapter.notifyDataSetChanged();
                        textViewAdapter.setData(list.get(5).getName());
                        textViewAdapter.notifyDataSetChanged();
                        youLoveAdapter.setData(list.get(5).getBooks());
                        youLoveAdapter.notifyDataSetChanged();
                        if (srlTuiJian.isRefreshing()) {  //RefreshLayout是否正在刷新
                            srlTuiJian.finishRefresh();  //刷新结束
                        }
                    } else {
                        // A null or empty result still ends the refresh spinner and leaves the
                        // current sections on screen.
                        if (srlTuiJian.isRefreshing()) {  //RefreshLayout是否正在刷新
                            srlTuiJian.finishRefresh();  //刷新结束
                        }
                    }
                }
            });
        });
        // Example: after the first load page is 1, so the first pull-up requests page 2, ten
        // books, under the key "INDEX" and mName.
        srlTuiJian.setOnLoadMoreListener(refreshLayout -> {
            page++;
            if (mName == null) {
                mName = "";
            }
            RetrofitFactory.getInstanceToken(false).createBookcity().getMoreBookData("INDEX", mName, page, 10).enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                @Override
                public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> data) {
                    List<BookCityBean.BooksBean> list = data.getBody().getModel();
                    // Books are appended only while the layout is still in its loading state; a
                    // result that arrives after loading has ended takes the empty-page branch.
                    if (list != null && list.size() > 0 && srlTuiJian.isLoading()) {
                        // newBooks keeps growing and the whole list goes to youLoveAdapter2, so
                        // after pages 2 and 3 it holds 20 books.
                        newBooks.addAll(list);
                        concatAdapter.addAdapter(youLoveAdapter2);
                        youLoveAdapter2.setData(newBooks);
                        youLoveAdapter2.notifyDataSetChanged();
                        srlTuiJian.finishLoadMore();
                    } else {
                        // Adds the no-more-content footer and turns off load-more until the next
                        // refresh turns it back on.
                        concatAdapter.addAdapter(footerViewAdapter);
                        footerViewAdapter.notifyDataSetChanged();
                        srlTuiJian.setEnableLoadMore(false);
                        srlTuiJian.finishLoadMore();
                    }
                }
            });
        });
    }


}
