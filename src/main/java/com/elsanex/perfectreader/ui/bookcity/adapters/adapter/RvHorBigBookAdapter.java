/*
 * Shows books as a horizontal strip of large covers. setData stores the list, and getItemCount
 * returns its size, or zero while unset. Each bind sets the item's margins, loads the cover
 * through Glide with a color placeholder and a TransformationsForJava built from 12dp, and makes a
 * tap on the cover open BookDetailActivity with that book's id. setData sends no change
 * notification.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * 横向大图书籍适配器
 */
public class RvHorBigBookAdapter extends RecyclerView.Adapter<RvHorBigBookAdapter.ViewHolder> {

    private List<BookCityBean.BooksBean> mBooks;

    public void setData(List<BookCityBean.BooksBean> mBooks) {
        this.mBooks = mBooks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_hor_bigbook, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mBooks.size() == 0) {
            return;
        }
        // 第一项留出左边距
        if (position == 0) {
            // The cast holds only while mConstraintLayout is the item's root view placed directly
            // in the RecyclerView, so its layout params are RecyclerView.LayoutParams.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mConstraintLayout.getLayoutParams();
            layoutParams.setMargins(DisPlayUtil.dip2px(holder.itemView.getContext(), 16.0F), 0, 0, 0);
            holder.mConstraintLayout.setLayoutParams(layoutParams);
        } else {
            // Other positions reset every margin to zero. Without this, a holder recycled from
            // position 0 would keep its 16dp left inset in a later slot.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mConstraintLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.mConstraintLayout.setLayoutParams(layoutParams);
        }

        // The value handed to TransformationsForJava here is 12dp, where the other book adapters
        // use 2dp, converted to pixels for the current display by dip2px.
        TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 12.0F));
        transformation.setNeedCorner(true, true, true, true);

        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(transformation);
        Glide.with(holder.itemView.getContext()).asBitmap().load(mBooks.get(position).getImgUrl()).apply(options).into(holder.ivItemBigBook);

        // The lambda captures the bound position but reads mBooks again when tapped, so it opens
        // whatever book the list holds at that index at click time.
        holder.ivItemBigBook.setOnClickListener((v) -> {
            BookDetailActivity.Companion.start(holder.itemView.getContext(), mBooks.get(position).getBookId());
        });
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : mBooks.size();
    }

    /**
     * Holds the cover image and the root layout whose margins onBindViewHolder adjusts per
     * position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivItemBigBook;
        public ConstraintLayout mConstraintLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivItemBigBook = itemView.findViewById(R.id.ivItemBigBook);
            mConstraintLayout = itemView.findViewById(R.id.mConstraintLayout);
        }
    }
}
