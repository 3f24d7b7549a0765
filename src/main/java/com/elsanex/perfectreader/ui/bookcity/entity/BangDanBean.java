/*
 * Mutable bean for one ranked book, with each field behind a getter and setter. It holds text
 * fields, labels, a rating, two optional reader counts, and a latest-chapter bean that carries
 * only its serial number.
 */
package com.elsanex.perfectreader.ui.bookcity.entity;

import java.util.List;

/**
 * A book of a ranking (page/v2/rank/{from}): newScore is the rating, rankUserScore and
 * rankBookUserScore the reader counts the heat and follow boards show.
 */
public class BangDanBean {

    private String bookId;
    private String name;
    private String author;
    private String description;
    private String imgUrl;
    /**
     * Null until set, so code that iterates the labels needs a null check first.
     */
    private List<String> labels;
    /**
     * The raw string as received, so any value passes through without being checked.
     */
    private String updateStatus;
    /**
     * A primitive, so a rating that is never set reads 0.0 rather than null.
     */
    private double newScore;
    /**
     * A boxed Double, unlike the primitive counts in BookDetailLiveData, so an absent count stays
     * null; unboxing one into a double without a check throws NullPointerException.
     */
    private Double rankUserScore;
    private Double rankBookUserScore;
    /**
     * Null until set, so reading its serial number needs a null check on this reference first.
     */
    private LastChapterBean lastChapter;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public double getNewScore() {
        return newScore;
    }

    public void setNewScore(double newScore) {
        this.newScore = newScore;
    }

    public Double getRankUserScore() {
        return rankUserScore;
    }

    public void setRankUserScore(Double rankUserScore) {
        this.rankUserScore = rankUserScore;
    }

    public Double getRankBookUserScore() {
        return rankBookUserScore;
    }

    public void setRankBookUserScore(Double rankBookUserScore) {
        this.rankBookUserScore = rankBookUserScore;
    }

    public LastChapterBean getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(LastChapterBean lastChapter) {
        this.lastChapter = lastChapter;
    }

    /**
     * The latest chapter; serialNumber counts from 1.
     */
    public static class LastChapterBean {

        /**
         * Defaults to 0 when never set, a value no real chapter has because numbering starts at 1.
         */
        private int serialNumber;

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
