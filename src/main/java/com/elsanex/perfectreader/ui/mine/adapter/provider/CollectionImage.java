/*
 * Shows a collected image as one row type in a list of CollectionBooks records, binding the record
 * and a cropped, rounded cover into its data-binding layout. A tap on the collect label shrinks
 * and restores it, sets its icon to the normal state and lowers the count it shows. After a delay
 * the record is cancelled through ExploreViewModel and its row removed, but only if the row is
 * still in the adapter's data.
 */
package com.elsanex.perfectreader.ui.mine.adapter.provider;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimelix.util.ViewUtils;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.databinding.MineAdapterCollectImageBinding;
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CollectionImage extends BaseItemProvider<CollectionBooks> {

    /**
     * Row type for this provider, distinct from CollectionBook's 2 and CollectionNone's 0.
     */
    public static final int ITEM_VIEW_TYPE_IMAGE = 1;

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_IMAGE;
    }
    private ExploreViewModel exploreViewModel;
    @Override
    public int getLayoutId() {
        addChildClickViewIds(R.id.tvExploreInfoCollect);
        // Stores the shared ExploreViewModel when the layout is requested; cancelCollect fetches
        // its own instance and does not read this field.
        exploreViewModel=ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context));
        return R.layout.mine_adapter_collect_image;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBooks collectionBooks) {
        MineAdapterCollectImageBinding dataBinding = (MineAdapterCollectImageBinding) helper.getBinding();
        // A null binding skips all binding for this row.
        if (dataBinding != null) {
            dataBinding.setCollectionBooks(collectionBooks);
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(
                    getContext().getResources()
                            .getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius), 0);
            // Crop first, then round, so the rounded corners match the cropped bounds.
            dataBinding.setTransformations(new Transformation[]{new CenterCrop(), roundedCornersTransformation});
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View v, CollectionBooks data, int position) {
        super.onChildClick(helper, v, data, position);
        // Only the collect label triggers cancellation.
        if (v.getId() == R.id.tvExploreInfoCollect) {
            cancelCollect((TextView) v, data, position);
        }
    }

    private void cancelCollect(final TextView tvExploreInfoCollect, final CollectionBooks collectionBooks, final int pos) {
        // First stage shrinks the label to 50 % in 100 ms; its end action restores the size and
        // updates the label.
        tvExploreInfoCollect.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(100)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        tvExploreInfoCollect.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                        ViewUtils.setDrawable(Gravity.NO_GRAVITY, tvExploreInfoCollect, R.drawable.ic_base_collect_normal);
                        // Throws NumberFormatException if the label text is not an integer; "5"
                        // becomes "4".
                        int num = Integer.parseInt(tvExploreInfoCollect.getText().toString());
                        tvExploreInfoCollect.setText(String.valueOf(num - 1));
                        // The 200 ms delay outlasts the 100 ms restore animation; the record is
                        // then cancelled and its row, looked up at that moment, removed.
                        tvExploreInfoCollect.postDelayed(() -> {
                            int index = getAdapter().getData().indexOf(collectionBooks);
                            // If the row has already left the list, both the database cancel and
                            // the removal are skipped.
                            if (index < 0) {
                                return;
                            }
                            ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context)).cancelCollect(collectionBooks);
                            getAdapter().getData().remove(index);
                            // Notifying at the index just removed keeps the adapter positions
                            // consistent with its data.
                            getAdapter().notifyItemRemoved(index);
                        }, 200);
                    }
                })
                .start();
    }
}
