/*
 * Every value is a JSON string under a key made of a prefix and the book id, so one book's
 * chapters or record can be read, replaced or removed without touching the others. Gson turns
 * BookChapterBean lists and BookRecordBean objects into these strings and back. commit blocks
 * until the file is written and apply writes in the background, but both update the in-memory
 * values at once, so a read right after either sees the new data.
 */
package com.elsanex.perfectreader.book.novel.page;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * The reader's local store: the chapter lists of collected books and the reading records (as JSON
 * in the file "book_repository", keyed by book id) and the chapter texts (files in
 * FileUtils.sdcardPathDir, one folder a book, one file a chapter title). The "WithAsync" saves
 * hand the write to disk to the background; the others write at once.
 */
public class BookRepository {

    private static final String SHARED_NAME = "book_repository";
    /**
     * Full keys are prefix plus book id, for example chapters_42 and record_42.
     */
    private static final String KEY_CHAPTERS = "chapters_";
    private static final String KEY_RECORD = "record_";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private BookRepository(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static BookRepository getInstance(Context context) {
        // A new wrapper on each call; getSharedPreferences gives the same in-memory preferences
        // for the same name, so all wrappers share state.
        return new BookRepository(context);
    }

    // ---- collected books ----

    /**
     * Adds the book's chapters, when it has them, to those stored: a chapter with a stored one's
     * link replaces it, the others follow. deleteBookChapter first makes it a replacement.
     */
    public void saveCollBooks(CollBookBean bean) {
        // commit writes synchronously and blocks the calling thread until the file is written.
        putCollBook(bean).commit();
    }

    public void saveCollBooksWithAsync(CollBookBean bean) {
        putCollBook(bean).apply();
    }

    public void saveCollBookWithAsync(CollBookBean bean) {
        // Same behaviour as saveCollBooksWithAsync.
        putCollBook(bean).apply();
    }

    private SharedPreferences.Editor putCollBook(CollBookBean bean) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // A bean with no chapter list leaves the stored chapters untouched and the returned editor
        // empty.
        if (bean.getBookChapters() != null) {
            Map<String, BookChapterBean> chapters = new LinkedHashMap<>();
            // Stored chapters go in first, so they keep their order, and a LinkedHashMap keeps a
            // key's first position when it is put again: stored [a, b, c] plus new [b, d] gives
            // [a, b(new), c, d].
            for (BookChapterBean chapter : getBookChapters(bean.get_id())) {
                chapters.put(chapter.getLink(), chapter);
            }
            for (BookChapterBean chapter : bean.getBookChapters()) {
                chapters.put(chapter.getLink(), chapter);
            }
            // Only the map's values are written, so the JSON is a plain list that getBookChapters
            // reads back as a List<BookChapterBean>.
            editor.putString(KEY_CHAPTERS + bean.get_id(), mGson.toJson(chapters.values()));
        }
        return editor;
    }

    // ---- chapters ----

    /**
     * Replaces the stored chapters of the books the chapters belong to.
     */
    public void saveBookChaptersWithAsync(List<BookChapterBean> chapters) {
        // Empty input is ignored, so this can't clear a book's chapters; there would be no first
        // chapter to take the book id from.
        if (chapters.isEmpty()) {
            return;
        }
        // The whole list is stored under the first chapter's book id only, replacing what was
        // there without merging.
        mPreferences.edit().putString(KEY_CHAPTERS + chapters.get(0).getBookId(), mGson.toJson(chapters)).apply();
    }

    public List<BookChapterBean> getBookChapters(String bookId) {
        // Gson returns null for a null string, which is what getString gives when the key is
        // missing.
        List<BookChapterBean> chapters = mGson.fromJson(mPreferences.getString(KEY_CHAPTERS + bookId, null),
                new TypeToken<List<BookChapterBean>>() {
                }.getType());
        // Never null: a book with nothing stored yields an empty list.
        return chapters != null ? chapters : new ArrayList<>();
    }

    /**
     * The stored chapters in reading order, read when subscribed; empty when there are none.
     */
    public Single<List<BookChapterBean>> getBookChaptersInRx(String bookId) {
        // fromCallable defers the read until subscription and runs it on whatever scheduler the
        // caller subscribes on.
        return Single.fromCallable(() -> getBookChapters(bookId));
    }

    public void deleteBookChapter(String bookId) {
        // Removes only the chapter list; the reading record and the chapter text files stay.
        mPreferences.edit().remove(KEY_CHAPTERS + bookId).apply();
    }

    // ---- reading records ----

    public BookRecordBean getBookRecord(String bookId) {
        // Null when no record was saved for the book.
        return mGson.fromJson(mPreferences.getString(KEY_RECORD + bookId, null), BookRecordBean.class);
    }

    public void saveBookRecord(BookRecordBean record) {
        // Overwrites any earlier record of the same book.
        mPreferences.edit().putString(KEY_RECORD + record.getBookId(), mGson.toJson(record)).commit();
    }

    public void deleteBookRecord(String bookId) {
        mPreferences.edit().remove(KEY_RECORD + bookId).commit();
    }

    // ---- chapter texts ----

    /**
     * Writes a chapter's text to its file; a text that can't be written is left out.
     */
    public void saveChapterInfo(String bookId, String chapterName, String content) {
        // getChapterFile makes the book's folder if it is missing, so the write has a directory to
        // go into.
        File file = FileUtils.getChapterFile(bookId, chapterName);
        // The writer is closed even when write fails; the text is written as UTF-8, the charset
        // NetPageLoader reads it with.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content);
        } catch (IOException e) {
            // A half-written file is removed so that hasChapterData, which only checks existence,
            // does not take it for a complete chapter.
            file.delete();
        }
    }
}
