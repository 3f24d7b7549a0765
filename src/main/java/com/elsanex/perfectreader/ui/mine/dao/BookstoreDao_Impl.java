/*
 * Stores collection records and their books in a Room-managed SQLite database and reads them back,
 * implementing BookstoreDao with hand-bound SQL. Writes go through insert, update and delete
 * statements built once in the constructor, and each runs inside its own transaction so a failure
 * leaves the tables unchanged. Reads take a pooled query, walk a Cursor by column index and
 * rebuild Collection, Book and nested LastChapter objects, then close the cursor and release the
 * query in finally blocks. getCollections links each collection to the books whose collect_uuid
 * equals its item_uuid: it first registers one empty list per key, then fetchCollectionBooks fills
 * those lists in place with batched IN queries.
 */
package com.elsanex.perfectreader.ui.mine.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;
import com.elsanex.perfectreader.ui.bookstore.dao.Collection;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each public method is one complete database operation; the only state kept between calls is the
 * set of reusable statements held in the fields.
 */
public final class BookstoreDao_Impl implements BookstoreDao {
  /**
   * Database that every adapter and statement is bound to; it also provides the transactions and
   * cursors used by each method.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one Collection row per entity; the bind order in its bind method must match the twelve
   * columns named in its query.
   */
  private final EntityInsertionAdapter<Collection> __insertionAdapterOfCollection;

  /**
   * Inserts Book rows and flattens the optional LastChapter into the seven chapter columns at the
   * end of the column list.
   */
  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  /**
   * Overwrites every Collection column of the row whose uuid equals the entity's uuid, so uuid
   * acts as the row key.
   */
  private final EntityDeletionOrUpdateAdapter<Collection> __updateAdapterOfCollection;

