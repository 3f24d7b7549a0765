/*
 * Drives the bookshelf grid over Book items in normal and delete-selection modes. In edit mode a
 * selection flag on each Book and two parallel lists, of uuids and of Book objects, record what is
 * chosen. Tapping a row and toggling its checkbox both update all three and report the change to
 * an OnDeleteCheckedChangeListener. selectAll and selectNone change the same state in bulk, and
 * the getters hand the live lists to the caller. initView fills the title, latest-chapter and
 * progress texts on every bind.
 */
package com.elsanex.perfectreader.ui.bookshelf.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.base.BaseAdapter;
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.databinding.BookshelfAdapterBinding;
import com.elsanex.perfectreader.ui.listener.OnDeleteCheckedChangeListener;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BookshelvesRoomAdapter extends BaseAdapter<Book> {
    /**
     * Optional callback told of each selection change; while null, changes are only recorded.
     */
    private OnDeleteCheckedChangeListener onCheckedChangeListener;
    private boolean isEdit=false;
    /**
     * Created only by the edit constructor when given true; holds uuids of selected books, in step
     * with deleteBooks and free of duplicates.
     */
    private ArrayList<String>deleteIds;
    private ArrayList<Book>deleteBooks;



    /**
     * Non-edit adapter: no selection lists and no item click handling.
     */
    public BookshelvesRoomAdapter(List<Book> data) {
        super(R.layout.bookshelf_adapter, data);
    }

    public BookshelvesRoomAdapter(boolean isEdit, List<Book> data) {
        super(R.layout.bookshelf_adapter, data);
        this.isEdit=isEdit;
        if (isEdit){
            deleteIds=new ArrayList<>();
            deleteBooks=new ArrayList<>();
        }
        // A row tap flips the book's flag and adds or removes its uuid and object together; the
        // contains check keeps a repeated select from adding a duplicate.
        setOnItemClickListener((adapter, view, position) -> {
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
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(view, mData.isDeleteSelected(), position);
            }
            //刷新列表
            Log.e("编辑", "点击下边的书ID: " +deleteIds);

            // Rebinds every row so each checkbox redraws from its flag; convert detaches the
            // listener before setChecked, so this redraw does not report the change again.
            notifyDataSetChanged();
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Book bookshelf) {
        BookshelfAdapterBinding binding = (BookshelfAdapterBinding) baseViewHolder.getBinding();
        if (binding != null) {
            binding.setBookshelf(bookshelf);
            binding.setTransformations(new Transformation[] {
                    new CenterCrop(),
                    new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.bookshelf_new_book_cover_radius), 0)
            });

            if (isEdit){
                binding.chbDelete.setVisibility (View.VISIBLE);
                // Clearing first matters: setChecked on a recycled view would otherwise fire the
                // listener captured for the previous book and change that book's selection.
                binding.chbDelete.setOnCheckedChangeListener ( null );
                if (bookshelf.isDeleteSelected ()){
                    binding.chbDelete.setChecked ( true );
                }else {
                    binding.chbDelete.setChecked ( false );
                }
                // Mirrors the tap path: flag, both lists, then the callback with the holder's
                // current layout position.
                binding.chbDelete.setOnCheckedChangeListener ( (buttonView, isChecked) -> {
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
                        //这里返回的是选择书籍的位置
                        onCheckedChangeListener.onCheckedChanged(buttonView, isChecked, baseViewHolder.getLayoutPosition());
                    }
                } );

            }else {
                // INVISIBLE still reserves the checkbox's space, and the empty listener replaces
                // any edit-mode listener left on a recycled view.
                binding.chbDelete.setVisibility (View.INVISIBLE);
                binding.chbDelete.setOnCheckedChangeListener ( new CompoundButton.OnCheckedChangeListener () {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    }
                } );
            }


                }
                // Text fields are filled on every bind, in either mode.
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
     * ArrayList.remove drops the first match and does nothing when the entry is absent, so each
     * book is cleared without a contains check.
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
     * Returns the adapter's own list, not a copy, so later selections change what the caller
     * holds; it is null on a non-edit adapter.
     */
    public ArrayList<String>getDeleteIds(){
        return deleteIds;
    }

    public ArrayList<Book> getDeleteBooks() {
        return deleteBooks;
    }

    public void setOnDeleteCheckedChangeListener(OnDeleteCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    private void initView(BookshelfAdapterBinding binding, Book book){
        binding.tvBookTitle.setText ( book.getName () );

        String s = book.getChapter ().getChapter_name ();
        String updateTime = book.getChapter ().getUpdateTime ();
        // Same rule as the bottom shelf: year and month ages and day counts above 7 show only the
        // chapter name; other ages get the time and "更新•" prefix.
        String dateBeforeNow = DateUtils.getDateBeforeNow ( Long.parseLong ( updateTime ) );
        if (dateBeforeNow.contains ( "年前" )||dateBeforeNow.contains ( "个月前" )){
            binding.tvReadUpdate.setText ( s );
        }else {
            if (dateBeforeNow.contains ( "天前" )){
                // E.g. "5天前" loses its two-character suffix to leave 5, which is within the week.
                String substring = dateBeforeNow.substring ( 0, dateBeforeNow.length () - 2 );
                if (Integer.parseInt ( substring )>7){
                    binding.tvReadUpdate.setText ( s );
                }else {
                    binding.tvReadUpdate.setText ( DateUtils.getDateBeforeNow ( Long.parseLong ( updateTime ) ) + "更新•" + s );
                }

            }else {
                binding.tvReadUpdate.setText ( DateUtils.getDateBeforeNow ( Long.parseLong ( updateTime ) ) + "更新•" + s );

            }
        }

        // Progress compares the record's chapter with chapter_num; no progress text is written
        // here when there is no record.
        BookRecordBean bookRecord = BookRepository.getInstance ( getContext () ).getBookRecord ( book.getBook_uuid() );
        if (bookRecord != null) {
            int chapter = bookRecord.getChapter ();
            int difference =book.getChapter ().getChapter_num ()-chapter;
            // Equal values mean the end is reached, e.g. 11 and 11 show "读完 12章"; a record at
            // chapter 0 short of the end shows unread.
            if (difference==0){
                binding.tvBookUpdate.setText("读完 "+(chapter+1)+"章");
            }else {
                if (chapter>0){
                    binding.tvBookUpdate.setText ( String.format ( getContext().getString ( R.string.bookshelf_read_unit_cha_unread_unit_cha )
                            , (chapter + 1), book.getChapter ().getChapter_num ()-chapter ) );

                }else {
                    binding.tvBookUpdate.setText ( "未读");
                }
            }

        }
    }
}
