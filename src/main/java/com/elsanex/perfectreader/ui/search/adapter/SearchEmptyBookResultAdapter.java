/*
 * Binds rows of two section types, each holding its own nested RecyclerView of books. Both
 * sections use a single-column grid and a new inner adapter built on every bind, fed from one of
 * the two book lists on the item. Tapping an inner row opens that book's detail screen, with the
 * id read from the same list the inner adapter was given. The Context passed to the constructor is
 * used for every layout manager and every detail launch.
 */
package com.elsanex.perfectreader.ui.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;
import com.elsanex.perfectreader.ui.search.livedata.SearchEmptyBookResultBean;

import java.util.List;

public class SearchEmptyBookResultAdapter extends BaseMultiItemQuickAdapter<SearchEmptyBookResultBean, BaseViewHolder> {


    /**
     * Maps each section type to its layout, and the base adapter inflates the layout that matches
     * each item's type.
     */
    public SearchEmptyBookResultAdapter(List<SearchEmptyBookResultBean> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(SearchEmptyBookResultBean.GUESSYOULIKE, R.layout.guess_recycle_empty);
        addItemType(SearchEmptyBookResultBean.OTHERSAME, R.layout.othersame_recycle_empty);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchEmptyBookResultBean item) {
        // The view type comes from the item's type, so each item binds only its own section.
        switch (baseViewHolder.getItemViewType()) {

            case SearchEmptyBookResultBean.GUESSYOULIKE:

                // Looked up inside the row's own layout, so this id must exist in the
                // guess-section layout.
                RecyclerView rveGood = baseViewHolder.itemView.findViewById(R.id.rvGuessEmpty);
                SearchEmptyResultAdapter adapterGood = new SearchEmptyResultAdapter();
                adapterGood.setNewData(item.getBooksYouLike());
                // A grid with a span of 1 lays the books out as a single column.
                rveGood.setLayoutManager(new GridLayoutManager(mContext, 1));
                rveGood.setAdapter(adapterGood);

                adapterGood.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        // The listener captures this bind's item, so the position indexes the same
                        // list passed to setNewData just above.
                        BookDetailActivity.Companion.start(mContext, item.getBooksYouLike().get(position).getBookId());
                    }
                });

                break;

            // Same steps as the case above, but with the other view id and the other book list.
            case SearchEmptyBookResultBean.OTHERSAME:

                RecyclerView rveOthers = baseViewHolder.itemView.findViewById(R.id.rvOtherRecye);
                SearchEmptyResultAdapter adapterOthers = new SearchEmptyResultAdapter();
                adapterOthers.setNewData(item.getBooksOthorSame());
                rveOthers.setLayoutManager(new GridLayoutManager(mContext, 1));
                rveOthers.setAdapter(adapterOthers);

                adapterOthers.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        BookDetailActivity.Companion.start(mContext, item.getBooksOthorSame().get(position).getBookId());
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Context from the constructor, used for the layout managers and for starting the detail
     * screen.
     */
    private Context mContext;

    private String searchWords = "";

    private void setParameters(RecyclerView recyclerView, List<SearchBookResult.BooksBean> bookList) {
    }


}
