/*
 * A multi-type list item whose getItemType returns the type code fixed at construction,
 * GUESSYOULIKE or OTHERSAME. It carries two book lists, read through getBooksYouLike and
 * getBooksOthorSame. The one-argument constructor leaves both lists null.
 */
package com.elsanex.perfectreader.ui.search.livedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchEmptyBookResultBean implements MultiItemEntity {

    public static final int GUESSYOULIKE = 0;
    public static final int OTHERSAME = 1;

    private int fieldType;


    /**
     * Assigns the given lists directly without copying them, so later changes to those lists show
     * through the getters.
     */
    public SearchEmptyBookResultBean(int fieldType, List<SearchBookResult.BooksBean> books, List<SearchBookResult.BooksBean> otherBooks) {
        this.fieldType = fieldType;
        this.guessYouLike = books;
        this.booksOthorSame = otherBooks;
    }

    public SearchEmptyBookResultBean(int fieldType) {
        this.fieldType = fieldType;
    }

    //猜你喜欢
    private List<SearchBookResult.BooksBean> guessYouLike;
    private List<SearchBookResult.BooksBean> booksOthorSame;

    private List<String> suggests;

    /**
     * Returns the guessYouLike field; it is null when the item was built with the type-only
     * constructor.
     */
    public List<SearchBookResult.BooksBean> getBooksYouLike() {
        return guessYouLike;
    }

    public void setBooksYouLike(List<SearchBookResult.BooksBean> guessYouLike) {
        this.guessYouLike = guessYouLike;
    }

    public List<SearchBookResult.BooksBean> getBooksOthorSame() {
        return booksOthorSame;
    }

    public void setBooksOthorSame(List<SearchBookResult.BooksBean> booksOthorSame) {
        this.booksOthorSame = booksOthorSame;
    }

    @Override
    public int getItemType() {
        return this.fieldType;
    }
}
