/*
 * Binds the user's book lists with a name, a count and the first book's cover. In edit mode each
 * row shows a check icon whose image follows the row's check flag. setEdit switches the mode and
 * redraws every row.
 */
package com.elsanex.perfectreader.ui.mine.adapter;

import android.view.View;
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
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean;

import java.util.List;

public class MineBookListAdapter extends BaseQuickAdapter<CreateBookListBean, BaseViewHolder> {

    private boolean isEdit = false;

    public MineBookListAdapter(boolean isEdit, List<CreateBookListBean> data) {
        super(R.layout.mine_book_list_adapter, data);
        this.isEdit = isEdit;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, CreateBookListBean bookBean) {
        ImageView ivCheck = holder.getView(R.id.ivCheck);
        // The icon's image is set even when hidden, so it is already correct when edit mode turns
        // on.
        if (isEdit) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }

        if (bookBean.getCheck())
            ivCheck.setBackgroundResource(R.drawable.label_icon_pitchon);
        else
            ivCheck.setBackgroundResource(R.drawable.label_icon_pitchon_no);

        holder.setText(R.id.tvBookListName, bookBean.getName());
        ImageView ivBookCoverA = holder.getView(R.id.ivBookCoverA);

        // A null book list shows "共0本" and leaves the cover views as they were.
        if (bookBean.getBooks() == null) {
            holder.setText(R.id.tvTotalCount, "共0本");
        } else {
            // The count comes from getCount, not from the list size.
            holder.setText(R.id.tvTotalCount, "共" + bookBean.getCount() + "本");

            // The single cover view shows the first book's image or placeholder.
            for (int i = 0; i < Math.min(bookBean.getBooks().size(), 1); i++) {

                TransformationsForJava transformation = new TransformationsForJava(App.getContext(),
                        DisPlayUtil.dip2px(App.getContext(), 2));
                transformation.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.color.color_base_blur_dialog_bg)
                        .transform(transformation);


                // A cover URL hides the holder view and loads the image with a 2dp corner radius.
                // A null URL gives the cover the deep holder background and shows the holder view.
                if (bookBean.getBooks().get(i).getImgUrl() != null) {
                    holder.setGone(R.id.ivBookListHolder, true);
                    Glide.with(App.getContext())
                            .asBitmap()
                            .load(bookBean.getBooks().get(i).getImgUrl())
                            .apply(options)
                            .into(ivBookCoverA);

                } else {
                    ivBookCoverA.setBackgroundResource(R.drawable.bg_base_book_covers_holder_deep);
                    holder.setGone(R.id.ivBookListHolder, false);
                }
            }
        }
    }


    /**
     * Redraws all rows so each check icon is shown or hidden at once.
     */
    public void setEdit(Boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }
}
