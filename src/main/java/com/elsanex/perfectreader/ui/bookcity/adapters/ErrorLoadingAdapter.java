/*
 * Shows a single row inflated from bookcity_error_page; tapping its btnError calls the
 * OnErrorListener registered through setOnErrorListener.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;

public class ErrorLoadingAdapter extends RecyclerView.Adapter<ErrorLoadingAdapter.ViewHolder> {

    public interface OnErrorListener {
        void onErrorClick();
    }

    private OnErrorListener onErrorListener;
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivEmptyImg;
        public TextView tvEmptyText;
        public ConstraintLayout btnError;

        public ViewHolder(View view) {
            super(view);
            ivEmptyImg = view.findViewById(R.id.ivEmptyImg);
            tvEmptyText = view.findViewById(R.id.tvEmptyText);
            btnError = view.findViewById(R.id.btnError);
        }
    }

    @NonNull
    @Override
    public ErrorLoadingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.bookcity_error_page, parent, false);
        return new ErrorLoadingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorLoadingAdapter.ViewHolder holder, int position) {
        holder.btnError.setOnClickListener(view -> {
            // The listener is read at tap time, so it may be set or replaced after binding; when
            // none is set, a tap does nothing.
            if (onErrorListener != null) {
                onErrorListener.onErrorClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, with no data behind it.
        return 1;
    }
}
