/*
 * Builds one book-city section as a single row: one randomly picked book is shown large on top,
 * and the remaining books fill a four-column grid run by the nested RvEditorAdapter. The row's
 * data is the book list of the first BookCityBean passed to setData. The refresh button increments
 * the shared page counter mPage and calls loadData. loadData fetches that page, swaps the fetched
 * books into the first bean and rebinds row 0, so a new top book is drawn each time. The see-more
 * and load buttons open LoadMoreActivity, and tapping the top book or any grid cell opens
 * BookDetailActivity with that book's id.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.LoadMoreActivity;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

import java.util.ArrayList;
import java.util.List;

public class EditorInChiefRecommendedAdapter extends RecyclerView.Adapter<EditorInChiefRecommendedAdapter.EditorInChiefViewHolder> {

    /**
     * Only element 0 is ever read; its books feed the whole row, and loadData replaces them in
     * place.
     */
    private List<BookCityBean> mBooks;
    /**
     * Page requested by loadData: it starts at 1, grows by one per refresh tap, and drops back to
     * 1 when a later page comes back short.
     */
    private int mPage = 1;

    /**
     * Stores the list reference as given; with null the adapter reports no rows, and with a
     * non-null list it reports one row even when that list holds no books.
     */
    public void setData(List<BookCityBean> books) {
        this.mBooks = books;
    }

    public class EditorInChiefViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout btnSeeMore;
        public ConstraintLayout btnEditorRecTopBook;
        public ImageView ivItemAnchorBook;
        public TextView tvItemAnchorRecommendation;
        public TextView tvItemBookInfo;
        public TextView tvItemBookName;
        public TextView tvItemLabel;
        public RecyclerView rvEditorRecommended;
        public TextView tvScore;
        public TextView btnLoad;
        public TextView btnRefresh;
        public ProgressBar loadingEditor;

        public EditorInChiefViewHolder(View view) {
            super(view);
            btnSeeMore = view.findViewById(R.id.btnSeeMore);
            loadingEditor = view.findViewById(R.id.loadingEditor);
            tvItemAnchorRecommendation = view.findViewById(R.id.tvItemAnchorRecommendation);
            btnEditorRecTopBook = view.findViewById(R.id.btnEditorRecTopBook);
            ivItemAnchorBook = view.findViewById(R.id.ivItemAnchorBook);
            tvItemBookInfo = view.findViewById(R.id.tvItemBookInfo);
            tvItemBookName = view.findViewById(R.id.tvItemBookName);
            tvItemLabel = view.findViewById(R.id.tvItemLabel);
            rvEditorRecommended = view.findViewById(R.id.rvEditorRecommended);
            tvScore = view.findViewById(R.id.tvScore);
            btnLoad = view.findViewById(R.id.btnLoad);
            btnRefresh = view.findViewById(R.id.btnRefresh);
        }
    }

    @NonNull
    @Override
    public EditorInChiefViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_bookcity_editor_chief_recommended, parent, false);
        return new EditorInChiefViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditorInChiefViewHolder holder, int position) {

        // A first bean with no books returns early, leaving the row's views and listeners as they
        // were inflated or last bound.
        if (mBooks.get(0).getBooks() == null || mBooks.get(0).getBooks().size() == 0) {
            return;
        }

        List<BookCityBean.BooksBean> userBookList = mBooks.get(0).getBooks();

        if (userBookList.size() > 0) {
            // one random book is shown on top, the rest go into the grid
            int randomIndex = (int) (Math.random() * userBookList.size());
            // Math.random() lies in [0, 1), so the index falls in 0..size-1; with 5 books and 0.73
            // it is (int) 3.65 = 3, and the grid gets the books at 0, 1, 2 and 4.
            List<BookCityBean.BooksBean> fourBooks = new ArrayList<>();
            for (int i = 0; i < userBookList.size(); i++) {
                if (i != randomIndex) {
                    fourBooks.add(userBookList.get(i));
                }
            }
            BookCityBean.BooksBean topBook = userBookList.get(randomIndex);

            // All four corners are rounded by 10dp, converted to pixels for this context; the grid
            // covers use 2dp instead.
            TransformationsForJava transformation_01 = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 10));
            transformation_01.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.color_base_blur_dialog_bg)
                    .transform(transformation_01);
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(topBook.getImgUrl())
                    .apply(requestOptions)
                    .into(holder.ivItemAnchorBook);

            holder.tvItemBookName.setText(topBook.getName());
            List<String> labels = topBook.getLabels();
            //.. 标签
            if (labels != null && labels.size() > 0) {
                // Up to three labels are joined with a dot separator and any beyond the third are
                // dropped; an absent or empty list clears the text so a recycled holder shows no
                // old labels.
                if (labels.size() >= 3) {
                    holder.tvItemLabel.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2));
                }
                if (labels.size() == 2) {
                    holder.tvItemLabel.setText(labels.get(0) + "•" + labels.get(1));
                }
                if (labels.size() == 1) {
                    holder.tvItemLabel.setText(labels.get(0));
                }
            } else {
                holder.tvItemLabel.setText("");
            }
            holder.tvItemBookInfo.setText(topBook.getDescription());
            // The score is rounded to one decimal in the default locale, e.g. 8.66 becomes 8.7,
            // and then the score suffix is appended.
            holder.tvScore.setText(String.format("%.1f", topBook.getNewScore()) + "分");

            // A new layout manager and grid adapter are set on every bind, so the grid always
            // shows the current fourBooks; with a single book the grid is empty.
            holder.rvEditorRecommended.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
            RvEditorAdapter rvEditorRecommendedAdapter = new RvEditorAdapter();
            rvEditorRecommendedAdapter.setData(fourBooks);
            holder.rvEditorRecommended.setAdapter(rvEditorRecommendedAdapter);
            rvEditorRecommendedAdapter.notifyDataSetChanged();


            // topBook is captured per bind, so the tap opens whichever book was drawn for this
            // bind.
            holder.btnEditorRecTopBook.setOnClickListener(view -> {
                Context context = holder.itemView.getContext();
                BookDetailActivity.Companion.start(context, topBook.getBookId());
            });
            //查看更多
            holder.btnSeeMore.setOnClickListener(view -> {
                LoadMoreActivity.startLoadMore(holder.itemView.getContext(), holder.tvItemAnchorRecommendation.getText().toString());
            });

            holder.btnLoad.setOnClickListener(view -> {
                LoadMoreActivity.startLoadMore(holder.itemView.getContext(), holder.tvItemAnchorRecommendation.getText().toString());
            });

            holder.btnRefresh.setOnClickListener(view -> {
                // The section name sent to the server is the current text of
                // tvItemAnchorRecommendation; the spinner stays visible until loadData's callback
                // hides it.
                mPage++;
                holder.loadingEditor.setVisibility(View.VISIBLE);
                loadData(holder.tvItemAnchorRecommendation.getText().toString(), holder.loadingEditor);
            });
        }
    }

    /**
     * Requests page mPage of 9 items for typeName; on response it replaces the first bean's books
     * and rebinds row 0 through notifyItemChanged, which runs onBindViewHolder again.
     */
    public void loadData(String typeName, ProgressBar progressBar) {
        RetrofitFactory.getInstanceToken(false).createBookcity()
                .getNewBookData("INDEX", typeName, mPage, 9).enqueue(new Callback<List<BookCityBean.BooksBean>>() {
            @Override
            public void onResponse(AppCall<List<BookCityBean.BooksBean>> call, AppRespEntity<List<BookCityBean.BooksBean>> entity) {
                // A null body would throw here.
                List<BookCityBean.BooksBean> newData = entity.getBody().getModel();
                // not a full page: start over from the first page
                if ((newData == null || newData.size() < 9) && mPage > 1) {
                    // Example: page 3 returns 4 books, so mPage becomes 1 and page 1 is requested;
                    // a short page 1 is not retried because mPage is no longer above 1, which ends
                    // the chain.
                    mPage = 1;
                    progressBar.setVisibility(View.VISIBLE);
                    loadData(typeName, progressBar);
                    return;
                }
                // A null list can only reach this check on page 1; the spinner is hidden and the
                // old books stay.
                if (newData == null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                // A short page 1 is still used here. setData just reassigns the same list, and
                // notifyItemChanged(0) redraws the row with a fresh random top book.
                mBooks.get(0).setBooks(newData);
                setData(mBooks);
                notifyItemChanged(0);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The whole section is one item, so there is never more than one row.
        return mBooks == null ? 0 : 1;
    }

    /**
     * 该容器为 item_bookcity_four_book.xml
     */
    public class RvEditorAdapter extends RecyclerView.Adapter<RvEditorAdapter.ViewHolder> {

        /**
         * Books other than the top one, one per cell; a null list gives zero cells.
         */
        private List<BookCityBean.BooksBean> mBooks;

        public void setData(List<BookCityBean.BooksBean> books) {
            this.mBooks = books;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivBookcityFourItem;
            public TextView tvBookcityFourItemBookName;
            public TextView tvBookcityFourItemLabel;
            public ConstraintLayout btnItemFourBook;

            public ViewHolder(View view) {
                super(view);
                ivBookcityFourItem = view.findViewById(R.id.ivBookcityFourItem);
                tvBookcityFourItemBookName = view.findViewById(R.id.tvBookcityFourItemBookName);
                tvBookcityFourItemLabel = view.findViewById(R.id.tvBookcityFourItemLabel);
                btnItemFourBook = view.findViewById(R.id.btnItemFourBook);

            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_bookcity_four_book, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            /**
             * 多个 item_bookcity_four_book.xml 布局
             */
            BookCityBean.BooksBean book = mBooks.get(position);

            List<String> labels = book.getLabels();
            // Same label rule as the top book, but joined with spaces; clearing on an empty list
            // matters because holders are recycled.
            if (labels != null && labels.size() > 0) {
                if (labels.size() >= 3) {
                    holder.tvBookcityFourItemLabel.setText(labels.get(0) + " " + labels.get(1) + " " + labels.get(2));
                }
                if (labels.size() == 2) {
                    holder.tvBookcityFourItemLabel.setText(labels.get(0) + " " + labels.get(1));
                }
                if (labels.size() == 1) {
                    holder.tvBookcityFourItemLabel.setText(labels.get(0));
                }
            } else {
                holder.tvBookcityFourItemLabel.setText("");
            }


            // The small covers use 2dp corners on all four sides.
            TransformationsForJava transformation_01 = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2));
            transformation_01.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.color_base_blur_dialog_bg)
                    .transform(transformation_01);
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(mBooks.get(position).getImgUrl())
                    .apply(requestOptions)
                    .into(holder.ivBookcityFourItem);

            holder.tvBookcityFourItemBookName.setText(mBooks.get(position).getName());


            //查看书籍详情
            holder.btnItemFourBook.setOnClickListener(view -> {
                // book is captured at bind time, so each cell opens its own book id.
                Context context = holder.itemView.getContext();
                BookDetailActivity.Companion.start(context, book.getBookId());
            });

        }

        @Override
        public int getItemCount() {
            return mBooks == null ? 0 : mBooks.size();
        }
    }
}
