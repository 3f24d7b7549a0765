/*
 * Sets up the SQLite storage behind BookshelfDB: a version 2 schema with a Book table and a
 * LastChapter table, each keyed by a uuid column and each with one composite index.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks these tables,
 * then passes that callback to the configured helper factory. The invalidation tracker watches
 * both tables. clearAllTables empties both tables in one transaction. bookshelfDao hands out one
 * shared DAO built on this database.
 */
package com.elsanex.perfectreader.ui.bookshelf.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class BookshelfDB_Impl extends BookshelfDB {
  /**
   * Cached DAO. It is volatile so that a value written inside the synchronized block in
   * bookshelfDao is visible to threads that read it without taking the lock.
   */
  private volatile BookshelfDao _bookshelfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Book has 25 columns with uuid as its primary key. The first 18 columns
                        // are NOT NULL, while the seven from chapter_sort to updateTime accept
                        // NULL, matching the nullable flags checked in validateMigration.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`sort` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `book_uuid` TEXT NOT NULL, `book_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `img` TEXT NOT NULL, `desc` TEXT NOT NULL, `author` TEXT NOT NULL, `genre` TEXT NOT NULL, `type` INTEGER NOT NULL, `add_time` TEXT NOT NULL, `collect_uuid` TEXT NOT NULL, `book_list_uuid` TEXT NOT NULL, `read_chapter_count` INTEGER NOT NULL, `update_status` TEXT NOT NULL, `version` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `chapter_sort` INTEGER, `chapter_uuid` TEXT, `chapter_book_uuid` TEXT, `chapter_name` TEXT, `chapter_num` INTEGER, `wordCount` INTEGER, `updateTime` TEXT, PRIMARY KEY(`uuid`))");
                        // Unlike the CREATE TABLE lines, the index statements have no IF NOT
                        // EXISTS, so they expect the index to be absent when they run.
                        _db.execSQL("CREATE  INDEX `index_Book_uuid_book_uuid_name_type` ON `Book` (`uuid`, `book_uuid`, `name`, `type`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastChapter` (`chapter_sort` INTEGER NOT NULL, `chapter_uuid` TEXT NOT NULL, `chapter_book_uuid` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_num` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, PRIMARY KEY(`chapter_uuid`))");
                        _db.execSQL("CREATE  INDEX `index_LastChapter_chapter_uuid_chapter_book_uuid` ON `LastChapter` (`chapter_uuid`, `chapter_book_uuid`)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // room_master_table keeps a single row fixed at id 42, and INSERT OR
                        // REPLACE overwrites that row instead of adding a second one.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ff01b25d2bcdbd9cf928cf9737175235\")");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // In SQLite, dropping a table also removes its indexes, so no DROP INDEX
                        // is needed; room_master_table is left in place.
                        _db.execSQL("DROP TABLE IF EXISTS `Book`");
                        _db.execSQL("DROP TABLE IF EXISTS `LastChapter`");
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        // mCallbacks can be null, so it is checked before the loop runs.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // The database is stored and the invalidation tracker initialised before
                        // any callback's onOpen runs, so those callbacks act on a database this
                        // instance already tracks.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    protected void validateMigration(SupportSQLiteDatabase _db) {
                        // Builds the expected shape of Book one column at a time. The boolean
                        // marks NOT NULL, and the last argument is the column's place in the
                        // primary key: 1 for uuid and 0 for every other column.
                        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(25);
                        _columnsBook.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
                        _columnsBook.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                        _columnsBook.put("book_uuid", new TableInfo.Column("book_uuid", "TEXT", true, 0));
                        _columnsBook.put("book_source_id", new TableInfo.Column("book_source_id", "TEXT", true, 0));
                        _columnsBook.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                        _columnsBook.put("img", new TableInfo.Column("img", "TEXT", true, 0));
                        _columnsBook.put("desc", new TableInfo.Column("desc", "TEXT", true, 0));
                        _columnsBook.put("author", new TableInfo.Column("author", "TEXT", true, 0));
                        _columnsBook.put("genre", new TableInfo.Column("genre", "TEXT", true, 0));
                        _columnsBook.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                        _columnsBook.put("add_time", new TableInfo.Column("add_time", "TEXT", true, 0));
                        _columnsBook.put("collect_uuid", new TableInfo.Column("collect_uuid", "TEXT", true, 0));
                        _columnsBook.put("book_list_uuid", new TableInfo.Column("book_list_uuid", "TEXT", true, 0));
                        _columnsBook.put("read_chapter_count", new TableInfo.Column("read_chapter_count", "INTEGER", true, 0));
                        _columnsBook.put("update_status", new TableInfo.Column("update_status", "TEXT", true, 0));
                        _columnsBook.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
                        _columnsBook.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0));
                        _columnsBook.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0));
                        _columnsBook.put("chapter_sort", new TableInfo.Column("chapter_sort", "INTEGER", false, 0));
                        _columnsBook.put("chapter_uuid", new TableInfo.Column("chapter_uuid", "TEXT", false, 0));
                        _columnsBook.put("chapter_book_uuid", new TableInfo.Column("chapter_book_uuid", "TEXT", false, 0));
                        _columnsBook.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
                        _columnsBook.put("chapter_num", new TableInfo.Column("chapter_num", "INTEGER", false, 0));
                        _columnsBook.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", false, 0));
                        _columnsBook.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(1);
                        _indicesBook.add(new TableInfo.Index("index_Book_uuid_book_uuid_name_type", false, Arrays.asList("uuid", "book_uuid", "name", "type")));
                        final TableInfo _infoBook = new TableInfo("Book", _columnsBook, _foreignKeysBook, _indicesBook);
                        // TableInfo.read loads the actual columns, foreign keys and indexes. Any
                        // difference from the expected description, such as a missing column or
                        // changed nullability, aborts with both shapes in the message.
                        final TableInfo _existingBook = TableInfo.read(_db, "Book");
                        if (!_infoBook.equals(_existingBook)) {
                            throw new IllegalStateException("Migration didn't properly handle Book(com.elsanex.perfectreader.ui.mine.dao.Book).\n"
                                    + " Expected:\n" + _infoBook + "\n"
                                    + " Found:\n" + _existingBook);
                        }
                        // LastChapter is checked the same way. Here all seven columns are NOT
                        // NULL, although Book's columns with the same names accept NULL.
                        final HashMap<String, TableInfo.Column> _columnsLastChapter = new HashMap<String, TableInfo.Column>(7);
                        _columnsLastChapter.put("chapter_sort", new TableInfo.Column("chapter_sort", "INTEGER", true, 0));
                        _columnsLastChapter.put("chapter_uuid", new TableInfo.Column("chapter_uuid", "TEXT", true, 1));
                        _columnsLastChapter.put("chapter_book_uuid", new TableInfo.Column("chapter_book_uuid", "TEXT", true, 0));
                        _columnsLastChapter.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", true, 0));
                        _columnsLastChapter.put("chapter_num", new TableInfo.Column("chapter_num", "INTEGER", true, 0));
                        _columnsLastChapter.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", true, 0));
                        _columnsLastChapter.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysLastChapter = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesLastChapter = new HashSet<TableInfo.Index>(1);
                        _indicesLastChapter.add(new TableInfo.Index("index_LastChapter_chapter_uuid_chapter_book_uuid", false, Arrays.asList("chapter_uuid", "chapter_book_uuid")));
                        final TableInfo _infoLastChapter = new TableInfo("LastChapter", _columnsLastChapter, _foreignKeysLastChapter, _indicesLastChapter);
                        final TableInfo _existingLastChapter = TableInfo.read(_db, "LastChapter");
                        if (!_infoLastChapter.equals(_existingLastChapter)) {
                            throw new IllegalStateException("Migration didn't properly handle LastChapter(com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter).\n"
                                    + " Expected:\n" + _infoLastChapter + "\n"
                                    + " Found:\n" + _existingLastChapter);
                        }
                    }
                }, "ff01b25d2bcdbd9cf928cf9737175235", "0e3185a0d20e41b3ba910660ab079ef4");
        // The helper gets the configured database name and the callback above, and the
        // configuration's factory decides which concrete helper is built.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are registered, so observers of either table are notified when a write
    // changes it.
    return new InvalidationTracker(this, "Book","LastChapter");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Book`");
      _db.execSQL("DELETE FROM `LastChapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the log into the main file and
      // VACUUM then shrinks it. SQLite cannot VACUUM inside a transaction, so the check skips it
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookshelfDao bookshelfDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each building a BookshelfDao_Impl.
    if (_bookshelfDao != null) {
      return _bookshelfDao;
    } else {
      synchronized(this) {
        if(_bookshelfDao == null) {
          _bookshelfDao = new BookshelfDao_Impl(this);
        }
        return _bookshelfDao;
      }
    }
  }
}
