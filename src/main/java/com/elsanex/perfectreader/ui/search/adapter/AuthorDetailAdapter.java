/*
 * Binds rows of an author-detail list, picking a layout from each item's type. Only author rows
 * are filled: each gets a nested vertical list of that author's books and a count label, and
 * tapping a book opens its detail screen. The constructor registers two layouts, and the base
 * adapter calls convert for each row it shows. The stored Context is used both for the nested
 * layout manager and for starting the detail screen.
 */
package com.elsanex.perfectreader.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.search.livedata.AuthorDetailResult;

import java.util.List;

public class AuthorDetailAdapter extends BaseMultiItemQuickAdapter<AuthorDetailResult, BaseViewHolder> {


    /**
     * The base adapter inflates whichever of these two layouts matches each item's type, so the
     * data must use these type values.
     */
    public AuthorDetailAdapter(List<AuthorDetailResult> data, Context context) {

        super(data);
        this.mContext = context;
        addItemType(AuthorDetailResult.AUTHORBRI, R.layout.author_detaile_itemauthor);
        addItemType(AuthorDetailResult.BOOKRECY, R.layout.goodbook_recycle);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuthorDetailResult item) {
        // Branches on the view type the holder was created with, which the base adapter takes from
        // the item's type.
        switch (baseViewHolder.getItemViewType()) {
            case AuthorDetailResult.AUTHORBRI:
                // Returning early leaves the row as inflated, or as it was last bound if the
                // holder is recycled.
                if (item == null || item.getAuthorDetail() == null) {
                    return;
                }

                if (item == null || item.getAuthorDetail() == null) {
                    return;
                }
                if (item.getAuthorDetail().getBooks() == null) {
                    return;
                }

                RecyclerView rve = baseViewHolder.itemView.findViewById(R.id.rvGoodBook);
                rve.setFocusableInTouchMode(false);
                rve.requestFocus();
                TextView tvbooknum = baseViewHolder.itemView.findViewById(R.id.tvbooknum);
                // A new layout manager and inner adapter are built on every bind, so a recycled
                // row shows only the current author's books.
                LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
                layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                rve.setLayoutManager(layoutmanager);
                AuthorBooksAdapter adapter = new AuthorBooksAdapter();
                adapter.setNewData(item.getAuthorDetail().getBooks());
                rve.setAdapter(adapter);
                // The count comes from the same list given to the inner adapter, so three books
                // show a count of 3.
                tvbooknum.setText("作品(" + item.getAuthorDetail().getBooks().size() + "本)");
                // Captured for the listener, whose position indexes this book list; position 2
                // opens the third book's detail screen.
                AuthorDetailResult finalItem = item;
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        BookDetailActivity.Companion.start(mContext, (finalItem.getAuthorDetail().getBooks().get(position).getBookId()));

                    }
                });
                break;


            // Every other type, including the book-list type registered in the constructor, binds
            // nothing here.
            default:
                break;
        }
    }


    /**
     * Context from the constructor, used for the nested layout manager and for starting the detail
     * screen.
     */
    private Context mContext;
}
