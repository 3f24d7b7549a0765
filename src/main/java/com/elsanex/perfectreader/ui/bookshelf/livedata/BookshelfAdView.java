/*
 * Wraps one native express ad view as a list row, so a multi-type adapter can place it among other
 * rows by its item type.
 */
package com.elsanex.perfectreader.ui.bookshelf.livedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A native express ad as a row of the explore list; its item type 1 sends it to the ad provider.
 */
public class BookshelfAdView implements MultiItemEntity {

    /**
     * Set once in the constructor; the row never swaps its ad.
     */
    private final NativeExpressADView adView;

    public BookshelfAdView(NativeExpressADView adView) {
        this.adView = adView;
    }

    public NativeExpressADView getAdView() {
        return adView;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
