/*
 * Shows one section row: a title, one randomly picked book featured with a rounded cover, score
 * and labels, and the remaining books in a four-column grid from RvFourBookAdapter. setData stores
 * the bean, and getItemCount reports a single row once it is set. Every bind draws a new random
 * index, so rebinding the same data can feature a different book. The grid receives every other
 * book in original order, and tapping the item view opens BookDetailActivity for the featured
 * book.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.adapters.adapter.RvFourBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

import java.util.ArrayList;
import java.util.List;

public class NineBookAdapter extends RecyclerView.Adapter<NineBookAdapter.ViewHolder> {

    private BookCityBean mBooks;

    public void setData(BookCityBean books) {
        mBooks = books;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_nine_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty book list returns before anything is bound, title included.
        if (mBooks.getBooks().size() == 0) {
            return;
        }
        if (mBooks != null) {
            holder.tvItemNineBookTopName.setText(mBooks.getName());
            if (mBooks.getBooks().size() > 0) {


                //拿到索引
                int index = (int) (Math.random() * mBooks.getBooks().size());
                //剩余其他数据
                List<BookCityBean.BooksBean> mBooks2 = new ArrayList<>();
                // Math.random() lies in [0,1), so index falls in 0..size-1; with 5 books and a
                // random value of 0.47 the index is 2, and the loop puts books 0, 1, 3 and 4 into
                // mBooks2.
                for (int i = 0; i < mBooks.getBooks().size(); i++) {
                    if (i != index) {
                        mBooks2.add(mBooks.getBooks().get(i));
                    }
                }


                // The featured book is the one the loop skipped, so it never appears both on top
                // and in the grid.
                BookCityBean.BooksBean bean = mBooks.getBooks().get(index);
                if (bean != null) {
                    // The corner radius is 10 dp converted to pixels for the current display, and
                    // setNeedCorner rounds all four corners.
                    TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 10));
                    transformation.setNeedCorner(true, true, true, true);
                    // The placeholder colour shows while Glide loads; asBitmap decodes the cover
                    // as a still bitmap before the transform applies.
                    RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_base_blur_dialog_bg).transform(transformation);
                    Glide.with(holder.itemView.getContext())
                            .asBitmap()
                            .load(bean.getImgUrl())
                            .apply(requestOptions)
                            .into(holder.ivItemNineBook);
                    holder.tvItemNineBookName.setText(bean.getName());
                    holder.tvItemNineBookDesc.setText(bean.getDescription());
                    // One decimal in the default locale followed by 分, e.g. a score of 8.66 shows
                    // as "8.7分".
                    holder.tvItemNineBookNumber.setText(String.format("%.1f", bean.getNewScore()) + "分");

                    List<String> labels = bean.getLabels();
                    // Joins up to the first three labels with a bullet: ["A","B","C","D"] gives
                    // "A•B•C", ["A"] gives "A". A null or empty list clears the text so a recycled
                    // view does not show an earlier book's labels.
                    if (labels != null && labels.size() > 0) {
                        if (labels.size() >= 3) {
                            holder.tvItemNineBookLabel.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2));
                        }
                        if (labels.size() == 2) {
                            holder.tvItemNineBookLabel.setText(labels.get(0) + "•" + labels.get(1));
                        }
                        if (labels.size() == 1) {
                            holder.tvItemNineBookLabel.setText(labels.get(0));
                        }
                    } else {
                        holder.tvItemNineBookLabel.setText("");
                    }


                }
                // The listener captures the book chosen in this bind, so the detail screen it
                // opens matches the cover shown.
                holder.itemView.setOnClickListener((view) -> {

                    BookDetailActivity.Companion.start(holder.itemView.getContext(), bean.getBookId());

                });


                //设置四个图片的recyview
                holder.rvNineBookWeek.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));

                // A fresh grid adapter on each bind receives the leftover books; with only one
                // book in total it receives an empty list.
                RvFourBookAdapter headAdapter = new RvFourBookAdapter();

                headAdapter.setData(mBooks2);
                holder.rvNineBookWeek.setAdapter(headAdapter);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }

    /**
     * Holds the row's views, found once by id from item_bookcity_nine_book.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemNineBookTopName;
        public ImageView ivItemNineBook;
        public TextView tvItemNineBookName;
        public TextView tvItemNineBookLabel;
        public TextView tvItemNineBookDesc;
        public TextView tvItemNineBookNumber;
        public ConstraintLayout btnNineBookTopBook;
        public RecyclerView rvNineBookWeek;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemNineBookTopName = itemView. findViewById(R.id.tvItemNineBookTopName);
            ivItemNineBook = itemView. findViewById(R.id.ivItemNineBook);
            tvItemNineBookName = itemView. findViewById(R.id.tvItemNineBookName);
            tvItemNineBookLabel = itemView. findViewById(R.id.tvItemNineBookLabel);
            tvItemNineBookDesc = itemView. findViewById(R.id.tvItemNineBookDesc);
            tvItemNineBookNumber = itemView. findViewById(R.id.tvItemNineBookNumber);
            btnNineBookTopBook = itemView. findViewById(R.id.btnNineBookTopBook);
            rvNineBookWeek = itemView. findViewById(R.id.rvNineBookWeek);
        }
    }
}
