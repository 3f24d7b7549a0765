/*
 * Shows one ranking card: a row of rank buttons above a four-column grid of up to 8 books.
 * getItemCount is fixed at 1, so a single ViewHolder is built. Its constructor creates the inner
 * grid adapter, binds it to mGaoFenData under "高分榜" and wires the buttons. The constructor's own
 * request fills mGaoFenData in place and calls notifyDataSetChanged, which rebinds the holder and
 * refreshes the grid. Each rank button highlights itself and calls loadData with mFrom and its own
 * text, and a non-empty reply replaces the grid's list and rank name through upData. btnAll opens
 * AllListsActivity with mFrom under BANG_DAN_CLICK.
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

import androidx.annotation.NonNull;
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
import com.elsanex.perfectreader.ui.bookcity.Constants;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的rvHost中btnGaoFeng，btnReDu，btnZhuiGeng，btnWanJie按钮的点击事件
 */
public class BangDanAdapter extends RecyclerView.Adapter<BangDanAdapter.ViewHolder> {
    /**
     * The source that this instance's buttons send.
     */
    private String mFrom;
    /**
     * This list is shared with the grid adapter created in ViewHolder. The constructor request
     * fills it in place and notifies this adapter, whose bind refreshes the grid.
     */
    private final List<BangDanBean> mGaoFenData = new ArrayList<>();//高分榜的初始数据

