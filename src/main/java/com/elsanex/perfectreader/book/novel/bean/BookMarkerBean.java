/*
 * Room entity for one bookmark keyed by uuid; chapterPos and pagePos locate it in the book, and
 * title, content and addTime are stored alongside.
 */
package com.elsanex.perfectreader.book.novel.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A bookmark of the reader (table BookMarkerBean of reader.db, read and written by ReaderDao_Impl
 * through the public fields and the all-fields constructor). Two markers are equal when their
 * uuid, the primary key, is equal, so a row read back from the table finds the one shown in the
 * list.
 */
@Entity
public class BookMarkerBean {

    @PrimaryKey
    @NonNull
    public String uuid;
    public int chapterPos;
    public int pagePos;
    public String bookId;
    public String title;
    public String content;
    public long addTime;

    public BookMarkerBean(@NonNull String uuid, int chapterPos, int pagePos, String bookId,
                          String title, String content, long addTime) {
        this.uuid = uuid;
        this.chapterPos = chapterPos;
        this.pagePos = pagePos;
        this.bookId = bookId;
        this.title = title;
        this.content = content;
        this.addTime = addTime;
    }

    @Override
    public boolean equals(Object o) {
        // Only uuid is compared, so two markers with different positions but the same uuid are
        // equal and a HashSet keeps just one of them.
        return this == o || (o instanceof BookMarkerBean && Objects.equals(uuid, ((BookMarkerBean) o).uuid));
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, which keeps hash-based collections
        // consistent with equals.
        return Objects.hashCode(uuid);
    }
}
