/*
 * Shows a native express ad in a list row. The row's item holds an ad view that is already built,
 * and binding moves that same view into the row's container and renders it, so the ad view is
 * reused rather than recreated.
 */
package com.elsanex.perfectreader.ui.bookstore.adapter.provider;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfAdView;
import com.qq.e.ads.nativ.NativeExpressADView;

public class ExploreInfoAD extends BaseItemProvider<MultiItemEntity> {

    public static final int ITEM_VIEW_TYPE_AD = 3;

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_adapter_explore_ad;
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity data) {
        // Items routed to this provider must be BookshelfAdView, or this cast fails.
        BookshelfAdView ad = (BookshelfAdView) data;

        ViewGroup container = helper.getView(R.id.clExploreAdGroup);
        NativeExpressADView adView = ad.getAdView();

        // A recycled row that already shows this exact ad view is left as it is, so scrolling back
        // to it does not render it again.
        if (container.getChildCount() > 0 && container.getChildAt(0) == adView){
            return;
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Android will not add a view that still has a parent, so the ad is first detached from
        // any row that held it before.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        container.addView(adView);
        adView.render();
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_AD;
    }
}
