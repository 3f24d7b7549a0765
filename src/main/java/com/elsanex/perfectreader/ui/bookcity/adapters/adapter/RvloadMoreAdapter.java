/*
 * Fills item_bookcity_load_more rows with one book each. setData keeps the caller's ArrayList, and
 * getItemCount returns its size, or zero while unset. Each bind loads the cover through Glide and
 * sets the author, description and name. It then builds a status line from up to three labels plus
 * a chapter-count suffix, writes the score with one decimal, and makes the row open
 * BookDetailActivity with the book's id. setData sends no change notification, so callers set the
 * list before binding or notify afterwards.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 加载更多适配器
 */
public class RvloadMoreAdapter extends RecyclerView.Adapter<RvloadMoreAdapter.ViewHolder> {
    /**
     * Typed as ArrayList rather than List, so setData accepts only that implementation; null until
     * setData runs.
     */
    private ArrayList<BookCityBean.BooksBean> mModel;

    /**
     * 设置数据
     */
    public void setData(ArrayList<BookCityBean.BooksBean> mModel) {
        this.mModel = mModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_load_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mModel.size() == 0) {
            return;
        }
        BookCityBean.BooksBean books = mModel.get(position);
        // The cover style matches the other small-cover adapters: 2dp converted by dip2px, all
        // four setNeedCorner flags on, and a color placeholder while Glide loads.
        TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2.0F));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(transformation);

        Glide.with(holder.itemView.getContext()).asBitmap().load(books.getImgUrl()).apply(options).into(holder.ivLoadMore);


        // These three texts are overwritten on every bind, so recycled rows never show stale
        // values for them.
        holder.tvLoadMoreAuth.setText(books.getAuthor());
        holder.tvLoadMoreDesc.setText(books.getDescription());
        holder.tvLoadMoreName.setText(books.getName());
        List<String> labels = books.getLabels();
        // The line is labels joined by a bullet (U+2022), then a bullet and a suffix carrying
        // getLastChapter().getSerialNumber(). For example, labels [A, B], status FINISH and serial
        // 120 give "A•B•" followed by the finished-form text around 120. Labels beyond the third
        // are dropped.
        if (labels != null && labels.size() > 0) {
            if (labels.size() >= 3) {
                // The status is compared with the exact string "FINISH", so any other value,
                // including another letter case, takes the second wording.
                if (books.getUpdateStatus().equals("FINISH")) {
                    holder.tvLoadMoreLable.setText(labels.get(0) + "\u2022" + labels.get(1) + "\u2022" + labels.get(2) + "\u2022[完结]共" + books.getLastChapter().getSerialNumber() + "章");
                } else {
                    holder.tvLoadMoreLable.setText(labels.get(0) + "\u2022" + labels.get(1) + "\u2022" + labels.get(2) + "\u2022连载更新至" + books.getLastChapter().getSerialNumber() + "章");
                }
            }
            if (labels.size() == 2) {
                if (books.getUpdateStatus().equals("FINISH")) {
                    holder.tvLoadMoreLable.setText(labels.get(0) + "\u2022" + labels.get(1) + "\u2022[完结]共" + books.getLastChapter().getSerialNumber() + "章");
                } else {
                    holder.tvLoadMoreLable.setText(labels.get(0) + "\u2022" + labels.get(1) + "\u2022连载更新至" + books.getLastChapter().getSerialNumber() + "章");

                }
            }
            if (labels.size() == 1) {
                if (books.getUpdateStatus().equals("FINISH")) {
                    holder.tvLoadMoreLable.setText(labels.get(0) + "\u2022[完结]共" + books.getLastChapter().getSerialNumber() + "章");
                } else {
                    holder.tvLoadMoreLable.setText(labels.get(0) + "\u2022连载更新至" + books.getLastChapter().getSerialNumber() + "章");
                }
            }
        } else {
            // With no labels, the line is only the status suffix, with no leading bullet, and the
            // text is still rewritten so a recycled row loses its old labels.
            if (books.getUpdateStatus().equals("FINISH")) {
                holder.tvLoadMoreLable.setText("[完结]共" + books.getLastChapter().getSerialNumber() + "章");
            } else {
                holder.tvLoadMoreLable.setText("连载更新至" + books.getLastChapter().getSerialNumber() + "章");

            }
        }
        // The score is rounded to one decimal and a score suffix is appended: 8.76 becomes "8.8".
        // String.format uses the default locale, so some locales print a decimal comma instead.
        holder.tvLoadMoreNumber.setText(String.format("%.1f", Double.valueOf(books.getNewScore())) + "分");

        // The anonymous listener captures this bind's books, and a new one replaces it whenever
        // the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookDetailActivity.Companion.start(holder.itemView.getContext(), books.getBookId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModel == null ? 0 : mModel.size();
    }

    /**
     * Looks up the six views once per inflated row for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivLoadMore;
        public TextView tvLoadMoreName, tvLoadMoreAuth, tvLoadMoreDesc, tvLoadMoreLable, tvLoadMoreNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLoadMore = itemView.findViewById(R.id.ivLoadMore);
            tvLoadMoreName = itemView.findViewById(R.id.tvLoadMoreName);
            tvLoadMoreAuth = itemView.findViewById(R.id.tvLoadMoreAuth);
            tvLoadMoreDesc = itemView.findViewById(R.id.tvLoadMoreDesc);
            tvLoadMoreLable = itemView.findViewById(R.id.tvLoadMoreLable);
            tvLoadMoreNumber = itemView.findViewById(R.id.tvLoadMoreNumber);

        }
    }
}
