/*
 * Opens foot_step.db through Room with a single Book table. createOpenHelper wires the create,
 * open and migration-check callbacks. clearAllTables empties the table and compacts the file, and
 * footstepDao lazily builds one DAO shared by all callers. The table has the same shape as
 * book_list.db's Book table, index included, but it lives in a separate file, so nothing links
 * rows across the two.
 */
package com.elsanex.perfectreader.ui.mine.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database of foot_step.db: the footsteps, Book rows of type 2, with one shared FootstepDao.
 */
public final class FootstepDB_Impl extends FootstepDB {
  /**
   * Volatile pairs with the double check in footstepDao, so a half-built DAO is never seen.
   */
  private volatile FootstepDao _footstepDao;

  /**
   * The file name and the SQLite helper factory come from the configuration; only the callback is
   * built here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The tables are the ones the checked-in DAO implementations read and write.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Called only on a new file. It creates Book, its index and the master table, which holds
      // this database's own identity hash, distinct from book_list.db's.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uuid is the primary key, so each uuid has at most one footstep row. All NOT NULL columns
        // must be given on insert; the chapter and update columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`sort` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `book_uuid` TEXT NOT NULL, `book_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `img` TEXT NOT NULL, `desc` TEXT NOT NULL, `author` TEXT NOT NULL, `genre` TEXT NOT NULL, `type` INTEGER NOT NULL, `add_time` TEXT NOT NULL, `collect_uuid` TEXT NOT NULL, `book_list_uuid` TEXT NOT NULL, `read_chapter_count` INTEGER NOT NULL, `update_status` TEXT NOT NULL, `itemType` INTEGER NOT NULL, `chapter_sort` INTEGER, `chapter_uuid` TEXT, `chapter_book_uuid` TEXT, `chapter_name` TEXT, `chapter_num` INTEGER, `wordCount` INTEGER, `updateTime` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE  INDEX `index_Book_uuid_book_uuid_name_type` ON `Book` (`uuid`, `book_uuid`, `name`, `type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the first hash passed to RoomOpenHelper at the end of this method, or Room
        // refuses to open an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9a8e11b6c9ea3a27ed890e786d0a6ccc\")");
      }

      // Drops only Book; the master table stays.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Book`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database and starts table tracking before any added callback's onOpen
      // runs.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Only Book is checked. A mismatch in any column's type, NOT NULL flag or key position, or
      // in the index, makes the open fail with IllegalStateException.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(23);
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
        // The index name and column order must match the CREATE INDEX text exactly, or the
        // comparison fails.
        _indicesBook.add(new TableInfo.Index("index_Book_uuid_book_uuid_name_type", false, Arrays.asList("uuid", "book_uuid", "name", "type")));
        final TableInfo _infoBook = new TableInfo("Book", _columnsBook, _foreignKeysBook, _indicesBook);
        final TableInfo _existingBook = TableInfo.read(_db, "Book");
        if (!_infoBook.equals(_existingBook)) {
          throw new IllegalStateException("Migration didn't properly handle Book(com.elsanex.perfectreader.ui.mine.dao.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
      }
    }, "9a8e11b6c9ea3a27ed890e786d0a6ccc", "f0791fc2b1f8761e088ff9b1f2d2b3cf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only Book is tracked, so observers of footstep queries hear of each write to it.
    return new InvalidationTracker(this, "Book");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is committed only if setTransactionSuccessful is reached; an exception ends the
      // transaction rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Book`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even after a failed delete. VACUUM is skipped while a
      // caller's outer transaction is still open, since SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FootstepDao footstepDao() {
    // Returns without locking once the DAO is built. The second null check under the lock stops
    // two first callers from building two DAOs.
    if (_footstepDao != null) {
      return _footstepDao;
    } else {
      synchronized(this) {
        if(_footstepDao == null) {
          _footstepDao = new FootstepDao_Impl(this);
        }
        return _footstepDao;
      }
    }
  }
}
