/*
 * Reads and writes two SQLite tables through Room: BookList rows (sort, uuid, name, add_time) and
 * Book rows, whose seven chapter_sort through updateTime columns hold an optional nested
 * LastChapter. Every write runs inside a transaction on the shared RoomDatabase and is committed
 * only if its statement finishes, so a failure rolls all of that call's rows back. Object reads
 * bind their arguments into a pooled RoomSQLiteQuery, map the first cursor row or return null,
 * then close the cursor and return the query to the pool. Methods returning BookListBooks first
 * read the parent rows and register one empty Book list per parent uuid in an ArrayMap. A single
 * helper call then fills those lists from the Book rows whose book_list_uuid matches.
 */
package com.elsanex.perfectreader.ui.mine.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The insertion adapter fields below use raw EntityInsertionAdapter types, so passing typed
 * entities to them raises unchecked warnings, which this suppresses.
 */
@SuppressWarnings("unchecked")
public final class BookListDao_Impl implements BookListDao {
  /**
   * Database that every query, statement and transaction in this class runs against; it is given
   * once and shared by all the adapters and prepared statements built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes BookList rows; its OR ABORT clause makes a constraint conflict throw rather than
   * overwrite, so the caller's transaction ends without a commit.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBookList;

  /**
   * Writes Book rows; under OR REPLACE a row that conflicts on a unique key is deleted and the new
   * row inserted, so saving the same Book again overwrites it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBook;

  /**
   * Delete statement compiled once and reused; each use must acquire it and later release it so
   * the next caller can bind fresh arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookList;

  /**
   * Reusable delete on the Book table, handled with the same acquire and release pattern as the
   * BookList delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookListBooks;

  /**
   * All adapters and statements are bound to the same database, so they share its connection and
   * transaction state.
   */
  public BookListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions follow the column order in the INSERT text: sort is 1, uuid 2, name 3 and
    // add_time 4. Reordering either side would store values in the wrong columns.
    this.__insertionAdapterOfBookList = new EntityInsertionAdapter<BookList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BookList`(`sort`,`uuid`,`name`,`add_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookList value) {
        // sort is a primitive and always bound; each String field is checked because a null has to
        // go through bindNull rather than bindString.
        stmt.bindLong(1, value.getSort());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAdd_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdd_time());
        }
      }
    };
    // The 23 placeholders map one-to-one onto the column list: positions 1 to 16 come from Book's
    // own fields, and 17 to 23 from its nested LastChapter.
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Book`(`sort`,`uuid`,`book_uuid`,`book_source_id`,`name`,`img`,`desc`,`author`,`genre`,`type`,`add_time`,`collect_uuid`,`book_list_uuid`,`read_chapter_count`,`update_status`,`itemType`,`chapter_sort`,`chapter_uuid`,`chapter_book_uuid`,`chapter_name`,`chapter_num`,`wordCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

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
        // type, read_chapter_count (position 14) and itemType (position 16) are numeric and bound
        // directly with no null check.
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
        // The nested chapter is flattened into columns 17 to 23. A null chapter writes all seven
        // as NULL, which is the one pattern the read side turns back into a null chapter.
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
          // chapter_num and wordCount are numeric and always bound whenever a chapter exists.
          stmt.bindLong(21, _tmpChapter.getChapter_num());
          stmt.bindLong(22, _tmpChapter.getWordCount());
          if (_tmpChapter.getUpdateTime() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpChapter.getUpdateTime());
          }
        } else {
          // All seven chapter positions must be bound here too, or the reused statement could keep
          // values bound for a previous Book.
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
    this.__preparedStmtOfDeleteBookList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes BookList rows whose uuid equals the single bound argument.
        final String _query = "DELETE FROM BookList WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookListBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the Book table's own uuid column, so it removes at most the rows carrying
        // that exact Book uuid.
        final String _query = "DELETE FROM Book WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertBookList(BookList... bookLists) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. For
    // example, with three lists where the second conflicts under ABORT, none of the three is
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookList.insert(bookLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores one Book inside its own transaction, replacing any existing row it conflicts with.
   */
  @Override
  public void insertBook(Book book) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores every given Book in one transaction, so the batch commits together or not at all.
   */
  @Override
  public void insertBook(Book... books) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookList(String uuid) {
    // The shared statement is taken before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null uuid binds NULL, and in SQL "uuid = NULL" is never true, so that call deletes
      // nothing.
      if (uuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uuid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookList.release(_stmt);
    }
  }

  @Override
  public void deleteBookListBooks(String uuid) {
    // Same flow as deleteBookList, but the single argument is compared with Book.uuid.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookListBooks.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uuid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookListBooks.release(_stmt);
    }
  }

  @Override
  public Book findBookListBookExits(String bookId, String bookListUuid) {
    // Both conditions must hold. If several rows match, only the first row the cursor yields is
    // mapped, and a null argument matches no row.
    final String _sql = "SELECT * FROM Book WHERE book_uuid = ? AND book_list_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (bookListUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookListUuid);
    }
    // query runs at once on the calling thread and returns a cursor that must be closed in the
    // finally block below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once per query. getColumnIndexOrThrow fails loudly
      // if the table lacks a column rather than reading the wrong one.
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
      // An empty result leaves moveToFirst false, and the method returns null.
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
        // A LastChapter is built when at least one of the seven chapter columns is non-NULL; only
        // when all seven are NULL does the Book get a null chapter, mirroring the bind side.
        if (! (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid) && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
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
        } else {
          _tmpChapter = null;
        }
        // The Book is built positionally from the values read above; the two literal zeros are
        // passed as they are and are not read from any column.
        _result = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,0,0,_tmpItemType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to RoomSQLiteQuery's pool. Both happen in
      // finally, so an exception while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookListBooks> getBookByName(String key) {
    // Selects from the Book table by exact name. Each matched row's sort, uuid, name and add_time
    // columns fill a BookList, and that row's uuid keys the relation map.
    final String _sql = "SELECT * FROM Book WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Maps each parent uuid to the list that will receive its books. The lists stay empty until
      // the relation helper runs after the loop.
      final ArrayMap<String, ArrayList<Book>> _collectionBookItem = new ArrayMap<String, ArrayList<Book>>();
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      // getCount sizes the result list up front, so appends in the loop do not grow the backing
      // array.
      final List<BookListBooks> _result = new ArrayList<BookListBooks>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookListBooks _item;
        final com.elsanex.perfectreader.ui.mine.dao.BookList _tmpBookList;
        // If all four columns are NULL, the item's bookList is null; otherwise a BookList is built
        // from them.
        if (_cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddTime)) {
          _tmpBookList = null;
        } else {
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpAdd_time;
          _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
          _tmpBookList = new com.elsanex.perfectreader.ui.mine.dao.BookList(_tmpSort,_tmpUuid,_tmpName,_tmpAdd_time);
        }
        _item = new BookListBooks();
        final String _tmpKey_1;
        // A row with a NULL uuid gets no list, leaving bookListBooks at whatever BookListBooks
        // sets by default. Rows sharing a uuid receive the same ArrayList instance.
        if (!_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
          ArrayList<Book> _tmpBookListBooksCollection = _collectionBookItem.get(_tmpKey_1);
          if (_tmpBookListBooksCollection == null) {
            _tmpBookListBooksCollection = new ArrayList<Book>();
            _collectionBookItem.put(_tmpKey_1, _tmpBookListBooksCollection);
          }
          // The item holds the very list stored in the map, so filling the map's lists later fills
          // this item too.
          _item.bookListBooks = _tmpBookListBooksCollection;
        }
        _item.bookList = _tmpBookList;
        _result.add(_item);
      }
      // Must run after the loop, once every key is registered. One batched lookup then appends the
      // child Book rows to the lists the result items already hold.
      __fetchRelationshipBookAsPerfectReaderUiMineBookListDaoBook(_collectionBookItem);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Book getBookListBookByName(String key, String uuid) {
    // Like findBookListBookExits but matched on name, and only rows with type = 0 qualify; the
    // first matching row is returned, or null when none match.
    final String _sql = "SELECT * FROM Book WHERE name = ? AND book_list_uuid = ? AND type = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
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
      final Book _result;
      // Empty result gives null; otherwise the first row is mapped exactly as in
      // findBookListBookExits, including the all-NULL rule for the chapter.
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
        if (! (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid) && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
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
        } else {
          _tmpChapter = null;
        }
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
  public BookList queryBookListByName(String name) {
    // Returns only the first BookList row with this exact name, or null; no child books are
    // loaded.
    final String _sql = "SELECT * FROM BookList WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final BookList _result;
      // Only the four BookList columns are read, so no chapter or relation handling is needed
      // here.
      if(_cursor.moveToFirst()) {
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAdd_time;
        _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
        _result = new BookList(_tmpSort,_tmpUuid,_tmpName,_tmpAdd_time);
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
  public List<BookListBooks> getBookLists() {
    // Every BookList row with no filter; each result item then gets the books whose book_list_uuid
    // equals its uuid.
    final String _sql = "SELECT * FROM BookList";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<Book>> _collectionBookItem = new ArrayMap<String, ArrayList<Book>>();
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final List<BookListBooks> _result = new ArrayList<BookListBooks>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookListBooks _item;
        final com.elsanex.perfectreader.ui.mine.dao.BookList _tmpBookList;
        // The all-NULL check only guards against a row with no values; a stored BookList with at
        // least one non-NULL column always yields an object.
        if (_cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddTime)) {
          _tmpBookList = null;
        } else {
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpAdd_time;
          _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
          _tmpBookList = new com.elsanex.perfectreader.ui.mine.dao.BookList(_tmpSort,_tmpUuid,_tmpName,_tmpAdd_time);
        }
        _item = new BookListBooks();
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
          ArrayList<Book> _tmpBookListBooksCollection = _collectionBookItem.get(_tmpKey_1);
          if (_tmpBookListBooksCollection == null) {
            _tmpBookListBooksCollection = new ArrayList<Book>();
            _collectionBookItem.put(_tmpKey_1, _tmpBookListBooksCollection);
          }
          _item.bookListBooks = _tmpBookListBooksCollection;
        }
        _item.bookList = _tmpBookList;
        _result.add(_item);
      }
      // Runs a single batched child lookup for all lists. With no BookList rows the map is empty
      // and the helper returns at once.
      __fetchRelationshipBookAsPerfectReaderUiMineBookListDaoBook(_collectionBookItem);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookListBooks getBookListBooks(String uuid) {
    // Looks up one BookList by uuid and attaches its books. Only the first row is used if several
    // share the uuid.
    final String _sql = "SELECT * FROM BookList WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<Book>> _collectionBookItem = new ArrayMap<String, ArrayList<Book>>();
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final BookListBooks _result;
      // With no matching row the result is null and the map stays empty, so the helper call below
      // does no query.
      if(_cursor.moveToFirst()) {
        final com.elsanex.perfectreader.ui.mine.dao.BookList _tmpBookList;
        if (!(_cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddTime))) {
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpAdd_time;
          _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
          _tmpBookList = new com.elsanex.perfectreader.ui.mine.dao.BookList(_tmpSort,_tmpUuid,_tmpName,_tmpAdd_time);
        } else {
          _tmpBookList = null;
        }
        _result = new BookListBooks();
        final String _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUuid);
          ArrayList<Book> _tmpBookListBooksCollection = _collectionBookItem.get(_tmpKey_1);
          if (_tmpBookListBooksCollection == null) {
            _tmpBookListBooksCollection = new ArrayList<Book>();
            _collectionBookItem.put(_tmpKey_1, _tmpBookListBooksCollection);
          }
          // Even when the list has no books, a matched row with a non-NULL uuid gets an empty,
          // non-null list here.
          _result.bookListBooks = _tmpBookListBooksCollection;
        }
        _result.bookList = _tmpBookList;
      } else {
        _result = null;
      }
      // Called in both branches; with an empty map it returns at once.
      __fetchRelationshipBookAsPerfectReaderUiMineBookListDaoBook(_collectionBookItem);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getBookListBookIDs(String uuid) {
    // Returns the book_uuid of every type 0 Book in one list, in the order the cursor yields them.
    final String _sql = "SELECT book_uuid FROM Book WHERE book_list_uuid = ? AND type = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is safe because the query selects only the book_uuid column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getBookListBookCounts() {
    // COUNT(uuid) counts only type 0 rows whose uuid is not NULL. An aggregate always yields one
    // row, so the 0 fallback covers only an unexpectedly empty cursor.
    final String _sql = "SELECT COUNT(uuid) FROM Book WHERE type = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteBookLists(List<String> ids) {
    // The IN list gets one placeholder per id. For three ids the SQL is "DELETE FROM BookList
    // WHERE uuid IN (?,?,?)". A null ids list throws NullPointerException at size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM BookList WHERE uuid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count changes with the list size, so one
    // shared statement cannot serve every call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in iteration order to positions 1 to n; a null id binds NULL, which matches no
    // row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Arguments are bound before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookListBooks(List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same flow as deleteBookLists, but on the Book table, matched on each Book's own uuid.
    _stringBuilder.append("DELETE FROM Book WHERE uuid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBooks(List<String> ids, String book_list_uuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For two ids the SQL becomes "DELETE FROM BOOK WHERE uuid IN(?,?) AND book_list_uuid = ? AND
    // type = 0". SQLite matches table names case-insensitively, so BOOK names the Book table.
    _stringBuilder.append("DELETE FROM BOOK WHERE uuid IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ");
    _stringBuilder.append("book_list_uuid");
    _stringBuilder.append(" = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 0");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The book_list_uuid placeholder comes after the n id placeholders: for two ids it is position
    // 3, which is where the loop above already left the index.
    _argIndex = 1 + _inputSize;
    if (book_list_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, book_list_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookByBookIds(List<String> ids, String book_list_uuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on book_uuid rather than the row's uuid, still limited to one list and to type 0
    // rows.
    _stringBuilder.append("DELETE FROM BOOK WHERE book_uuid IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ");
    _stringBuilder.append("book_list_uuid");
    _stringBuilder.append(" = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 0");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // List uuid goes at position n + 1, after all the book_uuid values.
    _argIndex = 1 + _inputSize;
    if (book_list_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, book_list_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBooksByBookUUID(List<String> ids, String book_list_uuid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds the same SQL and binds the same positions as deleteBookByBookIds, so both delete
    // exactly the same rows.
    _stringBuilder.append("DELETE FROM BOOK WHERE book_uuid IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ");
    _stringBuilder.append("book_list_uuid");
    _stringBuilder.append(" = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 0");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    if (book_list_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, book_list_uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in the map with the Book rows whose book_list_uuid equals that list's key. It
   * appends to the caller's own lists and returns nothing.
   */
  private void __fetchRelationshipBookAsPerfectReaderUiMineBookListDaoBook(
      final ArrayMap<String, ArrayList<Book>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No parents means no child query at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keeps every query to at most 999 bound parameters. For 2500 keys it recurses on chunks of
    // 999, 999 and 502, and each chunk then takes the single-query path below.
    if (_map.size() > (999)) {
      // Query in chunks of at most 999 keys
      ArrayMap<String, ArrayList<Book>> __tmpInnerMap = new ArrayMap<String, ArrayList<Book>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Chunks copy the key and its original list reference, so books found for a chunk land in
        // the lists the result items hold.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == 999) {
          __fetchRelationshipBookAsPerfectReaderUiMineBookListDaoBook(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<Book>>(999);
          __tmpIndex = 0;
        }
      }
      // Sends the leftover partial chunk. With exactly 1998 keys the counter is back at 0 and no
      // extra call is made.
      if (__tmpIndex > 0) {
        __fetchRelationshipBookAsPerfectReaderUiMineBookListDaoBook(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so the fixed order below stays correct whatever order the table
    // stores them in; the IN list holds the parent uuids.
    _stringBuilder.append("SELECT `sort`,`uuid`,`book_uuid`,`book_source_id`,`name`,`img`,`desc`,`author`,`genre`,`type`,`add_time`,`collect_uuid`,`book_list_uuid`,`read_chapter_count`,`update_status`,`itemType`,`chapter_sort`,`chapter_uuid`,`chapter_book_uuid`,`chapter_name`,`chapter_num`,`wordCount`,`updateTime` FROM `Book` WHERE `book_list_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and nothing else to bind.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the ArrayMap's key-set order, one placeholder each.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 for a missing column, in which case the helper returns with the
      // lists left as they are.
      final int _itemKeyIndex = _cursor.getColumnIndex("book_list_uuid");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows whose book_list_uuid is NULL, or whose key is not in this map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Book> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Book _item_1;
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
            // Same chapter rule as the single-row reads: a LastChapter exists only when at least
            // one of the seven chapter columns is non-NULL.
            if (! (_cursor.isNull(_cursorIndexOfChapterSort) && _cursor.isNull(_cursorIndexOfChapterUuid) && _cursor.isNull(_cursorIndexOfChapterBookUuid) && _cursor.isNull(_cursorIndexOfChapterName) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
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
            } else {
              _tmpChapter = null;
            }
            _item_1 = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,0,0,_tmpItemType);
            // Appends to the list shared with the result item, in the order the cursor yields the
            // rows.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when mapping throws; the caller still holds its own parent
      // cursor open.
      _cursor.close();
    }
  }
}
