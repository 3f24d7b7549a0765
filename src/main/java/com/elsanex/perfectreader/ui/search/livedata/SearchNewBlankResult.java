/*
 * A multi-type list item whose getItemType returns its type code, HOTSECCH or GOODBOOK. It can
 * carry a list of books and a list of HotWordsNew entries. The three constructors differ only in
 * which of these lists they set, and any list that is not passed stays null.
 */
package com.elsanex.perfectreader.ui.search.livedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchNewBlankResult implements MultiItemEntity {

    public static final int HOTSECCH = 0;
    public static final int GOODBOOK = 1;

    private int fieldType;

    private List<SearchBookResult.BooksBean> books;
    //热搜
    private List<HotWordsNew> HotWordsNew;

    public List<com.elsanex.perfectreader.ui.search.livedata.HotWordsNew> getHotWordsNew() {
        return HotWordsNew;
    }

    public void setHotWordsNew(List<com.elsanex.perfectreader.ui.search.livedata.HotWordsNew> hotWordsNew) {
        HotWordsNew = hotWordsNew;
    }

    /**
     * Sets only the type, so books and HotWordsNew stay null until their setters are called.
     */
    public SearchNewBlankResult(int fieldtype) {
        this.fieldType = fieldtype;
    }

    /**
     * Sets the books list and the type; the hot words list stays null.
     */
    public SearchNewBlankResult(List<SearchBookResult.BooksBean> booksBean, int fieldType) {
        this.books = booksBean;
        this.fieldType = fieldType;
    }

    /**
     * Stores both lists by reference as passed, without copying them.
     */
    public SearchNewBlankResult(List<SearchBookResult.BooksBean> booksBean, int fieldType, List<com.elsanex.perfectreader.ui.search.livedata.HotWordsNew> hotWordsNews) {
        this.books = booksBean;
        this.fieldType = fieldType;
        this.HotWordsNew = hotWordsNews;
    }

    public List<SearchBookResult.BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<SearchBookResult.BooksBean> books) {
        this.books = books;
    }

    @Override
    public int getItemType() {
        return fieldType;
    }


}
