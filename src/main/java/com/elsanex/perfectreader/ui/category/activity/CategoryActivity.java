/*
 * Shows a paged list of books for the category passed in the intent's "name" extra, filtered by
 * four rows of tabs in a list header: sort order, sub-genre, word count and status. The first page
 * is fetched unfiltered as soon as the screen opens. The genre request then fills the sub-genre
 * row, and once it has answered, any tab change goes through initHttp to restart from page one.
 * Pulling up loads the next page of ten into the same list. The shared list, the genre list model
 * and the page counter current link the network callbacks, the adapter and the scroll and tab
 * listeners.
 */
package com.elsanex.perfectreader.ui.category.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayouts.CategoryTabLayout;
import com.flyco.tablayouts.listener.CustomTabEntity;
import com.flyco.tablayouts.listener.OnTabSelectListener;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.util.SystemBarUtils;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.category.adapter.FilterCategoryAdapter;
import com.elsanex.perfectreader.ui.category.utils.TabItemutils;
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {
    /**
     * Adapter bound to list, the same instance the callbacks clear and refill before calling
     * notifyDataSetChanged.
     */
    private FilterCategoryAdapter mFilterCategoryAdapter;
    private String name;
    private CategoryTabLayout newsTabLayout, tabLayoutStyle, tabLayoutWordCount, tabLayoutState;
    /**
     * Backing data for the adapter: initHttp and the first request replace its contents, while
     * load-more appends to it.
     */
    private List<SearchCategoreResult.BooksBean> list = new ArrayList<>();
    /**
     * Holds the most recent book search call; every new query or page overwrites it.
     */
    private AppCall<SearchCategoreResult> resultAppCall;

    private ImageView commonBack;
    private TextView commonName, sortTitle;
    private RecyclerView mFilterSearchtList;
    private View emptyLayout, footerViewNew;
    private SmartRefreshLayout srlSearchBook;
    /**
     * Sub-genre names from the genre request, with an extra entry put in at index 0. It stays null
     * until that response arrives, so listeners test it before building a filtered query. A tab
     * position in tabLayoutStyle indexes straight into this list.
     */
    private List<String> model;
    private String sortName;
    /**
     * A single scratch list reused to build the entries for each tab row in turn; it is cleared
     * before each row is filled.
     */
    private List<CustomTabEntity> tabList = new ArrayList<>();
    /**
     * Sort-order labels read through the application context when the activity instance is
     * created. Their order must match the tab positions in newsTabLayout, because the selected
     * index reads them back.
     */
    private String[] titleList = {App.getContext().getResources().getString(R.string.popular),
            App.getContext().getResources().getString(R.string.score),
            App.getContext().getResources().getString(R.string.recently_updated),
            App.getContext().getResources().getString(R.string.upToChange)};

    /**
     * Word-count labels, indexed by the selected tab of tabLayoutWordCount.
     */
    private String[] titleCountList = {App.getContext().getResources().getString(R.string.all),
            App.getContext().getResources().getString(R.string.less_100),
            App.getContext().getResources().getString(R.string.between100to300),
            App.getContext().getResources().getString(R.string.above300)};

    /**
     * Status labels, indexed by the selected tab of tabLayoutState.
     */
    private String[] titleStatusList = {App.getContext().getResources().getString(R.string.all),
            App.getContext().getResources().getString(R.string.serialize),
            App.getContext().getResources().getString(R.string.endWith),
            App.getContext().getResources().getString(R.string.endWithinThreeDays),
            App.getContext().getResources().getString(R.string.endWithinSevenDays)};

    /**
     * Running sum of vertical scroll deltas, used to decide when the sort summary appears in the
     * title bar.
     */
    private int mDistance;
    /**
     * Page number sent to the search request, starting at 1; load-more raises it and initHttp
     * resets it.
     */
    private int current = 1;

    /**
     * Request for the category's sub-genre list; it is only created when name is non-empty.
     */
    private AppCall<List<String>> genre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.setWindowStatusBarColor(CategoryActivity.this, R.color.white);
        setContentView(R.layout.activity_category);
        initData();
    }

    private void initData() {
        srlSearchBook = findViewById(R.id.srl_search_book);
        // Pull-to-refresh is turned off, so the refresh layout serves only for loading more.
        srlSearchBook.setEnableRefresh(false);
        commonBack = findViewById(R.id.common_back);
        commonName = findViewById(R.id.common_name);

        sortTitle = findViewById(R.id.common_name2);
        sortTitle.setOnClickListener(this);
        commonBack.setOnClickListener(this);
        mFilterSearchtList = findViewById(R.id.filter_sort_result_list);
        // The category name decides whether any request is made or any header is added; sortName,
        // when present, picks a sub-genre to select after the genre list loads.
        name = getIntent().getStringExtra("name");
        sortName = getIntent().getStringExtra("sortName");
        SystemBarUtils.setStatusBarLightMode(this);

        initView();
    }

    private void initView() {
        // Inflated once and reused: added as the adapter footer when a page comes back short, and
        // removed by initHttp.
        footerViewNew = LayoutInflater.from(this).inflate(R.layout.footerviewnew, null);
        //设置管理器
        mFilterSearchtList.setLayoutManager(new LinearLayoutManager(this));
        mFilterSearchtList.setHasFixedSize(true);
        mFilterCategoryAdapter = new FilterCategoryAdapter(list, this);
        mFilterCategoryAdapter.setOnItemClickListener(this);
        mFilterSearchtList.setAdapter(mFilterCategoryAdapter);


        // With no category name, no request is issued and the list stays empty.
        if (!TextUtils.isEmpty(name)) {
            commonName.setText(name);
            // First page uses fixed filter arguments rather than values mapped from the tabs,
            // since the tab rows are not yet set up.
            resultAppCall = RetrofitFactory.getInstanceToken(false).createSearch().
                    getCategoryGen(name, 3, "", "", "", current, 10);

            genre = RetrofitFactory.getInstanceToken(false).createCategory().getGenre(name);

            // The callback uses emptyLayout, which is inflated further down in this method, so the
            // empty-state view it toggles belongs to the header.
            resultAppCall.enqueue(new Callback<SearchCategoreResult>() {
                @Override
                public void onResponse(AppCall<SearchCategoreResult> call, AppRespEntity<SearchCategoreResult> respEntity) {
                    // A non-null model with at least one book replaces the list and hides the
                    // empty view; any other reply clears the list and shows it.
                    if (respEntity.getBody().getModel() != null && respEntity.getBody().getModel().getBooks().size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        list.clear();
                        list.addAll(respEntity.getBody().getModel().getBooks());
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        list.clear();
                    }
                    mFilterCategoryAdapter.notifyDataSetChanged();
                }
            });
        }

        // Header view carries the four tab rows and the empty-state layout, so the empty message
        // scrolls with the list.
        View view = LayoutInflater.from(this).inflate(R.layout.view_header_category, null);
        emptyLayout = view.findViewById(R.id.emptyLayout);

        // The tab layouts are only looked up in initHeader, so when name is empty newsTabLayout
        // and the others stay null.
        if (!TextUtils.isEmpty(name)) {
            initHeader(view);
            mFilterCategoryAdapter.addHeaderView(view);
        }

        mFilterSearchtList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mFilterSearchtList.getLayoutManager();
                //获取第一个可见view的位置
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                View item = layoutManager.findViewByPosition(firstItemPosition);
                //获取该view的高度
                int itemHeight = item.getHeight();
                mDistance += dy;
                // model is only ever set by the genre callback, which exists only when name is
                // non-empty, so this check also ensures the tab layouts exist. The ratio compares
                // total scroll distance with the height of the first visible item. For example,
                // with an item 200 px tall and 250 px scrolled, 250/200 = 1.25 ≥ 1, so the summary
                // of the sort, genre and word-count choices is shown; scrolling back below 200 px
                // hides it.
                if (model != null && Math.abs((mDistance * 1.0f) / itemHeight) >= 1) {
                    sortTitle.setVisibility(View.VISIBLE);
                    sortTitle.setText(titleList[newsTabLayout.getCurrentTab()] + "|" + model.get(tabLayoutStyle.getCurrentTab())
                     + "|" + titleCountList[tabLayoutWordCount.getCurrentTab()]);
                } else {
                    sortTitle.setVisibility(View.GONE);
                }
            }
        });


        srlSearchBook.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without the genre list no filter values can be built, so the load is ended at
                // once without asking for a page.
                if (model == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The page is advanced before the request and is not rolled back if the reply has
                // no books.
                current++;
                // Rebuilds the query from the tabs selected now, mapped through TabItemutils, so
                // the next page keeps the same filters as the list on screen.
                resultAppCall = RetrofitFactory.getInstanceToken(false).createSearch().
                        getCategoryGen(name, TabItemutils.getStyle(CategoryActivity.this,titleList[newsTabLayout.getCurrentTab()]),
                                TabItemutils.getSubGenre(model.get(tabLayoutStyle.getCurrentTab())), TabItemutils.getWordCount(CategoryActivity.this, titleCountList[tabLayoutWordCount.getCurrentTab()]),
                                TabItemutils.getStatus(CategoryActivity.this, titleStatusList[tabLayoutState.getCurrentTab()]), current, 10);

                resultAppCall.enqueue(new Callback<SearchCategoreResult>() {
                    @Override
                    public void onResponse(AppCall<SearchCategoreResult> call, AppRespEntity<SearchCategoreResult> response) {
                        List<SearchCategoreResult.BooksBean> books = response.getBody().getModel() != null ? response.getBody().getModel().getBooks() : null;
                        if (books != null) {
                            // A page shorter than the page size of 10 is treated as the last one.
                            // For example, a page of 4 books stops further loading and adds the
                            // footer; a full page of 10 only ends this load.
                            if (books.size() < 10) {
                                srlSearchBook.finishLoadMoreWithNoMoreData();
                                mFilterCategoryAdapter.addFooterView(footerViewNew);
                            } else {
                                srlSearchBook.finishLoadMore();
                            }
                            // Books are appended, keeping the earlier pages in place.
                            list.addAll(books);
                            mFilterCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }


    /**
     * Fills the four header tab rows and wires each row's listener to call initHttp with its own
     * new position and the other rows' current selections. The sub-genre row is filled later, from
     * the genre response.
     */
    private void initHeader(View view) {
        tabList.clear();
        newsTabLayout = view.findViewById(R.id.news_tab_layout);
        //添加数据
        for (int i = 0; i < titleList.length; i++) {
            int finalI = i;
            tabList.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleList[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.drawable.navbar_icon_pitchon;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        // The cast holds because tabList is declared as an ArrayList.
        newsTabLayout.setTabData((ArrayList<CustomTabEntity>) tabList);
        newsTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Until the genre list has arrived, a sort tab change makes no request.
                if (model == null) {
                    return;
                }
                initHttp(
                        titleList[position],
                        model.get(tabLayoutStyle.getCurrentTab()),
                        titleCountList[tabLayoutWordCount.getCurrentTab()],
                        titleStatusList[tabLayoutState.getCurrentTab()]
                );
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        tabLayoutStyle = view.findViewById(R.id.tab_layout_style);

        //传进来的值赋值
        if (!TextUtils.isEmpty(sortName)) {
            initStyle();
        } else {
            //添加风格选择
            tabLayoutStyle.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // This listener has no model null check; it reads model.get(position), which
                    // relies on this row only having tabs after model has been filled.
                    initHttp(
                            titleList[newsTabLayout.getCurrentTab()],
                            model.get(position),
                            titleCountList[tabLayoutWordCount.getCurrentTab()],
                            titleStatusList[tabLayoutState.getCurrentTab()]
                    );
                }

                @Override
                public void onTabReselect(int position) {
                }
            });

            // Fills model and the style row when the genre list arrives. A null model leaves the
            // row empty and keeps the other rows' listeners inert.
            genre.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(AppCall<List<String>> call, AppRespEntity<List<String>> response) {
                    model = response.getBody().getModel();
                    if (model != null) {
                        // The entry put in at index 0 shifts every server genre by one, so tab i
                        // shows model.get(i).
                        model.add(0, "全部");
                        // tabList is cleared here again because the word-count and status rows
                        // have already reused it by the time this response arrives.
                        tabList.clear();

                        //添加数据
                        for (int i = 0; i < model.size(); i++) {
                            int finalI = i;
                            tabList.add(new CustomTabEntity() {
                                @Override
                                public String getTabTitle() {
                                    return model.get(finalI);
                                }

                                @Override
                                public int getTabSelectedIcon() {
                                    return R.drawable.navbar_icon_pitchon;
                                }

                                @Override
                                public int getTabUnselectedIcon() {
                                    return 0;
                                }
                            });
                        }
                        tabLayoutStyle.setTabData((ArrayList<CustomTabEntity>) tabList);
                    }
                }
            });
        }

        tabLayoutWordCount = view.findViewById(R.id.tab_layout_wordCount);

        // Reuses the shared tabList, dropping the sort entries now that newsTabLayout has been
        // given its data.
        tabList.clear();
        //添加数据
        for (int i = 0; i < titleCountList.length; i++) {
            int finalI = i;
            tabList.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleCountList[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.drawable.navbar_icon_pitchon;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        tabLayoutWordCount.setTabData((ArrayList<CustomTabEntity>) tabList);
        tabLayoutWordCount.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (model == null) {
                    return;
                }
                initHttp(
                        titleList[newsTabLayout.getCurrentTab()],
                        model.get(tabLayoutStyle.getCurrentTab()),
                        titleCountList[position],
                        titleStatusList[tabLayoutState.getCurrentTab()]
                );
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        //状态
        tabLayoutState = view.findViewById(R.id.tab_layout_status);
        // Cleared again so the status row gets only its own entries.
        tabList.clear();

        //添加数据
        for (int i = 0; i < titleStatusList.length; i++) {
            int finalI = i;
            tabList.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleStatusList[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.drawable.navbar_icon_pitchon;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        tabLayoutState.setTabData((ArrayList<CustomTabEntity>) tabList);
        tabLayoutState.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (model == null) {
                    return;
                }
                initHttp(
                        titleList[newsTabLayout.getCurrentTab()],
                        model.get(tabLayoutStyle.getCurrentTab()),
                        titleCountList[tabLayoutWordCount.getCurrentTab()],
                        titleStatusList[position]
                );
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Loads the genre list, fills the style row, then starts a filtered query for the entry
     * matching sortName and selects its tab. If nothing matches, only the unfiltered first page is
     * shown.
     */
    private void initStyle() {
        genre.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(AppCall<List<String>> call, AppRespEntity<List<String>> response) {
                model = response.getBody().getModel();
                if (model != null) {
                    model.add(0, "全部");
                    tabList.clear();
                    //添加数据
                    for (int i = 0; i < model.size(); i++) {
                        int finalI = i;
                        tabList.add(new CustomTabEntity() {
                            @Override
                            public String getTabTitle() {
                                return model.get(finalI);
                            }

                            @Override
                            public int getTabSelectedIcon() {
                                return R.drawable.navbar_icon_pitchon;
                            }

                            @Override
                            public int getTabUnselectedIcon() {
                                return 0;
                            }
                        });
                    }

                    tabLayoutStyle.setTabData((ArrayList<CustomTabEntity>) tabList);
                }

                // Every entry equal to sortName starts its own request and selects its tab, so
                // with duplicate names the last match stays selected.
                for (int i = 0; model != null && i < model.size(); i++) {
                    if (model.get(i).equals(sortName)) {
                        initHttp(
                                titleList[newsTabLayout.getCurrentTab()],
                                model.get(i),
                                titleCountList[tabLayoutWordCount.getCurrentTab()],
                                titleStatusList[tabLayoutState.getCurrentTab()]
                        );
                        // Selecting the tab after the request keeps the row in step with the
                        // filter just sent.
                        tabLayoutStyle.setCurrentTab(i);
                    }
                }
            }
        });


        //添加风格选择
        tabLayoutStyle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                initHttp(
                        titleList[newsTabLayout.getCurrentTab()],
                        model.get(position),
                        titleCountList[tabLayoutWordCount.getCurrentTab()],
                        titleStatusList[tabLayoutState.getCurrentTab()]
                );
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Starts a fresh filtered search: it resets the page to 1, clears the no-more-data state and
     * the end footer so load-more works again, and replaces the list with the first page. The four
     * label arguments are mapped through TabItemutils into query values, and style goes in as the
     * sub-genre.
     */
    public void initHttp(String title, String style, String count, String status) {
        current = 1;
        srlSearchBook.setNoMoreData(false);
        mFilterCategoryAdapter.removeAllFooterView();
        resultAppCall = RetrofitFactory.getInstanceToken(false).createSearch().
                getCategoryGen(name, TabItemutils.getStyle(CategoryActivity.this,title),
                        TabItemutils.getSubGenre(style), TabItemutils.getWordCount(CategoryActivity.this, count),
                        TabItemutils.getStatus(CategoryActivity.this,status), current, 10);

        resultAppCall.enqueue(new Callback<SearchCategoreResult>() {
            @Override
            public void onResponse(AppCall<SearchCategoreResult> call, AppRespEntity<SearchCategoreResult> respEntity) {
                // Same rule as the first request: a non-empty book list replaces the contents;
                // otherwise the list is cleared and the empty view is shown.
                if (respEntity.getBody().getModel() != null && respEntity.getBody().getModel().getBooks().size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(respEntity.getBody().getModel().getBooks());
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    list.clear();
                }
                mFilterCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Back closes the screen; tapping the sort summary in the title bar scrolls the list to
        // the top.
        if (i == R.id.common_back) {
            finish();
            current = 1;
        } else if (i == R.id.common_name2) {
            mFilterSearchtList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // The adapter resolves the clicked position to its book, and that book's id opens the
        // detail screen.
        SearchCategoreResult.BooksBean dataBean = (SearchCategoreResult.BooksBean) baseQuickAdapter.getItem(i);
        BookDetailActivity.Companion.start(CategoryActivity.this,dataBean.getBookId());
    }
}
