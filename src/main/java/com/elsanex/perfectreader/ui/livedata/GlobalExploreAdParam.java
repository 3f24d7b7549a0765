/*
 * Plain holder for one string ad code and two int values, chapter and space, each with a getter
 * and setter.
 */
package com.elsanex.perfectreader.ui.livedata;

public class GlobalExploreAdParam {

    private String  adCode;

    private int     chapter;

    /**
     * Both int fields default to 0 until their setters are called.
     */
    private int     space;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

}
