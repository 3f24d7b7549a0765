/*
 * Shows one section row with a title and the section's books in a three-column grid. setData
 * stores the BookCityBean, and getItemCount reports one row once it is set. Each bind creates a
 * new RvThreeBookAdapter fed with the bean's full book list.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookcity.adapters.adapter.RvThreeBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

//第七个 小说推荐
public class SevenBookAdapter extends RecyclerView.Adapter<SevenBookAdapter.ViewHolder> {

    private BookCityBean mBooks;

    public void setData(BookCityBean books) {
        mBooks = books;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_seven_book, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // mBooks is non-null here because getItemCount returns 1 only after setData.
        holder.tvItemSevenBookName.setText(mBooks.getName());
        //设置 3 列
        int columnCount = 3;
        // Three spans lay the books out in rows of three, so seven books fill two full rows and
        // one cell of a third.
        holder.rvSevenBook.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), columnCount));
        // A new child adapter on each bind keeps the grid in step with the bean held at bind time.
        RvThreeBookAdapter headAdapter = new RvThreeBookAdapter();

        headAdapter.setData(mBooks.getBooks());
        holder.rvSevenBook.setAdapter(headAdapter);

    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemSevenBookName;
        public RecyclerView rvSevenBook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvItemSevenBookName = itemView.findViewById(R.id.tvItemSevenBookName);
            rvSevenBook = itemView.findViewById(R.id.rvSevenBook);
        }
    }
}
