/*
 * A multi-type list item for search results whose getItemType returns the type code given at
 * construction, one of the five constants from AUTHOR to GENERORLABEL. Each constructor fills only
 * the fields for one kind of row: a book list, a guess list, an author brief, or a genre-or-label
 * list together with its result type and keyword. Every other field stays null or zero.
 */
package com.elsanex.perfectreader.ui.search.livedata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchNewBookResultBean implements MultiItemEntity {


    /**
     * Type codes returned by getItemType; the values must stay distinct, because the adapter tells
     * rows apart by them.
     */
    public static final int AUTHOR = 0;
    public static final int BOOKBEFOR = 1;
    public static final int GUESSBOOS = 2;
    public static final int BOOKAFTER = 3;
    public static final int GENERORLABEL = 4;

    private int fieldType;

    /**
     * Set only by the five-argument constructor or by setKeyword; null otherwise.
     */
    private String keyword;

    /**
     * Holds the resultBookType passed to the five-argument constructor, and zero for items built
     * any other way.
     */
    private int resultType;

    private List<SearchBookResult.BooksBean> books;

    private List<SearchCategoreResult.BooksBean> bookGenOrLabel;

    private List<SearchBookResult.BooksBean> bookGuessYouSearch;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchNewBookResultBean(int fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Fills books. The overload below takes the list first and fills bookGuessYouSearch instead,
     * so the order of the arguments decides which list is set.
     */
    public SearchNewBookResultBean(int fieldType, List<SearchBookResult.BooksBean> booksBean) {
        this.fieldType = fieldType;
        this.books = booksBean;
    }

    public SearchNewBookResultBean(List<SearchBookResult.BooksBean> bookGuessYouSearch, int fieldType) {
        this.fieldType = fieldType;
        this.bookGuessYouSearch = bookGuessYouSearch;
    }

    /**
     * Stores the type and the author brief; all three book lists stay null.
     */
    public SearchNewBookResultBean(int fieldType, AuthorBrief authorBrief, boolean authorHasBek) {
        this.fieldType = fieldType;
        this.authorBrief = authorBrief;
    }

    /**
     * Builds a genre-or-label row: stores the type, the result type, the list and the keyword, and
     * leaves books and authorBrief null.
     */
    public SearchNewBookResultBean(int fieldType, int resultBookType, List<SearchCategoreResult.BooksBean> genOrLabel, boolean showMore, String keyword) {
        this.fieldType = fieldType;
        this.resultType = resultBookType;
        this.bookGenOrLabel = genOrLabel;
        this.keyword = keyword;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    //作者信息
    private AuthorBrief authorBrief;

    public AuthorBrief getAuthorBrief() {
        return authorBrief;
    }

    public void setAuthorBrief(AuthorBrief authorBrief) {
        this.authorBrief = authorBrief;
    }

    public List<SearchBookResult.BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<SearchBookResult.BooksBean> books) {
        this.books = books;
    }

    public List<SearchCategoreResult.BooksBean> getBookGenOrLabel() {
        return bookGenOrLabel;
    }

    public void setBookGenOrLabel(List<SearchCategoreResult.BooksBean> bookGenOrLabel) {
        this.bookGenOrLabel = bookGenOrLabel;
    }

    public List<SearchBookResult.BooksBean> getBookGuessYouSearch() {
        return bookGuessYouSearch;
    }

    public void setBookGuessYouSearch(List<SearchBookResult.BooksBean> bookGuessYouSearch) {
        this.bookGuessYouSearch = bookGuessYouSearch;
    }

    @Override
    public int getItemType() {
        return fieldType;
    }
}
