/*
 * Binds tag-selection items into a list. Each row gets its name, a background drawable chosen by
 * the item's gende value, a check mark that is visible only for checked items, and a top margin
 * that depends on position. Two standalone helpers are also provided: one removes duplicate
 * strings from a list in place, and the other joins a list into one comma-separated string.
 */
package com.elsanex.perfectreader.ui.root;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.category.utils.BackgroundUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class    InterestAdapter extends BaseQuickAdapter<TagSelectBean, BaseViewHolder> {

    private Context context;

    public InterestAdapter(List<TagSelectBean> data, Context context) {
        super(R.layout.item_tag_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagSelectBean item) {
        helper.setText(R.id.mText, item.name);
        // Any gende other than exactly "男" falls to the woman label drawable. A null gende throws
        // NullPointerException here.
        if (item.gende.equals("男")) {
            helper.setImageDrawable(R.id.mImageView, BackgroundUtils.getLabelBg(item.name, context));
        } else {
            helper.setImageDrawable(R.id.mImageView, BackgroundUtils.getWomanLabelBg(item.name, context));
        }
        // setGone(id, false) makes the mark visible, so only checked items show it.
        if (item.isCheck) {
            helper.setGone(R.id.mSelect, false);
        } else {
            helper.setGone(R.id.mSelect, true);
        }
        //0,2 第一项，第三项
        ImageView view = helper.getView(R.id.mImageView);
        // Positions 0 and 2 get a 38dp top margin. Every other position has its margin reset to 0,
        // because recycled views may still carry the margin from an earlier bind.
        if (helper.getPosition() == 0 || helper.getPosition() == 2) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, DisPlayUtil.dip2px(context, 38), 0, 0);
            view.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            view.setLayoutParams(layoutParams);
        }
    }

    public List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps the first occurrence of each string in its original order. For
        // example, [a, b, a, c] becomes [a, b, c]. The input list itself is cleared, refilled and
        // returned.
        Set set = new LinkedHashSet<String>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public String listToString(List<String> list) {
        // Returns null for a null list. An empty list yields an empty string.
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一条数据前面不添加分隔符；其他数据前要添加分割符。
        for (String string : list) {
            // Puts a comma before every element except the first, so [x, y, z] becomes "x,y,z". A
            // null element is appended as "null".
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }
}
