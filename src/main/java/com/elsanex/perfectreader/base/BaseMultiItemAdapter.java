/*
 * Base adapter for lists with several item types. It binds each new item view for data binding and
 * pads only the bottom of the last item.
 */
package com.elsanex.perfectreader.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    public BaseMultiItemAdapter() {

    }

    public void setLastItemPaddingBottom(BaseViewHolder viewHolder, int paddingBottom) {
        int position = viewHolder.getLayoutPosition();
        int count = getData().size();
        View itemView = viewHolder.itemView;
        // The last item's left, top and right padding are set to 0 here, while the other branch
        // keeps them, so a layout's side padding survives only on non-last items.
        if (position == count - 1) {
            itemView.getLayoutParams();
            itemView.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(paddingBottom));
        } else {
            // Clears the bottom padding a recycled view may carry from being the last item.
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Unlike BaseAdapter, nothing is caught here, so a layout that is not a data-binding
        // layout throws IllegalArgumentException from bind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

}
