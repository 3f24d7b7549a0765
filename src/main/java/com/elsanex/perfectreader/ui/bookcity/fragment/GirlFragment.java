/*
 * Builds the "FEMALE" book city page as one vertical RecyclerView, whose ConcatAdapter stacks
 * section adapters in a fixed order. initData fetches the sections; updateData is called only when
 * that list is non-empty, and it binds positions 0 to 4 to their adapters and remembers the name
 * of section 4 in mName. Load-more sends mName as the category key with an increasing page number,
 * collects the results in newBooks and shows them in a second bottom list, or adds a footer and
 * stops paging when a page is empty. Pull-to-refresh clears this paging state and calls initData
 * again, which needs mDatas to exist from an earlier initData call.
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
import com.elsanex.perfectreader.ui.bookcity.adapters.BangDanAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.BottomListAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.HostLableAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.NineBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.TextViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GirlFragment extends IBaseFragment{
    private RecyclerView rvBoookCityGirl;
    private ProgressBar loadingGirl;
    SmartRefreshLayout srlGirl;
    /**
     * Sections from the last initData response, by position; null until initData first runs.
     */
    private ArrayList<BookCityBean> mDatas;
    private BangDanAdapter bangDanAdapter;
    private HostLableAdapter hostLableAdapter;
    private NineBookAdapter nineBookAdapter;
    private NineBookAdapter nineBookAdapter2;
    private NineBookAdapter nineBookAdapter3;
    private TextViewAdapter textViewAdapter;
    private BottomListAdapter bottomListAdapter;
    BottomListAdapter bottomListAdapter2;
    ConcatAdapter concatAdapter ;
    /**
     * Next page to request; it is 1 after a refresh and is incremented before each request, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Every extra book gathered by load-more since the last refresh; bottomListAdapter2 always
     * receives the whole list.
     */
    ArrayList<BookCityBean.BooksBean> newBooks;
    FooterViewAdapter footerViewAdapter;
    /**
     * Name of section 4, set by updateData and used as the load-more category key; null until a
     * response supplies a non-empty name.
     */
    private String mName;
    @Override
    protected void initView() {
        super.initView();
        rvBoookCityGirl = findViewById(R.id.rvBoookCityGirls);
        loadingGirl = findViewById(R.id.loadingGirl);
        srlGirl = findViewById(R.id.srlGirl);
        rvBoookCityGirl.setLayoutManager(new LinearLayoutManager(getContext()));

        concatAdapter = new ConcatAdapter();
        bangDanAdapter = new BangDanAdapter("FEMALE");
        hostLableAdapter = new HostLableAdapter();
        nineBookAdapter = new NineBookAdapter();
        nineBookAdapter2 =  new NineBookAdapter();
        nineBookAdapter3 = new NineBookAdapter();
        textViewAdapter = new TextViewAdapter();
        bottomListAdapter = new BottomListAdapter();
        bottomListAdapter2 = new BottomListAdapter();
        footerViewAdapter = new FooterViewAdapter();
        newBooks = new ArrayList<>();

        // Adding order is display order. bangDanAdapter is built with "FEMALE" and gets no data
        // from updateData; the next six adapters take positions 0 to 4, with position 4 feeding
        // both the header text and the first bottom list.
        concatAdapter.addAdapter(bangDanAdapter);
        concatAdapter.addAdapter(hostLableAdapter);
        concatAdapter.addAdapter(nineBookAdapter);
        concatAdapter.addAdapter(nineBookAdapter2);
        concatAdapter.addAdapter(nineBookAdapter3);
        concatAdapter.addAdapter(textViewAdapter);
        concatAdapter.addAdapter(bottomListAdapter);

        rvBoookCityGirl.setAdapter(concatAdapter);


        initListenerr();
    }

    private void initListenerr() {
        // Refresh resets page to 1, empties newBooks and removes the second bottom list and footer
        // so paging restarts cleanly, then re-enables load-more, which an empty page turns off.
        srlGirl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mDatas.clear();
            if (newBooks!=null)newBooks.clear();
            concatAdapter.removeAdapter(bottomListAdapter2);
            concatAdapter.removeAdapter(footerViewAdapter);
            initData();
            concatAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(true);
        });

        srlGirl.setOnLoadMoreListener(refreshLayout1 -> {
            page ++;
            // A null name becomes the empty string, so a request is sent even before updateData
            // has set one.
            if (mName==null)mName="";
            RetrofitFactory.getInstanceToken(false).createBookcity()
                    .getMoreBookData("FEMALE",mName , page, 10)
                    .enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                        @Override
                        public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> response) {
                            List<BookCityBean.BooksBean> list = response.getBody().getModel();
                            // Books are appended only while the layout is still loading; a null or
                            // empty page, or a reply after loading has stopped, adds the footer
                            // instead. Example: two pages of 10 books leave newBooks 20 long, all
                            // shown by bottomListAdapter2.
                            if (list != null && list.size()>0 && srlGirl.isLoading()){
                                newBooks.addAll(list);
                                concatAdapter.addAdapter(bottomListAdapter2);
                                bottomListAdapter2.setData(newBooks);
                                bottomListAdapter2.notifyDataSetChanged();
                                srlGirl.finishLoadMore();
                            }else {
                                concatAdapter.addAdapter(footerViewAdapter);
                                footerViewAdapter.notifyDataSetChanged();
                                // Load-more stays off until the next refresh re-enables it.
                                srlGirl.setEnableLoadMore(false);
                                srlGirl.finishLoadMore();
                            }
                        }
                    });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_girl;
    }

    @Override
    protected void initData() {
        super.initData();
        mDatas = new ArrayList<>();
        RetrofitFactory.getInstanceToken(false).createBookcity().getGirlData().enqueue(new Callback<List<BookCityBean>>() {
            @Override
            public void onResponse(AppCall<List<BookCityBean>> call, AppRespEntity<List<BookCityBean>> response) {
                List<BookCityBean> list = response.getBody().getModel();
                // Only a non-empty response reaches updateData; otherwise the spinner is hidden
                // and the refresh ended here, leaving every section as it was.
                if (list != null && list.size()>0) {
                    mDatas.addAll(list);
                    updateData();
                } else {
                    loadingGirl.setVisibility(View.GONE);
                    if (srlGirl.isRefreshing()){
                        srlGirl.finishRefresh();
                    }
                }
            }
        });
    }

    // Each position of mDatas feeds one section of the list
    private void updateData() {
        // Reads positions 0 to 4 with no size check, so it expects at least five sections; only
        // positions 1 to 4 have their book lists checked before binding.
        if (mDatas==null) return;
        // Position 0 is bound whatever its contents.
        hostLableAdapter.setData(mDatas.get(0));
        hostLableAdapter.notifyDataSetChanged();

        if (mDatas.get(1).getBooks()!=null && mDatas.get(1).getBooks().size()>0) {
            nineBookAdapter.setData(mDatas.get(1));
            nineBookAdapter.notifyDataSetChanged();
        }
        if (mDatas.get(2).getBooks()!=null && mDatas.get(2).getBooks().size()>0) {
            nineBookAdapter2.setData(mDatas.get(2));
            nineBookAdapter2.notifyDataSetChanged();
        }
        if (mDatas.get(3).getBooks()!=null && mDatas.get(3).getBooks().size()>0){
            nineBookAdapter3.setData(mDatas.get(3));
            nineBookAdapter3.notifyDataSetChanged();
        }

        if (mDatas.get(4).getBooks()!=null && mDatas.get(4).getBooks().size()>0){
            // The header text and mName change only for a non-empty name, while the bottom list is
            // filled either way; with an empty name, load-more keeps using the previous mName.
            if (!TextUtils.isEmpty(mDatas.get(4).getName())) {
                mName = mDatas.get(4).getName();
                textViewAdapter.setData(mDatas.get(4).getName());
                textViewAdapter.notifyDataSetChanged();
            }
            bottomListAdapter.setData(mDatas.get(4).getBooks());
            bottomListAdapter.notifyDataSetChanged();
        }

        loadingGirl.setVisibility(View.GONE);
        // Setting the same ConcatAdapter again makes the RecyclerView rebind every section before
        // the refresh is ended.
        rvBoookCityGirl.setAdapter(concatAdapter);
        if (srlGirl.isRefreshing()){
            srlGirl.finishRefresh();
        }
    }

}
