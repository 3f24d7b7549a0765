/*
 * Each row wraps a fresh IViewHolder from createViewHolder in a BaseViewHolder that keeps it, so
 * onBindViewHolder can reach it again. Items live in mList and are replaced as a whole by
 * refreshItems; a click goes first to the row's holder, then through onItemClick to the optional
 * listener.
 */
package com.elsanex.perfectreader.book.novel.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list whose rows are IViewHolders: each row is created by
 * createViewHolder, bound with its item and position, and reports its clicks to onItemClick.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> viewHolder = createViewHolder(viewType);
        // The item view is made from the holder with the parent, and both are stored together so
        // binding can recover this holder.
        return new BaseViewHolder<>(viewHolder.createItemView(parent), viewHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BaseViewHolder instances.
        IViewHolder<T> viewHolder = ((BaseViewHolder<T>) holder).holder;
        viewHolder.onBind(mList.get(position), position);
        // The listener is set again on every bind, replacing the one left from the item the row
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, since rows can
            // move after binding; NO_POSITION means the row is being removed or the data just
            // changed, and the click is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                viewHolder.onClick();
                onItemClick(v, pos);
            }
        });
    }

    /**
     * Subclasses can override this to react to clicks; the default only forwards to the listener
     * from setOnItemClickListener, if one is set.
     */
    protected void onItemClick(View v, int pos) {
        if (mClickListener != null) {
            mClickListener.onItemClick(v, pos);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshItems(List<T> list) {
        // The caller's list is copied rather than kept, so its later changes don't reach the
        // adapter; the list must not be null, and every row is then rebound.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
