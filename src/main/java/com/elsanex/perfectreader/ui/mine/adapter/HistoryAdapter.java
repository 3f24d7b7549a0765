/*
 * Binds history rows with title, description, author, genre and a cover rounded at 2dp by Glide.
 * When enableAdd is set, each row shows a checkbox that adds the book to list bookListUUID or
 * removes it, through the shared BookListNetModel, and then posts a BookChange event. A row starts
 * checked if its item's isAddSelected flag is set or its id is in selectedBooksIds, which the
 * fragment supplies. The last data row gets bottom padding.
 */
package com.elsanex.perfectreader.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.mine.livedata.BookChange;
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends BaseQuickAdapter<BookDetailLiveData, BaseViewHolder> {

    //选中的数据
    private List<String> selectedBooksIds;
    /**
     * Target list id for add and delete calls. It is set only when the fragment has a list id.
     */
    private String bookListUUID;
    /**
     * When false, the checkbox is hidden and no listener is attached.
     */
    private boolean enableAdd;

    public HistoryAdapter(List<BookDetailLiveData> data) {
        super(R.layout.history_adapter_book_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BookDetailLiveData booksBean) {
        AppCompatCheckBox chbAddToList = baseViewHolder.getView(R.id.chbAddToList);

        ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
        baseViewHolder.setText(R.id.tvBookTitle, booksBean.getName());
        baseViewHolder.setText(R.id.tvBookUpdate, booksBean.getDescription());
        baseViewHolder.setText(R.id.tvAuthor, booksBean.getAuthor());
        baseViewHolder.setText(R.id.tvType, booksBean.getGenre());

        TransformationsForJava transformation = new TransformationsForJava(App.getContext(),
                DisPlayUtil.dip2px(App.getContext(), 2));
        transformation.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(transformation);

        Glide.with(App.getContext())
                .asBitmap()
                .load(booksBean.getImgUrl())
                .apply(options)
                .into(ivCover);

        if (enableAdd) {
            chbAddToList.setVisibility(View.VISIBLE);
            // 复用的视图可能还带着上一项的监听，先移除再设置选中状态
            chbAddToList.setOnCheckedChangeListener(null);
            // Checked if this row was ticked in this session or its id was in the list when the
            // screen opened and has not been unticked since.
            chbAddToList.setChecked(booksBean.isAddSelected || (selectedBooksIds != null && selectedBooksIds.contains(booksBean.getBookId())));
            // Attached after setChecked, so the state set during binding does not trigger it; only
            // a user toggle does.
            chbAddToList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    BookListNetModel netModel = BookListNetModel.Companion.getInstance(App.getContext());
                    // Adding and removing both send the book id and the list id.
                    if (b) {
                        // The flag lives on the item, so the ticked state survives view recycling
                        // and rebinding.
                        booksBean.isAddSelected = true;
                        netModel.addBook(booksBean.getBookId(), bookListUUID);
                    } else {
                        booksBean.isAddSelected = false;
                        if (selectedBooksIds != null) {
                            // A copy replaces the field, so the list passed to setSelectedIds is
                            // left unchanged. Removing the id matters because the check test ORs
                            // with it: without this, the row would come back checked on its next
                            // bind.
                            List<String> ids = new ArrayList<>(selectedBooksIds);
                            ids.remove(booksBean.getBookId());
                            selectedBooksIds = ids;
                        }
                        netModel.deleteBook(booksBean.getBookId(), bookListUUID);
                    }
                    // Posted after both adding and removing.
                    EventBus.getDefault().post(new BookChange());
                }
            });
        } else {
            chbAddToList.setVisibility(View.GONE);
        }


        // Compared against the data size with no header offset. With 10 items and no header,
        // position 9 is treated as last.
        int pos = baseViewHolder.getLayoutPosition();

        if (pos == (getData().size() - 1)) {
            //最后一个
            View itemLayout = baseViewHolder.itemView;
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            // The other branch resets the padding to zero, clearing the padding a recycled former
            // last-row view would otherwise keep.
            itemLayout.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.base_margin_ver_16));
        } else {
            View itemLayout = baseViewHolder.itemView;
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            itemLayout.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Stored by reference. Unticking later swaps in a copy instead of editing this list.
     */
    public void setSelectedIds(List<String> ids){
        this.selectedBooksIds=ids;
    }
    public void setEnableAdd(boolean enableAdd) {
        this.enableAdd = enableAdd;
    }

    public void setBookListUUID(String bookListUUID) {
        this.bookListUUID = bookListUUID;
    }
}
