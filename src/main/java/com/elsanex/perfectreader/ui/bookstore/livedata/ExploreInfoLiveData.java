/*
 * Holds one feed card so it can sit in a multi-type list and in hash-based collections.
 * getItemType answers 0, and equality and hashing look at id alone. The other fields, the collect
 * mark included, take no part in either.
 */
package com.elsanex.perfectreader.ui.bookstore.livedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;

import java.util.List;
import java.util.Objects;

/**
 * A card of the explore feed (feed/v1): an article with a cover image, or else with its first
 * book. isCollect is the local collect mark. Two cards with the same id are equal, so a page that
 * brings nothing new is recognised.
 */
public class ExploreInfoLiveData implements MultiItemEntity {

    private String id;
    private String useId;
    private String userName;
    private String userAvatar;
    private String image;
    private String title;
    private String digest;
    private int storeCount;
    private List<BookDetailLiveData> books;

    /**
     * Kept only on this object and left out of equals, so a collected and an uncollected copy of
     * the same card are equal.
     */
    private boolean isCollect;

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

    public List<BookDetailLiveData> getBooks() {
        return books;
    }

    public void setBooks(List<BookDetailLiveData> books) {
        this.books = books;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    @Override
    public int getItemType() {
        // BookshelfAdView answers 1, so 0 keeps feed cards apart from ad rows in a shared adapter.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two cards with null ids are equal, because Objects.equals treats two nulls as equal.
        // Subclasses also pass the instanceof test, so equality can hold across them.
        return this == o || (o instanceof ExploreInfoLiveData && Objects.equals(id, ((ExploreInfoLiveData) o).id));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same id gives the same hash, and a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
