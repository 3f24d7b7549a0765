/*
 * Mutable holders for one genre or label page: the header data (name, intro, count), a page of
 * BooksBean, and moduleList, whose modules each hold cover-only entries. Every field is private
 * and reached through a getter and setter pair that neither checks nor copies. A field the parsed
 * JSON leaves out keeps its Java default: null for objects and lists, 0 for count and the scores,
 * and null for lastChapter.
 */
package com.elsanex.perfectreader.ui.search.livedata;

import java.util.List;

/**
 * Books of a genre or label (search/v1/category): its name, introduction and number of works, the
 * page of books, and moduleList, whose entries give the covers of the search header (entry 0 for a
 * label, entry 1 for a genre).
 */
public class SearchCategoreResult {

    private String name;
    private String intro;
    /**
     * The total number of works. It can exceed books.size(), because books holds only one page.
     */
    private int count;
    /**
     * Null when unset, so check it before iterating.
     */
    private List<BooksBean> books;
    /**
     * Read by position, so a list with fewer than two entries has no genre entry. Check the size
     * before calling get(1).
     */
    private List<ModuleListBean> moduleList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * A book of the genre or label; newScore is the rating, userScore the reader count.
     */
    public static class BooksBean {

        /**
         * Has the same fields as the author-page book plus newScore and userScore. The two types
         * are unrelated, so a bean of one cannot be passed as the other.
         */
        private String bookId;
        private String name;
        private String author;
        private String description;
        private String imgUrl;
        private List<String> labels;
        private String updateStatus;
        /**
         * Both scores are 0.0 when unset. They are doubles, so a rating keeps its fraction.
         */
        private double newScore;
        private double userScore;
        /**
         * Null when the answer has no last chapter.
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

        public double getUserScore() {
            return userScore;
        }

        public void setUserScore(double userScore) {
            this.userScore = userScore;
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
             * 0 when unset, which is below the range that starts at 1.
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

    /**
     * A module of covers.
     */
    public static class ModuleListBean {

        /**
         * Inside ModuleListBean, the name BooksBean means the nested cover class below, not the
         * outer book class. The inner declaration shadows the outer one, so this is a list of
         * covers.
         */
        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        public void setBooks(List<BooksBean> books) {
            this.books = books;
        }

        /**
         * A cover.
         */
        public static class BooksBean {

            /**
             * The only field, so a cover carries no book id or name.
             */
            private String coverUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }
        }
    }
}
