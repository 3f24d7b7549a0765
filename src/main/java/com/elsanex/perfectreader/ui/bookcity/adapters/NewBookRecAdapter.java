/*
 * Shows one row holding a section title and a nested horizontal list of the section's books.
 * setData stores the BookCityBean, and getItemCount gives one row once it is set. Each bind pushes
 * the bean's book list into a fresh RvHorBigBookAdapter.
 */
package com.elsanex.perfectreader.ui.bookcity.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.ui.bookcity.adapters.adapter.RvHorBigBookAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;

//新书推荐
public class NewBookRecAdapter extends RecyclerView.Adapter<NewBookRecAdapter.ViewHolder> {

    private BookCityBean mBooks;

    public void setData(BookCityBean books) {
        mBooks = books;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView controls when the item view is added to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcity_newbook_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // mBooks is non-null here because getItemCount returns 1 only after setData.
        holder.tvItemNewBookRec.setText(mBooks.getName());

        //设置嵌套横向recy
        holder.rvHorBigBook.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));

        // A new child adapter is made on every bind, so the horizontal list reflects the bean held
        // at bind time rather than an earlier adapter's data.
        RvHorBigBookAdapter headAdapter = new RvHorBigBookAdapter();
        headAdapter.setData(mBooks.getBooks());
        holder.rvHorBigBook.setAdapter(headAdapter);
    }

    @Override
    public int getItemCount() {
        return mBooks == null ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvItemNewBookRec;
        public RecyclerView rvHorBigBook;

        public ViewHolder(View view) {
            super(view);
            tvItemNewBookRec = (TextView)view.  findViewById(R.id.tvItemNewBookRec);
            rvHorBigBook = (RecyclerView)view.  findViewById(R.id.rvHorBigBook);
        }
    }
}
