/*
 * Item provider base that pads only the bottom of the last item.
 */
package com.elsanex.perfectreader.base;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseProviderAdapter<T> extends BaseItemProvider<T> {
    public void setLastItemPaddingBottom(BaseViewHolder viewHolder, int paddingBottom) {
        int position = viewHolder.getLayoutPosition();
        // Counts the data of the adapter this provider is attached to, so it works only once the
        // provider has been added to an adapter.
        int count = getAdapter().getData().size();
        if (position == count - 1) {
            View itemView = viewHolder.itemView;
            itemView.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(paddingBottom));
        } else {
            // Non-last items reset the padding a recycled view may have had.
            viewHolder.itemView.setPadding(0, 0, 0, 0);
        }
    }
}
