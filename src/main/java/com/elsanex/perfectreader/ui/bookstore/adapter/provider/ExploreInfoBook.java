/*
 * Binds a discovery feed row that shows a list entry with its books, and handles two taps on it:
 * toggling the entry's collected state, and opening the first book in the reader. The ids of
 * collected entries are cached from the explore view model when the layout id is requested and
 * whenever updateCollections runs. Each bind checks the entry id against that cache to set the
 * entry's collect flag. A collect tap changes the flag, animates the count label and forwards the
 * change to the view model, but does not refresh the cache.
 */
package com.elsanex.perfectreader.ui.bookstore.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimelix.util.ViewUtils;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.ReadActivity;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.elsanex.perfectreader.databinding.BookstoreAdapterExploreBookBinding;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ExploreInfoBook extends BaseItemProvider<MultiItemEntity> {

    public static final int ITEM_VIEW_TYPE_BOOK = 2;
    private List<String> collections;
    private ExploreViewModel exploreViewModel;

    /**
     * Besides returning the layout, this registers both tap targets for onChildClick and loads the
     * view model and collection ids. Convert reads collections, so this setup must have run with a
     * non-null context before any row binds.
     */
    @Override
    public int getLayoutId() {
        addChildClickViewIds(R.id.tvExploreInfoCollect);
        addChildClickViewIds(R.id.tvExploreInfoReadNow);
        exploreViewModel = ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context));
        updateCollections();
        return R.layout.bookstore_adapter_explore_book;
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity data) {
        BookstoreAdapterExploreBookBinding binding = (BookstoreAdapterExploreBookBinding) helper.getBinding();
        ExploreInfoLiveData exploreInfo = (ExploreInfoLiveData) data;

        if (binding != null) {
            binding.setExploreInfo(exploreInfo);
            // Covers are center-cropped, then rounded with the shared bookshelf cover radius and
            // no margin.
            binding.setTransformations(new Transformation[]{
                    new CenterCrop(),
                    new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius), 0)
            });

            // Sets the flag both ways, so a row no longer in the list shows uncollected.
            if (exploreInfo != null && collections.contains(exploreInfo.getId())) {
                collect(binding.tvExploreInfoCollect);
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
        // The app's R ids are not constants in this build, so ifs stand where a switch was.
        if (view.getId() == R.id.tvExploreInfoCollect) {
                TextView tvExploreInfoCollect = (TextView) view;
                //同步收藏状态
                if (exploreInfo.isCollect()) {
                    exploreInfo.setCollect(false);
                    cancelCollect(tvExploreInfoCollect);
                    exploreViewModel.cancelCollect(exploreInfo);
                    exploreInfo.setCollect(false);
                } else {
                    exploreInfo.setCollect(true);
                    collect(tvExploreInfoCollect);
                    exploreViewModel.collect(exploreInfo);
                    exploreInfo.setCollect(true);
                }
        } else if (view.getId() == R.id.tvExploreInfoReadNow) {
                // Expects at least one book.
                BookDetailLiveData detailBean = exploreInfo.getBooks().get(0);
                // Builds a shelf entity from the first book's details, with its last chapter
                // wrapped by LastChapter and a final argument of 0. The reader gets both this
                // entity and a bean made from the same details.
                Book bookEntity = Book.CREATOR.genBookshelfEntity(detailBean.getBookId(), detailBean.getBookSourceId(), detailBean.getName(), detailBean.getImgUrl(), detailBean.getDescription(), detailBean.getAuthor(), detailBean.getGenre(), detailBean.getUpdateStatus(), LastChapter.CREATOR.genLastChapter(detailBean.getBookId(), detailBean.getLastChapter()), detailBean.getVersion(), 0);

                // Logs an analytics event for reading started from the discovery page before the
                // reader opens.
                StatService.onEvent(context, "DISCOVER_CLICK_READ", "发现页点击阅读");
                ReadActivity.startActivity(context, bookEntity, CollBookBean.genBean(detailBean), false, false);
        }
    }

    /**
     * Shrinks the label to half size over 100 ms, then grows it back and switches to the checked
     * icon. The count comes from the label text itself: "12" becomes "13", and an empty label
     * becomes "1".
     */
    private void collect(final TextView tvExploreInfoCollect) {
        tvExploreInfoCollect.animate().scaleX(0.5f).scaleY(0.5f).setDuration(100).withEndAction(() -> {
            tvExploreInfoCollect.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            ViewUtils.setDrawable(0, tvExploreInfoCollect, R.drawable.ic_base_collect_checked);
            String countText = tvExploreInfoCollect.getText().toString();
            if (!TextUtils.isEmpty(countText)) {
                int count = Integer.parseInt(countText);
                tvExploreInfoCollect.setText(String.valueOf(count + 1));
            } else {
                tvExploreInfoCollect.setText("1");
            }
        }).start();
    }

    /**
     * Works like collect but sets the normal icon and counts down; the label must hold an integer,
     * so "13" becomes "12".
     */
    private void cancelCollect(final TextView tvExploreInfoCollect) {
        tvExploreInfoCollect.animate().scaleX(0.5f).scaleY(0.5f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                tvExploreInfoCollect.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                ViewUtils.setDrawable(0, tvExploreInfoCollect, R.drawable.ic_base_collect_normal);
                int count = Integer.parseInt(tvExploreInfoCollect.getText().toString());
                tvExploreInfoCollect.setText(String.valueOf(count - 1));
            }
        }).start();
    }

    /**
     * Replaces the cached id list with a fresh read from the view model, and does nothing while
     * context is null. Only rows bound after this call reflect the new list.
     */
    public void updateCollections() {
        if (context != null) {
            exploreViewModel = ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context));
            collections = exploreViewModel.getCollectionIDs();
        }
    }

    /**
     * Items of type 2 go to this provider; the four providers return distinct values from 0 to 3.
     */
    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BOOK;
    }
}
