/*
 * Shows one of five rankings in a pull-to-refresh list. Five radio buttons choose the ranking, and
 * the chosen button's text is sent as the ranking name along with a fixed type. Setup requests the
 * first button's ranking and highlights it. Each button click clears the rows, goes back to page
 * 1, removes the end footer, re-enables load-more, requests its ranking and stores that name in
 * from. Refresh and load-more reuse from to reload page 1 or to fetch the next page, and a request
 * counter lets only the newest request's response change the list.
 */
package com.elsanex.perfectreader.ui.bookcity.fragment.lists;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.ixnovan.base.ui.IBaseFragment;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.bangdan.RvGirlAndBoyBangAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GirlBangFragment extends IBaseFragment {

    private RadioButton btnGirlGaoFengBang;
    private RadioButton btnGirlReDuBang;
    private RadioButton btnGirlZhuiGengBang;
    private RadioButton btnGirlWanJieBang;
    private RadioButton btnGirlNewBookBang;
    private RecyclerView rvGirlBang;
    private SmartRefreshLayout sflGirlBang;
    private RvGirlAndBoyBangAdapter rvGirlAndBoyBangAdapter;
    private List<BangDanBean> mDatas;
    private ProgressBar loadingGirlBang;
    private int mPage = 1;
    /**
     * Counter raised by every loadData call; each response carries the value from its request time
     * and is dropped unless that value is still the latest.
     */
    private int mRequestId;
    private ConcatAdapter concatAdapter;
    private FooterViewAdapter footerViewAdapter;
    private int page = 1;
    /**
     * Ranking name of the selected tab, reused by refresh and load-more.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_girl_bang;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingGirlBang = findViewById(R.id.loadingGirlBang);
        btnGirlGaoFengBang = findViewById(R.id.btnGirlGaoFengBang);
        btnGirlReDuBang = findViewById(R.id.btnGirlReDuBang);
        btnGirlZhuiGengBang = findViewById(R.id.btnGirlZhuiGengBang);
        btnGirlWanJieBang = findViewById(R.id.btnGirlWanJieBang);
        btnGirlNewBookBang = findViewById(R.id.btnGirlNewBookBang);
        rvGirlBang = findViewById(R.id.rvGirlBang);
        sflGirlBang = findViewById(R.id.sflGirlBang);

        // Row adapter that receives the ranking name together with the rows.
        rvGirlAndBoyBangAdapter = new RvGirlAndBoyBangAdapter();

        concatAdapter = new ConcatAdapter();
        footerViewAdapter = new FooterViewAdapter();
        mDatas = new ArrayList<>();

        concatAdapter.addAdapter(rvGirlAndBoyBangAdapter);
        rvGirlBang.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGirlBang.setAdapter(concatAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Initial request and highlight for the first tab, before any click.
        loadData("FEMALE", btnGirlGaoFengBang.getText().toString());
        btnGirlGaoFengBang.setBackgroundColor(Color.parseColor("#FFFFFF"));
        from = btnGirlGaoFengBang.getText().toString();
        btnGirlGaoFengBang.setOnClickListener(view -> {
            // Switching tabs clears the rows and requests the new ranking from page 1.
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            // Drops the end-of-list footer that a previous ranking may have added.
            concatAdapter.removeAdapter(footerViewAdapter);
            sflGirlBang.setEnableLoadMore(true);

            loadData("FEMALE", btnGirlGaoFengBang.getText().toString());
            from = btnGirlGaoFengBang.getText().toString();
            setBtnBackgroundColor(btnGirlGaoFengBang, btnGirlReDuBang, btnGirlZhuiGengBang, btnGirlWanJieBang, btnGirlNewBookBang);
        });

        btnGirlReDuBang.setOnClickListener(view -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflGirlBang.setEnableLoadMore(true);
            loadData("FEMALE", btnGirlReDuBang.getText().toString());
            from = btnGirlReDuBang.getText().toString();
            setBtnBackgroundColor(btnGirlReDuBang, btnGirlGaoFengBang, btnGirlZhuiGengBang, btnGirlWanJieBang, btnGirlNewBookBang);

        });

        btnGirlZhuiGengBang.setOnClickListener(view -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflGirlBang.setEnableLoadMore(true);
            loadData("FEMALE", btnGirlZhuiGengBang.getText().toString());
            from = btnGirlZhuiGengBang.getText().toString();
            setBtnBackgroundColor(btnGirlZhuiGengBang, btnGirlGaoFengBang, btnGirlReDuBang, btnGirlWanJieBang, btnGirlNewBookBang);

        });

        btnGirlWanJieBang.setOnClickListener(view -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflGirlBang.setEnableLoadMore(true);
            loadData("FEMALE", btnGirlWanJieBang.getText().toString());
            from = btnGirlWanJieBang.getText().toString();
            setBtnBackgroundColor(btnGirlWanJieBang, btnGirlGaoFengBang, btnGirlReDuBang, btnGirlZhuiGengBang, btnGirlNewBookBang);

        });

        btnGirlNewBookBang.setOnClickListener(view -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflGirlBang.setEnableLoadMore(true);
            loadData("FEMALE", btnGirlNewBookBang.getText().toString());
            from = btnGirlNewBookBang.getText().toString();
            setBtnBackgroundColor(btnGirlNewBookBang, btnGirlGaoFengBang, btnGirlReDuBang, btnGirlZhuiGengBang, btnGirlWanJieBang);

        });

        // Reloads page 1 of the current tab; mDatas must be cleared first because responses append
        // to it.
        sflGirlBang.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            if (mDatas != null) {
                mDatas.clear();
            }
            loadData("FEMALE", from);
            concatAdapter.removeAdapter(footerViewAdapter);
            concatAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(true);
        });

        sflGirlBang.setOnLoadMoreListener(refreshLayout -> {
            // Raises the page by one and fetches it for the current tab; the new rows are appended
            // after the existing ones.
            mPage = ++mPage;
            loadData("FEMALE", from);
        });
    }

    /**
     * Gives btn1 the #FFFFFF background and the other four the #F4F5F7 background; callers pass
     * the clicked button first.
     */
    public void setBtnBackgroundColor(RadioButton btn1, RadioButton btn2, RadioButton btn3, RadioButton btn4, RadioButton btn5) {
        btn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btn2.setBackgroundColor(Color.parseColor("#F4F5F7"));
        btn3.setBackgroundColor(Color.parseColor("#F4F5F7"));
        btn4.setBackgroundColor(Color.parseColor("#F4F5F7"));
        btn5.setBackgroundColor(Color.parseColor("#F4F5F7"));
    }

    public void loadData(String type, String rankName) {
        // Example: a tab click sends request 3 and another tab click then sends request 4; when
        // response 3 arrives, 3 differs from 4, so it is ignored and cannot mix the old ranking's
        // rows into the new list.
        final int requestId = ++mRequestId;
        RetrofitFactory.getInstanceToken(false).createBookcity().
                getBangDanData(type, rankName, mPage, 10).
                enqueue(new Callback<List<BangDanBean>>() {
                    @Override
                    public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> entity) {
                        if (requestId != mRequestId) {
                            return;
                        }
                        List<BangDanBean> model = entity.getBody().getModel();
                        // A non-empty page is appended and passed to the adapter with rankName. A
                        // null or empty page marks the end: the footer is added and load-more
                        // stays off until a tab click or refresh turns it back on.
                        if (model != null && model.size() > 0) {
                            mDatas.addAll(model);
                            // The spinner is hidden only once a non-empty page has arrived.
                            loadingGirlBang.setVisibility(View.GONE);
                            rvGirlAndBoyBangAdapter.setData(mDatas, rankName);
                            rvGirlAndBoyBangAdapter.notifyDataSetChanged();
                            sflGirlBang.finishLoadMore();
                            sflGirlBang.finishRefresh();
                        } else {
                            concatAdapter.addAdapter(footerViewAdapter);
                            footerViewAdapter.notifyDataSetChanged();
                            sflGirlBang.finishLoadMore();
                            sflGirlBang.setEnableLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public boolean isNeedAddToBackStack() {
        return false;
    }

    @Override
    public boolean isNeedAnimation() {
        return false;
    }
}
