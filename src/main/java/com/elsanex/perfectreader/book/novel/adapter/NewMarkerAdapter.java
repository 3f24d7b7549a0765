/*
 * Shows BookMarkerBean items in rows driven by data binding, passing each bean and the current
 * night flag to the row's generated binding.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean;
import com.elsanex.perfectreader.databinding.ReaderAdapterBookMarkerBinding;

import java.util.List;

public class NewMarkerAdapter
        extends BaseQuickAdapter<BookMarkerBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    private Boolean isNightMode;

    public NewMarkerAdapter(List<BookMarkerBean> data) {
        super(R.layout.reader_adapter_book_marker, data);
        isNightMode = false;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, BookMarkerBean item) {
        ReaderAdapterBookMarkerBinding binding = (ReaderAdapterBookMarkerBinding) helper.getBinding();
        // A row without a binding is skipped and keeps whatever it showed before.
        if (binding != null) {
            binding.setMarker(item);
            binding.setIsNight(isNightMode);
        }
    }

    /**
     * Rebinds every row so that rows already on screen pick up the new flag at once.
     */
    public void setNightModel(Boolean isNightModel){
        this.isNightMode = isNightModel;
        notifyDataSetChanged();
    }
}
