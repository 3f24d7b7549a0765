/*
 * Adapter for the top shelf row during deletion, using the same selection model as the grid
 * adapter. Each Book's flag and the parallel uuid and Book lists are updated by row taps, checkbox
 * toggles, selectAll and selectNone, and each change is reported to an
 * OnDeleteCheckedChangeListener. A row tap refreshes only the tapped item. initView writes the
 * name and a chapter fraction built from the BookRepository record, with no update-time line.
 */
package com.elsanex.perfectreader.ui.bookshelf.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.databinding.NewBookshelfDeleteAdapterBinding;
import com.elsanex.perfectreader.ui.listener.OnDeleteCheckedChangeListener;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RvTopBookDeleteAdapter extends BaseAdapter<Book> {

       /**
        * Public, and assigned by both setOnCheckedChangeListener and
        * setOnDeleteCheckedChangeListener, so whichever runs last wins.
        */
       public OnDeleteCheckedChangeListener onCheckedChangeListener;
       private boolean isEdit=false;
       /**
        * Exist only after the edit constructor is given true; deleteIds holds uuids and
        * deleteBooks the matching Book objects, in step.
        */
       private ArrayList<String>deleteIds;
       private ArrayList<Book>deleteBooks;



       /**
        * Display-only constructor: no lists and no tap handling.
        */
       public RvTopBookDeleteAdapter(List<Book> data) {
              super(R.layout.new_bookshelf_delete_adapter, data);
       }

       public RvTopBookDeleteAdapter(boolean isEdit, List<Book> data) {
              super(R.layout.new_bookshelf_delete_adapter, data);
              this.isEdit=isEdit;
              if (isEdit){
                     deleteIds=new ArrayList<>();
                     deleteBooks=new ArrayList<>();
              }
              // Tapping a row flips the book's flag and mirrors it into both lists, skipping a
              // uuid already present so no duplicate is added.
              setOnItemClickListener ( new OnItemClickListener() {
                     @Override
                     public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                            Book mData = (Book) adapter.getItem(position);
                            boolean deleteSelected = mData.isDeleteSelected();
                            mData.setDeleteSelected(!deleteSelected);
                            if (mData.isDeleteSelected()){
                                   if (!deleteIds.contains(mData.getUuid())){
                                          deleteIds.add(mData.getUuid());
                                          deleteBooks.add(mData);
                                   }
                            }else {
                                   if (deleteIds.contains(mData.getUuid())){
                                          deleteIds.remove(mData.getUuid());
                                          deleteBooks.remove(mData);
                                   }
                            }
                            // The listener receives the new flag and the tapped adapter position.
                            if (onCheckedChangeListener != null) {
                                   onCheckedChangeListener.onCheckedChanged(view, mData.isDeleteSelected(), position);
                            }
                            Log.e("编辑", "点击上边的书ID: " +deleteIds);
                            // Only this row is rebound, which redraws its checkbox from the flag;
                            // convert detaches the old listener first, so the redraw does not
                            // report again.
                            notifyItemChanged ( position);
                     }
              } );
       }

       public void setOnCheckedChangeListener(OnDeleteCheckedChangeListener onCheckedChangeListener) {
              this.onCheckedChangeListener = onCheckedChangeListener;
       }

       @Override
       protected void convert(BaseViewHolder baseViewHolder, Book bookshelf) {
              NewBookshelfDeleteAdapterBinding binding = (NewBookshelfDeleteAdapterBinding) baseViewHolder.getBinding();
              if (binding != null) {
                     binding.setBookshelf(bookshelf);
                     binding.setTransformations(new Transformation[] {
                             new CenterCrop(),
                             new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.bookshelf_new_book_cover_radius), 0)
                     });
                     if (isEdit){
                            binding.cbTopDelete.setVisibility (View.VISIBLE);
                            // Cleared before setChecked so that restoring a recycled view's state
                            // cannot fire a listener still bound to another book.
                            binding.cbTopDelete.setOnCheckedChangeListener(null);
                            if (bookshelf.isDeleteSelected()){
                                   binding.cbTopDelete.setChecked (true);
                            }else {
                                   binding.cbTopDelete.setChecked (false);
                            }


                            // Captures this bind's book and holder; it sets the flag, updates both
                            // lists and reports getLayoutPosition, the row's current place rather
                            // than its position at bind time.
                            binding.cbTopDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener () {
                                   @Override
                                   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                          //页面自己监听到了，有需要的就监听对应的位置
                                          bookshelf.setDeleteSelected(isChecked);
                                          if (isChecked) {
                                                 if (!deleteIds.contains(bookshelf.getUuid())){
                                                        deleteIds.add(bookshelf.getUuid());
                                                        deleteBooks.add(bookshelf);
                                                 }

                                          } else {
                                                 if (deleteIds.contains(bookshelf.getUuid())){
                                                        deleteIds.remove(bookshelf.getUuid());
                                                        deleteBooks.remove(bookshelf);

                                                 }
                                          }
                                          if (onCheckedChangeListener != null) {
                                                 //这里返回的是上侧的选择书籍的位置
                                                 onCheckedChangeListener.onCheckedChanged(buttonView, isChecked, baseViewHolder.getLayoutPosition());
                                          }
                                   }

                            });
                     }else {
                            // INVISIBLE still reserves the checkbox's space, and the no-op
                            // listener drops any edit-mode listener left on a recycled view.
                            binding.cbTopDelete.setVisibility (View.INVISIBLE);
                            binding.cbTopDelete.setOnCheckedChangeListener ( new CompoundButton.OnCheckedChangeListener () {
                                   @Override
                                   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                   }
                            } );
                     }


              }
              // Name and chapter text are refreshed on every bind, in both modes.
              initView(binding,bookshelf);
       }

       /**
        * Marks every loaded book and lists any uuid not yet present; nothing is redrawn until the
        * caller notifies the adapter. Needs the lists from the edit constructor.
        */
       public void selectAll(){
              List<Book> mData = getData();
              for (int i = 0; i <mData.size() ; i++) {
                     Book mBook = mData.get(i);
                         if (!deleteIds.contains(mBook.getUuid())){
                                deleteIds.add(mBook.getUuid());
                                deleteBooks.add(mBook);
                         }
                         mBook.setDeleteSelected(true);

              }

       }

       /**
        * ArrayList.remove drops the first match and ignores absent entries, so every book is
        * cleared without a contains check.
        */
       public void selectNone(){
              List<Book> mData = getData();
              for (int i = 0; i <mData.size() ; i++) {
                     Book mBook = mData.get(i);

                     deleteIds.remove(mBook.getUuid());
                     deleteBooks.remove(mBook);
                         mBook.setDeleteSelected(false);

              }

       }
       /**
        * Returns the live list, not a copy, and null on an adapter built without edit mode.
        */
       public ArrayList<String>getDeleteIds(){
              return deleteIds;
       }

       /**
        * The same live list as getDeleteIds gives, but holding the Book objects.
        */
       public ArrayList<Book> getDeleteBooks() {
              return deleteBooks;
       }

       public void setOnDeleteCheckedChangeListener(OnDeleteCheckedChangeListener onCheckedChangeListener) {
              this.onCheckedChangeListener = onCheckedChangeListener;
       }

       /**
        * The record's chapter and chapter_num are both shown plus one; no text is written when the
        * book has no record.
        */
       private void initView(NewBookshelfDeleteAdapterBinding binding, Book book){
              binding.tvHorBookAuth.setText ( book.getName () );
              BookRecordBean bookRecord = BookRepository.getInstance ( getContext () ).getBookRecord ( book.getBook_uuid() );
              if (bookRecord != null) {
                     int chapter = bookRecord.getChapter ();
                     int difference =book.getChapter ().getChapter_num ()-chapter;
                     // E.g. chapter_num 9 with the record also at 9 shows "读完/10章".
                     if (difference==0){
                            binding.tvHorBookChapter.setText("读完/"+(book.getChapter ().getChapter_num ()+1)+"章");
                     }else {
                            if (chapter>0){
                                   // E.g. record chapter 2 of chapter_num 7 shows "3/8章".
                                   binding.tvHorBookChapter.setText (bookRecord.getChapter ()+1+"/"+(book.getChapter ().getChapter_num ()+1)+"章");

                            }else {
                                   // Reached when chapter is 0 or below: with 0 and chapter_num 7
                                   // this shows "0/8章", and because chapter is subtracted, a
                                   // record at -1 would show "0/9章".
                                   binding.tvHorBookChapter.setText ( "0/"+(book.getChapter ().getChapter_num ()+1-chapter)+"章");
                            }
                     }

              }

       }
}
