/*
 * Shows a ranking section as one row: the bean's name as a heading, a see-more button, and a
 * four-column grid built by the private RvHostBangAdapter. setData stores the bean and builds an
 * ordered list of eight rank icon drawables. The grid shares that list by reference, so the cell
 * at position n shows the n-th icon. Each cell loads its cover with 2dp rounded corners, shows the
 * name and a one-decimal score, and opens BookDetailActivity for its book. See more opens
 * AllListsActivity with a fixed extra that does not depend on the bean.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bifan.txtreaderlib.utils.DisPlayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.glide.TransformationsForJava;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.AllListsActivity;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

import java.util.ArrayList;
import java.util.List;

public class HostBangAdapter extends RecyclerView.Adapter<HostBangAdapter.ViewHolder> {

    /**
     * A single bean: its name heads the row and its books fill the grid.
     */
    private BookCityBean mBooks;
    private ArrayList<Integer> icons;

    public void setData(BookCityBean books) {
        this.mBooks = books;
        // Rebuilt in order on every setData call, so index 0 is recom_icon_01 and index 7 is
        // recom_icon_08.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHostBangName;
        public ConstraintLayout btnSeeMore;
        public RecyclerView rvHostBangName;

        public ViewHolder(View view) {
            super(view);
            tvHostBangName = view.findViewById(R.id.tvHostBangName);
            btnSeeMore = view.findViewById(R.id.btnSeeMore);
            rvHostBangName = view.findViewById(R.id.rvHostBangName);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_bookcity_host_bang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // setData must have run with a non-null bean first; until then getItemCount reports no
        // rows and nothing is bound.
        holder.tvHostBangName.setText(mBooks.getName());

        //设置网格布局
        holder.rvHostBangName.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
        //设置适配器
        RvHostBangAdapter rvHostBangAdapter = new RvHostBangAdapter();
        // A new grid adapter is made on each bind and shares the bean's book list and the icon
        // list without copying them.
        rvHostBangAdapter.setData(mBooks.getBooks(), icons);
        holder.rvHostBangName.setAdapter(rvHostBangAdapter);


        holder.btnSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = holder.itemView.getContext();
                // The extra is always the same constant key and value; nothing from the bean is
                // passed along.
                context.startActivity(new Intent(context, AllListsActivity.class).putExtra("BANG_DAN_CLICK", "ER_CI_YUAN"));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }


    /**
     * 该容器为 item_bookcity_host_bang_book.xml
     */
    private class RvHostBangAdapter extends RecyclerView.Adapter<RvHostBangAdapter.ViewHolder> {

        /**
         * Books shown one per cell; a null list gives zero cells.
         */
        private List<BookCityBean.BooksBean> mBooks;
        /**
         * Indexed by cell position and holding eight entries, so binding needs the book list to
         * have at most eight books.
         */
        private List<Integer> mIcons;

        public void setData(List<BookCityBean.BooksBean> books, ArrayList<Integer> icons) {
            this.mBooks = books;
            this.mIcons = icons;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivBook;
            public ImageView ivBookIcon;
            public TextView tvBookName;
            public TextView tvBookNumber;

            public ViewHolder(View view) {
                super(view);
                ivBook = view.findViewById(R.id.ivBook);
                ivBookIcon = view.findViewById(R.id.ivBookIcon);
                tvBookName = view.findViewById(R.id.tvBookName);
                tvBookNumber = view.findViewById(R.id.tvBookNumber);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_bookcity_host_bang_book, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            /**
             * 多个 item_bookcity_host_bang_book.xml 布局
             */
            BookCityBean.BooksBean book = mBooks.get(position);

            TransformationsForJava transformation_01 = new TransformationsForJava(
                    holder.itemView.getContext(), DisPlayUtil.dip2px(holder.itemView.getContext(), 2));
            transformation_01.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.color_base_blur_dialog_bg)
                    .transform(transformation_01);
            Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(book.getImgUrl())
                    .apply(requestOptions)
                    .into(holder.ivBook);

            // Position 0 shows recom_icon_01 and position 3 shows recom_icon_04.
            holder.ivBookIcon.setImageResource(mIcons.get(position));
            holder.tvBookName.setText(book.getName());
            // Rounded to one decimal in the default locale, e.g. 7.84 shows as 7.8, followed by
            // the score suffix.
            holder.tvBookNumber.setText(String.format("%.1f", book.getNewScore()) + "分");

            initListener(holder, mBooks.get(position).getBookId());
        }

        /**
         * The whole cell is the tap target; bookId is fixed at bind time, and a recycled holder
         * gets a fresh listener with its new id.
         */
        private void initListener(ViewHolder holder, String bookId) {
            //查看书籍详情
            holder.itemView.setOnClickListener(view -> {
                Context context = holder.itemView.getContext();
                BookDetailActivity.Companion.start(context, bookId);
            });
        }


        @Override
        public int getItemCount() {
            return mBooks == null ? 0 : mBooks.size();
        }
    }

}
