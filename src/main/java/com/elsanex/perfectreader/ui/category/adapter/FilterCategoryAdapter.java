/*
 * Binds each book of a category search result to one row of item_filter_category, filling in
 * score, title, author, description, up to three labels, a user-score line with chapter count, and
 * a cover. BaseQuickAdapter calls convert once per bound row with that row's item. convert fills
 * the text views, builds the label string, formats the score through toNumber and starts an
 * asynchronous Glide load for the cover.
 */
package com.elsanex.perfectreader.ui.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * 馆内分类-可选列表适配器
 */
public class FilterCategoryAdapter extends BaseQuickAdapter<SearchCategoreResult.BooksBean, BaseViewHolder> {

    /**
     * Kept for the Glide requests and for converting the cover corner radius from dp to pixels.
     */
    private Context context;

    public FilterCategoryAdapter(List<SearchCategoreResult.BooksBean> booksBeanList, Context context) {
        super(R.layout.item_filter_category, booksBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCategoreResult.BooksBean item) {
        helper.setText(R.id.tvScore, item.getNewScore() + "分");
        helper.setText(R.id.tvBookTitle, item.getName());
        helper.setText(R.id.tvAuthor, item.getAuthor());
        helper.setText(R.id.tvBookUpdate, item.getDescription());
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getLabels() != null && item.getLabels().size() > 0) {
            for (int i = 0; i < item.getLabels().size(); i++) {
                // Only indexes 0 to 2 are written; later labels are still walked but skipped.
                if (i < 3) {
                    stringBuffer.append(" " + item.getLabels().get(i) + " •");
                }
            }
        }
        // Each label is written as " label •", so the text always ends in a bullet; dropping the
        // last char removes it. Example: labels A, B give " A • B •" then " A • B ". With no
        // labels tvStyle is cleared.
        if (!TextUtils.isEmpty(stringBuffer)) {
            helper.setText(R.id.tvStyle, stringBuffer.substring(0, stringBuffer.length() - 1));
        } else {
            helper.setText(R.id.tvStyle, "");
        }
        // FINISH is the same value TabItemutils.getStatus sends for finished books; any other
        // status, such as SERIALIZE, takes the ongoing wording. Both branches read the last
        // chapter's serial number as the chapter count.
        if (item.getUpdateStatus().equals("FINISH")) {
            helper.setText(R.id.
                    tvchapter, toNumber(item.getUserScore()) + "热力 / [完结]共" + item.getLastChapter().getSerialNumber() + "章");
        } else {
            helper.setText(R.id.
                    tvchapter, toNumber(item.getUserScore()) + "热力 / 连载更新至" + item.getLastChapter().getSerialNumber() + "章");
        }
        ImageView imageView = helper.getView(R.id.ivCover);
        // The radius is 2dp converted to pixels and all four corners are rounded; the placeholder
        // colour fills the view until the bitmap arrives.
        TransformationsForJava transformationsForJava = new TransformationsForJava(context,
                DisPlayUtil.dip2px(context, 2f));
        transformationsForJava.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.color_base_blur_dialog_bg)
                .transform(transformationsForJava);
        Glide.with(context)
                .asBitmap()
                .load(item.getImgUrl())
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Zero or negative gives an empty string, so the line starts straight with the 热力 text. Values
     * below 10000 print as a Java double, so 512 gives "512.0".
     */
    private String toNumber(double value) {
        if (value <= 0) {
            return "";
        } else if (value < 10000) {
            return value + "";
        } else {
            double res = value / 10000.0;
            BigDecimal db = new BigDecimal(res);
            // Rounded to one decimal, so 25600 gives "2.6万".
            return db.setScale(1, BigDecimal.ROUND_HALF_UP) + "万";
        }
    }
}
