/*
 * Binds each Book to a cell of the top shelf row. It loads the rounded cover through Glide, writes
 * the name, shows a marker when the update flag is nonzero, and writes a chapter fraction from the
 * BookRepository record.
 */
package com.elsanex.perfectreader.ui.bookshelf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.List;

public class RvTopBookshelvesAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    public RvTopBookshelvesAdapter(List<Book> data) {
        super( R.layout.new_bookshelf_adapter, data );


    }

    @Override
    protected void convert(BaseViewHolder holder, Book book) {
        holder.setText ( R.id.tvHorBookAuth,book.getName () );
        ImageView mImageView = holder.getView ( R.id.ivTopNoRead );
        TextView mTextView = holder.getView ( R.id.tvHorBookChapter );
        ImageView mImageView_hor_book = holder.getView ( R.id.ivHorBook );
        // Rebuilt on each bind, with 2 passed through DisPlayUtil.dip2px; the placeholder colour
        // fills the cover until the bitmap loads.
        TransformationsForJava mTransformationsForJava=new TransformationsForJava ( holder.itemView.getContext (), DisPlayUtil.dip2px ( holder.itemView.getContext (),2 ));

        mTransformationsForJava.setNeedCorner(true,true,true,true);
        RequestOptions mRequestOptions = new RequestOptions ().placeholder ( R.color.color_base_blur_dialog_bg ).transform(mTransformationsForJava);
        Glide.with ( holder.itemView.getContext () ).asBitmap ().load ( book.getImg () ).apply ( mRequestOptions ).into ( mImageView_hor_book );

        // Both branches set visibility so a recycled cell does not keep the previous book's
        // marker; GONE also removes the marker's space.
        if (book.isUpdate()!=0){
            mImageView.setVisibility (View.VISIBLE);
        }else {
            mImageView.setVisibility (View.GONE);

        }

        // No chapter text is written when the book has no record.
        BookRecordBean bookRecord = BookRepository.getInstance ( getContext () ).getBookRecord ( book.getBook_uuid() );
        if (bookRecord != null) {
            int chapter = bookRecord.getChapter ();
            int difference =book.getChapter ().getChapter_num ()-chapter;
            // Equal values mean the last chapter is reached, e.g. chapter_num 4 shows "读完/5章".
            if (difference==0){
                mTextView.setText("读完/"+(book.getChapter ().getChapter_num ()+1)+"章");
            }else {
                if (chapter>0){
                    // Reading index is zero-based, so chapter 4 of chapter_num 10 shows "5/11章".
                    mTextView.setText (bookRecord.getChapter ()+1+"/"+(book.getChapter ().getChapter_num ()+1)+"章");

                }else {
                    // A record at chapter 0 or below shows zero read out of chapter_num + 1, e.g.
                    // "0/6章" for chapter_num 5.
                    mTextView.setText ( "0/"+(book.getChapter ().getChapter_num ()+1)+"章");
                }
            }

        }
    }
}
