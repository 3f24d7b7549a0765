/*
 * Fills item_bookcity_three_book rows from a list of books. setData keeps the caller's list
 * reference, and getItemCount returns its size, or zero while unset. Each bind loads the cover
 * through Glide with a 2dp TransformationsForJava and a color placeholder, then sets the name and
 * a label line built from at most three labels. It also makes the whole row open
 * BookDetailActivity for that book. setData sends no change notification.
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

import java.util.List;

/**
 * 三本书
 */
public class RvThreeBookAdapter extends RecyclerView.Adapter<RvThreeBookAdapter.ViewHolder> {

    private List<BookCityBean.BooksBean> mBooks;

    /**
     * 设置数据
     */
    public void setData(List<BookCityBean.BooksBean> mBooks) {
        this.mBooks = mBooks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_three_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mBooks.size() == 0) {
            return;
        }
        // The book is fetched once and reused for the cover, name, labels and the click listener.
        BookCityBean.BooksBean bean = mBooks.get(position);
        // 2dp is converted to pixels by dip2px before it is handed to TransformationsForJava, with
        // all four setNeedCorner flags on.
        TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2.0F));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(transformation);

        Glide.with(holder.itemView.getContext()).asBitmap().load(bean.getImgUrl()).apply(options).into(holder.ivItemThreeBook);

        holder.tvItemThreeBookName.setText(bean.getName());
        List<String> labels = bean.getLabels();
        // Labels are joined with single spaces, and only the first three are kept: [a, b, c, d]
        // gives "a b c", [a, b] gives "a b", [a] gives "a".
        if (labels != null && labels.size() > 0) {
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
            // A null or empty label list clears the text, so a recycled holder does not keep the
            // previous book's labels.
            holder.tvItemThreeBookLable.setText("");
        }

        // Here the whole item view takes the tap, and the listener is replaced on every bind with
        // one capturing the current bean's id.
        holder.itemView.setOnClickListener((v) -> {
                BookDetailActivity.Companion.start(holder.itemView.getContext(), bean.getBookId());
        });
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : mBooks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivItemThreeBook;
        public TextView tvItemThreeBookName, tvItemThreeBookLable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItemThreeBook = itemView.findViewById(R.id.ivItemThreeBook);
            tvItemThreeBookName = itemView.findViewById(R.id.tvItemThreeBookName);
            tvItemThreeBookLable = itemView.findViewById(R.id.tvItemThreeBookLable);
        }
    }
}
