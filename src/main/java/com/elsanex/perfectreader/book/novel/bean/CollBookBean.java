/*
 * Two genBean factories copy what the reader needs from either a collected Book or a
 * BookDetailLiveData; they differ only in where the chapter count comes from. The Parcel
 * constructor reads eight fields back in exactly the order writeToParcel writes them, so a new
 * field has to be added to both in the same place. A bean rebuilt from a parcel has a null chapter
 * list until setBookChapters is called.
 */
package com.elsanex.perfectreader.book.novel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.List;

/**
 * A book as the reader opens it, built from the app's own book objects by genBean. It travels to
 * ReadActivity as a Parcelable; the chapter list is not parcelled, the reader loads it (from
 * BookRepository or the server) and sets it. Books come from the server, so isLocal is false, and
 * isUpdate is true: the reader fetches the catalogue when it opens the book.
 */
public class CollBookBean implements Parcelable {

    private String _id;
    private String title;
    private String author;
    private String genre;
    private String img;
    /**
     * Starts true and is parcelled, so a receiver keeps whatever the sender set with setUpdate.
     */
    private boolean isUpdate = true;
    /**
     * Null from both genBean factories; only setLastRead fills it.
     */
    private String lastRead;
    private int chaptersCount;
    /**
     * Not parcelled, so it is lost when the bean is passed on; BookRepository.putCollBook skips
     * the chapter merge while it is null.
     */
    private List<BookChapterBean> bookChapters;

    public CollBookBean() {
    }

    public static CollBookBean genBean(Book book) {
        CollBookBean bean = new CollBookBean();
        bean._id = book.getBook_uuid();
        bean.title = book.getName();
        bean.author = book.getAuthor();
        bean.genre = book.getGenre();
        bean.img = book.getImg();
        // Taken from the book's chapter summary; a book without one counts as 0 chapters.
        bean.chaptersCount = book.getChapter() != null ? book.getChapter().getChapter_num() : 0;
        return bean;
    }

    public static CollBookBean genBean(BookDetailLiveData book) {
        CollBookBean bean = new CollBookBean();
        bean._id = book.getBookId();
        bean.title = book.getName();
        bean.author = book.getAuthor();
        bean.genre = book.getGenre();
        bean.img = book.getImgUrl();
        // The last chapter's serial number stands as the count: a last chapter numbered 120 gives
        // chaptersCount 120, and no last chapter gives 0.
        bean.chaptersCount = book.getLastChapter() != null ? book.getLastChapter().getSerialNumber() : 0;
        return bean;
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getGenre() {
        return genre;
    }

    public String getImg() {
        return img;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Fixed false; no bean can be marked local.
     */
    public boolean isLocal() {
        return false;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    protected CollBookBean(Parcel in) {
        _id = in.readString();
        title = in.readString();
        author = in.readString();
        genre = in.readString();
        img = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isUpdate = in.readByte() != 0;
        lastRead = in.readString();
        chaptersCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field; bookChapters is left out.
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(genre);
        dest.writeString(img);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeString(lastRead);
        dest.writeInt(chaptersCount);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds beans from a parcel.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };
}
