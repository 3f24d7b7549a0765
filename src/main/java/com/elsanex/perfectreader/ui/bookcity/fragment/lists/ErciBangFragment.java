/*
 * Shows one paged ranking list in a pull-to-refresh RecyclerView, fetching ten books per page with
 * a fixed type and ranking name. initView builds the list inside a ConcatAdapter and requests page
 * 1. initListener wires refresh, which goes back to page 1, and load-more, which requests the next
 * page. Each non-empty page is appended to mDatas, which the inner adapter holds by reference, so
 * clearing mDatas also empties what the adapter shows. An empty page adds a footer adapter after
 * the rows and turns load-more off until the next refresh.
 */
package com.elsanex.perfectreader.ui.bookcity.fragment.lists;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.ixnovan.base.ui.IBaseFragment;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ErciBangFragment extends IBaseFragment {

    private RvErciBangAdapter rvErciBangAdapter;
    private List<BangDanBean> mDatas;
    private ProgressBar loadingErciBang;
    private RecyclerView rvErciBang;
    private SmartRefreshLayout sflErciBang;
    /**
     * Page number sent with each request; it starts at 1 and is set back to 1 on refresh.
     */
    private int mPage = 1;
    /**
     * Holds the row adapter and, once an empty page arrives, the footer adapter after it.
     */
    private ConcatAdapter concatAdapter;
    private FooterViewAdapter footerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_city_erciyuan_bang;
    }

    @Override
    protected void initView() {
        super.initView();
        loadingErciBang = findViewById(R.id.loadingErciBang);
        rvErciBang = findViewById(R.id.rvErciBang);
        sflErciBang = findViewById(R.id.sflErciBangDan);

        concatAdapter = new ConcatAdapter();
        footerViewAdapter = new FooterViewAdapter();
        mDatas = new ArrayList<>();

        rvErciBangAdapter = new RvErciBangAdapter();
        concatAdapter.addAdapter(rvErciBangAdapter);
        rvErciBang.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvErciBang.setAdapter(concatAdapter);
        // First request, made with mPage still at 1.
        loadData("YOUNG");
    }

    @Override
    protected void initListener() {
        super.initListener();

        sflErciBang.setOnRefreshListener(refreshLayout -> {
            // Resets paging and drops the old rows; because the adapter shares mDatas, the notify
            // below shows an empty list until the response appends page 1.
            mPage = 1;
            mDatas.clear();
            loadData("YOUNG");
            concatAdapter.removeAdapter(footerViewAdapter);
            concatAdapter.notifyDataSetChanged();
            // Re-enables load-more, which an earlier empty page may have turned off.
            refreshLayout.setEnableLoadMore(true);
        });

        sflErciBang.setOnLoadMoreListener(refreshLayout -> {
            // Net effect is mPage + 1, e.g. 2 becomes 3; rows from that page are appended after
            // the ones already shown.
            mPage = ++mPage;
            loadData("YOUNG");
        });
    }

    /**
     * Requests page mPage, ten items, for the given type and a fixed ranking name. A non-empty
     * result is appended and ends both the refresh and load-more indicators. A null or empty
     * result counts as the end of the list: the footer is added and load-more is disabled. The
     * loading spinner is hidden only once a non-empty page arrives.
     */
    public void loadData(String type) {
        RetrofitFactory.getInstanceToken(false).createBookcity().
                getBangDanData(type, "热度榜", mPage, 10).enqueue(new Callback<List<BangDanBean>>() {
                    @Override
                    public void onResponse(AppCall<List<BangDanBean>> call, AppRespEntity<List<BangDanBean>> entity) {
                        List<BangDanBean> model = entity.getBody().getModel();
                        if (model != null && model.size() > 0) {
                            mDatas.addAll(model);
                            loadingErciBang.setVisibility(View.GONE);
                            rvErciBangAdapter.setData(mDatas);
                            rvErciBangAdapter.notifyDataSetChanged();
                            sflErciBang.finishLoadMore();
                            sflErciBang.finishRefresh();
                        } else {
                            concatAdapter.addAdapter(footerViewAdapter);
                            footerViewAdapter.notifyDataSetChanged();
                            sflErciBang.finishLoadMore();
                            sflErciBang.setEnableLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public boolean isNeedAddToBackStack() {
        return false;
    }

    @Override
    public boolean isNeedAnimation() {
        return false;
    }

    /**
     * Binds each book to a row with a rank icon, cover, name, author, description, labels and
     * score, and opens the book's detail screen on tap.
     */
    private class RvErciBangAdapter extends RecyclerView.Adapter<RvErciBangAdapter.ViewHolder> {

        private List<BangDanBean> mBodel;
        private ArrayList<Integer> icons;

        /**
         * Keeps the given list by reference, not a copy, and rebuilds the icon list with the ten
         * ranked icons at indices 0 to 9.
         */
        public void setData(List<BangDanBean> model) {
            this.mBodel = model;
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

        @NonNull
        @NotNull
        @Override
        public ErciBangFragment.RvErciBangAdapter.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_erci_bang, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull ErciBangFragment.RvErciBangAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // With no rows there is nothing to bind.
            if (mBodel.size() == 0) {
                return;
            }
            // On every bind this appends one filler entry per row, so indices past 9 resolve to
            // the filler drawable; e.g. with 15 rows, the first bind leaves 25 entries and
            // position 12 gets the filler.
            for (int i = 0; i < mBodel.size(); i++) {
                icons.add(R.drawable.a);
            }

            holder.ivErciIcon.setImageResource(icons.get(position));
            BangDanBean books = mBodel.get(position);

            // The cover transform gets 2dp converted to pixels for the current screen, with all
            // four corner flags set.
            TransformationsForJava transformation = new TransformationsForJava(holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2.0f));
            transformation.setNeedCorner(true, true, true, true);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.color_base_blur_dialog_bg)
                    .transform(transformation);

            // Loads the cover as a bitmap and shows the placeholder color until it arrives.
            Glide.with(holder.itemView.getContext()).asBitmap().load(books.getImgUrl()).apply(options).into(holder.ivErci);
            holder.tvErciAuth.setText(books.getAuthor());
            holder.tvErciDesc.setText(books.getDescription());
            holder.tvErciName.setText(books.getName());

            List<String> labels = books.getLabels();
            // Joins at most the first four labels with •; e.g. [a, b, c, d, e] shows a•b•c•d and
            // [a] shows a. Null or empty labels clear the text, so a recycled row keeps no old
            // labels.
            if (labels != null && labels.size() > 0) {
                if (labels.size() >= 4) {
                    holder.tvErciLable.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2) + "•" + labels.get(3));
                }
                if (labels.size() == 3) {
                    holder.tvErciLable.setText(labels.get(0) + "•" + labels.get(1) + "•" + labels.get(2));
                }

                if (labels.size() == 2) {
                    holder.tvErciLable.setText(labels.get(0) + "•" + labels.get(1));
                }

                if (labels.size() == 1) {
                    holder.tvErciLable.setText(labels.get(0));
                }

            } else {
                holder.tvErciLable.setText("");
            }

            // Score is shown with one decimal followed by a fixed suffix, e.g. 7.86 is shown as
            // 7.9.
            holder.tvErciNumber.setText(String.format("%.1f", books.getNewScore()) + "分");

            // A new listener is set on each bind, so a recycled row opens the book that is now
            // bound to it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookDetailActivity.Companion.start(holder.itemView.getContext(), books.getBookId());
                }
            });

            // Positions 0 to 10 show the rank icon beside the cover.
            if (position <= 10) {
                holder.ivErciIcon.setImageResource(icons.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // Stays zero until setData runs, so no bind happens while the list is null.
            return mBodel == null ? 0 : mBodel.size();
        }

        /**
         * Looks up the row views once per inflated item so that later binds reuse them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView ivErciIcon;
            public ImageView ivErci;
            public TextView tvErciName;
            public TextView tvErciAuth;
            public TextView tvErciDesc;
            public TextView tvErciLable;
            public TextView tvErciNumber;

            public ViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                ivErciIcon = itemView.findViewById(R.id.ivErciIcon);
                ivErci = itemView.findViewById(R.id.ivErci);
                tvErciName = itemView.findViewById(R.id.tvErciName);
                tvErciAuth = itemView.findViewById(R.id.tvErciAuth);
                tvErciDesc = itemView.findViewById(R.id.tvErciDesc);
                tvErciLable = itemView.findViewById(R.id.tvErciLable);
                tvErciNumber = itemView.findViewById(R.id.tvErciNumber);
            }
        }
    }
}
