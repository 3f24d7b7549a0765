/*
 * Element type of CreateBookListBean's books list: six string fields passed through unchanged,
 * each null until set.
 */
package com.elsanex.perfectreader.ui.mine.livedata;

/**
 * A book of a user book list.
 */
public class BooksBean {

    /**
     * The book's id as a string; nothing here ties it to the uuid columns of the local Book table.
     */
    private String bookId;
    private String name;
    private String author;
    private String description;
    private String subGenre;
    private String imgUrl;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubGenre() {
        return subGenre;
    }

    public void setSubGenre(String subGenre) {
        this.subGenre = subGenre;
    }

    /**
     * May be null, so code showing the cover must handle a missing url.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
