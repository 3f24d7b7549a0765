/*
 * Plain holder of one explore article, filled through setters and read through getters. It has the
 * same card fields as ExploreInfoLiveData, plus content and createTime.
 */
package com.elsanex.perfectreader.ui.bookstore.livedata;

import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;

import java.util.List;

/**
 * An explore article (feed/v1/{id}): the card fields, its text (a line ##<bookId>## shows that
 * book of books) and createTime in epoch milliseconds.
 */
public class ExploreDetailLiveData {

    /**
     * Unlike ExploreInfoLiveData, this class defines no equals, so two instances with the same id
     * count as different objects in collections.
     */
    private String id;
    private String useId;
    private String userName;
    private String userAvatar;
    private String image;
    private String title;
    private String digest;
    /**
     * Defaults to 0 when unset.
     */
    private int storeCount;
    /**
     * Not parsed here: the ##<bookId>## markers stay in the string, and matching them to entries
     * of books is left to whoever reads this field.
     */
    private String content;
    /**
     * A long, because epoch milliseconds outgrow an int in under 25 days. It is 0 when unset.
     */
    private long createTime;
    /**
     * Null when unset, so callers must check it before walking the list.
     */
    private List<BookDetailLiveData> books;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<BookDetailLiveData> getBooks() {
        return books;
    }

    public void setBooks(List<BookDetailLiveData> books) {
        this.books = books;
    }
}
