/*
 * Renders one ranked book list for the book city as a RecyclerView. setData must run before any
 * row is bound, because it supplies the books and rank name and builds the icon list.
 * onBindViewHolder reads that shared state to fill each row: a rank icon by position, a rounded
 * cover loaded through Glide, the status line, joined labels, and a score whose kind depends on
 * the rank name. Tapping a row opens the book's detail screen.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters.bangdan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;

import java.util.ArrayList;
import java.util.List;

public class RvGirlAndBoyBangAdapter extends
    RecyclerView.Adapter<RvGirlAndBoyBangAdapter.ViewHolder> {


    /**
     * Null until setData runs; getItemCount treats null as an empty list, so no row is bound
     * before then.
     */
    private List<BangDanBean> mBooks;
    /**
     * Rank badges by row position: indexes 0–9 hold the ten numbered drawables.
     */
    private ArrayList<Integer> icons;
    private String mRankName;

    /**
     * Replaces the books and rank name and rebuilds the ten numbered icons, but does not notify
     * the adapter itself.
     */
    public void setData(List<BangDanBean> books, String rankName) {
        mBooks = books;
        mRankName = rankName;
        icons = new ArrayList<>();
        icons.add(R.drawable.list_icon_1);
        icons.add(R.drawable.list_icon_2);
        icons.add(R.drawable.list_icon_3);
        icons.add(R.drawable.list_icon_4);
        icons.add(R.drawable.list_icon_5);
        icons.add(R.drawable.list_icon_6);
        icons.add(R.drawable.list_icon_7);
        icons.add(R.drawable.list_icon_8);
        icons.add(R.drawable.list_icon_9);
        icons.add(R.drawable.list_icon_10);
    }

    @Override
    public RvGirlAndBoyBangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_bookcity_girl_boy_bangdan, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvGirlAndBoyBangAdapter.ViewHolder holder, int position) {
        // An empty list binds nothing, which leaves any recycled row with its old content.
        if (mBooks.size() == 0) {
            return;
        }
        // Appends one generic drawable per book on each bind, so icons.get(position) has an entry
        // for every row; rows from position 10 on get that drawable.
        for (int i = 0; i < mBooks.size(); i++) {
            icons.add(R.drawable.a);
        }
        holder.ivListsIcon.setImageResource(icons.get(position));

        BangDanBean book = mBooks.get(position);
        final Context context = holder.itemView.getContext();
        // Turns 2dp into pixels for the corner radius, for example 4px on a 2.0 density screen.
        int radius = DisPlayUtil.dip2px(context, 2.0F);
        TransformationsForJava corner = new TransformationsForJava(context, radius);
        //设置那些圆角需要显示
        corner.setNeedCorner(true, true, true, true);
        RequestOptions options = new RequestOptions()
            .placeholder(R.color.color_base_blur_dialog_bg)
            .transform(corner);

        Glide.with(context)
            .asBitmap()
            .load(book.getImgUrl())
            .apply(options)
            .into(holder.ivLists);

        holder.tvListsBookName.setText(book.getName());

        // Only the exact status "FINISH" counts as finished; any other value, even a differently
        // cased one, shows the ongoing text with the last chapter's serial number.
        if (book.getUpdateStatus().equals("FINISH")) {
            holder.tvListsBookDesc
                .setText("[完结]共" + book.getLastChapter().getSerialNumber() + "章");
        } else {
            holder.tvListsBookDesc
                .setText("连载更新至" + book.getLastChapter().getSerialNumber() + "章");
        }

        List<String> labels = book.getLabels();
        // Up to four labels are joined with "•", so a list of five shows only the first four; a
        // null or empty list clears the text.
        if (labels != null && labels.size() > 0) {
            if (labels.size() >= 4) {
                holder.tvListsBookLable
                    .setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2) + "•" + labels
                        .get(3));
            }
            if (labels.size() == 3) {
                holder.tvListsBookLable
                    .setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2));
            }
            if (labels.size() == 2) {
                holder.tvListsBookLable.setText(labels.get(0) + "•" + labels.get(1));
            }
            if (labels.size() == 1) {
                holder.tvListsBookLable.setText(labels.get(0));
            }
        } else {
            holder.tvListsBookLable.setText("");
        }
        // The rank name picks the metric. 高分榜 and 新书榜 show newScore to one decimal, so 8.46
        // becomes "8.5分". Any other rank name leaves this text unchanged.
        if ("高分榜".equals(mRankName)) {
            holder.tvListsBookNumber.setText(String.format("%.1f", book.getNewScore()) + "分");
        }
        if ("热度榜".equals(mRankName)) {
            // The raw heat value is scaled to units of ten thousand, so 123456 becomes "12.3w热力";
            // 完结榜 uses the same value.
            holder.tvListsBookNumber
                .setText(String.format("%.1f", book.getRankUserScore().doubleValue() / 10000.0) + "w热力");
        }
        if ("追更榜".equals(mRankName)) {
            holder.tvListsBookNumber
                .setText(String.format("%.1f", book.getRankBookUserScore().doubleValue() / 10000.0) + "w人追");
        }
        if ("完结榜".equals(mRankName)) {
            holder.tvListsBookNumber
                .setText(String.format("%.1f", book.getRankUserScore().doubleValue() / 10000.0) + "w热力");
        }
        if ("新书榜".equals(mRankName)) {
            holder.tvListsBookNumber.setText(String.format("%.1f", book.getNewScore()) + "分");
        }
        // The listener captures this row's book, so tapping always opens the book last bound to
        // this holder.
        holder.itemView.setOnClickListener((v) -> {
            BookDetailActivity.Companion.start(holder.itemView.getContext(), book.getBookId());
        });
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : mBooks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivLists;
        public ImageView ivListsIcon;
        public TextView tvListsBookName;
        public TextView tvListsBookNumber;
        public TextView tvListsBookDesc;
        public TextView tvListsBookLable;
        public ImageView ivListsPai;

        public ViewHolder(View view) {
            super(view);
            // Looks up the row's views once per holder, so binding does not search the layout
            // again.
            ivLists = (ImageView) view.findViewById(R.id.ivLists);
            ivListsIcon = (ImageView) view.findViewById(R.id.ivListsIcon);
            tvListsBookName = (TextView) view.findViewById(R.id.tvListsBookName);
            tvListsBookNumber = (TextView) view.findViewById(R.id.tvListsBookNumber);
            tvListsBookDesc = (TextView) view.findViewById(R.id.tvListsBookDesc);
            tvListsBookLable = (TextView) view.findViewById(R.id.tvListsBookLable);
        }
    }
}
