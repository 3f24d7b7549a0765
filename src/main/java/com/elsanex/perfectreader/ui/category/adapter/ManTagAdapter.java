/*
 * Lays out each TagBean as an item_tag cell with its name and a picture from BackgroundUtils,
 * choosing the male or female set from the gender given at construction.
 */
package com.elsanex.perfectreader.ui.category.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.category.bean.TagBean;
import com.elsanex.perfectreader.ui.category.utils.BackgroundUtils;

import java.util.List;

public class ManTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {


    private String gender;

    private Context context;

    public ManTagAdapter(List<TagBean> data, Context context, String gender) {
        super(R.layout.item_tag, data);
        this.context = context;
        this.gender = gender;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.mText, item.getName());
        if (gender.equals("男")) {
            // Unlike HeaderItemAdapter, the picture is looked up by the tag's name rather than its
            // genre, so names must match the switch cases exactly.
            helper.setImageDrawable(R.id.mImageView, BackgroundUtils.getBg(item.getName(), context));
        } else {
            helper.setImageDrawable(R.id.mImageView, BackgroundUtils.getWomanBg(item.getName(), context));
        }
    }
}
