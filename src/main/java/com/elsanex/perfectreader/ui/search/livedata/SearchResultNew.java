/*
 * Pairs a word with an int type. Nothing here checks either one: word starts as null, and type
 * starts at 0 and is not limited to the four kinds.
 */
package com.elsanex.perfectreader.ui.search.livedata;

/**
 * A search suggestion (search/v2/fancy): the word and its kind, 0 book name, 1 author, 2 genre, 3
 * label.
 */
public class SearchResultNew {

    private String word;
    private int type;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
