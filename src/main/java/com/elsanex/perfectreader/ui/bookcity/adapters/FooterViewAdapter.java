/*
 * Adapter with exactly one item that only inflates a fixed layout; it has no data to bind.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;

/**
 * The one "no more" row that the book-city lists add to their ConcatAdapter when a page comes back
 * empty.
 */
public class FooterViewAdapter extends RecyclerView.Adapter<FooterViewAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footerviewnew, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so adding this adapter shows a single footer row and removing it takes
        // that row away.
        return 1;
    }
}
