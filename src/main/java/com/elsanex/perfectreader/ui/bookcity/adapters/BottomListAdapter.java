/*
 * Binds a vertical list of book cards, each with a rounded cover, name, author, description, score
 * and up to four labels, and opens the book detail screen for the tapped card. setData only stores
 * the list reference, and onBindViewHolder reads entries by position from it.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BottomListAdapter extends RecyclerView.Adapter<BottomListAdapter.ViewHolder> {
    List<BookCityBean.BooksBean> mBooks;

    /**
     * Does not notify; the caller must call a notify method after swapping the list.
     */
    public void setData(List<BookCityBean.BooksBean> books) {
        mBooks = books;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_bookcity_book_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        BookCityBean.BooksBean bookBean = mBooks.get(position);
        // A null entry returns early, so a recycled row keeps the previous book's content and
        // click listener.
        if (bookBean == null) {
            return;
        }
        // A 2dp radius in pixels with all four corners rounded, matching the rank grid's covers.
        TransformationsForJava jtWindBrown = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2f));
        jtWindBrown.setNeedCorner(true, true, true, true);
        //图片切角
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(jtWindBrown);
        //封面图片
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(bookBean.getImgUrl())
                .apply(options)
                .into(holder.ivListBook);

        holder.tvListBookAuthor.setText(bookBean.getAuthor());
        holder.tvListBookDesc.setText(bookBean.getDescription());
        holder.tvListBookName.setText(bookBean.getName());
        // One decimal place, e.g. a score of 8.74 shows as "8.7分".
        holder.tvListBookNumber.setText(String.format("%.1f", bookBean.getNewScore()) + "分");
        List<String> labels = bookBean.getLabels();
        // Labels past the fourth are dropped, e.g. [a, b, c, d, e] shows "a•b•c•d". A null or
        // empty list clears the text so a recycled row does not keep old labels.
        if (labels != null && labels.size() > 0) {
            if (labels.size() >= 4) {
                holder.tvListBookLable.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2) + "•" + labels.get(3));
            }
            if (labels.size() == 3) {
                holder.tvListBookLable.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2));
            }
            if (labels.size() == 2) {
                holder.tvListBookLable.setText(labels.get(0) + "•" + labels.get(1));
            }
            if (labels.size() == 1) {
                holder.tvListBookLable.setText(labels.get(0));
            }
        } else {
            holder.tvListBookLable.setText("");
        }
        initListener(holder, position);
    }

    /**
     * The bean is looked up when the row is bound and captured by the lambda, so a click opens
     * that book's id even if the list changes before the next bind.
     */
    private void initListener(@NotNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        BookCityBean.BooksBean bookBean = mBooks.get(position);
        holder.itemView.setOnClickListener(view -> {
            BookDetailActivity.Companion.start(holder.itemView.getContext(), bookBean.getBookId());
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return mBooks == null ? 0 : mBooks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivListBook;
        public TextView tvListBookName, tvListBookAuthor, tvListBookDesc, tvListBookLable, tvListBookNumber;
        public ConstraintLayout clList;

        public ViewHolder(View v) {
            super(v);
            ivListBook = v.findViewById(R.id.ivListBook);
            tvListBookName = v.findViewById(R.id.tvListBookName);
            tvListBookAuthor = v.findViewById(R.id.tvListBookAuthor);
            tvListBookDesc = v.findViewById(R.id.tvListBookDesc);
            tvListBookLable = v.findViewById(R.id.tvListBookLable);
            tvListBookNumber = v.findViewById(R.id.tvListBookNumber);
            clList = v.findViewById(R.id.clList);
        }
    }
}
