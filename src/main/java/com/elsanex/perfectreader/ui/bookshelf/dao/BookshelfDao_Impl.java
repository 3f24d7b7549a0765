/*
 * Stores, updates, looks up and deletes bookshelf entries in a Room-backed SQLite Book table,
 * mapping each row to a Book that may carry an embedded LastChapter. The constructor prepares four
 * reusable writers against the shared RoomDatabase: an insert adapter and an update adapter that
 * bind 25 Book columns, and two single-key delete statements. Every write method runs its
 * statement inside a begin, mark-successful, end transaction, so an exception before the success
 * mark rolls the change back. Each read acquires a pooled query, maps cursor rows by column name,
 * and closes the cursor and releases the query in finally. All four reads filter on type = 3, and
 * the two list deletes build an IN clause sized to the argument list at call time.
 */
package com.elsanex.perfectreader.ui.bookshelf.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once in the constructor. The column lists in the SQL strings, the
 * bind indices and the cursor reads below must change together whenever Book or LastChapter gains,
 * loses or reorders a stored field.
 */
public final class BookshelfDao_Impl implements BookshelfDao {
  /**
   * Every statement, query and transaction in this class goes through this database. The adapters
   * and shared statements are built against the same instance, so their writes join the
   * transactions opened by the methods below.
   */
  private final RoomDatabase __db;

