/*
 * Shows the male ranking lists: five radio buttons each pick a ranking, whose button text is sent
 * as the rank name, and a RecyclerView inside a refresh layout lists its books ten per page.
 * Choosing a button, pulling to refresh and loading more all go through loadData, which requests
 * page mPage of the ranking named by from and appends the result to mDatas. mRequestId numbers
 * each request, so a response is applied only if no later request has started since. An empty page
 * appends a footer adapter and disables load-more; choosing a ranking or refreshing removes the
 * footer and enables load-more again.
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

/**
 * 男生榜单
 */
public class BoyBangFragment extends IBaseFragment {

    private ProgressBar loadingBoyBang;
    private RadioButton btnBoyGaoFengBang;
    private RadioButton btnBoyReDuBang;
    private RadioButton btnBoyZhuiGengBang;
    private RadioButton btnBoyWanJieBang;
    private RadioButton btnBoyNewBookBang;
    private RecyclerView rvBoyBang;
    private SmartRefreshLayout sflBoyBang;
    private RvGirlAndBoyBangAdapter rvGirlAndBoyBangAdapter;
    private ConcatAdapter concatAdapter;
    private FooterViewAdapter footerViewAdapter;
    /**
     * Books of the current ranking across all loaded pages; cleared before any page-1 reload and
     * handed to the adapter as a whole.
     */
    private List<BangDanBean> mDatas;
    /**
     * Page sent with the next request. It starts at 1, is reset by a button or a refresh, and is
     * incremented by load-more before loading.
     */
    private int mPage = 1;
    /**
     * Count of requests issued so far; each response compares its own number against it to tell
     * whether it is still the latest.
     */
    private int mRequestId;
    /**
     * Text of the selected ranking button, reused as the rank name for refresh and load-more.
     */
    private String from;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_boy_bang;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingBoyBang = findViewById(R.id.loadingBoyBang);
        btnBoyGaoFengBang = findViewById(R.id.btnBoyGaoFengBang);
        btnBoyReDuBang = findViewById(R.id.btnBoyReDuBang);
        btnBoyZhuiGengBang = findViewById(R.id.btnBoyZhuiGengBang);
        btnBoyWanJieBang = findViewById(R.id.btnBoyWanJieBang);
        btnBoyNewBookBang = findViewById(R.id.btnBoyNewBookBang);
        rvBoyBang = findViewById(R.id.rvBoyBang);
        sflBoyBang = findViewById(R.id.sflBoyBang);
        rvGirlAndBoyBangAdapter = new RvGirlAndBoyBangAdapter();
        concatAdapter = new ConcatAdapter();
        footerViewAdapter = new FooterViewAdapter();
        mDatas = new ArrayList<>();
        // Holds only the ranking adapter at first; the footer is appended once a page comes back
        // empty.
        concatAdapter.addAdapter(rvGirlAndBoyBangAdapter);
        rvBoyBang.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBoyBang.setAdapter(concatAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The first request starts here, using the high-score button's text, as soon as the
        // listeners are set up.
        loadData("MALE", btnBoyGaoFengBang.getText().toString());
        //进入页面是默认选中--高分榜
        btnBoyGaoFengBang.setBackgroundColor(Color.parseColor("#FFFFFF"));
        from = btnBoyGaoFengBang.getText().toString();
        btnBoyGaoFengBang.setOnClickListener(v -> {
            // Each button clears the list and loads the new ranking from page 1.
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            // Removing the footer lets a ranking reached after a run-out list load more pages
            // again.
            concatAdapter.removeAdapter(footerViewAdapter);
            sflBoyBang.setEnableLoadMore(true);
            loadData("MALE", btnBoyGaoFengBang.getText().toString());
            from = btnBoyGaoFengBang.getText().toString();
            // The first argument is the button just chosen; it turns white and the other four turn
            // grey.
            setBtnBackgroundColor(btnBoyGaoFengBang, btnBoyReDuBang, btnBoyZhuiGengBang, btnBoyWanJieBang, btnBoyNewBookBang);
        });
        //热度榜
        btnBoyReDuBang.setOnClickListener(v -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflBoyBang.setEnableLoadMore(true);
            loadData("MALE", btnBoyReDuBang.getText().toString());
            from = btnBoyReDuBang.getText().toString();
            setBtnBackgroundColor(btnBoyReDuBang, btnBoyGaoFengBang, btnBoyZhuiGengBang, btnBoyWanJieBang, btnBoyNewBookBang);
        });
        //追更榜
        btnBoyZhuiGengBang.setOnClickListener(v -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflBoyBang.setEnableLoadMore(true);
            loadData("MALE", btnBoyZhuiGengBang.getText().toString());
            from = btnBoyZhuiGengBang.getText().toString();
            setBtnBackgroundColor(btnBoyZhuiGengBang, btnBoyGaoFengBang, btnBoyReDuBang, btnBoyWanJieBang, btnBoyNewBookBang);
        });
        //完结榜
        btnBoyWanJieBang.setOnClickListener(v -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflBoyBang.setEnableLoadMore(true);
            loadData("MALE", btnBoyWanJieBang.getText().toString());
            from = btnBoyWanJieBang.getText().toString();
            setBtnBackgroundColor(btnBoyWanJieBang, btnBoyGaoFengBang, btnBoyReDuBang, btnBoyZhuiGengBang, btnBoyNewBookBang);
        });
        //每日新书
        btnBoyNewBookBang.setOnClickListener(v -> {
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            concatAdapter.removeAdapter(footerViewAdapter);
            sflBoyBang.setEnableLoadMore(true);
            loadData("MALE", btnBoyNewBookBang.getText().toString());
            from = btnBoyNewBookBang.getText().toString();
            setBtnBackgroundColor(btnBoyNewBookBang, btnBoyGaoFengBang, btnBoyReDuBang, btnBoyZhuiGengBang, btnBoyWanJieBang);
        });
        // Clearing before loadData makes the page-1 reply replace the list instead of being
        // appended to the old one.
        sflBoyBang.setOnRefreshListener(refreshLayout->{
            if (mDatas != null) {
                mDatas.clear();
            }
            mPage = 1;
            loadData("MALE",from);
            concatAdapter.removeAdapter(footerViewAdapter);
            concatAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(true);
        });
        // Example: after page 1 a pull-up sets mPage to 2 and requests books 11 to 20 of the same
        // ranking.
        sflBoyBang.setOnLoadMoreListener(refreshLayout->{
            mPage++;
            loadData("MALE",from);
        });
    }

    /**
     * Marks btn1 as selected by painting it white and the other four light grey, so callers pass
     * the chosen button first.
     */
    public void setBtnBackgroundColor(RadioButton btn1, RadioButton btn2, RadioButton btn3, RadioButton btn4, RadioButton btn5) {
        btn1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        btn2.setBackgroundColor(Color.parseColor("#F4F5F7"));
        btn3.setBackgroundColor(Color.parseColor("#F4F5F7"));
        btn4.setBackgroundColor(Color.parseColor("#F4F5F7"));
        btn5.setBackgroundColor(Color.parseColor("#F4F5F7"));
    }

    /**
     * rankName is both the request key and the value passed to the adapter along with the data.
     */
    public void loadData(String gender, String rankName) {
        // The number is taken before enqueue. If two buttons are tapped quickly, requests 1 and 2
        // are sent; when reply 1 arrives late it is dropped, so rankings are not mixed.
        final int requestId = ++mRequestId;
        RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData(gender, rankName, mPage, 10).enqueue(new Callback<List<BangDanBean>>() {
            @Override
            public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> data) {
                if (requestId != mRequestId) {
                    return;
                }
                List<BangDanBean> list = data.getBody().getModel();
                if (list != null && list.size() > 0) {
                    mDatas.addAll(list);
                    // The progress bar is hidden by the first non-empty page and stays hidden
                    // afterwards.
                    loadingBoyBang.setVisibility(View.GONE);
                    rvGirlAndBoyBangAdapter.setData(mDatas, rankName);
                    rvGirlAndBoyBangAdapter.notifyDataSetChanged();
                    sflBoyBang.finishLoadMore();
                    sflBoyBang.finishRefresh();
                } else {
                    // An empty or null page ends both refresh and load-more, since either may have
                    // started this request, and then turns load-more off.
                    concatAdapter.addAdapter(footerViewAdapter);
                    footerViewAdapter.notifyDataSetChanged();
                    sflBoyBang.finishLoadMore();
                    sflBoyBang.finishRefresh();
                    sflBoyBang.setEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    public boolean isNeedAnimation() {
        return false;
    }


    @Override
    public boolean isNeedAddToBackStack() {
        return false;
    }
}
