/*
 * Shows an explore list that mixes content entries and native express ads, sending each item to
 * one of four view providers. getItemType picks the provider from each item's type and content.
 * setNewAd and addAd splice ads into the supplied list at spaced positions and record those
 * positions in adIndex. removeAllAdData uses the recorded positions to take the ads out again
 * before a new set goes in.
 */
package com.elsanex.perfectreader.ui.bookstore.adapter;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfAdView;
import com.elsanex.perfectreader.ui.bookstore.adapter.provider.ExploreInfoAD;
import com.elsanex.perfectreader.ui.bookstore.adapter.provider.ExploreInfoBook;
import com.elsanex.perfectreader.ui.bookstore.adapter.provider.ExploreInfoImage;
import com.elsanex.perfectreader.ui.bookstore.adapter.provider.ExploreInfoNone;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

public class ExploreInfoAdapter extends BaseProviderMultiAdapter<MultiItemEntity> {

    /**
     * Adapter positions of inserted ads, kept in the order the ads went in. Only removeAllAdData
     * empties it.
     */
    private ArrayList<Integer> adIndex = new ArrayList<>();

    private final ExploreInfoBook exploreInfoBook;
    private final ExploreInfoImage exploreInfoImage;
    private final ExploreInfoNone exploreInfoNone;
    private final ExploreInfoAD exploreInfoAD;

    public ExploreInfoAdapter() {
        exploreInfoBook = new ExploreInfoBook();
        exploreInfoImage = new ExploreInfoImage();
        exploreInfoNone = new ExploreInfoNone();
        exploreInfoAD = new ExploreInfoAD();
        addItemProvider(exploreInfoBook);
        addItemProvider(exploreInfoImage);
        addItemProvider(exploreInfoNone);
        addItemProvider(exploreInfoAD);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a data binding to each new item view once, when its holder is created.
        DataBindingUtil.bind(viewHolder.itemView);

    }

    public void updateCollections() {
        exploreInfoBook.updateCollections();
        exploreInfoImage.updateCollections();
    }

    @Override
    protected int getItemType(List<? extends MultiItemEntity> data, int position) {
        // itemType 0 is cast to ExploreInfoLiveData. A non-empty image wins over books, and books
        // count only when the list has a non-null first element. Everything else, including
        // unknown item types, goes to the none provider.
        if (data.get(position).getItemType() == 0) {
            ExploreInfoLiveData info = (ExploreInfoLiveData) data.get(position);
            if (!TextUtils.isEmpty(info.getImage())) {
                return ExploreInfoImage.ITEM_VIEW_TYPE_IMAGE;
            } else if (info.getBooks() != null && info.getBooks().size() > 0 && info.getBooks().get(0) != null) {
                return ExploreInfoBook.ITEM_VIEW_TYPE_BOOK;
            } else {
                return ExploreInfoNone.ITEM_VIEW_TYPE_NONE;
            }
        } else if (data.get(position).getItemType() == 1) {
            return ExploreInfoAD.ITEM_VIEW_TYPE_AD;
        } else {
            return ExploreInfoNone.ITEM_VIEW_TYPE_NONE;
        }
    }

    /**
     * 设置广告列表
     */
    public void setNewAd(List<MultiItemEntity> data, List<NativeExpressADView> mData, int adShowPosition) {
        // 先清空之前的广告数据
        removeAllAdData();
        for (int i = 0; i < mData.size(); i++) {
            // Each ad follows adShowPosition content items. With adShowPosition 3 the ads land at
            // 3, 7 and 11, because each earlier insertion shifts later items by one. A position
            // past the end of data makes List.add throw.
            int position = adShowPosition * (i + 1) + i;
            NativeExpressADView adView = mData.get(i);
            BookshelfAdView bookshelfAdBean = new BookshelfAdView(adView);
            // The caller's list is changed in place before it becomes the adapter data.
            data.add(position, bookshelfAdBean);
            adIndex.add(position);
        }
        setNewData(data);
    }

    public void addAd(List<MultiItemEntity> data, List<NativeExpressADView> mData, int adShowPosition) {
        for (int i = 0; i < mData.size(); i++) {
            // Unlike setNewAd, the first ad goes at index 0 of the new page. With adShowPosition 3
            // the ads land at 0, 4 and 8. The positions are page-local, so adIndex records them
            // offset by the current adapter list size.
            int position = adShowPosition * i + i;
            NativeExpressADView adView = mData.get(i);
            BookshelfAdView bookshelfAdBean = new BookshelfAdView(adView);
            data.add(position, bookshelfAdBean);
            adIndex.add(getData().size() + position);
        }
        // addData runs only after the loop, so getData().size() stays at the pre-append size for
        // every recorded index.
        addData(data);
    }

    public void removeAllAdData() {
        // 倒序移除
        try {
            if (adIndex.size() > 0) {
                // Working from the last index down removes the higher positions first, so each
                // earlier recorded position still points at its ad.
                for (int i = adIndex.size() - 1; i >= 0; i--) {
                    int position = adIndex.get(i);
                    getData().remove(position);
                    notifyItemRemoved(position);
                }
            }
        } catch (Exception e) {
            // Any failure, such as an index out of range after the data was replaced, is printed
            // and stops the removal. The finally block still forgets every recorded index.
            e.printStackTrace();
        } finally {
            adIndex.clear();
        }
    }
}
