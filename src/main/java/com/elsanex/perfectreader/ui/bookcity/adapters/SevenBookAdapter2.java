/*
 * Shows one section row: a title, one book picked at random and featured with a rounded cover,
 * description, score and labels, and the remaining books in a three-column grid built by the inner
 * RvThreeBookAdapter2. setData stores the BookCityBean, and getItemCount gives a single row once
 * it is set. Each bind draws a new random index, leaves that book out of the list passed to the
 * grid, and attaches a row click that opens BookDetailActivity for the featured book. The inner
 * adapter binds cover, name and space-separated labels per grid cell and opens the detail screen
 * for the tapped book.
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
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

import java.util.ArrayList;
import java.util.List;

public class SevenBookAdapter2 extends RecyclerView.Adapter<SevenBookAdapter2.ViewHolder> {

    /**
     * Section data; it is null until setData, and while null getItemCount gives zero rows.
     */
    private BookCityBean mBooks;

    public void setData(BookCityBean books) {
        mBooks = books;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_seven_book2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The title is set before the empty check, so a section with no books still shows its name
        // while the featured area and grid stay unbound.
        holder.tvItemSevenBookName2.setText(mBooks.getName());
        if (mBooks.getBooks().size() == 0) {
            return;
        }

        //拿到索引
        int index = (int) (Math.random() * mBooks.getBooks().size());
        //剩余其他数据
        List<BookCityBean.BooksBean> mBooks2 = new ArrayList<>();
        // Math.random() lies in [0,1), so index is in 0..size-1; with 4 books and a value of 0.8
        // the index is 3 and mBooks2 holds books 0, 1 and 2 in their original order.
        for (int i = 0; i < mBooks.getBooks().size(); i++) {
            if (i != index) {
                mBooks2.add(mBooks.getBooks().get(i));
            }
        }

        BookCityBean.BooksBean bean = mBooks.getBooks().get(index);
        // The radius is 13 dp converted to pixels, larger than the 2 dp used on grid covers; all
        // four corners are rounded.
        TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 13));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_base_blur_dialog_bg).transform(transformation);
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(bean.getImgUrl())
                .apply(requestOptions)
                .into(holder.ivItemSevenBook);
        holder.tvItemSevenBookName.setText(bean.getName());
        holder.tvItemSevenBookDesc.setText(bean.getDescription());
        // One decimal in the default locale followed by 分, e.g. 9.04 shows as "9.0分".
        holder.tvSevenBookNumber.setText(String.format("%.1f", bean.getNewScore()) + "分");
        List<String> labels = bean.getLabels();
        // Joins up to four labels with a bullet: five labels A to E show "A•B•C•D", two show
        // "A•B". The size checks do not overlap, so one branch writes the text, and a null or
        // empty list clears it so a recycled row does not keep old labels.
        if (labels != null && labels.size() > 0) {
            if (labels.size() >= 4) {
                holder.tvItemSevenBookLabel.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2) + "•" + labels.get(3));
            }

            if (labels.size() == 3) {
                holder.tvItemSevenBookLabel.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2));
            }
            if (labels.size() == 2) {
                holder.tvItemSevenBookLabel.setText(labels.get(0) + "•" + labels.get(1));
            }
            if (labels.size() == 1) {
                holder.tvItemSevenBookLabel.setText(labels.get(0));
            }
        } else {
            holder.tvItemSevenBookLabel.setText("");
        }
        //设置 3 列
        int columnCount = 3;
        holder.rvSevenBook.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), columnCount));
        // A fresh inner adapter on each bind takes the leftover books, so the grid never repeats
        // the featured book.
        RvThreeBookAdapter2 headAdapter = new RvThreeBookAdapter2();

        headAdapter.setData(mBooks2);
        holder.rvSevenBook.setAdapter(headAdapter);


        // Called last, once the featured book is known, so the click target matches the cover
        // shown in this bind.
        initListener(holder, bean);
    }

    /**
     * Sets the click on the whole item view, replacing any listener from an earlier bind of this
     * holder. The lambda captures booksBean rather than reading mBooks, so a later setData does
     * not change which book opens until the row is bound again.
     */
    private void initListener(ViewHolder holder, BookCityBean.BooksBean booksBean) {
        holder.itemView.setOnClickListener((view) -> {

            BookDetailActivity.Companion.start(holder.itemView.getContext(), booksBean.getBookId());
        });
    }


    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }

    /**
     * Holds the row's views; tvItemSevenBookName2 carries the section title, while
     * tvItemSevenBookName carries the featured book's name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView tvItemSevenBookName2;
        public TextView tvItemSevenBookName;
        public ImageView ivItemSevenBook;
        public TextView tvItemSevenBookLabel;
        public TextView tvItemSevenBookDesc;
        public ConstraintLayout btnItemTopBook;
        public RecyclerView rvSevenBook;
        public TextView tvSevenBookNumber;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            tvItemSevenBookName2 = view. findViewById(R.id.tvItemSevenBookName2);
            tvItemSevenBookName = view. findViewById(R.id.tvItemSevenBookName);
            ivItemSevenBook = view. findViewById(R.id.ivItemSevenBook);
            tvItemSevenBookLabel = view. findViewById(R.id.tvItemSevenBookLabel);
            tvItemSevenBookDesc = view. findViewById(R.id.tvItemSevenBookDesc);
            btnItemTopBook = view. findViewById(R.id.btnItemTopBook);
            rvSevenBook = view. findViewById(R.id.rvSevenBook);
            tvSevenBookNumber = view. findViewById(R.id.tvSevenBookNumber);

        }
    }


    //第七个 小说推荐
    public class RvThreeBookAdapter2 extends RecyclerView.Adapter<RvThreeBookAdapter2.ViewHolder> {
        /**
         * Leftover books for the grid, one cell each; a null list gives zero cells.
         */
        private List<BookCityBean.BooksBean> mBooks;

        public void setData(List<BookCityBean.BooksBean> books) {
            mBooks = books;
        }

        @NonNull
        @Override
        public RvThreeBookAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_three_book, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RvThreeBookAdapter2.ViewHolder holder, int position) {
            // The seventh cell (position 6) returns before any binding; every other position binds
            // from mBooks.
            if (position == 6) {
                //不显示
                return;
            }
            BookCityBean.BooksBean bean = mBooks.get(position);

            // Grid covers use a 2 dp radius on all four corners.
            TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2));
            transformation.setNeedCorner(true, true, true, true);

            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_base_blur_dialog_bg).transform(transformation);


            // mBooks.get(position) is the same element as bean, so cover, name and click all refer
            // to one book.
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(mBooks.get(position).getImgUrl())
                    .apply(requestOptions)
                    .into(holder.ivItemThreeBook);

            holder.tvItemThreeBookName.setText(bean.getName());


            List<String> labels = bean.getLabels();
            if (labels != null && labels.size() > 0) {
                // Up to three labels joined with a single space rather than the featured book's
                // bullet, e.g. ["A","B","C","D"] gives "A B C"; null or empty clears the text.
                if (labels.size() >= 3) {
                    holder.tvItemThreeBookLable.setText(labels.get(0) + " " + labels.get(1) + " " + labels.get(2));
                }
                if (labels.size() == 2) {
                    holder.tvItemThreeBookLable.setText(labels.get(0) + " " + labels.get(1));
                }
                if (labels.size() == 1) {
                    holder.tvItemThreeBookLable.setText(labels.get(0));
                }
            } else {
                holder.tvItemThreeBookLable.setText("");
            }


            // Each cell's listener captures its own bean, so a tap opens that cell's book.
            holder.itemView.setOnClickListener((view) -> {

                BookDetailActivity.Companion.start(holder.itemView.getContext(), bean.getBookId());
            });

        }

        @Override
        public int getItemCount() {
            // Counts every leftover book; with one of 8 books featured above, the grid has 7
            // cells.
            return mBooks == null ? 0 : mBooks.size();
        }

        /**
         * Caches the cover, name and label views found by id in item_bookcity_three_book.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivItemThreeBook;
            public TextView tvItemThreeBookName;
            public TextView tvItemThreeBookLable;

            public ViewHolder(View view) {
                super(view);
                ivItemThreeBook = view. findViewById(R.id.ivItemThreeBook);
                tvItemThreeBookName = view. findViewById(R.id.tvItemThreeBookName);
                tvItemThreeBookLable = view. findViewById(R.id.tvItemThreeBookLable);
            }
        }

    }
}
