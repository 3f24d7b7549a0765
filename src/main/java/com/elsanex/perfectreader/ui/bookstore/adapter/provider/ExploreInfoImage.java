/*
 * Binds a discovery feed row that shows an image entry and lets the user toggle its collected
 * state. As in the book row, collected ids are cached from the explore view model, and each bind
 * sets the entry's collect flag from that cache. After a collect tap, though, the count shown
 * comes from the entry's store count, not from the label text.
 */
package com.elsanex.perfectreader.ui.bookstore.adapter.provider;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimelix.util.ViewUtils;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.databinding.BookstoreAdapterExploreImageBinding;
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ExploreInfoImage extends BaseItemProvider<MultiItemEntity> {

    public static final int ITEM_VIEW_TYPE_IMAGE = 1;
    private List<String> collections;
    private ExploreViewModel exploreViewModel;

    @Override
    public int getLayoutId() {
        // Only the collect label is registered as a tap target. The view model and id list are
        // loaded here as in the book provider, and convert needs that list.
        addChildClickViewIds(R.id.tvExploreInfoCollect);
        exploreViewModel = ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context));
        updateCollections();
        return R.layout.bookstore_adapter_explore_image;
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity data) {
        BookstoreAdapterExploreImageBinding binding = (BookstoreAdapterExploreImageBinding) helper.getBinding();
        ExploreInfoLiveData exploreInfo = (ExploreInfoLiveData) data;

        if (binding != null) {
            binding.setExploreInfo(exploreInfo);
            binding.setTransformations(new Transformation[]{
                    new CenterCrop(),
                    new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius), 0)
            });

            // Unlike the book row, binding runs no collect animation; only the flag follows the
            // cached ids.
            if (exploreInfo != null && collections.contains(exploreInfo.getId())) {
                exploreInfo.setCollect(true);
            } else if (exploreInfo != null) {
                exploreInfo.setCollect(false);
            }
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, MultiItemEntity data, int position) {
        super.onChildClick(helper, view, data, position);
        ExploreInfoLiveData exploreInfo = (ExploreInfoLiveData) data;
        // The app's R ids are not constants in this build, so an if stands where a switch was.
        if (view.getId() == R.id.tvExploreInfoCollect) {
                TextView tvExploreInfoCollect = (TextView) view;
                //同步收藏状态
                if (exploreInfo.isCollect()) {
                    exploreInfo.setCollect(false);
                    cancelCollectAnim(tvExploreInfoCollect);
                    exploreViewModel.cancelCollect(exploreInfo);
                    exploreViewModel.getCollections();
                } else {
                    exploreInfo.setCollect(true);
                    collectAnim(tvExploreInfoCollect, exploreInfo.getStoreCount());
                    exploreViewModel.collect(exploreInfo);
                    exploreViewModel.getCollections();
                }
        }
    }

    /**
     * Shrinks the label to half size over 100 ms; once that ends, it grows the label back while
     * collect updates the icon and count.
     */
    private void collectAnim(final TextView tvExploreInfoCollect, final int storeCount) {
        tvExploreInfoCollect.animate().scaleX(0.5f).scaleY(0.5f).setDuration(100).withEndAction(() -> {
            tvExploreInfoCollect.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            collect(tvExploreInfoCollect, storeCount);
        }).start();
    }

    /**
     * The count shown is always storeCount plus one, whatever the label held. With storeCount 5,
     * collect shows "6", cancel then shows "5", and collect again shows "6" instead of counting
     * up.
     */
    private void collect(final TextView tvExploreInfoCollect, final int storeCount) {
        ViewUtils.setDrawable(0, tvExploreInfoCollect, R.drawable.ic_base_collect_checked);
        String countText = tvExploreInfoCollect.getText().toString();
        countText = String.valueOf(storeCount + 1);
        Logger.i(countText);
        tvExploreInfoCollect.setText(countText);
    }

    private void cancelCollectAnim(final TextView tvExploreInfoCollect) {
        tvExploreInfoCollect.animate().scaleX(0.5f).scaleY(0.5f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                tvExploreInfoCollect.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                cancelCollect(tvExploreInfoCollect);
            }
        }).start();
    }

    /**
     * Counts down from the label text, which must parse as an integer, so "6" becomes "5".
     */
    private void cancelCollect(final TextView tvExploreInfoCollect) {
        ViewUtils.setDrawable(0, tvExploreInfoCollect, R.drawable.ic_base_collect_normal);
        int count = Integer.parseInt(tvExploreInfoCollect.getText().toString());
        tvExploreInfoCollect.setText(String.valueOf(count - 1));
    }

    /**
     * Refreshes the cached collected ids when context is set; binds after this use the new list.
     */
    public void updateCollections() {
        if (context != null) {
            exploreViewModel = ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context));
            collections = exploreViewModel.getCollectionIDs();
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_IMAGE;
    }
}
