/*
 * Stores and reads book records as rows of the Book table, and every read keeps only rows whose
 * type column is 2. The constructor builds two reusable objects on the given RoomDatabase. One is
 * an insertion adapter that maps a Book and its optional LastChapter onto 23 positional
 * parameters. The other is a shared UPDATE statement that rewrites add_time for one uuid. Writes
 * run inside a transaction that commits only if the statement finishes without throwing, while
 * reads run a one-off query, turn each cursor row back into a Book, and close the cursor and
 * release the query in a finally block.
 */
package com.elsanex.perfectreader.ui.mine.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FootstepDao on Room's low-level APIs; the unchecked suppression covers the raw
 * EntityInsertionAdapter field, whose insert is called with a Book.
 */
@SuppressWarnings("unchecked")
public final class FootstepDao_Impl implements FootstepDao {
  /**
   * Database used for every query, transaction and statement here; the same instance is handed to
   * both helpers built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each addFootstep call; its bind method must fill parameters in the
   * exact column order of its INSERT text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBook;

  /**
   * Holds one compiled UPDATE that is acquired and released per call, so every acquire must be
   * matched by a release, as updateFootstep does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFootstep;

  public FootstepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on the table's primary key or a
        // unique constraint is deleted and the new row written, so adding the same key again
        // overwrites rather than fails. The 23 column names match the 23 question marks one to
        // one.
        return "INSERT OR REPLACE INTO `Book`(`sort`,`uuid`,`book_uuid`,`book_source_id`,`name`,`img`,`desc`,`author`,`genre`,`type`,`add_time`,`collect_uuid`,`book_list_uuid`,`read_chapter_count`,`update_status`,`itemType`,`chapter_sort`,`chapter_uuid`,`chapter_book_uuid`,`chapter_name`,`chapter_num`,`wordCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Parameter positions are one-based and follow the column list above: 1 to 16 come from
        // the Book itself, 17 to 23 from its embedded chapter. Primitive getters are bound
        // directly, while each String getter is checked so a null becomes SQL NULL instead of a
        // bindString call.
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
        stmt.bindLong(16, value.getItemType());
        // Read once into a local so the null check and the seven reads below all see the same
        // chapter object.
        final LastChapter _tmpChapter = value.getChapter();
        if (_tmpChapter != null) {
          stmt.bindLong(17, _tmpChapter.getChapter_sort());
          if (_tmpChapter.getChapter_uuid() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpChapter.getChapter_uuid());
          }
          if (_tmpChapter.getChapter_book_uuid() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpChapter.getChapter_book_uuid());
          }
          if (_tmpChapter.getChapter_name() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpChapter.getChapter_name());
          }
          stmt.bindLong(21, _tmpChapter.getChapter_num());
          stmt.bindLong(22, _tmpChapter.getWordCount());
          if (_tmpChapter.getUpdateTime() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpChapter.getUpdateTime());
          }
        } else {
          // With no chapter, all seven chapter columns are stored as NULL; the read methods treat
          // a row whose seven chapter columns are all NULL as having no chapter, so a Book saved
          // with a null chapter comes back with a null chapter.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__preparedStmtOfUpdateFootstep = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders appear as add_time first and uuid second, the reverse of
        // updateFootstep's parameter order.
        String _query = "UPDATE Book SET add_time = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void addFootstep(Book book) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; if
    // insert throws, the transaction is rolled back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFootstep(String uuid, String add_time) {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is not handed out again while this call still uses it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFootstep.acquire();
    __db.beginTransaction();
    try {
      // Index 1 takes add_time and index 2 takes uuid, matching the SQL order rather than the
      // argument order. Example: updateFootstep("abc", "t1") runs UPDATE Book SET add_time = 't1'
      // WHERE uuid = 'abc'; swapping the indexes would instead look for uuid 't1'.
      int _argIndex = 1;
      if (add_time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, add_time);
      }
      _argIndex = 2;
      // A null uuid binds NULL, and uuid = NULL is never true in SQL, so the update then changes
      // no rows.
      if (uuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uuid);
      }
      // The count of changed rows returned here is discarded, so a uuid that matches no row looks
      // the same to the caller as one that was updated.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFootstep.release(_stmt);
    }
  }

  @Override
  public Book findExists(String bookUuid) {
    // Matching needs both the type filter and book_uuid; a null bookUuid is bound as NULL, which
    // matches no rows, so the method then returns null.
    final String _sql = "SELECT * FROM Book WHERE type = 2 AND book_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookUuid);
    }
    // The cursor and the pooled query are both freed in the finally block, including when a column
    // lookup or row mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up by name once before reading rows; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks that column, which would surface as a
      // failure of this call.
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
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterUuid = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfChapterBookUuid = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final Book _result;
      // Only the first matching row is used; any further rows with the same book_uuid and type are
      // ignored, and an empty result yields null.
      if(_cursor.moveToFirst()) {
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
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final LastChapter _tmpChapter;
        // A LastChapter is built when at least one of the seven chapter columns is non-null; only
        // when all seven are NULL is the chapter left null. getFootsteps makes the same decision
        // with the branches written the other way round.
        if (!(_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid) && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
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
        }  else  {
          _tmpChapter = null;
        }
        // The two literal zeros fill constructor arguments that have no column in this query, so
        // they are not read from the table; the itemType value read from the row follows them.
        _result = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,0,0,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Book> getFootsteps() {
    // Rows come back with the largest add_time first by SQL comparison of the stored values;
    // because add_time is bound as text, the order is the text order of those values.
    final String _sql = "SELECT * FROM Book WHERE type = 2 ORDER BY add_time DESC";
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
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfChapterSort = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfChapterUuid = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfChapterBookUuid = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      // getCount sizes the list to the number of result rows before filling it; an empty result
      // yields an empty list, never null.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final LastChapter _tmpChapter;
        // True only when every chapter column is NULL, matching how bind stores a missing chapter;
        // a row with any chapter value set gets a LastChapter built from all seven columns.
        if ((_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid) && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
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
        // Uses the same argument layout as findExists, so a row mapped here and the same row
        // mapped there get the same fields, including the two literal zeros.
        _item = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,0,0,_tmpItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFootstepBookIds() {
    // Selects a single column, which is why the loop reads index 0 instead of looking the column
    // up by name. Without DISTINCT, a book_uuid stored in several matching rows appears that many
    // times, and with no ORDER BY the row order is left to SQLite.
    final String _sql = "SELECT book_uuid FROM Book WHERE type = 2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Each row adds exactly one element, so the list length equals the number of rows whose
        // type is 2.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
