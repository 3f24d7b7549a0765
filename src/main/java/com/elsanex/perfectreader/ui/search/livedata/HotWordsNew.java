/*
 * Holds one text field, word, with a getter and a setter; it starts as null.
 */
package com.elsanex.perfectreader.ui.search.livedata;

/**
 * A hot search word (search/v2/words).
 */
public class HotWordsNew {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
