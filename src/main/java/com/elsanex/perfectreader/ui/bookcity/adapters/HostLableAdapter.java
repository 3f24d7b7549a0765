/*
 * Shows a popular-tags section as one row whose horizontally scrolling grid lists the bean's tags
 * in two rows through the private RvHostTagsAdapter. Tapping a tag opens SearchActivity with that
 * tag passed under the host_lable extra. Each bind hands the bean's tag list to a new inner
 * adapter by reference.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.elsanex.perfectreader.ui.search.SearchActivity;

import java.util.List;

public class HostLableAdapter extends RecyclerView.Adapter<HostLableAdapter.ViewHolder> {

    /**
     * Only its tags are used here; a null bean means no row.
     */
    private BookCityBean mBooks;

    public void setData(BookCityBean books) {
        this.mBooks = books;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivHostLable;
        public TextView tvHost_Lable;
        public RecyclerView rvHostTags;

        public ViewHolder(View view) {
            super(view);
            ivHostLable = view.findViewById(R.id.ivHostLable);
            tvHost_Lable = view.findViewById(R.id.tvHost_Lable);
            rvHostTags = view.findViewById(R.id.rvHostTags);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_bookcity_hostlable_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The tag list is passed on as is and RvHostTagsAdapter counts it directly, so getTags
        // must return a non-null list.
        List<String> tags = mBooks.getTags();
        // Span count 2 with horizontal orientation gives two rows that scroll sideways, with tags
        // placed across both rows.
        holder.rvHostTags.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        RvHostTagsAdapter rvHostTagsAdapter = new RvHostTagsAdapter(tags);
        holder.rvHostTags.setAdapter(rvHostTagsAdapter);
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }


    /**
     * 该容器为 item_bookcity_host_lable.xml
     */
    private class RvHostTagsAdapter extends RecyclerView.Adapter<RvHostTagsAdapter.ViewHolder> {

        /**
         * Tags in display order, one per cell, held by reference.
         */
        private List<String> mTags;

        public RvHostTagsAdapter(List<String> tags) {
            this.mTags = tags;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvHostLable;

            public ViewHolder(View view) {
                super(view);
                tvHostLable = view.findViewById(R.id.tvHostLable);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_bookcity_host_lable, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            String tag = mTags.get(position);

            holder.tvHostLable.setText(tag);
            // tag is captured per bind, so each cell searches for its own text.
            holder.tvHostLable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = holder.itemView.getContext();
                    Intent intent = new Intent(context, SearchActivity.class).putExtra("host_lable", tag);
                    context.startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            return mTags.size();
        }
    }
}
