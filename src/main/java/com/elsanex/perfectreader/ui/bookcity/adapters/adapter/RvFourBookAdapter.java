/*
 * Fills item_bookcity_four_book rows from a list of books. setData keeps the caller's list
 * reference and getItemCount reports its size, or zero while unset. Each bind shows a cover loaded
 * through Glide, the book name, a label line built from at most three labels, and a tap on
 * btnItemFourBook that opens BookDetailActivity with the book's id. setData sends no change
 * notification, so the list must be set before binding or followed by a notify call.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 四本书
 */
public class RvFourBookAdapter extends RecyclerView.Adapter<RvFourBookAdapter.ViewHolder> {

    /**
     * One row per element, in list order; null until setData runs, which getItemCount treats as
     * zero rows.
     */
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_four_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mBooks.size() == 0) {
            return;
        }
        BookCityBean.BooksBean bean = mBooks.get(position);
        if (bean != null) {
            List<String> labels = bean.getLabels();
            // Labels are joined with single spaces, and only the first three are used: [a, b, c,
            // d] gives "a b c", [a, b] gives "a b", [a] gives "a".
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
                // A null or empty label list clears the text, because the holder may be recycled
                // from a row that showed another book's labels.
                holder.tvBookcityFourItemLabel.setText("");
            }
        }

        if (mBooks.get(position) != null) {
            // The bitmap loaded from getImgUrl goes through a TransformationsForJava built from
            // 2dp converted by DisPlayUtil.dip2px, with all four setNeedCorner flags on. The color
            // placeholder fills the image until the load finishes.
            TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2.0F));
            transformation.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_base_blur_dialog_bg)
                    .transform(transformation);
            Glide.with(holder.itemView.getContext()).asBitmap().load(mBooks.get(position).getImgUrl()).apply(options).into(holder.ivBookcityFourItem);
            holder.tvBookcityFourItemBookName.setText(mBooks.get(position).getName());

        }

        // The lambda captures this bind's bean, so a recycled holder gets a new listener with the
        // current book's id each time it is bound.
        holder.btnItemFourBook.setOnClickListener((v)-> {
            BookDetailActivity.Companion.start(holder.itemView.getContext(), bean.getBookId());
        });
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : mBooks.size();
    }

    /**
     * Looks up the row's four views once per inflated layout, so binds reuse them instead of
     * calling findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBookcityFourItem;
        public TextView tvBookcityFourItemBookName, tvBookcityFourItemLabel;
        public ConstraintLayout btnItemFourBook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBookcityFourItem = itemView.findViewById(R.id.ivBookcityFourItem);
            tvBookcityFourItemBookName = itemView.findViewById(R.id.tvBookcityFourItemBookName);
            tvBookcityFourItemLabel = itemView.findViewById(R.id.tvBookcityFourItemLabel);
            btnItemFourBook = itemView.findViewById(R.id.btnItemFourBook);
        }
    }
}