  /**
   * Reusable DELETE by item_uuid; callers acquire it before each use and release it afterwards so
   * the compiled statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCollect;

  /**
   * Reusable DELETE of type 1 books by collect_uuid, used with the same acquire and release
   * pattern as the statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCollectBook;

  /**
   * Builds every adapter and statement up front; their SQL is only prepared when each is first
   * used, so constructing this object does no database work.
   */
  public BookstoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollection = new EntityInsertionAdapter<Collection>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `Collection`(`isCollect`,`sort`,`uuid`,`item_uuid`,`useId`,`userName`,`userAvatar`,`image`,`title`,`digest`,`storeCount`,`add_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Collection value) {
        // SQLite has no boolean type, so isCollect is stored as 1 or 0; the readers turn any
        // nonzero value back into true.
        stmt.bindLong(1, value.isCollect() ? 1 : 0);
        stmt.bindLong(2, value.getSort());
        // Every nullable String below is bound as SQL NULL when absent, because bindString rejects
        // a null value.
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getItem_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItem_uuid());
        }
        if (value.getUseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUseId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        if (value.getUserAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserAvatar());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getDigest() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDigest());
        }
        // storeCount is a primitive int, so it is bound without a null check.
        stmt.bindLong(11, value.getStoreCount());
        if (value.getAdd_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdd_time());
        }
      }
    };
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // Twenty-five placeholders: eighteen Book columns followed by the seven chapter columns
        // that hold the embedded LastChapter.
        return "INSERT OR ABORT INTO `Book`(`sort`,`uuid`,`book_uuid`,`book_source_id`,`name`,`img`,`desc`,`author`,`genre`,`type`,`add_time`,`collect_uuid`,`book_list_uuid`,`read_chapter_count`,`update_status`,`version`,`isUpdate`,`itemType`,`chapter_sort`,`chapter_uuid`,`chapter_book_uuid`,`chapter_name`,`chapter_num`,`wordCount`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // isUpdate is read as an int, not a boolean, and stored unchanged, so a value of 2 is
        // written as 2.
        stmt.bindLong(17, value.isUpdate());
        stmt.bindLong(18, value.getItemType());
        // Read once into a local so the null test and the seven reads below all use the same
        // chapter object.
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
          // With no chapter, all seven chapter columns become NULL, which is exactly the state the
          // readers treat as a missing LastChapter, so a null chapter comes back as null.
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
    this.__updateAdapterOfCollection = new EntityDeletionOrUpdateAdapter<Collection>(__db) {
      @Override
      public String createQuery() {
        // uuid appears both in SET and in WHERE, so the row is found by its current uuid and keeps
        // it; an entity with a null uuid matches no row, because = NULL is never true in SQL.
        return "UPDATE OR ABORT `Collection` SET `isCollect` = ?,`sort` = ?,`uuid` = ?,`item_uuid` = ?,`useId` = ?,`userName` = ?,`userAvatar` = ?,`image` = ?,`title` = ?,`digest` = ?,`storeCount` = ?,`add_time` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Collection value) {
        stmt.bindLong(1, value.isCollect() ? 1 : 0);
        stmt.bindLong(2, value.getSort());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getItem_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItem_uuid());
        }
        if (value.getUseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUseId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        if (value.getUserAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserAvatar());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getDigest() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDigest());
        }
        stmt.bindLong(11, value.getStoreCount());
        if (value.getAdd_time() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdd_time());
        }
        // The thirteenth argument fills the WHERE clause and carries the same uuid as argument 3.
        if (value.getUuid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteCollect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All rows sharing the given item_uuid are removed, not only the first.
        final String _query = "DELETE FROM Collection WHERE item_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCollectBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only books of type 1 are removed; books with the same collect_uuid and any other type
        // remain.
        final String _query = "DELETE FROM Book WHERE type = 1 AND collect_uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCollect(final Collection collection) {
    // If the insert aborts with an exception, setTransactionSuccessful is skipped and
    // endTransaction rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollection.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCollectBooks(final List<Book> books) {
    __db.beginTransaction();
    try {
      // All the books go in one transaction, so if any row aborts, none of the batch is kept.
      __insertionAdapterOfBook.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCollect(final Collection collection) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so an update that
      // matches no row gives no signal.
      __updateAdapterOfCollection.handle(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollect(final String item_uuid) {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it returns to reuse even when executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollect.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and item_uuid = NULL matches no row, so the delete removes nothing.
      if (item_uuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, item_uuid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCollect.release(_stmt);
    }
  }

  @Override
  public void deleteCollectBook(final String collect_uuid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollectBook.acquire();
    __db.beginTransaction();
    try {
      // As in deleteCollect, a null key binds NULL and deletes no rows.
      if (collect_uuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, collect_uuid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCollectBook.release(_stmt);
    }
  }

  @Override
  public Collection findCollectExists(final String item_uuid) {
    // Despite the method name, full rows are selected; only the first match is turned into the
    // result, and null is returned when nothing matches.
    final String _sql = "SELECT * FROM Collection WHERE item_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (item_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index lookup throws if the column is missing from the result, which fails the call
      // before any row is read.
      final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemUuid = _cursor.getColumnIndexOrThrow("item_uuid");
      final int _cursorIndexOfUseId = _cursor.getColumnIndexOrThrow("useId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfUserAvatar = _cursor.getColumnIndexOrThrow("userAvatar");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDigest = _cursor.getColumnIndexOrThrow("digest");
      final int _cursorIndexOfStoreCount = _cursor.getColumnIndexOrThrow("storeCount");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      final Collection _result;
      if(_cursor.moveToFirst()) {
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpItem_uuid;
        _tmpItem_uuid = _cursor.getString(_cursorIndexOfItemUuid);
        final String _tmpUseId;
        _tmpUseId = _cursor.getString(_cursorIndexOfUseId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpUserAvatar;
        _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDigest;
        _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
        final int _tmpStoreCount;
        _tmpStoreCount = _cursor.getInt(_cursorIndexOfStoreCount);
        final String _tmpAdd_time;
        _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
        // The constructor takes eleven values and no isCollect, so that flag is applied afterwards
        // through setCollect.
        _result = new Collection(_tmpSort,_tmpUuid,_tmpItem_uuid,_tmpUseId,_tmpUserName,_tmpUserAvatar,_tmpImage,_tmpTitle,_tmpDigest,_tmpStoreCount,_tmpAdd_time);
        final boolean _tmpIsCollect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
        // Any nonzero stored value reads as true and 0 reads as false; for example, a stored 1
        // gives true.
        _tmpIsCollect = _tmp != 0;
        _result.setCollect(_tmpIsCollect);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup or constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollectionBooks> getCollections() {
    // add_time is stored as text, so DESC orders rows by string comparison rather than by a parsed
    // date.
    final String _sql = "SELECT * FROM Collection ORDER BY add_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Maps each item_uuid to the one book list shared by every result row with that key; the
      // lists stay empty until fetchCollectionBooks runs after the loop.
      final ArrayMap<String, ArrayList<Book>> _collectionMap = new ArrayMap<String, ArrayList<Book>>();
      final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
      final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfItemUuid = _cursor.getColumnIndexOrThrow("item_uuid");
      final int _cursorIndexOfUseId = _cursor.getColumnIndexOrThrow("useId");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfUserAvatar = _cursor.getColumnIndexOrThrow("userAvatar");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDigest = _cursor.getColumnIndexOrThrow("digest");
      final int _cursorIndexOfStoreCount = _cursor.getColumnIndexOrThrow("storeCount");
      final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_time");
      // Sized to the row count, since each Collection row yields exactly one CollectionBooks
      // entry.
      final List<CollectionBooks> _result = new ArrayList<CollectionBooks>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Collection _item;
        // The collection object is left null only when every one of its twelve columns is NULL in
        // this row.
        if (! (_cursor.isNull(_cursorIndexOfIsCollect) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfItemUuid) && _cursor.isNull(_cursorIndexOfUseId) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfUserAvatar) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDigest) && _cursor.isNull(_cursorIndexOfStoreCount) && _cursor.isNull(_cursorIndexOfAddTime))) {
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpItem_uuid;
          _tmpItem_uuid = _cursor.getString(_cursorIndexOfItemUuid);
          final String _tmpUseId;
          _tmpUseId = _cursor.getString(_cursorIndexOfUseId);
          final String _tmpUserName;
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          final String _tmpUserAvatar;
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
          final String _tmpImage;
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpDigest;
          _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
          final int _tmpStoreCount;
          _tmpStoreCount = _cursor.getInt(_cursorIndexOfStoreCount);
          final String _tmpAdd_time;
          _tmpAdd_time = _cursor.getString(_cursorIndexOfAddTime);
          _item = new Collection(_tmpSort,_tmpUuid,_tmpItem_uuid,_tmpUseId,_tmpUserName,_tmpUserAvatar,_tmpImage,_tmpTitle,_tmpDigest,_tmpStoreCount,_tmpAdd_time);
          final boolean _tmpIsCollect;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsCollect);
          _tmpIsCollect = _tmp != 0;
          _item.setCollect(_tmpIsCollect);
        } else {
          _item = null;
        }
        // A wrapper is created for every row, even one whose collection is null, so the result has
        // one entry per Collection row.
        final CollectionBooks _item_1 = new CollectionBooks();
        // A row with a NULL item_uuid gets no list assigned here and adds no key to the map, so no
        // books are fetched for it.
        if (!_cursor.isNull(_cursorIndexOfItemUuid)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfItemUuid);
          // Rows that share an item_uuid receive the same list object; two rows keyed "a" both
          // point at one list and see the same books.
          ArrayList<Book> _tmpCollectionBooksCollection = _collectionMap.get(_tmpKey);
          if (_tmpCollectionBooksCollection == null) {
            _tmpCollectionBooksCollection = new ArrayList<Book>();
            _collectionMap.put(_tmpKey, _tmpCollectionBooksCollection);
          }
          _item_1.collectionBooks = _tmpCollectionBooksCollection;
        }
        _item_1.collection = _item;
        _result.add(_item_1);
      }
      // Runs after the loop so that every key is registered; it fills the lists the results
      // already reference, so nothing has to be copied back afterwards.
      fetchCollectionBooks(_collectionMap);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getCollectionIDs() {
    // No ORDER BY is given, so the ids come back in whatever order SQLite returns them.
    final String _sql = "SELECT item_uuid FROM Collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so the value is read at index 0 without a name
        // lookup.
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
  public List<Book> getCollectionAllBooks() {
    // Returns type 1 books across all collections, unfiltered by collect_uuid and in no declared
    // order.
    final String _sql = "SELECT * FROM Book WHERE type = 1";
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
      final int _cursorIndexOfSort_1 = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfBookUuid_1 = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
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
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final LastChapter _tmpChapter;
        // LastChapter is built only when at least one chapter column is non-NULL, so a book
        // inserted with a null chapter reads back with a null chapter.
        if (! (_cursor.isNull(_cursorIndexOfSort_1) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfBookUuid_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
          final int _tmpSort_1;
          _tmpSort_1 = _cursor.getInt(_cursorIndexOfSort_1);
          final String _tmpUuid_1;
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
          final String _tmpBook_uuid_1;
          _tmpBook_uuid_1 = _cursor.getString(_cursorIndexOfBookUuid_1);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final int _tmpChapter_num;
          _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
          final int _tmpWordCount;
          _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
          final String _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
          _tmpChapter = new LastChapter(_tmpSort_1,_tmpUuid_1,_tmpBook_uuid_1,_tmpName_1,_tmpChapter_num,_tmpWordCount,_tmpUpdateTime);
        } else {
          _tmpChapter = null;
        }
        // The constructor takes the chapter between updateStatus and version, unlike the column
        // order, so the argument order must follow the constructor and not the table.
        _item = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,_tmpVersion,_tmpIsUpdate,_tmpItemType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with every Book whose collect_uuid equals that list's key, whatever
   * the book's type; the keys are the item_uuid values gathered by getCollections.
   */
  private void fetchCollectionBooks(final ArrayMap<String, ArrayList<Book>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // Returns early so that no query is built for an empty key set.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > 999) {
      // Splits a large map into chunks of at most 999 keys, the traditional default cap on bound
      // parameters in SQLite. For 2100 keys the loop sends chunks of 999 and 999, then the
      // leftover 102 after it. Each chunk holds the same list objects as _map, so books added
      // during a recursive call land in the caller's lists.
      ArrayMap<String, ArrayList<Book>> _tmpInnerMap = new ArrayMap<String, ArrayList<Book>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Flushes each full chunk, then starts a new map and resets the counter so the next chunk
        // begins empty.
        if (_tmpIndex == 999) {
          fetchCollectionBooks(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Book>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; when the size is an exact multiple of 999 the counter is
      // already 0 and nothing more is sent.
      if (_tmpIndex > 0) {
        fetchCollectionBooks(_tmpInnerMap);
      }
      // Returns here because the chunks already covered every key; falling through would build a
      // single query with all of them.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sort`,`uuid`,`book_uuid`,`book_source_id`,`name`,`img`,`desc`,`author`,`genre`,`type`,`add_time`,`collect_uuid`,`book_list_uuid`,`read_chapter_count`,`update_status`,`version`,`isUpdate`,`itemType`,`chapter_sort`,`chapter_uuid`,`chapter_book_uuid`,`chapter_name`,`chapter_num`,`wordCount`,`updateTime` FROM `Book` WHERE `collect_uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one comma-separated ? per key, so three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per key and no others, so argument numbers run from 1 to the key
    // count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key set iteration order, one per placeholder; this order does not affect
    // the outcome, because rows are matched back to lists by value.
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
      // copy the cursor to a mutable list of bounded objects
      final int _itemKeyIndex = _cursor.getColumnIndex("collect_uuid");
      // Without a collect_uuid column, rows cannot be matched to keys, so the method returns and
      // leaves the lists unfilled.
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
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("itemType");
      final int _cursorIndexOfSort_1 = _cursor.getColumnIndexOrThrow("chapter_sort");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("chapter_uuid");
      final int _cursorIndexOfBookUuid_1 = _cursor.getColumnIndexOrThrow("chapter_book_uuid");
      final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("chapter_name");
      final int _cursorIndexOfChapterNum = _cursor.getColumnIndexOrThrow("chapter_num");
      final int _cursorIndexOfWordCount = _cursor.getColumnIndexOrThrow("wordCount");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      while (_cursor.moveToNext()) {
        // A book with a NULL collect_uuid cannot belong to any key and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // The null check skips any row whose key this map does not hold, instead of failing on a
        // missing list.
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
          final int _tmpVersion;
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          final int _tmpIsUpdate;
          _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate);
          final int _tmpItemType;
          _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
          final LastChapter _tmpChapter;
          if (! (_cursor.isNull(_cursorIndexOfSort_1) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfBookUuid_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfChapterNum) && _cursor.isNull(_cursorIndexOfWordCount) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
            final int _tmpSort_1;
            _tmpSort_1 = _cursor.getInt(_cursorIndexOfSort_1);
            final String _tmpUuid_1;
            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
            final String _tmpBook_uuid_1;
            _tmpBook_uuid_1 = _cursor.getString(_cursorIndexOfBookUuid_1);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final int _tmpChapter_num;
            _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
            final int _tmpWordCount;
            _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _tmpChapter = new LastChapter(_tmpSort_1,_tmpUuid_1,_tmpBook_uuid_1,_tmpName_1,_tmpChapter_num,_tmpWordCount,_tmpUpdateTime);
          } else {
            _tmpChapter = null;
          }
          _item_1 = new Book(_tmpSort,_tmpUuid,_tmpBook_uuid,_tmpBook_source_id,_tmpName,_tmpImg,_tmpDesc,_tmpAuthor,_tmpGenre,_tmpType,_tmpAdd_time,_tmpCollect_uuid,_tmpBook_list_uuid,_tmpRead_chapter_count,_tmpUpdateStatus,_tmpChapter,_tmpVersion,_tmpIsUpdate,_tmpItemType);
          // Books are appended in cursor order, and no ORDER BY is given, so the order of books
          // within one collection is whatever order SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
