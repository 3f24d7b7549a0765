/*
 * Builds one book city page as a single vertical RecyclerView, whose ConcatAdapter stacks section
 * adapters in a fixed order. initData fetches a list of BookCityBean sections, and updateData
 * hands each list position to its matching adapter, hides the spinner and ends any
 * pull-to-refresh. Pull-to-refresh resets paging and fetches again. Load-more pages through the
 * books of section 5, using page and newBooks, and shows them in a second bottom list appended to
 * the ConcatAdapter, or in a footer once a page comes back empty. Both listeners use mDatas, which
 * exists only after initData has run once.
 */
package com.elsanex.perfectreader.ui.bookcity.fragment;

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
import com.elsanex.perfectreader.ui.bookcity.adapters.BottomListAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.HostBangAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.HostLableTuiJianAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.SevenBookAdapter2;
import com.elsanex.perfectreader.ui.bookcity.adapters.TextViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ErciyuanFragment extends IBaseFragment{
    private RecyclerView rvBoookCityErci;
    private ProgressBar loadingErci;
    SmartRefreshLayout srlErci;
    /**
     * Sections from the last initData response, by position; null until initData first runs.
     */
    private ArrayList<BookCityBean> mDatas;
    private HostBangAdapter hostBangAdapter;
    private HostLableTuiJianAdapter hostLableTuiJianAdapter;
    private SevenBookAdapter2 sevenBookAdapter1;
    private SevenBookAdapter2 sevenBookAdapter2;
    private SevenBookAdapter2 sevenBookAdapter3;
    private TextViewAdapter textViewAdapter;
    private BottomListAdapter bottomListAdapter;
    BottomListAdapter  bottomListAdapter2;
    ConcatAdapter concatAdapter;
    /**
     * Next page of section 5 books to request; it is 1 after a refresh, and load-more increments
     * it before asking, so the first request is for page 2.
     */
    private int page = 1;
    /**
     * Every extra book gathered by load-more since the last refresh; bottomListAdapter2 is given
     * the whole list, not just the newest page.
     */
    ArrayList<BookCityBean.BooksBean> newBooks;
    /**
     * Appended at the end of the list when a load-more reply has no books, marking that nothing
     * more follows.
     */
    FooterViewAdapter footerViewAdapter;
    @Override
    protected void initView() {
        super.initView();
        rvBoookCityErci = findViewById(R.id.rvBoookCityErci);
        loadingErci = findViewById(R.id.loadingErci);
        srlErci = findViewById(R.id.srlErci);
        rvBoookCityErci.setLayoutManager(new LinearLayoutManager(getContext()));

        concatAdapter = new ConcatAdapter();
        hostBangAdapter = new HostBangAdapter();
        hostLableTuiJianAdapter = new HostLableTuiJianAdapter();
        sevenBookAdapter1 = new SevenBookAdapter2();
        sevenBookAdapter2 = new SevenBookAdapter2();
        sevenBookAdapter3 = new SevenBookAdapter2();
        textViewAdapter = new TextViewAdapter();
        bottomListAdapter = new BottomListAdapter();
        bottomListAdapter2 = new BottomListAdapter();
        newBooks = new ArrayList<>();
        footerViewAdapter = new FooterViewAdapter();

        // Adding order is display order and follows mDatas positions 0 to 5, with position 5
        // feeding both the header text and the first bottom list; bottomListAdapter2 and
        // footerViewAdapter stay out until load-more adds them.
        concatAdapter.addAdapter(hostBangAdapter);
        concatAdapter.addAdapter(hostLableTuiJianAdapter);
        concatAdapter.addAdapter(sevenBookAdapter1);
        concatAdapter.addAdapter(sevenBookAdapter2);
        concatAdapter.addAdapter(sevenBookAdapter3);
        concatAdapter.addAdapter(textViewAdapter);
        concatAdapter.addAdapter(bottomListAdapter);

        rvBoookCityErci.setAdapter(concatAdapter);


        initListenerr();
    }


    private void initListenerr() {
        // Refresh drops all paging state: page goes back to 1, the extra books are cleared, and
        // the second bottom list and footer are removed so the next load-more starts from a clean
        // tail. Load-more is re-enabled because an empty page switches it off.
        srlErci.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mDatas.clear();
            if (newBooks!=null) newBooks.clear();
            concatAdapter.removeAdapter(bottomListAdapter2);
            concatAdapter.removeAdapter(footerViewAdapter);
            refreshLayout.setEnableLoadMore(true);
            // initData replaces mDatas with a fresh list and fetches again; updateData then ends
            // the refresh.
            initData();
        });


        srlErci.setOnLoadMoreListener(refreshLayout1 -> {
            page ++;
            // Load-more needs section 5, whose name is sent as the category key; with five or
            // fewer sections no request is made.
            if (mDatas != null && mDatas.size() > 5) {
                RetrofitFactory.getInstanceToken(false).createBookcity()
                    .getMoreBookData("YOUNG", mDatas.get(5).getName(), page, 10)
                    .enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                        @Override
                        public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> response) {
                            List<BookCityBean.BooksBean> list = response.getBody().getModel();
                            // Books are appended only while the layout is still in load-more
                            // state; a null or empty page, or a reply after loading has stopped,
                            // takes the else branch. Example: page 2 returning 10 books makes
                            // newBooks 10 long, page 3 with 10 more makes it 20, and
                            // bottomListAdapter2 then shows all 20.
                            if (list != null && list.size()>0 && srlErci.isLoading()){
                                newBooks.addAll(list);
                                concatAdapter.addAdapter(bottomListAdapter2);
                                bottomListAdapter2.setData(newBooks);
                                bottomListAdapter2.notifyDataSetChanged();
                                srlErci.finishLoadMore();
                            }else {
                                concatAdapter.addAdapter(footerViewAdapter);
                                footerViewAdapter.notifyDataSetChanged();
                                // Load-more stays off from here until the next refresh turns it
                                // back on.
                                srlErci.setEnableLoadMore(false);
                                srlErci.finishLoadMore();
                            }
                        }
                    });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_erciyuan;
    }

    @Override
    protected void initData() {
        super.initData();
        // A fresh list on every call, so sections from an earlier response are never mixed into a
        // new one.
        mDatas = new ArrayList<>();
        RetrofitFactory.getInstanceToken(false).createBookcity().getErciData().enqueue(new Callback<List<BookCityBean>>() {
            @Override
            public void onResponse(AppCall<List<BookCityBean>> call, AppRespEntity<List<BookCityBean>> response) {
                List<BookCityBean> list = response.getBody().getModel();
                // An empty or null response still goes through updateData, which hides the spinner
                // and finishes any running refresh.
                if (list != null && list.size()>0) {
                    mDatas.addAll(list);
                }
                updateData();
            }
        });
    }

    // Each position of mDatas feeds one section of the list
    private void updateData() {
        // Guards a call made before initData has created the list.
        if (mDatas==null) return;
        // Each block checks the list size and that its section has books before binding, so a
        // short or partial response leaves those adapters holding what they had before.
        if (mDatas.size()>0 && mDatas.get(0)!=null && mDatas.get(0).getBooks()!=null && mDatas.get(0).getBooks().size()>0) {
            hostBangAdapter.setData(mDatas.get(0));
            hostBangAdapter.notifyDataSetChanged();
        }
        // Position 1 is bound whenever it is present and non-null, even with no books.
        if (mDatas.size()>1 && mDatas.get(1)!=null) {
            hostLableTuiJianAdapter.setData(mDatas.get(1));
            hostLableTuiJianAdapter.notifyDataSetChanged();
        }

        if (mDatas.size()>2 && mDatas.get(2)!=null && mDatas.get(2).getBooks()!=null && mDatas.get(2).getBooks().size()>0) {
            sevenBookAdapter1.setData(mDatas.get(2));
            sevenBookAdapter1.notifyDataSetChanged();
        }
        if (mDatas.size()>3 && mDatas.get(3)!=null && mDatas.get(3).getBooks()!=null && mDatas.get(3).getBooks().size()>0) {
            sevenBookAdapter2.setData(mDatas.get(3));
            sevenBookAdapter2.notifyDataSetChanged();
        }
        if (mDatas.size()>4 && mDatas.get(4)!=null && mDatas.get(4).getBooks()!=null && mDatas.get(4).getBooks().size()>0) {
            sevenBookAdapter3.setData(mDatas.get(4));
            sevenBookAdapter3.notifyDataSetChanged();
        }

        // Position 5 supplies both the header name and the first books of the bottom list that
        // load-more later extends.
        if (mDatas.size()>5 && mDatas.get(5)!=null && mDatas.get(5).getBooks()!=null && mDatas.get(5).getBooks().size()>0){
            textViewAdapter.setData(mDatas.get(5).getName());
            textViewAdapter.notifyDataSetChanged();
            bottomListAdapter.setData(mDatas.get(5).getBooks());
            bottomListAdapter.notifyDataSetChanged();
        }

        // Reached whether or not any section was bound, so the spinner goes away and a running
        // refresh ends even for an empty response.
        loadingErci.setVisibility(View.GONE);
        // Setting the same ConcatAdapter again makes the RecyclerView rebind every section.
        rvBoookCityErci.setAdapter(concatAdapter);
        if (srlErci.isRefreshing()){
            srlErci.finishRefresh();
        }
    }
}
