/*
 * Shows one section row holding rank tabs, a "view all" button and a four-column grid of up to
 * eight books for the selected rank. The constructor prefetches the default rank into mGaoFenData,
 * and the outer holder binds that same list to a fresh grid adapter, so whichever of the two
 * finishes last still ends with the data shown. Tab clicks highlight the tapped button and call
 * loadData with the button's text as the rank name. When that request returns a non-empty list,
 * upData swaps it into the same grid adapter, whose bind step formats each book's figure according
 * to that rank name.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.AllListsActivity;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class BangDanBoyAdapter extends RecyclerView.Adapter<BangDanBoyAdapter.ViewHolder> {
    /**
     * Filled in place by the constructor's callback; the default grid adapter holds this same list
     * reference after upData in the holder, so clear/addAll followed by notifyDataSetChanged
     * refreshes it without calling setData again.
     */
    private final List<BangDanBean> mGaoFenData = new ArrayList<>();
    private String mFrom;
    /**
     * Set when an outer ViewHolder is built and null before that; if the prefetch returns first,
     * the notify is skipped and the holder later binds the already-filled list.
     */
    private RvBangDanBoyAdapter mGaoFenAdapter;

    public BangDanBoyAdapter(String pFrom) {
        mFrom = pFrom;
        String name = "高分榜";
        // Prefetches the default rank into mGaoFenData. The callback refills the list and
        // notifies the default grid adapter once one has been created.
        RetrofitFactory.getInstanceToken(false).createBookcity()
                .getBangDanData(pFrom, name, 1, 8).enqueue(new Callback<List<BangDanBean>>() {
            @Override
            public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> response) {
                List<BangDanBean> bangDanBeans = response.getBody().getModel();
                // A null or empty reply leaves the previous contents untouched and skips the
                // notify.
                if (bangDanBeans != null && bangDanBeans.size() > 0) {
                    mGaoFenData.clear();
                    mGaoFenData.addAll(bangDanBeans);
                    if (mGaoFenAdapter != null) {
                        mGaoFenAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Non-static so its instances can be created from the outer holder; one instance per outer
     * holder is reused for every rank by swapping its data through setData.
     */
    private class RvBangDanBoyAdapter extends RecyclerView.Adapter<RvBangDanBoyAdapter.ViewHolder> {
        private List<BangDanBean> mBooks;
        private String mRankName;
        private ArrayList<Integer> icons;

        /**
         * Keeps the caller's list reference, so later changes to that list (as with mGaoFenData)
         * are visible after a notify.
         */
        private void setData(List<BangDanBean> books, String pRankName) {
            mBooks = books;
            mRankName = pRankName;
            // Exactly eight corner icons, one per position, matching the page size of 8 requested
            // from the server; bound lists must hold at most eight books.
            icons = new ArrayList<>();
            icons.add(R.drawable.recom_icon_01);
            icons.add(R.drawable.recom_icon_02);
            icons.add(R.drawable.recom_icon_03);
            icons.add(R.drawable.recom_icon_04);
            icons.add(R.drawable.recom_icon_05);
            icons.add(R.drawable.recom_icon_06);
            icons.add(R.drawable.recom_icon_07);
            icons.add(R.drawable.recom_icon_08);
        }

        @NotNull
        @Override
        public RvBangDanBoyAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_bookcity_host_bang_book, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NotNull RvBangDanBoyAdapter.ViewHolder holder, int position) {
            BangDanBean bookBean = mBooks.get(position);

            // A 2dp radius converted to pixels for the current screen density, with all four
            // corners rounded.
            TransformationsForJava jtWindBrown = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2f));
            jtWindBrown.setNeedCorner(true, true, true, true);
            //图片切角
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_base_blur_dialog_bg)
                    .transform(jtWindBrown);
            //封面图片
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(bookBean.getImgUrl())
                    .apply(options)
                    .into(holder.ivBook);
            // Position 0 gets recom_icon_01, position 7 gets recom_icon_08.
            holder.ivBookIcon.setImageResource(icons.get(position));
            holder.tvBookName.setText(bookBean.getName());
            // The rank name decides which field is shown and how; e.g. a newScore of 8.74 formats
            // as "8.7分". A rank name matching none of the four branches leaves the text a recycled
            // view already held.
            if ("高分榜".equals(mRankName)) {
                holder.tvBookNumber.setText(String.format("%.1f", bookBean.getNewScore()) + "分");
            }
            if ("热度榜".equals(mRankName)) {
                // Raw counts are shown in units of ten thousand; e.g. 123456 becomes 12.3456 and
                // formats as "12.3w热力".
                holder.tvBookNumber.setText(String.format("%.1f", (bookBean.getRankUserScore().doubleValue() / 10000.0)) + "w热力");
            }
            // Uses the book-user score instead, e.g. 45000 becomes "4.5w人追".
            if ("追更榜".equals(mRankName)) {
                holder.tvBookNumber.setText(String.format("%.1f", (bookBean.getRankBookUserScore().doubleValue() / 10000.0)) + "w人追");
            }
            // The completed rank shows the same heat figure as the heat rank.
            if ("完结榜".equals(mRankName)) {
                holder.tvBookNumber.setText(String.format("%.1f", (bookBean.getRankUserScore().doubleValue() / 10000.0)) + "w热力");
            }
            // Re-set on every bind so a recycled row opens the book it now shows.
            initListener(holder, bookBean.getBookId());
        }

        private void initListener(@NotNull RvBangDanBoyAdapter.ViewHolder holder, @NotNull String book_id) {
            holder.itemView.setOnClickListener(view -> {
                BookDetailActivity.Companion.start(holder.itemView.getContext(), book_id);
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until setData supplies a list.
            return mBooks == null ? 0 : mBooks.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivBook, ivBookIcon;
            public TextView tvBookName, tvBookNumber;

            public ViewHolder(View v) {
                super(v);
                ivBook = v.findViewById(R.id.ivBook);
                ivBookIcon = v.findViewById(R.id.ivBookIcon);
                tvBookName = v.findViewById(R.id.tvBookName);
                tvBookNumber = v.findViewById(R.id.tvBookNumber);
            }
        }
    }

    /**
     * Inflates the whole section; the grid and tab wiring happen once in the holder constructor,
     * not per bind.
     */
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_bookcity_bangdan, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Empty because all state is attached in the ViewHolder constructor and the section has a
     * single row.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, which contains the nested grid.
        return 1;
    }

    /**
     * Highlights the first argument and clears the other four; callers put the tapped button
     * first, so argument order alone decides which tab looks selected.
     */
    public void setBtnBackground(@NotNull RadioButton btnGaoFeng, @NotNull RadioButton btnReDu, @NotNull RadioButton btnZhuiGeng, @NotNull RadioButton btnWanJie, @NotNull RadioButton btnAll) {
        btnGaoFeng.setBackgroundResource(R.drawable.btn_bangdan_click);
        btnReDu.setBackgroundResource(R.drawable.btn_bangdan_no_click);
        btnZhuiGeng.setBackgroundResource(R.drawable.btn_bangdan_no_click);
        btnWanJie.setBackgroundResource(R.drawable.btn_bangdan_no_click);
        btnAll.setBackgroundResource(R.drawable.btn_bangdan_no_click);
    }

    /**
     * Fetches page 1 with eight books for rankName under pChoiceId. Only a non-empty reply updates
     * the grid; otherwise the previous rank stays visible. Replies to quick successive taps can
     * arrive in any order, and the last one to arrive is what is shown.
     */
    public void loadData(String pChoiceId, @NotNull String rankName, RvBangDanBoyAdapter rvBangDanBoyAdapter, RecyclerView rvBangDanBook) {
        RetrofitFactory.getInstanceToken(false).createBookcity()
                .getBangDanData(pChoiceId, rankName, 1, 8).enqueue(new Callback<List<BangDanBean>>() {
            @Override
            public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> response) {
                List<BangDanBean> bangDanBeans = response.getBody().getModel();
                if (bangDanBeans != null && bangDanBeans.size() > 0) {
                    //更新UI
                    upData(rvBangDanBoyAdapter, bangDanBeans, rankName, rvBangDanBook);
                }
            }
        });
    }

    /**
     * Data is set before setAdapter so the first layout already sees the new list; re-setting the
     * same adapter on the grid is harmless, and the notify covers the case where it was already
     * attached.
     */
    private void upData(@NotNull RvBangDanBoyAdapter rvBangDanBoyAdapter, List<BangDanBean> bangDanBeans, @NotNull String rankName, RecyclerView rvBangDanBook) {
        rvBangDanBoyAdapter.setData(bangDanBeans, rankName);
        rvBangDanBook.setAdapter(rvBangDanBoyAdapter);
        rvBangDanBoyAdapter.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton btnGaoFeng, btnReDu, btnZhuiGeng, btnWanJie, btnAll;
        public RecyclerView rvBangDanBook;

        public ViewHolder(View v) {
            super(v);
            btnGaoFeng = v.findViewById(R.id.btnGaoFeng);
            btnReDu = v.findViewById(R.id.btnReDu);
            btnZhuiGeng = v.findViewById(R.id.btnZhuiGeng);
            btnWanJie = v.findViewById(R.id.btnWanJie);
            btnAll = v.findViewById(R.id.btnAll);
            rvBangDanBook = v.findViewById(R.id.rvBangDanBook);
            // Four columns with the eight-book page give two rows.
            rvBangDanBook.setLayoutManager(new GridLayoutManager(v.getContext(), 4));
            //默认高分榜用数据
            RvBangDanBoyAdapter rvBangDanBoyAdapter = new RvBangDanBoyAdapter();
            mGaoFenAdapter = rvBangDanBoyAdapter;
            String name = "高分榜";
            // Binds mGaoFenData by reference; it may still be empty here, and the prefetch
            // callback fills it and notifies later.
            upData(rvBangDanBoyAdapter, mGaoFenData, name, rvBangDanBook);
            // Sets the default tab's highlight directly, since no click has happened yet to call
            // setBtnBackground.
            btnGaoFeng.setBackgroundResource(R.drawable.btn_bangdan_click);

            btnGaoFeng.setOnClickListener((View btnView) -> {
                setBtnBackground(btnGaoFeng, btnReDu, btnZhuiGeng, btnWanJie, btnAll);
                // The button's visible text is passed as the rank name, so the labels must equal
                // the four names compared in onBindViewHolder.
                loadData(mFrom, btnGaoFeng.getText().toString(), rvBangDanBoyAdapter, rvBangDanBook);
            });

            btnReDu.setOnClickListener((View btnView) -> {
                setBtnBackground(btnReDu, btnGaoFeng, btnZhuiGeng, btnWanJie, btnAll);
                loadData(mFrom, btnReDu.getText().toString(), rvBangDanBoyAdapter, rvBangDanBook);
            });

            btnZhuiGeng.setOnClickListener((View btnView) -> {
                setBtnBackground(btnZhuiGeng, btnGaoFeng, btnReDu, btnWanJie, btnAll);
                loadData(mFrom, btnZhuiGeng.getText().toString(), rvBangDanBoyAdapter, rvBangDanBook);
            });

            btnWanJie.setOnClickListener((View btnView) -> {
                setBtnBackground(btnWanJie, btnGaoFeng, btnReDu, btnZhuiGeng, btnAll);
                loadData(mFrom, btnWanJie.getText().toString(), rvBangDanBoyAdapter, rvBangDanBook);
            });

            // Opens the full list screen with mFrom under the extra key BANG_DAN_CLICK; no tab
            // state or data is passed.
            btnAll.setOnClickListener(new View.OnClickListener() { //查看全部
                @Override
                public void onClick(View v) {
                    Context context = itemView.getContext();
                    Intent intent1 = new Intent(context, AllListsActivity.class);
                    intent1.putExtra("BANG_DAN_CLICK", mFrom);
                    context.startActivity(intent1);
                }
            });

        }
    }

}
