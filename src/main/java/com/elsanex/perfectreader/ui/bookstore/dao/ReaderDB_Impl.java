/*
 * Uses the same open-helper wiring as BookstoreDB_Impl for a single bookmark table.
 * createAllTables runs on a new file and validateMigration after a migration, and onOpen binds the
 * connection and starts invalidation tracking before the registered callbacks run. clearAllTables
 * and readerDao mirror their counterparts in BookstoreDB_Impl.
 */
package com.elsanex.perfectreader.ui.bookstore.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elsanex.perfectreader.ui.mine.dao.ReaderDao;
import com.elsanex.perfectreader.ui.mine.dao.ReaderDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database "reader.db" with the BookMarkerBean table (the reader's bookmarks, the columns
 * ReaderDao_Impl reads and writes). Opening it builds the schema and hands out one shared
 * ReaderDao.
 */
public final class ReaderDB_Impl extends ReaderDB {
  /**
   * volatile, for the double-checked build in readerDao, so other threads never see a half-built
   * DAO.
   */
  private volatile ReaderDao _readerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Here the identity hash and the legacy hash are the same string, so only that one stored hash
    // is accepted on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // bookId, title and content are the only nullable columns. uuid is the primary key, so a
        // bookmark saved with an existing uuid conflicts with the stored row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookMarkerBean` (`uuid` TEXT NOT NULL, `chapterPos` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, `bookId` TEXT, `title` TEXT, `content` TEXT, `addTime` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f4786a4389cbfde141a665350804db99\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is left in place; createAllTables replaces its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `BookMarkerBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before tracking starts and the callbacks run, so both use this open database.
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
        // The seven columns must equal what SQLite reports, with uuid at primary-key position 1
        // and the not-null flags matching the CREATE TABLE. A change to one side alone makes the
        // database refuse to open after a migration.
        final HashMap<String, TableInfo.Column> _columnsBookMarkerBean = new HashMap<String, TableInfo.Column>(7);
        _columnsBookMarkerBean.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
        _columnsBookMarkerBean.put("chapterPos", new TableInfo.Column("chapterPos", "INTEGER", true, 0));
        _columnsBookMarkerBean.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0));
        _columnsBookMarkerBean.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
        _columnsBookMarkerBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBookMarkerBean.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsBookMarkerBean.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMarkerBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookMarkerBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookMarkerBean = new TableInfo("BookMarkerBean", _columnsBookMarkerBean, _foreignKeysBookMarkerBean, _indicesBookMarkerBean);
        final TableInfo _existingBookMarkerBean = TableInfo.read(_db, "BookMarkerBean");
        if (!_infoBookMarkerBean.equals(_existingBookMarkerBean)) {
          throw new IllegalStateException("Migration didn't properly handle BookMarkerBean(com.elsanex.perfectreader.book.novel.bean.BookMarkerBean).\n"
                  + " Expected:\n" + _infoBookMarkerBean + "\n"
                  + " Found:\n" + _existingBookMarkerBean);
        }
      }
    }, "f4786a4389cbfde141a665350804db99", "f4786a4389cbfde141a665350804db99");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only BookMarkerBean is watched, so observers of bookmark queries are told about writes to
    // it.
    return new InvalidationTracker(this, "BookMarkerBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the delete
    // and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BookMarkerBean`");
      super.setTransactionSuccessful();
    } finally {
      // Rolls the transaction back if the DELETE threw before setTransactionSuccessful.
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file. VACUUM is skipped inside an
      // enclosing transaction, where SQLite refuses it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReaderDao readerDao() {
    if (_readerDao != null) {
      return _readerDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps two threads from each building a DAO.
        if(_readerDao == null) {
          _readerDao = new ReaderDao_Impl(this);
        }
        return _readerDao;
      }
    }
  }
}
