/*
 * Binds book-list rows. A row of type 0 shows a no-data group; any other row shows the list's
 * name, its count and the first book's cover, or a holder image. The two-argument constructor also
 * creates a LiveData holding the ids chosen for deletion. The select-all and select-none methods
 * set each row's delete flag, add or remove its id in that list, and redraw. Those methods and
 * getDeleteIdLists need that constructor: the one-argument constructor leaves deleteIdLists null.
 */
package com.elsanex.perfectreader.ui.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.glide.Transformations;
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends BaseAdapter<CreateBookListBean> {
    private boolean isEdit = false;
    /**
     * Ids of lists chosen for deletion. It is created only by the two-argument constructor,
     * holding an empty list.
     */
    private MutableLiveData<ArrayList<String>> deleteIdLists;

    public BookListAdapter(List<CreateBookListBean> data) {
        super(R.layout.mine_adapter_book_list, data);
    }

    public BookListAdapter(boolean isEdit, List<CreateBookListBean> data) {
        super(R.layout.mine_adapter_book_list, data);
        this.isEdit = isEdit;
        deleteIdLists = new MutableLiveData<>();
        deleteIdLists.setValue(new ArrayList<>());
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CreateBookListBean item) {
        // Null items are skipped and leave the recycled view as it was.
        if (item != null) {
            View clNoDataGroup = helper.getView(R.id.clNoDataGroup);
            View ivBookListHolder = helper.getView(R.id.ivBookListHolder);
            ImageView ivBookCoverA = helper.getView(R.id.ivBookCoverA);
            View clBookListGroup = helper.getView(R.id.clBookListGroup);

            if (item.getType() == 0) {
                clNoDataGroup.setVisibility(View.VISIBLE);
                clBookListGroup.setVisibility(View.GONE);
            } else {
                clNoDataGroup.setVisibility(View.GONE);
                clBookListGroup.setVisibility(View.VISIBLE);

                // Decoded on every bind and passed as both drawable arguments to loadImage.
                Bitmap placeImage = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_base_book_covers_holder);
                Drawable placeHolderDrawable = new BitmapDrawable(getContext().getResources(), placeImage);

                // A null or empty book list shows the holder with the name and "共0本".
                if (item.getBooks() != null && item.getBooks().size() == 0) {
                    ivBookListHolder.setVisibility(View.VISIBLE);
                    ivBookCoverA.setVisibility(View.INVISIBLE);
                    helper.setText(R.id.tvTotalCount, "共0本");
                    helper.setText(R.id.tvBookListName, item.getName());
                } else {
                    // Defaults first: holder visible, "共0本" and the name. They are overwritten
                    // below only when books is non-null, so a null book list keeps these defaults.
                    ivBookCoverA.setVisibility(View.INVISIBLE);
                    ivBookListHolder.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvTotalCount, "共0本");
                    helper.setText(R.id.tvBookListName, item.getName());


                    if (item.getBooks() != null) {
                        // The count comes from getCount, not from the list size. A count of 12
                        // with 3 books shown reads "共12本".
                        helper.setText(R.id.tvTotalCount, "共" + item.getCount() + "本");
                        ivBookListHolder.setVisibility(View.GONE);
                        ivBookCoverA.setVisibility(View.VISIBLE);
                        //只取前4个
                        for (int i = 0; i < Math.min(item.getBooks().size(), 4); i++) {
                            if (i == 0) {
                                loadImage(ivBookCoverA, item.getBooks().get(i).getImgUrl(),
                                        placeHolderDrawable, placeHolderDrawable,
                                        Transformations.INSTANCE.getRoundedCornersTransformation(8));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void setOnItemClick(View it, int position) {
        super.setOnItemClick(it, position);
    }

    /**
     * The id list is changed in place and no new value is set on the LiveData, so readers see the
     * change through getValue. The contains check keeps ids unique.
     */
    public void selectSelectAll() {
        ArrayList<String> currentDeletes = deleteIdLists.getValue();
        for (CreateBookListBean item : getData()) {
            item.setDeleteSelect(true);
            if (!currentDeletes.contains(item.getId())) {
                currentDeletes.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removal by object. An id that is not in the list is ignored.
     */
    public void selectSelectNone() {
        ArrayList<String> currentDeletes = deleteIdLists.getValue();
        for (CreateBookListBean item : getData()) {
            item.setDeleteSelect(false);
            currentDeletes.remove(item.getId());
        }
        notifyDataSetChanged();
    }

    public MutableLiveData<ArrayList<String>> getDeleteIdLists() {
        return deleteIdLists;
    }
}
