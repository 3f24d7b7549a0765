/*
 * Binds search results of two item types, keyed by the literal values 200 and 100. A type-200 row
 * shows a four-column grid built from the separate list passed to setList. A type-100 row shows
 * one book's cover, title, author, up to three labels, description and chapter status. Tapping a
 * grid book opens its detail screen, then reports the book, its position and the id of the list's
 * first book to an optional listener. Because the grid reads the list field directly, setList must
 * run before any type-200 row binds.
 */
package com.elsanex.perfectreader.ui.search.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;
import com.elsanex.perfectreader.util.ChangeHtmlUtils;

import java.util.List;

public class SearchNewBookResultAdapter extends BaseMultiItemQuickAdapter<SearchBookResult.BooksBean, BaseViewHolder> {


    /**
     * Kept apart from the adapter's data; grid rows bind and index this list, not the base
     * adapter's items.
     */
    private List<SearchBookResult.BooksBean> list;

    public void setOnItemClickListEner(setOnItemClickListEner onBookClickListener) {
        this.onBookClickListener = onBookClickListener;
    }

    private setOnItemClickListEner onBookClickListener;

    /**
     * These two numbers must match the values the items return from getItemType.
     */
    public SearchNewBookResultAdapter(List<SearchBookResult.BooksBean> data, Context context) {
        super(data);
        this.mContext = context;
        addItemType(200, R.layout.searchguess_recycle);
        addItemType(100, R.layout.book_adapter_recommends_new);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBookResult.BooksBean item) {
        // Switches on the item's own type, which agrees with the holder's view type because the
        // base adapter creates holders from that type.
        switch (item.getItemType()) {
            case 200:


                GuessYouLikeAdapter adapter = new GuessYouLikeAdapter();
                RecyclerView rveOthers = baseViewHolder.itemView.findViewById(R.id.rvGuessBook);
                rveOthers.setLayoutManager(new GridLayoutManager(mContext, 4));
                // Every type-200 row shows this whole list, not just the current item.
                adapter.setNewData(list);
                rveOthers.setAdapter(adapter);

                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    SearchBookResult.BooksBean book = list.get(position);

                    BookDetailActivity.Companion.start(mContext, book.getBookId());
                    if (onBookClickListener != null) {
                        // The position indexes list, and list.get(0) supplies the first book's id
                        // to the optional listener.
                        onBookClickListener.onClick(book, position, list.get(0).getBookId());
                    }

                });


                break;

            case 100:
                // Author and title are passed through ChangeHtmlUtils and then parsed as HTML, so
                // any markup they hold shows as styled text.
                baseViewHolder.setText(R.id.tvAuthor, Html.fromHtml(ChangeHtmlUtils.changeHtml(item.getAuthor())));
                baseViewHolder.setText(R.id.tvBookTitle, Html.fromHtml(ChangeHtmlUtils.changeHtml(item.getName())));
                StringBuffer stringBuffer = new StringBuffer();
                // Appends at most the first three labels, each followed by a space, so labels a,
                // b, c, d give "a b c ".
                if (item.getLabels() != null && item.getLabels().size() > 0) {
                    for (int i = 0; i < item.getLabels().size(); i++) {
                        if (i < 3) {
                            stringBuffer.append(item.getLabels().get(i) + " ");
                        }

                    }
                }
                baseViewHolder.setText(R.id.tvlable, stringBuffer);
                baseViewHolder.setText(R.id.tvBookUpdate, item.getDescription());
                // FINISH picks the finished wording and any other status picks the ongoing one;
                // both read the last chapter's serial number, so the status and last chapter must
                // be non-null.
                if (item.getUpdateStatus().equals("FINISH")) {
                    baseViewHolder.setText(R.id.tvchapter, "[完结]" + "共" + item.getLastChapter().getSerialNumber() + "章");
                } else {
                    baseViewHolder.setText(R.id.tvchapter, "连载更新至" + item.getLastChapter().getSerialNumber() + "章");
                }
                ImageView img = baseViewHolder.getView(R.id.ivCover);

                // The 8dp corner radius is converted to pixels, and the next line rounds all four
                // corners.
                TransformationsForJava transformationsForJava = new TransformationsForJava(mContext, DisPlayUtil.dip2px(mContext, 8.0F));
                transformationsForJava.setNeedCorner(true, true, true, true);
                // The placeholder colour shows while the cover bitmap loads.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_base_blur_dialog_bg).transform(transformationsForJava);
                Glide.with(mContext).asBitmap().load(item.getImgUrl()).apply(requestOptions).into(img);
                break;

            default:

                break;

        }

    }

    private Context mContext;


    /**
     * Stores the reference itself, which each type-200 bind then hands to a new grid adapter.
     */
    public void setList(List<SearchBookResult.BooksBean> list) {
        this.list = list;

    }

    /**
     * Receives the tapped book, its position in the list, and the first book's id.
     */
    public interface setOnItemClickListEner {
        void onClick(SearchBookResult.BooksBean bookBean, int position, String firstbookId);
    }
}