    /**
     * Requests page 1 with 8 books of "高分榜" for the given source; a null or empty reply leaves
     * mGaoFenData as it was.
     */
    public BangDanAdapter(String from) {
        this.mFrom = from;
        RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData(from, "高分榜", 1, 8).enqueue(new Callback<List<BangDanBean>>() {
            @Override
            public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> response) {
                List<BangDanBean> model = response.getBody().getModel();
                if (model == null) return;
                if (model.size() > 0) {
                    // The list is refilled in place rather than replaced, because the grid adapter
                    // already holds this same list object through upData.
                    mGaoFenData.clear();
                    mGaoFenData.addAll(model);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public BangDanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_bangdan, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull BangDanAdapter.ViewHolder holder, int position) {
        // Only tells the grid to redraw. If a button has since loaded another rank, the grid keeps
        // showing that rank's list, not mGaoFenData.
        if (holder.rvBangDanBook.getAdapter() != null) {
            holder.rvBangDanBook.getAdapter().notifyDataSetChanged();
        }
    }
    // 返回数据的个数
    @Override
    public int getItemCount() {
        // The whole card is a single row, so only one ViewHolder and one grid adapter are ever
        // made.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton btnGaoFeng;
        public RadioButton btnReDu;
        public RadioButton btnZhuiGeng;
        public RadioButton btnWanJie;
        public RadioButton btnAll;
        public RecyclerView rvBangDanBook;
        public ViewHolder(View view) {
            super(view);
            btnGaoFeng = view.findViewById(R.id.btnGaoFeng);
            btnReDu = view.findViewById(R.id.btnReDu);
            btnZhuiGeng = view.findViewById(R.id.btnZhuiGeng);
            btnWanJie = view.findViewById(R.id.btnWanJie);
            btnAll = view.findViewById(R.id.btnAll);
            rvBangDanBook = view.findViewById(R.id.rvBangDanBook);

            // Four columns, so the 8 books each request asks for fill two rows.
            rvBangDanBook.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
            // One grid adapter per holder, captured by all four rank-button handlers.
            RvBangDanAdapter rvBangDanAdapter = new RvBangDanAdapter();
            // The grid is bound before the constructor's reply arrives, so it shows zero books
            // until notifyDataSetChanged refreshes it with the filled list.
            upData(rvBangDanAdapter, mGaoFenData, "高分榜", rvBangDanBook);
            // Highlights the button that matches the rank the grid starts with.
            btnGaoFeng.setBackgroundResource(R.drawable.btn_bangdan_click);
            // 添加btnGaoFeng的点击事件监听
            btnGaoFeng.setOnClickListener(clicked -> {
                setBtnBackground(btnGaoFeng, btnReDu, btnZhuiGeng, btnWanJie, btnAll);
                // The rank name is the button's text. The grid adapter matches it against the four
                // literal names to choose the number format, so the text must equal one of them
                // exactly or no number text is set.
                loadData(mFrom, btnGaoFeng.getText().toString(), rvBangDanAdapter, rvBangDanBook);
            });
            btnReDu.setOnClickListener(clicked -> {
                setBtnBackground(btnReDu, btnGaoFeng, btnZhuiGeng, btnWanJie, btnAll);
                loadData(mFrom, btnReDu.getText().toString(), rvBangDanAdapter, rvBangDanBook);
            });
            btnZhuiGeng.setOnClickListener(clicked -> {
                setBtnBackground(btnZhuiGeng, btnGaoFeng, btnReDu, btnWanJie, btnAll);
                loadData(mFrom, btnZhuiGeng.getText().toString(), rvBangDanAdapter, rvBangDanBook);
            });
            btnWanJie.setOnClickListener(clicked -> {
                setBtnBackground(btnWanJie, btnGaoFeng, btnReDu, btnZhuiGeng, btnAll);
                loadData(mFrom, btnWanJie.getText().toString(), rvBangDanAdapter, rvBangDanBook);
            });
            btnAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item view's context is used to start the screen because the adapter
                    // holds no context of its own.
                    Context context = itemView.getContext();
                    context.startActivity(new Intent(context, AllListsActivity.class)
                            .putExtra(Constants.BANG_DAN_CLICK, mFrom));
                }
            });
        }
    }
    /**
     * The first argument is highlighted and the other four are reset, so callers must pass the
     * clicked button first.
     */
    public void setBtnBackground(RadioButton btn1, RadioButton btn2, RadioButton btn3, RadioButton btn4, RadioButton btn5) {
        btn1.setBackgroundResource(R.drawable.btn_bangdan_click);
        btn2.setBackgroundResource(R.drawable.btn_bangdan_no_click);
        btn3.setBackgroundResource(R.drawable.btn_bangdan_no_click);
        btn4.setBackgroundResource(R.drawable.btn_bangdan_no_click);
        btn5.setBackgroundResource(R.drawable.btn_bangdan_no_click);
    }
    /**
     * Inner grid adapter; it shows whatever list and rank name setData last gave it.
     */
    private class RvBangDanAdapter extends RecyclerView.Adapter<RvBangDanAdapter.ViewHolder>{
        private List<BangDanBean> mBooks;
        private String mRankName;
        private ArrayList<Integer> icons;
        /**
         * Keeps the caller's list reference and rebuilds the 8-entry icon list on every call, with
         * one icon for each of positions 0 to 7.
         */
        private void setData(List<BangDanBean> books, String rankName){
            this.mBooks = books;
            this.mRankName = rankName;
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
        @NonNull
        @Override
        public RvBangDanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_host_bang_book, parent, false);
            return new ViewHolder(inflate);
        }
        @Override
        public void onBindViewHolder(@NonNull RvBangDanAdapter.ViewHolder holder, int position) {
            BangDanBean bangDanBean = mBooks.get(position);
            // Rounds all four corners of the cover with a 2dp radius, converted to pixels for this
            // screen.
            TransformationsForJava transformationsForJava = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2));
            transformationsForJava.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder colour shows until Glide delivers the cover bitmap.
            requestOptions.placeholder(R.color.color_base_blur_dialog_bg).transform(transformationsForJava);
            Glide.with(holder.itemView.getContext()).asBitmap().load(bangDanBean.getImgUrl()).apply(requestOptions).into(holder.ivBook);
            // Positions 8 and up set no rank icon; each request asks for 8 books, so normally
            // every position has one.
            if (position < icons.size()) {
                holder.ivBookIcon.setImageResource(icons.get(position));
            }
            holder.tvBookName.setText(bangDanBean.getName());
            // 根据不同榜，设置不同内容，高分榜显示分数，热度榜显示热力，追更榜显示追书人数，完结榜显示热力
            if ("高分榜".equals(mRankName)){
                // The score is shown with one decimal, so 8.76 becomes "8.8分".
                holder.tvBookNumber.setText(String.format("%.1f", Double.valueOf(bangDanBean.getNewScore())) + "分");
            }
            if ("热度榜".equals(mRankName)){
                // Dividing by 10000 expresses the value in units of "w", so 123456 becomes
                // 12.3456, which is shown as "12.3w热力".
                holder.tvBookNumber.setText(String.format("%.1f", bangDanBean.getRankUserScore().doubleValue() / 10000.0) + "w热力");
            }
            if ("追更榜".equals(mRankName)){
                // Uses the book-follower field with the same scaling, so 56000 is shown as
                // "5.6w人追".
                holder.tvBookNumber.setText(String.format("%.1f", bangDanBean.getRankBookUserScore().doubleValue() / 10000.0) + "w人追");
            }
            if ("完结榜".equals(mRankName)){
                // Uses the same field and format as "热度榜".
                holder.tvBookNumber.setText(String.format("%.1f", bangDanBean.getRankUserScore().doubleValue() / 10000.0) + "w热力");
            }
            // The click handler is set on every bind, so a recycled view opens the book now at its
            // position.
            initListener(holder, bangDanBean.getBookId());
        }
        private void initListener(RvBangDanAdapter.ViewHolder holder, String bookId) {
            holder.itemView.setOnClickListener(v->{
                BookDetailActivity.Companion.start(holder.itemView.getContext(), bookId);
            });
        }
        @Override
        public int getItemCount() {
            // Reports zero items until setData has given the adapter a list.
            return mBooks == null ? 0 : mBooks.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivBook;
            public ImageView ivBookIcon;
            public TextView tvBookName;
            public TextView tvBookNumber;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivBook = itemView.findViewById(R.id.ivBook);
                ivBookIcon = itemView.findViewById(R.id.ivBookIcon);
                tvBookName = itemView.findViewById(R.id.tvBookName);
                tvBookNumber = itemView.findViewById(R.id.tvBookNumber);
            }
        }
    }
    /**
     * Asks for page 1 with 8 books of the given rank; a null or empty reply leaves the grid
     * showing its previous rank.
     */
    public void loadData(String type, String title, final RvBangDanAdapter rvBangDanAdapter, RecyclerView rvBangDanBook) {
        RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData(type, title, 1, 8)
                .enqueue(new Callback<List<BangDanBean>>() {
                    @Override
                    public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> response) {
                        List<BangDanBean> model = response.getBody().getModel();
                        if (model == null) return;
                        if (model.size() > 0 && model != null && model.size() > 0){
                            upData(rvBangDanAdapter, model, title, rvBangDanBook);
                        }
                    }
                });
    }
    /**
     * setData runs before setAdapter; the first setAdapter call is what attaches the grid adapter
     * to the RecyclerView, and later calls pass the same adapter again.
     */
    private void upData(RvBangDanAdapter rvBangDanAdapter, List<BangDanBean> model, String title, RecyclerView rvBangDanBook){
        rvBangDanAdapter.setData(model, title);
        rvBangDanBook.setAdapter(rvBangDanAdapter);
        rvBangDanAdapter.notifyDataSetChanged();
    }
}
