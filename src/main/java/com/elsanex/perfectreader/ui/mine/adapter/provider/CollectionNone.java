/*
 * Row type 0 in the collection list, which inflates a fixed layout and binds no record data.
 */
package com.elsanex.perfectreader.ui.mine.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;

public class CollectionNone extends BaseItemProvider<CollectionBooks> {

    public static final int ITEM_VIEW_TYPE_NONE = 0;

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_NONE;
    }
    @Override
    public int getLayoutId() {
        return R.layout.mine_adapter_collect_none;
    }

    /**
     * Empty because the layout shows nothing from the record.
     */
    @Override
    public void convert(BaseViewHolder helper, CollectionBooks collectionBooks) {
    }
}
