/*
 * Binds each book of a book list to a row showing its name, description, author and sub-genre. The
 * cover is loaded with Glide using a placeholder color and a transformation that rounds all four
 * corners at 2dp.
 */
package com.elsanex.perfectreader.ui.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.mine.livedata.BooksBean;

import java.util.List;

public class BookListBooksAdapter extends BaseQuickAdapter<BooksBean, BaseViewHolder> {

    public BookListBooksAdapter(List<BooksBean> data) {
        super(R.layout.mine_adapter_book_list_books, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BooksBean booksBean) {
        ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
        baseViewHolder.setText(R.id.tvBookTitle, booksBean.getName());
        baseViewHolder.setText(R.id.tvBookUpdate, booksBean.getDescription());
        baseViewHolder.setText(R.id.tvAuthor, booksBean.getAuthor());
        baseViewHolder.setText(R.id.tvType, booksBean.getSubGenre());

        // A new transformation is built on every bind. The 2dp radius is converted to pixels for
        // the current display.
        TransformationsForJava transformation = new TransformationsForJava(App.getContext(),
                DisPlayUtil.dip2px(App.getContext(), 2));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(transformation);

        // The load uses the application context, so it follows the application's lifecycle rather
        // than a screen's.
        Glide.with(App.getContext())
                .asBitmap()
                .load(booksBean.getImgUrl())
                .apply(options)
                .into(ivCover);
    }
}
