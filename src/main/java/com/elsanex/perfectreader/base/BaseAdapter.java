/*
 * Base adapter for single-layout lists. It binds each new item view for data binding, supplies
 * static image helpers and pads only the bottom of the last item.
 */
package com.elsanex.perfectreader.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        try {
            // A layout that is not a data-binding layout makes bind throw
            // IllegalArgumentException; catching it lets this adapter also serve plain layouts.
            DataBindingUtil.bind(viewHolder.itemView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);

    /**
     * 给ImageView设置drawable资源
     */
    public static void setSrc(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    /**
     * 用Glide加载图片，可带占位图、错误图和变换
     */
    @SafeVarargs
    public static void loadImage(ImageView imageView, String url, Drawable placeHolderSrc, Drawable errorSrc, Transformation<Bitmap>... transformations) {
        // A call with no transformations passes an empty array, not null, so it still takes this
        // branch; the plain branch runs only when null is passed explicitly.
        if (transformations != null) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeHolderSrc)
                    .transform(transformations)
                    .error(errorSrc)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeHolderSrc)
                    .error(errorSrc)
                    .into(imageView);
        }
    }

    /**
     * Pads only the last item's bottom; paddingBottom is a dimension resource id, not pixels.
     * Other items are reset to no padding, as views are reused. Left, top and right padding are
     * reset to 0.
     */
    public void setLastItemPaddingBottom(BaseViewHolder viewHolder, int paddingBottom) {
        // Example: with 5 items, only position 4 matches count - 1 and gets the padding. Layout
        // position is used, so the result follows what is currently laid out.
        int position = viewHolder.getLayoutPosition();
        int count = getData().size();
        if (position == count - 1) {
            View itemView = viewHolder.itemView;
            itemView.getLayoutParams();
            itemView.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(paddingBottom));
        } else {
            // A recycled view that was last before keeps its old bottom padding unless this resets
            // it.
            viewHolder.itemView.setPadding(0, 0, 0, 0);
        }
    }
}
