/*
 * Shows each TagBean as a horizontal header item with its name and a genre picture. The gender
 * string passed in fixes, for the adapter's whole life, which picture set BackgroundUtils
 * supplies.
 */
package com.elsanex.perfectreader.ui.category.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.category.bean.TagBean;
import com.elsanex.perfectreader.ui.category.utils.BackgroundUtils;

import java.util.List;

public class HeaderItemAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    private Context context;
    private String gender;


    public HeaderItemAdapter(List<TagBean> data, Context context, String gender) {
        super(R.layout.book_horizon_view, data);
        this.context = context;
        this.gender = gender;

    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tvName
                , item.getName());
        // Only an exact 男 picks the male set, keyed by the item's genre; every other gender value
        // falls to the female set.
        if (gender.equals("男")) {
            helper.setImageDrawable(R.id.mImg, BackgroundUtils.getBg(item.getGenre(), context));
        } else {
            helper.setImageDrawable(R.id.mImg, BackgroundUtils.getWomanBg(item.getGenre(), context));
        }
    }

}
