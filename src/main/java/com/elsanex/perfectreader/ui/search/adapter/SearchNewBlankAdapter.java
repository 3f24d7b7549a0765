/*
 * Binds two kinds of section row: a two-column grid of hot words and a vertical list of
 * recommended books, each backed by an inner adapter rebuilt on every bind. A hot-word tap passes
 * the word to the listener set through setOnXXClickListener. A book tap first reports the book,
 * the stored first-book id and the position to the listener set through setOnItemClickListener,
 * then opens the detail screen. Both listeners are plain fields, so they are set from outside
 * before rows are tapped. The first-book id is shared across every bind of the book section.
 */
package com.elsanex.perfectreader.ui.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;
import com.elsanex.perfectreader.ui.search.livedata.SearchNewBlankResult;

import java.util.List;

public class SearchNewBlankAdapter extends BaseMultiItemQuickAdapter<SearchNewBlankResult, BaseViewHolder> {


    /**
     * The parameter is the custom three-argument listener, not the library type, so this overloads
     * the base adapter's setter rather than replacing it.
     */
    public void setOnItemClickListener(setOnItemXXXClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May stay null, since the book click checks it before calling.
     */
    private setOnItemXXXClickListener onItemClickListener;

    /**
     * Called without a null check, so it must be set before any hot word is tapped.
     */
    private XXListener mHotWordListener;

    /**
     * Registers one layout per section type, and the base adapter inflates the layout that matches
     * each item's type.
     */
    public SearchNewBlankAdapter(List<SearchNewBlankResult> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(SearchNewBlankResult.HOTSECCH, R.layout.hotseach_recycle);
        addItemType(SearchNewBlankResult.GOODBOOK, R.layout.goodbook_recycle);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchNewBlankResult item) {
        switch (baseViewHolder.getItemViewType()) {
            case SearchNewBlankResult.HOTSECCH:
                RecyclerView rve = baseViewHolder.itemView.findViewById(R.id.searchRecycleView);
                // A span count of 2 lays the hot words out in two columns, so five words fill
                // three rows.
                rve.setLayoutManager(new GridLayoutManager(mContext, 2));
                HotWordsAdapter adapter = new HotWordsAdapter();
                adapter.setNewData(item.getHotWordsNew());
                rve.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // The position indexes the hot-word list captured from this item, the same
                        // list given to the inner adapter.
                        mHotWordListener.onXXClick(item.getHotWordsNew().get(position).getWord());
                    }
                });
                break;

            case SearchNewBlankResult.GOODBOOK:

                RecyclerView rveGood = baseViewHolder.itemView.findViewById(R.id.rvGoodBook);
                LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
                layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                rveGood.setLayoutManager(layoutmanager);
                // Hides the section title when the book list is null or empty; the inner adapter
                // still gets that list.
                if (item.getBooks() == null || item.getBooks().isEmpty()) {
                    baseViewHolder.itemView.findViewById(R.id.tvGoodBook).setVisibility(View.GONE);

                } else {
                    baseViewHolder.itemView.findViewById(R.id.tvGoodBook).setVisibility(View.VISIBLE);
                    // The list here has at least one book.
                    // The first id is kept adapter-wide, so a later bind overwrites it.
                    firstBookId = item.getBooks().get(0).getBookId();
                }
                SearchGoodBookTuiAdapter adapterGood = new SearchGoodBookTuiAdapter();
                adapterGood.setNewData(item.getBooks());
                rveGood.setAdapter(adapterGood);
                // The lambda captures this bind's item, so the position indexes the book list
                // bound in this call.
                adapterGood.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                    SearchBookResult.BooksBean bookBean = item.getBooks().get(position);
                    // The callback fires only once a non-empty book list has been bound, since
                    // firstBookId is set only then.
                    if (onItemClickListener != null && firstBookId != null) {
                        onItemClickListener.onItemClick(bookBean, firstBookId, position);
                    }
                    // The detail screen opens whether or not the callback ran.
                    BookDetailActivity.Companion.start(mContext, bookBean.getBookId());
                });
                break;

            default:
                break;
        }
    }

    /**
     * Null until a non-empty book section is bound, and replaced on each later non-empty bind.
     */
    private String firstBookId;

    public void setOnXXClickListener(XXListener mHotWordListener) {
        this.mHotWordListener = mHotWordListener;
    }

    /**
     * Receives the word text of the tapped hot word.
     */
    public interface XXListener {
        void onXXClick(String hotword);
    }


    private Context mContext;

    /**
     * Receives the tapped book, the first-book id stored at the latest non-empty bind, and the
     * tapped position.
     */
    public interface setOnItemXXXClickListener {
        void onItemClick(SearchBookResult.BooksBean bookBean, String firstbookId, int position);
    }

}