  /**
   * Binds one Book to the 25-placeholder INSERT; only insertBook uses it.
   */
  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  /**
   * Binds one Book to the UPDATE keyed on uuid; only updateBook uses it.
   */
  private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  /**
   * Single-row delete on Book by uuid, reused across deleteBookshelf calls through acquire and
   * release rather than compiled each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookshelf;

  /**
   * Delete on LastChapter by chapter_book_uuid, reused across deleteBookshelfChapter calls in the
   * same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookshelfChapter;

  /**
   * Only creates the adapter and statement objects. The SQL each one returns from createQuery is
   * compiled by Room when the object is first acquired, so a malformed query surfaces on first
   * use, not here.
   */
  public BookshelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text and bind fills it from one Book each time insert runs.
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate key, abort this statement and
        // raise an exception instead of replacing or skipping the row. The 25 column names map in
        // order onto bind indices 1 to 25 below.
        return "INSERT OR ABORT INTO `Book`(`sort`,`uuid`,`book_uuid`,`book_source_id`,`name`,`img`,`desc`,`author`,`genre`,`type`,`add_time`,`collect_uuid`,`book_list_uuid`,`read_chapter_count`,`update_status`,`version`,`isUpdate`,`itemType`,`chapter_sort`,`chapter_uuid`,`chapter_book_uuid`,`chapter_name`,`chapter_num`,`wordCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per inserted Book with the shared statement. Each of the 25 indices is bound
      // on every call, either to a value or to NULL, so no slot can keep a value bound for an
      // earlier book.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Primitive getters bind directly; each object getter is null-checked first, because a
        // null must be written with bindNull rather than passed to bindString.
        stmt.bindLong(1, value.getSort());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getBook_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBook_uuid());
        }
        if (value.getBook_source_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBook_source_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGenre());
        }
        // type, read_chapter_count, version, isUpdate and itemType are bound as integers, and the
        // read methods restore each of them with getInt.
        stmt.bindLong(10, value.getType());
        if (value.getAdd_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdd_time());
        }
        if (value.getCollect_uuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCollect_uuid());
        }
        if (value.getBook_list_uuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBook_list_uuid());
        }
        stmt.bindLong(14, value.getRead_chapter_count());
        if (value.getUpdateStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateStatus());
        }
        stmt.bindLong(16, value.getVersion());
        // isUpdate goes through bindLong, so its getter yields a number rather than a boolean, and
        // every query reads it back with getInt.
        stmt.bindLong(17, value.isUpdate());
        stmt.bindLong(18, value.getItemType());
        // The embedded chapter fills columns 19 to 25. It is read once into a local so the null
        // test and the seven binds all see the same object.
        final LastChapter _tmpChapter = value.getChapter();
        if (_tmpChapter != null) {
          // When a chapter is present, chapter_sort, chapter_num and wordCount are always bound as
          // numbers. At least these three columns are therefore non-null, so a later read rebuilds
          // a LastChapter even if all of its string fields were null.
          stmt.bindLong(19, _tmpChapter.getChapter_sort());
          if (_tmpChapter.getChapter_uuid() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpChapter.getChapter_uuid());
          }
          if (_tmpChapter.getChapter_book_uuid() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpChapter.getChapter_book_uuid());
          }
          if (_tmpChapter.getChapter_name() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpChapter.getChapter_name());
          }
          stmt.bindLong(23, _tmpChapter.getChapter_num());
          stmt.bindLong(24, _tmpChapter.getWordCount());
          if (_tmpChapter.getUpdateTime() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpChapter.getUpdateTime());
          }
        } else {
          // Example: inserting a Book whose getChapter() returns null stores NULL in chapter_sort
          // through updateTime. queryBook then finds all seven columns null and returns that Book
          // with a null chapter, so the absent chapter round-trips.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Same pattern as the insert adapter: createQuery gives the SQL, and bind fills it from the
    // Book passed to handle.
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT raises on a constraint clash. Every column is rewritten, uuid included, on the
        // row whose uuid equals placeholder 26. If no row matches, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `Book` SET `sort` = ?,`uuid` = ?,`book_uuid` = ?,`book_source_id` = ?,`name` = ?,`img` = ?,`desc` = ?,`author` = ?,`genre` = ?,`type` = ?,`add_time` = ?,`collect_uuid` = ?,`book_list_uuid` = ?,`read_chapter_count` = ?,`update_status` = ?,`version` = ?,`isUpdate` = ?,`itemType` = ?,`chapter_sort` = ?,`chapter_uuid` = ?,`chapter_book_uuid` = ?,`chapter_name` = ?,`chapter_num` = ?,`wordCount` = ?,`updateTime` = ? WHERE `uuid` = ?";
      }

      // Indices 1 to 25 mirror the insert binding exactly, so the SET list must keep the same
      // column order as the insert column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        stmt.bindLong(1, value.getSort());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getBook_uuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBook_uuid());
        }
        if (value.getBook_source_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBook_source_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getImg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDesc());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGenre());
        }
        stmt.bindLong(10, value.getType());
        if (value.getAdd_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdd_time());
        }
        if (value.getCollect_uuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCollect_uuid());
        }
        if (value.getBook_list_uuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBook_list_uuid());
        }
        stmt.bindLong(14, value.getRead_chapter_count());
        if (value.getUpdateStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateStatus());
        }
        stmt.bindLong(16, value.getVersion());
        stmt.bindLong(17, value.isUpdate());
        stmt.bindLong(18, value.getItemType());
        final LastChapter _tmpChapter = value.getChapter();
        if (_tmpChapter != null) {
          stmt.bindLong(19, _tmpChapter.getChapter_sort());
          if (_tmpChapter.getChapter_uuid() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpChapter.getChapter_uuid());
          }
          if (_tmpChapter.getChapter_book_uuid() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpChapter.getChapter_book_uuid());
          }
          if (_tmpChapter.getChapter_name() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpChapter.getChapter_name());
          }
          stmt.bindLong(23, _tmpChapter.getChapter_num());
          stmt.bindLong(24, _tmpChapter.getWordCount());
          if (_tmpChapter.getUpdateTime() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpChapter.getUpdateTime());
          }
        } else {
          // A null chapter clears columns 19 to 25 of the stored row, which drops any chapter
          // saved earlier for this book.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Index 26 is the WHERE key. Binding the same uuid as index 2 keeps the row's key
        // unchanged. A null uuid binds NULL, and uuid = NULL is never true in SQL, so no row is
        // updated.
        if (value.getUuid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUuid());
        }
      }
    };
    // Deletes by uuid alone, with no type filter, so it removes the row whatever its type, unlike
    // the reads below, which only see type 3.
    this.__preparedStmtOfDeleteBookshelf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Book WHERE uuid = ?";
        return _query;
      }
    };
    // Acts on a separate LastChapter table keyed on chapter_book_uuid. It does not touch the
    // chapter columns stored inside Book rows.
    this.__preparedStmtOfDeleteBookshelfChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastChapter WHERE chapter_book_uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBook(final Book book) {
    // If insert throws, for example on an ABORT conflict, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls the transaction back, then the exception propagates to the
    // caller.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, runs bind, executes the insert and releases the
      // statement.
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every stored field of the row that has book's uuid. The affected-row count from
   * handle is discarded, so a caller cannot tell whether any row matched.
   */
  @Override
  public void updateBook(final Book book) {
    __db.beginTransaction();
    try {
      // handle binds through the update adapter and executes once, still inside the transaction
      // opened above.
      __updateAdapterOfBook.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the Book row whose uuid equals bookId. A null bookId binds NULL and deletes nothing,
   * because uuid = NULL never matches.
   */
  @Override
  public void deleteBookshelf(final String bookId) {
    // The shared statement is acquired before the transaction and released last in finally, after
    // endTransaction. It is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookshelf.acquire();
    __db.beginTransaction();
    try {
      if (bookId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, bookId);
      }
      // The number of deleted rows returned here is ignored, so deleting a missing id is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookshelf.release(_stmt);
    }
  }

  /**
   * Removes every LastChapter row whose chapter_book_uuid equals bookId, which may be several rows
   * or none. A null bookId binds NULL and deletes nothing.
   */
  @Override
  public void deleteBookshelfChapter(final String bookId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookshelfChapter.acquire();
    __db.beginTransaction();
    try {
      if (bookId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, bookId);
      }
      // Runs inside the transaction opened above; a failure skips the success mark and rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookshelfChapter.release(_stmt);
    }
  }

  /**
   * Looks up a type-3 book by both book_uuid and name and returns the first matching row as a
   * Book, or null if none matches. With no ORDER BY, SQLite decides which of several matches comes
   * first.
   */
  @Override
  public Book queryBookExits(final String book_uuid, final String name) {
    final String _sql = "SELECT * FROM Book WHERE type = 3 AND book_uuid = ? AND name = ?";
    // Pooled query object sized for two arguments. It must be released only after the cursor is
    // closed, and the finally block keeps that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and book_uuid = NULL or name = NULL is never true, so a null in
    // either argument always yields null.
    if (book_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, book_uuid);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The cursor must be closed on every path; the try that follows guarantees this even if
    // mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter.
      // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing, so a schema
      // mismatch fails at once instead of reading the wrong column.
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfBookUuid = _cursor.getColumnIndexOrThrow("book_uuid");
      final int _cursorIndexOfBookSourceId = _cursor.getColumnIndexOrThrow("book_source_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final int _cursorIndexOfCollectUuid = _cursor.getColumnIndexOrThrow("collect_uuid");
      final int _cursorIndexOfBookListUuid = _cursor.getColumnIndexOrThrow("book_list_uuid");
      final int _cursorIndexOfReadChapterCount = _cursor.getColumnIndexOrThrow("read_chapter_count");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterUuid = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfChapterBookUuid = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final Book _result;
      // moveToFirst returns false on an empty result, which gives null. Only the first row is
      // mapped, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBook_uuid;
        _tmpBook_uuid = _cursor.getString(_cursorIndexOfBookUuid);
        final String _tmpBook_source_id;
        _tmpBook_source_id = _cursor.getString(_cursorIndexOfBookSourceId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAdd_time;
        _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
        final String _tmpCollect_uuid;
        _tmpCollect_uuid = _cursor.getString(_cursorIndexOfCollectUuid);
        final String _tmpBook_list_uuid;
        _tmpBook_list_uuid = _cursor.getString(_cursorIndexOfBookListUuid);
        final int _tmpRead_chapter_count;
        _tmpRead_chapter_count = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final String _tmpUpdateStatus;
        _tmpUpdateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final LastChapter _tmpChapter;
        // The chapter counts as absent only when all seven chapter columns are NULL. A single
        // non-null value, for example chapter_num 5 with every other chapter column NULL, still
        // produces a LastChapter.
        if (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid)
            && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName)
            && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount)
            && _cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpChapter = null;
        } else {
          final int _tmpChapter_sort;
          _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
          final String _tmpChapter_uuid;
          _tmpChapter_uuid = _cursor.getString(_cursorIndexOfChapterUuid);
          final String _tmpChapter_book_uuid;
          _tmpChapter_book_uuid = _cursor.getString(_cursorIndexOfChapterBookUuid);
          final String _tmpChapter_name;
          _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
          final int _tmpChapter_num;
          _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
          final int _tmpWordCount;
          _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
          final String _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
          // Arguments follow LastChapter's constructor order, which matches chapter columns 19 to
          // 25.
          _tmpChapter = new LastChapter(_tmpChapter_sort,_tmpChapter_uuid,_tmpChapter_book_uuid,_tmpChapter_name,_tmpChapter_num,_tmpWordCount,_tmpUpdateTime);
        }
        // Book's constructor takes the chapter after update_status and before version, isUpdate
        // and itemType, which differs from the table's column order. Keep this call in step with
        // the constructor's parameter list, not with the SELECT.
        _result = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,_tmpVersion,_tmpIsUpdate,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, because the released
      // query may be reused by another caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one book by uuid, but only if its type is 3. A row with that uuid and another type
   * gives null, and so does a null uuid, since uuid = NULL never matches.
   */
  @Override
  public Book queryBook(final String uuid) {
    final String _sql = "SELECT * FROM Book WHERE type = 3 AND uuid = ?";
    // One argument slot; the pooled object is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The query runs on the calling thread and returns its cursor; mapping follows the same
    // name-based column lookup as queryBookExits.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfBookUuid = _cursor.getColumnIndexOrThrow("book_uuid");
      final int _cursorIndexOfBookSourceId = _cursor.getColumnIndexOrThrow("book_source_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final int _cursorIndexOfCollectUuid = _cursor.getColumnIndexOrThrow("collect_uuid");
      final int _cursorIndexOfBookListUuid = _cursor.getColumnIndexOrThrow("book_list_uuid");
      final int _cursorIndexOfReadChapterCount = _cursor.getColumnIndexOrThrow("read_chapter_count");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterUuid = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfChapterBookUuid = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final Book _result;
      // At most one Book is returned. Since the filter is on uuid, more than one row only occurs
      // if uuid values repeat, and any extra rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBook_uuid;
        _tmpBook_uuid = _cursor.getString(_cursorIndexOfBookUuid);
        final String _tmpBook_source_id;
        _tmpBook_source_id = _cursor.getString(_cursorIndexOfBookSourceId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAdd_time;
        _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
        final String _tmpCollect_uuid;
        _tmpCollect_uuid = _cursor.getString(_cursorIndexOfCollectUuid);
        final String _tmpBook_list_uuid;
        _tmpBook_list_uuid = _cursor.getString(_cursorIndexOfBookListUuid);
        final int _tmpRead_chapter_count;
        _tmpRead_chapter_count = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final String _tmpUpdateStatus;
        _tmpUpdateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        // The same all-NULL test as in queryBookExits decides between a null chapter and a rebuilt
        // LastChapter.
        final LastChapter _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid)
            && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName)
            && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount)
            && _cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpChapter = null;
        } else {
          final int _tmpChapter_sort;
          _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
          final String _tmpChapter_uuid;
          _tmpChapter_uuid = _cursor.getString(_cursorIndexOfChapterUuid);
          final String _tmpChapter_book_uuid;
          _tmpChapter_book_uuid = _cursor.getString(_cursorIndexOfChapterBookUuid);
          final String _tmpChapter_name;
          _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
          final int _tmpChapter_num;
          _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
          final int _tmpWordCount;
          _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
          final String _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpChapter = new LastChapter(_tmpChapter_sort,_tmpChapter_uuid,_tmpChapter_book_uuid,_tmpChapter_name,_tmpChapter_num,_tmpWordCount,_tmpUpdateTime);
        }
        // Same argument order as in queryBookExits, with the chapter placed before version,
        // isUpdate and itemType.
        _result = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,_tmpVersion,_tmpIsUpdate,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all type-3 books as a new list, newest add_time first. No matching rows gives an empty
   * list, never null.
   */
  @Override
  public List<Book> queryBookshelf() {
    // add_time is written with bindString. If it is stored as text, DESC compares it as text, so
    // "9" sorts before "10"; fixed-width time strings keep the order chronological.
    final String _sql = "SELECT * FROM Book WHERE type = 3 ORDER BY add_time DESC";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfBookUuid = _cursor.getColumnIndexOrThrow("book_uuid");
      final int _cursorIndexOfBookSourceId = _cursor.getColumnIndexOrThrow("book_source_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final int _cursorIndexOfCollectUuid = _cursor.getColumnIndexOrThrow("collect_uuid");
      final int _cursorIndexOfBookListUuid = _cursor.getColumnIndexOrThrow("book_list_uuid");
      final int _cursorIndexOfReadChapterCount = _cursor.getColumnIndexOrThrow("read_chapter_count");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterUuid = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfChapterBookUuid = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      // The list is presized to the row count. The cursor starts before the first row, so
      // moveToNext visits each row exactly once, in the SQL order.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBook_uuid;
        _tmpBook_uuid = _cursor.getString(_cursorIndexOfBookUuid);
        final String _tmpBook_source_id;
        _tmpBook_source_id = _cursor.getString(_cursorIndexOfBookSourceId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAdd_time;
        _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
        final String _tmpCollect_uuid;
        _tmpCollect_uuid = _cursor.getString(_cursorIndexOfCollectUuid);
        final String _tmpBook_list_uuid;
        _tmpBook_list_uuid = _cursor.getString(_cursorIndexOfBookListUuid);
        final int _tmpRead_chapter_count;
        _tmpRead_chapter_count = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final String _tmpUpdateStatus;
        _tmpUpdateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final LastChapter _tmpChapter;
        // A row keeps a null chapter only when all seven chapter columns are NULL, which matches
        // what the adapters write for a Book with no chapter.
        if (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid)
            && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName)
            && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount)
            && _cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpChapter = null;
        } else {
          final int _tmpChapter_sort;
          _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
          final String _tmpChapter_uuid;
          _tmpChapter_uuid = _cursor.getString(_cursorIndexOfChapterUuid);
          final String _tmpChapter_book_uuid;
          _tmpChapter_book_uuid = _cursor.getString(_cursorIndexOfChapterBookUuid);
          final String _tmpChapter_name;
          _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
          final int _tmpChapter_num;
          _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
          final int _tmpWordCount;
          _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
          final String _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpChapter = new LastChapter(_tmpChapter_sort,_tmpChapter_uuid,_tmpChapter_book_uuid,_tmpChapter_name,_tmpChapter_num,_tmpWordCount,_tmpUpdateTime);
        }
        _item = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,_tmpVersion,_tmpIsUpdate,_tmpItemType);
        // Rows are appended in cursor order, so the list keeps the add_time ordering from the SQL.
        _result.add(_item);
      }
      // The returned list is built fresh on each call, so changes to it do not affect stored rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every type-3 book whose update_status equals updateStatus, in no stated order. A null
   * updateStatus matches nothing rather than selecting rows whose status is NULL, because
   * update_status = NULL is never true.
   */
  @Override
  public List<Book> queryStatusBook(final String updateStatus) {
    final String _sql = "SELECT * FROM Book WHERE type = 3 AND update_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (updateStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updateStatus);
    }
    // Same pooled-query and cursor lifecycle as queryBookshelf; both objects are cleaned up in
    // finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfBookUuid = _cursor.getColumnIndexOrThrow("book_uuid");
      final int _cursorIndexOfBookSourceId = _cursor.getColumnIndexOrThrow("book_source_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final int _cursorIndexOfCollectUuid = _cursor.getColumnIndexOrThrow("collect_uuid");
      final int _cursorIndexOfBookListUuid = _cursor.getColumnIndexOrThrow("book_list_uuid");
      final int _cursorIndexOfReadChapterCount = _cursor.getColumnIndexOrThrow("read_chapter_count");
      final int _cursorIndexOfUpdateStatus = _cursor.getColumnIndexOrThrow("update_status");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterUuid = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfChapterBookUuid = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      // Presized to the match count; an empty result returns an empty list.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpBook_uuid;
        _tmpBook_uuid = _cursor.getString(_cursorIndexOfBookUuid);
        final String _tmpBook_source_id;
        _tmpBook_source_id = _cursor.getString(_cursorIndexOfBookSourceId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAdd_time;
        _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
        final String _tmpCollect_uuid;
        _tmpCollect_uuid = _cursor.getString(_cursorIndexOfCollectUuid);
        final String _tmpBook_list_uuid;
        _tmpBook_list_uuid = _cursor.getString(_cursorIndexOfBookListUuid);
        final int _tmpRead_chapter_count;
        _tmpRead_chapter_count = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final String _tmpUpdateStatus;
        _tmpUpdateStatus = _cursor.getString(_cursorIndexOfUpdateStatus);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final LastChapter _tmpChapter;
        // The same seven-column NULL test decides whether each returned Book carries a chapter.
        if (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid)
            && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName)
            && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount)
            && _cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpChapter = null;
        } else {
          final int _tmpChapter_sort;
          _tmpChapter_sort = _cursor.getInt(_cursorIndexOfChapterSort);
          final String _tmpChapter_uuid;
          _tmpChapter_uuid = _cursor.getString(_cursorIndexOfChapterUuid);
          final String _tmpChapter_book_uuid;
          _tmpChapter_book_uuid = _cursor.getString(_cursorIndexOfChapterBookUuid);
          final String _tmpChapter_name;
          _tmpChapter_name = _cursor.getString(_cursorIndexOfChapterName);
          final int _tmpChapter_num;
          _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
          final int _tmpWordCount;
          _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
          final String _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpChapter = new LastChapter(_tmpChapter_sort,_tmpChapter_uuid,_tmpChapter_book_uuid,_tmpChapter_name,_tmpChapter_num,_tmpWordCount,_tmpUpdateTime);
        }
        _item = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,_tmpVersion,_tmpIsUpdate,_tmpItemType);
        // Each mapped row becomes a separate Book; nothing is shared between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every Book row whose uuid is in bookIds with a single statement. Duplicate ids are
   * harmless, and a null list throws NullPointerException at size().
   */
  @Override
  public void deleteBookshelves(final List<String> bookIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Book WHERE uuid IN (");
    final int _inputSize = bookIds.size();
    // appendPlaceholders writes one ? per id, separated by commas. For three ids the SQL becomes
    // DELETE FROM Book WHERE uuid IN (?,?,?). An empty list gives IN (), which SQLite accepts and
    // which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because its text depends on the list size. A list longer than
    // SQLite's host-parameter limit fails at this step, before the transaction begins.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in the list's iteration order. A null element binds NULL,
    // which never matches inside IN, so it deletes nothing.
    for (String _item : bookIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs in the transaction; compiling and binding happen before it starts.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same batched IN pattern on LastChapter rows by chapter_book_uuid. Each id may remove
   * several chapter rows, and the empty-list, null-element and size rules of deleteBookshelves
   * apply unchanged.
   */
  @Override
  public void deleteBookshelfChapters(final List<String> bookIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM LastChapter WHERE chapter_book_uuid IN (");
    final int _inputSize = bookIds.size();
    // For two ids this yields DELETE FROM LastChapter WHERE chapter_book_uuid IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : bookIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // A failure inside executeUpdateDelete skips the success mark, so endTransaction rolls back
    // every row removed by this call together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
