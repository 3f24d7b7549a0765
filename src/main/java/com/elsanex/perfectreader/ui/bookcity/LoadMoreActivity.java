/*
 * Shows a paged list of books for one module name passed in through the Intent. onCreate reads the
 * name, builds the views, requests page 1 and then installs the pull-to-refresh and load-more
 * handlers. All three requests call getMoreBookData with FROM_INDEX, the module name, the shared
 * page counter and a page size of 10. Results are appended to the shared list, which
 * rvloadMoreAdapter shows through a ConcatAdapter. A load-more that ends the data appends
 * FooterViewAdapter and turns load-more off, and a refresh that gets books removes the footer and
 * turns load-more back on.
 */
package com.elsanex.perfectreader.ui.bookcity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.m.k.systemui.SystemBarConfig;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.adapters.adapter.RvloadMoreAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多界面
 */
public class LoadMoreActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rvLoadMore;
    private ProgressBar loadingLoadMore;
    private ImageView btnBack;
    private TextView tvLoadMoreTitle;

    /**
     * Read from the Intent in onCreate, so each instance keeps its own module name.
     */
    private String mModuleName;
    /**
     * Intent extra key; startLoadMore writes the module name under it and onCreate reads it back.
     */
    private static final String EXTRA_MODULE_NAME = "moduleName";
    /**
     * One-based page number shared by all requests: refresh sets it to 1, and load-more increments
     * it before asking, so after two load-mores it is 3.
     */
    private int page = 1;
    SmartRefreshLayout sflLoadMore;

    RvloadMoreAdapter rvloadMoreAdapter;
    /**
     * Holds every page loaded so far and is handed to rvloadMoreAdapter whole; it is created in
     * initData, so nothing may append to it before that runs.
     */
    ArrayList<BookCityBean.BooksBean> list;
    /**
     * Joins the book adapter with the footer adapter, which is added only once the data has run
     * out.
     */
    ConcatAdapter concatAdapter;
    FooterViewAdapter footerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_more);
        SystemBarConfig systemBarConfig = new SystemBarConfig(this);
        systemBarConfig.setStatusBarLightMode(true);
        systemBarConfig.setStatusBarColor(Color.WHITE).apply();

        mModuleName = getIntent().getStringExtra(EXTRA_MODULE_NAME);
        // initView must run first because initData writes the title and hides the spinner through
        // those views; initListener comes last because its handlers append to the list that
        // initData creates.
        initView();
        initData();
        initListener();
    }
    private void initView() {
        // 获取控件id
        rvLoadMore = findViewById(R.id.rvLoadMore);
        loadingLoadMore = findViewById(R.id.loadingAllLists);
        sflLoadMore = findViewById(R.id.sflLoadMore);
        btnBack = findViewById(R.id.btnAllListsBack);
        tvLoadMoreTitle = findViewById(R.id.tvAllGirl);
        // 配置rv的布局及adapter
        rvLoadMore.setLayoutManager(new LinearLayoutManager(this));
        rvloadMoreAdapter = new RvloadMoreAdapter();
        footerViewAdapter = new FooterViewAdapter();

        // Starts with only the book adapter; the footer is appended later, in the load-more
        // handler, when a page comes back empty.
        concatAdapter = new ConcatAdapter();//使用连接适配器
        concatAdapter.addAdapter(rvloadMoreAdapter);
        rvLoadMore.setAdapter(concatAdapter);

        //点击返回按钮
        btnBack.setOnClickListener(this);
    }
    private void initListener() {
        sflLoadMore.setOnRefreshListener(refreshLayout -> {
            // Resetting here makes the next load-more request page 2 again.
            page = 1;
            RetrofitFactory.getInstanceToken(false).createBookcity().getMoreBookData(Constants.FROM_INDEX, mModuleName, page, 10)
                    .enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                        @Override
                        public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> response) {
                            List<BookCityBean.BooksBean> model = response.getBody().getModel();
                            // A null or empty reply only ends the refresh, so the old list, the
                            // footer and the disabled load-more all stay as they were.
                            if (model == null || model.size() == 0) {
                                sflLoadMore.finishRefresh();
                                return;
                            }
                            // The list is cleared only when the reply has books and the layout is
                            // still refreshing. A null or empty reply leaves the list as it was and
                            // only ends the refresh.
                            if (model.size() > 0 && sflLoadMore.isRefreshing()){
                                list.clear();
                                upLoadData(model);
                                sflLoadMore.finishRefresh();
                                // Takes off a footer left by an earlier empty load-more;
                                // ConcatAdapter.removeAdapter just returns false when the footer
                                // isn't attached.
                                concatAdapter.removeAdapter(footerViewAdapter);
                                concatAdapter.notifyDataSetChanged();
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                    });
        });
        sflLoadMore.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request, so from page 1 this asks for page 2.
            page ++;
            RetrofitFactory.getInstanceToken(false).createBookcity().getMoreBookData(Constants.FROM_INDEX, mModuleName, page, 10)
                    .enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                        @Override
                        public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> response) {
                            List<BookCityBean.BooksBean> model = response.getBody().getModel();
                            // Any other case (a null or empty reply, or a layout that has left the
                            // loading state) goes to the else branch and is treated as the end of
                            // the data.
                            if (model != null && model.size() > 0 && sflLoadMore.isLoading()) {
                                list.addAll(model);
                                // The same list object is passed again each time, now holding the
                                // new page at its end.
                                rvloadMoreAdapter.setData(list);
                                rvloadMoreAdapter.notifyDataSetChanged();
                                sflLoadMore.finishLoadMore();
                            } else {
                                // addAdapter appends, so the footer lands after the last book row.
                                concatAdapter.addAdapter(footerViewAdapter);//每当没有数据时，添加底部适配器
                                footerViewAdapter.notifyDataSetChanged();
                                // With load-more off, the page counter stops rising until a
                                // successful refresh turns it back on.
                                sflLoadMore.setEnableLoadMore(false);
                                sflLoadMore.finishLoadMore();
                            }
                        }
                    });
        });
    }
    private void initData() {
        // 获取传递过来的模块名字
        tvLoadMoreTitle.setText(mModuleName);
        // Created here, before the first request and before initListener installs handlers that
        // append to it.
        list = new ArrayList<>();
        // page is still 1 at this point, so this asks for the first 10 books.
        RetrofitFactory.getInstanceToken(false).createBookcity().getMoreBookData(Constants.FROM_INDEX, mModuleName, page, 10)
                .enqueue(new Callback<List<BookCityBean.BooksBean>>() {
                    @Override
                    public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> response) {
                        List<BookCityBean.BooksBean> model = response.getBody().getModel();
                        // The spinner is hidden whatever the first page holds.
                        loadingLoadMore.setVisibility(View.GONE);
                        // With a null reply the list stays empty and only the title and hidden
                        // spinner remain.
                        if (model == null) return;
                        if (model.size() > 0) {
                            upLoadData(model);
                        }
                    }
                });
    }

    /**
     * Appends rather than replaces, which is why the refresh handler clears the list before
     * calling it.
     */
    final void upLoadData(List<BookCityBean.BooksBean> data){
        list.addAll(data);

        rvloadMoreAdapter.setData(list);
        rvloadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 开启加载更多界面
     */
    public static void startLoadMore(Context context, String moduleName) {
        // The module name becomes both the screen title and the module argument of every page
        // request.
        context.startActivity(new Intent(context, LoadMoreActivity.class).putExtra(EXTRA_MODULE_NAME, moduleName));
    }

    @Override
    public void onClick(View v) {
        // Only btnBack has this listener, so any click that reaches here closes the screen.
        finish();// 点击返回按钮，结束此界面
    }
}
