/*
 * Shows a collected book as one row type in a list of CollectionBooks records, binding the record
 * and a cover transformation into a data-binding layout. A tap on the collect label plays a
 * shrink-then-restore animation, switches the label's icon to the normal state and lowers its
 * count by one. 200 ms later it cancels the collection through ExploreViewModel and removes the
 * row from the adapter.
 */
package com.elsanex.perfectreader.ui.mine.adapter.provider;

import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimelix.util.ViewUtils;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.databinding.MineAdapterCollectBookBinding;
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CollectionBook extends BaseItemProvider<CollectionBooks> {

    /**
     * Row type for this provider, distinct from CollectionImage's 1 and CollectionNone's 0.
     */
    public static final int ITEM_VIEW_TYPE_BOOK = 2;

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_BOOK;
    }

    @Override
    public int getLayoutId() {
        // Registers the collect label as a clickable child, so taps on it reach onChildClick.
        addChildClickViewIds(R.id.tvExploreInfoCollect);
        return R.layout.mine_adapter_collect_book;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBooks collectionBooks) {
        // The binding can be null, and then nothing is bound.
        MineAdapterCollectBookBinding dataBinding = (MineAdapterCollectBookBinding) helper.getBinding();
        if (dataBinding != null) {
            dataBinding.setCollectionBooks(collectionBooks);
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(
                    getContext().getResources()
                            .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius), 0);
            // CenterCrop runs first, so the corners are rounded on the cropped image rather than
            // on the source.
            dataBinding.setTransformations(new Transformation[]{new CenterCrop(), roundedCornersTransformation});
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View v, CollectionBooks data, int position) {
        super.onChildClick(helper, v, data, position);
        // Only the collect label starts a cancel; other registered children fall through to the
        // base handling.
        if (v.getId() == R.id.tvExploreInfoCollect) {
           cancelCollect((TextView) v, data, position);
        }
    }

    private void cancelCollect(final TextView tvExploreInfoCollect, final CollectionBooks collectionBooks, final int pos) {
        ViewPropertyAnimator animator = tvExploreInfoCollect.animate();
        // Shrinks the label to half size in 100 ms; the end action runs only after this finishes.
        animator.scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(100)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        tvExploreInfoCollect.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        ViewUtils.setDrawable(Gravity.NO_GRAVITY, tvExploreInfoCollect, R.drawable.ic_base_collect_normal);
                        // Throws NumberFormatException unless the label holds a plain integer; for
                        // example "12" becomes "11".
                        int num = Integer.parseInt(tvExploreInfoCollect.getText().toString());
                        tvExploreInfoCollect.setText(String.valueOf(num - 1));
                        // The 200 ms delay lets the 100 ms restore animation finish before the row
                        // disappears.
                        tvExploreInfoCollect.postDelayed(() -> {
                            // Cancels in the database before the index check, so the record is
                            // cancelled even if its row is already gone.
                            ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context)).cancelCollect(collectionBooks);
                            // Looks up the row's current position, since the list may change during
                            // the delay.
                            int index = getAdapter().getData().indexOf(collectionBooks);
                            if (index < 0) {
                                return;
                            }
                            // Removing from the data and then notifying at the same index keeps
                            // the list and its views in step.
                            getAdapter().getData().remove(index);
                            getAdapter().notifyItemRemoved(index);
                        }, 200);
                    }
                })
                .start();
    }
}
