/*
 * Binds each Book to a row of the bottom bookshelf list. It loads the cover through Glide, writes
 * the name, and writes a latest-chapter line that carries the relative update time unless that
 * time is in years or months or is more than 7 days. It also writes a reading-progress line from
 * the BookRepository record for the book's book_uuid. A nonzero update flag then shows a marker
 * and, when a record exists, replaces that progress text with the formatted read/unread count.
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
import com.elsanex.perfectreader.util.DateUtils;

import java.util.List;

public class BookshelvesAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    public BookshelvesAdapter(List<Book> data) {
        super( R.layout.new_bottom_bookshelf_adapter, data );
    }

    @Override
    protected void convert(BaseViewHolder holder, Book book) {


        ImageView mImageView = holder.getView( R.id.ivBottomBook );
        ImageView mImageViewNoRead = holder.getView( R.id.ivBottomBookNoRead );
        TextView mtvready = holder.getView( R.id.tvBottomBookHasRead );
        TextView mTextView = holder.getView( R.id.tvBottomBookInfo );
        // A new transformation is built on every bind, with a radius of 2 passed through
        // DisPlayUtil.dip2px for this context; setNeedCorner receives true for all four of its
        // flags.
        TransformationsForJava mTransformationsForJava=new TransformationsForJava ( holder.itemView.getContext (), DisPlayUtil.dip2px ( holder.itemView.getContext (),2 ));

        mTransformationsForJava.setNeedCorner(true,true,true,true);
        RequestOptions mRequestOptions = new RequestOptions ().placeholder ( R.color.color_base_blur_dialog_bg ).transform(mTransformationsForJava);
        Glide.with ( holder.itemView.getContext () ).asBitmap ().load ( book.getImg () ).apply ( mRequestOptions ).into ( mImageView );

        holder.setText ( R.id.tvBottomBookName,book.getName () );

        String s = book.getChapter ().getChapter_name ();
        String updateTime = book.getChapter ().getUpdateTime ();
        // updateTime is stored as a string and parsed as a long, so a value that is not a valid
        // long throws NumberFormatException out of convert; the relative text is then matched on
        // its unit suffixes.
        String dateBeforeNow = DateUtils.getDateBeforeNow ( Long.parseLong ( updateTime ) );
        // Updates that are years or months old show only the chapter name, without the time
        // prefix.
        if (dateBeforeNow.contains ( "年前" )||dateBeforeNow.contains ( "个月前" )){
            mTextView.setText ( s );
        }else {
            if (dateBeforeNow.contains ( "天前" )){
                // Dropping the two-character day suffix leaves the count: "10天前" gives 10, which
                // is over 7, so only the name shows; "3天前" gives 3 and shows "3天前更新•" before the
                // name.
                String substring = dateBeforeNow.substring ( 0, dateBeforeNow.length () - 2 );
                if (Integer.parseInt ( substring )>7){
                    mTextView.setText ( s );
                }else {
                    mTextView.setText ( DateUtils.getDateBeforeNow ( Long.parseLong ( updateTime ) ) + "更新•" + s );
                }

            }else {
                // Any other unit, such as hours or minutes, gets the time prefix.
                mTextView.setText ( DateUtils.getDateBeforeNow ( Long.parseLong ( updateTime ) ) + "更新•" + s );

            }
        }


        // The record's chapter is compared with chapter_num: equal values mean the last chapter is
        // reached, and chapter+1 is the number shown.
        BookRecordBean bookRecord = BookRepository.getInstance ( getContext () ).getBookRecord ( book.getBook_uuid() );
        if (bookRecord != null) {
            int chapter = bookRecord.getChapter ();
            int difference =book.getChapter ().getChapter_num ()-chapter;
            // E.g. record chapter 9 and chapter_num 9 give "读完 10章".
            if (difference==0){
                mtvready.setText("读完 "+(chapter+1)+"章");
            }else {
                // A record at chapter 0 that is not at the end counts as unread; otherwise the
                // format gets chapter+1 and the chapters left, e.g. chapter 3 of chapter_num 10
                // gives 4 and 7.
                if (chapter>0){
                    mtvready.setText ( String.format ( getContext().getString ( R.string.bookshelf_read_unit_cha_unread_unit_cha )
                            , (chapter + 1), book.getChapter ().getChapter_num ()-chapter ) );

                }else {
                    mtvready.setText ( "未读");
                }
            }

        } else {
            // Without a stored record the row shows unread.
            mtvready.setText("未读");

        }

        // Both branches set the marker's visibility, since a recycled row still carries the
        // previous book's view state.
        if (book.isUpdate()!=0){
            mImageViewNoRead.setVisibility (View.VISIBLE);
            if (bookRecord!=null){
                int chapter=bookRecord.getChapter ();
                    // The formatted count overwrites whatever the block above wrote, including the
                    // finished and unread texts; e.g. chapter 0 and chapter_num 5 give 1 and 5.
                    mtvready.setText ( String.format ( getContext().getString ( R.string.bookshelf_read_unit_cha_unread_unit_cha )
                            , chapter + 1,( book.getChapter ().getChapter_num () - chapter ) ) );


            }

        }else {
            mImageViewNoRead.setVisibility (View.GONE);

        }


    }


}
