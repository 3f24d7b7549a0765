/*
 * Implements ReaderDao on Room for BookMarkerBean rows. It supports insert-or-replace, delete by
 * uuid, listing a book's markers newest first, and fetching the marker for one book, chapter and
 * page. Writes wrap a prebuilt insertion or deletion adapter in a transaction. Reads bind
 * arguments to a pooled RoomSQLiteQuery, map cursor columns by name into the BookMarkerBean
 * constructor, and always close the cursor and release the statement in finally.
 */
package com.elsanex.perfectreader.ui.mine.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReaderDao_Impl implements ReaderDao {
    /**
     * Database used for the transactions and queries in every method.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfBookMarkerBean;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookMarkerBean;

    public ReaderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookMarkerBean = new EntityInsertionAdapter<BookMarkerBean>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts with an existing one is replaced instead of failing, so
                // saving the same marker again overwrites it; the placeholders 1–7 follow this
                // column order.
                return "INSERT OR REPLACE INTO `BookMarkerBean`(`uuid`,`chapterPos`,`pagePos`,`bookId`,`title`,`content`,`addTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookMarkerBean value) {
                // Null strings are bound as SQL NULL, since bindString cannot take null.
                if (value.uuid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uuid);
                }
                // The int positions are bound as longs, which SQLite stores as integers.
                stmt.bindLong(2, value.chapterPos);
                stmt.bindLong(3, value.pagePos);
                if (value.bookId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.bookId);
                }
                if (value.title == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.title);
                }
                if (value.content == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.content);
                }
                stmt.bindLong(7, value.addTime);
            }
        };
        this.__deletionAdapterOfBookMarkerBean = new EntityDeletionOrUpdateAdapter<BookMarkerBean>(__db) {
            @Override
            public String createQuery() {
                // Only uuid identifies the row; the other fields of the passed marker are ignored.
                return "DELETE FROM `BookMarkerBean` WHERE `uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BookMarkerBean value) {
                // A null uuid binds NULL, and "uuid = NULL" matches no row, so nothing is deleted.
                if (value.uuid == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.uuid);
                }
            }
        };
    }

    @Override
    public void insertMarker(BookMarkerBean marker) {
        // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
        // exception during insert rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBookMarkerBean.insert(marker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteMarker(BookMarkerBean marker) {
        __db.beginTransaction();
        try {
            // handle runs the DELETE for this marker; the affected-row count is not used.
            __deletionAdapterOfBookMarkerBean.handle(marker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BookMarkerBean> getBookMarkers(String bookId) {
        // Sorted by addTime descending, so the most recently added marker comes first.
        final String _sql = "SELECT * FROM BookMarkerBean WHERE bookId = ? ORDER BY addTime DESC";
        // Takes a pooled statement sized for one argument, which must be released; the finally
        // block does this.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null bookId, "bookId = NULL" is never true and the result is an empty list.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfChapterPos = _cursor.getColumnIndexOrThrow("chapterPos");
            final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
            final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
            // Sized to the row count up front to avoid resizing while rows are added.
            final List<BookMarkerBean> _result = new ArrayList<BookMarkerBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BookMarkerBean _item;
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final int _tmpChapterPos;
                _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
                final int _tmpPagePos;
                _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
                final String _tmpBookId;
                _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                // The constructor arguments follow the table's column order: uuid, chapterPos,
                // pagePos, bookId, title, content, addTime.
                _item = new BookMarkerBean(_tmpUuid,_tmpChapterPos,_tmpPagePos,_tmpBookId,_tmpTitle,_tmpContent,_tmpAddTime);
                _result.add(_item);
            }
            // Returns an empty list, never null, when no rows match.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BookMarkerBean getPageMarker(String bookId, int chapterPos, int pagePos) {
        // There is no ORDER BY or LIMIT, so if several rows match, moveToFirst returns whichever
        // one SQLite yields first.
        final String _sql = "SELECT * FROM BookMarkerBean WHERE bookId = ? AND chapterPos = ? AND pagePos = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null bookId matches nothing, so the method returns null.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapterPos);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pagePos);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
            final int _cursorIndexOfChapterPos = _cursor.getColumnIndexOrThrow("chapterPos");
            final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
            final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("addTime");
            final BookMarkerBean _result;
            // Reads only the first row; with no match the result is null.
            if(_cursor.moveToFirst()) {
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final int _tmpChapterPos;
                _tmpChapterPos = _cursor.getInt(_cursorIndexOfChapterPos);
                final int _tmpPagePos;
                _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
                final String _tmpBookId;
                _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                final long _tmpAddTime;
                _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result = new BookMarkerBean(_tmpUuid,_tmpChapterPos,_tmpPagePos,_tmpBookId,_tmpTitle,_tmpContent,_tmpAddTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the statement returns the pooled query only
            // after its results are no longer read.
            _cursor.close();
            _statement.release();
        }
    }
}
