/*
 * Binds a single row of four genre buttons from one BookCityBean. Each button shows a genre's name
 * over a fixed drawable and opens CategoryActivity for that genre when tapped. The caller hands
 * the whole bean to setData, and getItemCount reports one row once it is set, so onBindViewHolder
 * only runs after setData. Binding fills the four slots only when the bean holds exactly four
 * genres; any other count leaves the inflated views as the layout made them and attaches no click
 * handlers.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.elsanex.perfectreader.ui.category.activity.CategoryActivity;
import com.elsanex.perfectreader.ui.category.utils.ShadowLayout;

import java.util.List;

//点击推荐标签
public class HostLableTuiJianAdapter extends RecyclerView.Adapter<HostLableTuiJianAdapter.ViewHolder> {


    /**
     * Single data source for the row; it is null until setData is called, and while null
     * getItemCount keeps the list empty.
     */
    private BookCityBean mBooks;

    /**
     * Only stores the reference and triggers no redraw; getItemCount and onBindViewHolder read it
     * on the next layout pass.
     */
    public void setData(BookCityBean books) {
        mBooks = books;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the item view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_hostlable_tuijian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // mBooks is non-null here because getItemCount returns 1 only after setData has stored a
        // bean.
        List<BookCityBean.GenresBean> genresBeanList = mBooks.getGenres();
        // Exactly four genres map onto the four fixed slots; with three or five genres nothing is
        // bound and no listeners are set.
        if (genresBeanList.size() == 4) {

            BookCityBean.GenresBean bean1 = genresBeanList.get(0);
            BookCityBean.GenresBean bean2 = genresBeanList.get(1);
            BookCityBean.GenresBean bean3 = genresBeanList.get(2);
            BookCityBean.GenresBean bean4 = genresBeanList.get(3);


            holder.tvBtn1.setText(bean1.getName());
            holder.tvBtn2.setText(bean2.getName());
            holder.tvBtn3.setText(bean3.getName());
            holder.tvBtn4.setText(bean4.getName());
            // Icons are fixed per slot and do not depend on the genre data, so the genre's
            // position in the list decides which icon its name sits beside.
            holder.ivBtn1.setBackgroundResource(R.drawable.classify_female_guyan_hot);
            holder.ivBtn2.setBackgroundResource(R.drawable.classify_female_xianyan_hot);
            holder.ivBtn3.setBackgroundResource(R.drawable.classify_female_xianxia_hot);
            holder.ivBtn4.setBackgroundResource(R.drawable.classify_female_qingchun_hot);

            // Context of the item view, captured once and shared by all four click lambdas to
            // start the activity.
            Context context = holder.itemView.getContext();
            // Each listener captures its own bean, so a tap on the first slot sends bean1's genre
            // as "name" and its display name as "sortName" to CategoryActivity.
            holder.btn1.setOnClickListener((view) -> {

                Intent intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("name", bean1.getGenre());
                intent.putExtra("sortName", bean1.getName());
                context.startActivity(intent);
            });
            holder.btn2.setOnClickListener((view) -> {

                Intent intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("name", bean2.getGenre());
                intent.putExtra("sortName", bean2.getName());
                context.startActivity(intent);
            });

            holder.btn3.setOnClickListener((view) -> {

                Intent intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("name", bean3.getGenre());
                intent.putExtra("sortName", bean3.getName());
                context.startActivity(intent);
            });

            holder.btn4.setOnClickListener((view) -> {

                Intent intent = new Intent(context, CategoryActivity.class);
                intent.putExtra("name", bean4.getGenre());
                intent.putExtra("sortName", bean4.getName());
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }

    /**
     * Caches the slot views found by id; each cast must match the view type in
     * item_bookcity_hostlable_tuijian or construction throws ClassCastException. Slots follow one
     * pattern: ivBtnN is the icon, tvBtnN the label and btnN the clickable ShadowLayout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView ivBtn1;
        public TextView tvBtn1;
        public ShadowLayout btn1;
        public ImageView ivBtn2;
        public TextView tvBtn2;
        public ShadowLayout btn2;
        public ImageView ivBtn3;
        public TextView tvBtn3;
        public ShadowLayout btn3;
        public ImageView ivBtn4;
        public TextView tvBtn4;
        public ShadowLayout btn4;
        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ivBtn1 = (ImageView)view. findViewById(R.id.ivBtn1);
            tvBtn1 = (TextView)view. findViewById(R.id.tvBtn1);
            btn1 = (ShadowLayout)view. findViewById(R.id.btn1);
            ivBtn2 = (ImageView)view. findViewById(R.id.ivBtn2);
            tvBtn2 = (TextView)view. findViewById(R.id.tvBtn2);
            btn2 = (ShadowLayout)view. findViewById(R.id.btn2);
            ivBtn3 = (ImageView)view. findViewById(R.id.ivBtn3);
            tvBtn3 = (TextView)view. findViewById(R.id.tvBtn3);
            btn3 = (ShadowLayout)view. findViewById(R.id.btn3);
            ivBtn4 = (ImageView)view. findViewById(R.id.ivBtn4);
            tvBtn4 = (TextView)view. findViewById(R.id.tvBtn4);
            btn4 = (ShadowLayout)view. findViewById(R.id.btn4);
        }
    }
}
