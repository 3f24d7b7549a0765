/*
 * Gives feed items of view type 0 an empty placeholder row: it only supplies a layout, and binding
 * sets nothing, so every such row looks the same.
 */
package com.elsanex.perfectreader.ui.bookstore.adapter.provider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;

public class ExploreInfoNone extends BaseItemProvider<MultiItemEntity> {

    public static final int ITEM_VIEW_TYPE_NONE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_adapter_explore_none;
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity data) {

    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_NONE;
    }
}
