/*
 * Shows one text row: getItemCount fixes the count at one, and onBindViewHolder writes the string
 * kept by setData into that row's tvItemListName view.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;

public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.ViewHolder> {
    private String mTopName;

    /**
     * 设置数据
     */
    public void setData(String mTopName) {
        // Only stores the string and sends no change notification, so call it before the row binds
        // or follow it with a notify call for a new title to appear.
        this.mTopName = mTopName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_book_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvItemListName.setText(mTopName);
    }

    @Override
    public int getItemCount() {
        // Always one row, even before setData has run, when the row is bound with a null mTopName.
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemListName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemListName = itemView.findViewById(R.id.tvItemListName);
        }
    }
}
