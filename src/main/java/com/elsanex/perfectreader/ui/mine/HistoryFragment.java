/*
 * Shows the user's reading history as a paged list, asking for 10 rows per page. Page 1 replaces
 * the rows. Later pages are appended, and the first later page that returns fewer than 10 rows
 * ends load-more and adds a footer. When the arguments carry a book-list id, the fragment asks the
 * shared BookListNetModel for that list's detail and hands the ids of its books to the adapter,
 * which ticks their checkboxes. The enable flag decides whether the checkboxes show. Tapping a row
 * opens that book's detail screen.
 */
package com.elsanex.perfectreader.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.mine.adapter.HistoryAdapter;
import com.elsanex.perfectreader.ui.mine.livedata.BooksBean;
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean;
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements OnItemClickListener {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefresh;
    private HistoryAdapter historyAdapter;
    /**
     * The same list instance is given to the adapter at creation and again after every page, and
     * the network callback mutates it before notifying.
     */
    private List<BookDetailLiveData> list = new ArrayList<>();
    /**
     * Added to the adapter as a footer once a later page comes back short.
     */
    private View footerViewNew;
    /**
     * Hidden after the first response that carries a model.
     */
    private ProgressBar loading;
    /**
     * Last page requested. Load-more pre-increments it, so the first load-more asks for page 2.
     */
    int page = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        initView(view);
        return view;
    }

    /**
     * The first request is enqueued before the views are looked up. Its callback uses
     * mSmartRefresh, historyAdapter and loading, which are all assigned later in this method.
     */
    private void initView(View view) {
        // One list reused for every detail update: it is cleared, refilled and handed to the
        // adapter by reference.
        ArrayList<String> selectIds = new ArrayList<>();
        footerViewNew = LayoutInflater.from(getActivity()).inflate(R.layout.footerviewnew, null);
        // Arguments must already be set, as newInstance does, because getArguments() is
        // dereferenced directly.
        boolean enable = getArguments().getBoolean("perfect_reader_book_list_enable", false);
        String bookListUUID = getArguments().getString("perfect_reader_book_list_id", null);
        loadData(page);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mSmartRefresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        loading = (ProgressBar) view.findViewById(R.id.loading);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new HistoryAdapter(list);


        //标记已在书单中的书
        if (!TextUtils.isEmpty(bookListUUID)) {
            BookListNetModel netModel = BookListNetModel.Companion.getInstance(App.getContext());
            // Captured before bookDetail so that a value the LiveData already held can be
            // recognised by reference when observing starts.
            CreateBookListBean previous = netModel.getBookDetailBean().getValue();
            netModel.bookDetail(bookListUUID);
            // Observes the shared model and ignores the value it held before this request, so the
            // list is marked when this list's detail arrives.
            netModel.getBookDetailBean().observe(getViewLifecycleOwner(), bookListBean -> {
                // Reference comparison only, so a new object equal to the old one still counts. A
                // detail with null books is ignored.
                if (bookListBean != previous && bookListBean != null && bookListBean.getBooks() != null) {
                    selectIds.clear();
                    for (BooksBean booksBean : bookListBean.getBooks()) {
                        selectIds.add(booksBean.getBookId());
                    }
                    historyAdapter.setSelectedIds(selectIds);
                    // A full redraw, because any visible row's check state may have changed.
                    historyAdapter.notifyDataSetChanged();
                }
            });
            // Set only when a list id is present. Without one, enableAdd stays false and every
            // checkbox is hidden.
            historyAdapter.setEnableAdd(enable);
            historyAdapter.setBookListUUID(bookListUUID);
        }

        historyAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(historyAdapter);


        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is captured in p so the callback knows whether it is handling page 1
            // or a later page.
            int p = ++page;
            loadData(p);
        });
    }

    /**
     * Requests page p with page size 10. A response whose model is null changes nothing: no rows,
     * no spinner change, and refresh or load-more is not finished.
     */
    private void loadData(int p) {
        RetrofitFactory.getInstanceToken(false)
                .createBookcity()
                .history(p, 10)
                .enqueue(new Callback<List<BookDetailLiveData>>() {
                    @Override
                    public void onResponse(@NonNull AppCall<List<BookDetailLiveData>> call, @NonNull AppRespEntity<List<BookDetailLiveData>> entity) {
                        if (null != entity.getBody().getModel()) {
                            List<BookDetailLiveData> readData = entity.getBody().getModel();
                            // Page 1 replaces the rows. It is never checked for being short, so
                            // load-more stays on after it.
                            if (p == 1) {
                                list.clear();
                                list.addAll(readData);
                                mSmartRefresh.finishRefresh();
                            } else {
                                list.addAll(readData);
                                // For example, page 3 returning 4 rows ends loading: no-more-data
                                // is shown, the footer is added and load-more is switched off.
                                if (readData.size() < 10) {
                                    //表示没有了
                                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                                    historyAdapter.addFooterView(footerViewNew);
                                    mSmartRefresh.setEnableLoadMore(false);//禁止加载更多
                                } else {
                                    mSmartRefresh.finishLoadMore();
                                }
                            }
                            historyAdapter.setNewData(list);
                            // Measured after appending, so the new rows are subtracted to get the
                            // start of the new rows; with 20 items and no header it is 10.
                            int startPosition = list.size() - readData.size() + historyAdapter.getHeaderLayoutCount();
                            loading.setVisibility(View.GONE);
                            // Page 1 needs a full redraw because old rows were replaced. Later
                            // pages only insert the new range.
                            if (p == 1) {
                                historyAdapter.notifyDataSetChanged();
                            } else {
                                historyAdapter.notifyItemRangeInserted(startPosition, entity.getBody().getModel().size());
                            }
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's item lookup, and the item is cast to the history
        // row type.
        BookDetailLiveData item = (BookDetailLiveData) adapter.getItem(position);
        BookDetailActivity.Companion.start(getActivity(), item.getBookId());
    }

    //默认是点击查看的，如果要加入到书单则需要传值
    public static HistoryFragment newInstance(boolean isSelect, String bookListUUID) {
        // These keys must match the ones initView reads. A null or empty id turns off the marking
        // of books already in the list.
        Bundle args = new Bundle();
        args.putBoolean("perfect_reader_book_list_enable", isSelect);
        args.putString("perfect_reader_book_list_id", bookListUUID);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
