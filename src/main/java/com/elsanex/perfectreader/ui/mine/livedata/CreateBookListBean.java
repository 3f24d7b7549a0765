/*
 * Puts server fields and two screen-only flags on one object, so a list can be marked in an edit
 * screen without a separate wrapper. Getters and setters pass values through unchanged.
 */
package com.elsanex.perfectreader.ui.mine.livedata;

import java.util.List;

/**
 * A user book list (user/v1/item): id, name, number of books, type and, in the detail, the books.
 * Lists of the server have a type other than 0; the screens use type 0 for their own "create a
 * list" row. check and deleteSelect are the marks of the edit screens.
 */
public class CreateBookListBean {

    private String id;
    private String name;
    /**
     * An int that defaults to 0, the same value that marks the create row. A server list missing
     * its type key would therefore read as that row.
     */
    private int type;
    private int count;
    /**
     * A separate field from count, so count need not equal books.size(); books stays null until
     * set.
     */
    private List<BooksBean> books;

    private boolean check;
    private boolean deleteSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public void setBooks(List<BooksBean> books) {
        this.books = books;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDeleteSelect(boolean deleteSelect) {
        this.deleteSelect = deleteSelect;
    }
}
