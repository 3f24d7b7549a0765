/*
 * A plain holder of two strings, filled by the setters or a JSON reader and read back unchanged
 * through the getters; both fields stay null until set.
 */
package com.elsanex.perfectreader.ui.category.bean;

/**
 * A category of the category tab (page/v2/genre, page/v2/genre/recommend): the name shown and the
 * genre key searched.
 */
public class TagBean {

    private String name;
    private String genre;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
}
