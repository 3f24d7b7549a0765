/*
 * Builds the Room open helper for a two-table database. The tables are created on a new file and
 * checked after a migration, and Room's bookkeeping is wired in onOpen. createOpenHelper packs a
 * RoomOpenHelper delegate into the platform helper configuration. Room then calls createAllTables,
 * onCreate or validateMigration as the file requires, and always onOpen. createInvalidationTracker
 * names the tables whose writes notify observers, clearAllTables empties both tables in one
 * transaction, and bookstoreDao lazily builds a single DAO shared by all callers.
 */
package com.elsanex.perfectreader.ui.bookstore.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elsanex.perfectreader.ui.mine.dao.BookstoreDao;
import com.elsanex.perfectreader.ui.mine.dao.BookstoreDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database for the Book and Collection tables of book_store.db, with the columns the
 * checked-in BookstoreDao_Impl reads and writes. Opening it builds the schema from
 * createOpenHelper and hands out one shared BookstoreDao.
 */
public final class BookstoreDB_Impl extends BookstoreDB {
  /**
   * volatile, so a DAO built by one thread is seen fully built by other threads in the unlocked
   * check of bookstoreDao.
   */
  private volatile BookstoreDao _bookstoreDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings after the delegate are the identity hash that createAllTables writes
        // into room_master_table and a legacy hash. On open, Room compares the stored hash with
        // them and refuses a database that matches neither.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                    // Runs on a new database or after dropAllTables. IF NOT EXISTS keeps a rerun
                    // from failing on tables that are already there.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Collected books are Book rows with type 1 whose collect_uuid is the
                        // collection's item_uuid.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`sort` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `book_uuid` TEXT NOT NULL, `book_source_id` TEXT NOT NULL, `name` TEXT NOT NULL, `img` TEXT NOT NULL, `desc` TEXT NOT NULL, `author` TEXT NOT NULL, `genre` TEXT NOT NULL, `type` INTEGER NOT NULL, `add_time` TEXT NOT NULL, `collect_uuid` TEXT NOT NULL, `book_list_uuid` TEXT NOT NULL, `read_chapter_count` INTEGER NOT NULL, `update_status` TEXT NOT NULL, `version` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `chapter_sort` INTEGER, `chapter_uuid` TEXT, `chapter_book_uuid` TEXT, `chapter_name` TEXT, `chapter_num` INTEGER, `wordCount` INTEGER, `updateTime` TEXT, PRIMARY KEY(`uuid`))");
                        // The index is not unique, and its name and column order must match the
                        // index in validateMigration. Changing one side alone makes opening fail
                        // after a migration.
                        _db.execSQL("CREATE  INDEX `index_Book_uuid_book_uuid_name_type` ON `Book` (`uuid`, `book_uuid`, `name`, `type`)");
                        // The userAvatar column holds the avatar of the collection's author.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `Collection` (`isCollect` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `item_uuid` TEXT NOT NULL, `useId` TEXT NOT NULL, `userName` TEXT NOT NULL, `userAvatar` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `digest` TEXT NOT NULL, `storeCount` INTEGER NOT NULL, `add_time` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                        // room_master_table holds the hash Room checks on every open. INSERT OR
                        // REPLACE keeps it to one row, so a rerun overwrites the row instead of
                        // adding a second one.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e086a5525c551bad9126f498ca78e987\")");
                    }

                    // Drops only the two app tables and leaves room_master_table, whose row
                    // createAllTables then overwrites.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL("DROP TABLE IF EXISTS `Book`");
                        _db.execSQL("DROP TABLE IF EXISTS `Collection`");
                    }

                    // Runs after createAllTables on a new database and passes it to each callback
                    // registered with the builder, in order.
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
                        // mDatabase is assigned before tracking starts and before the callbacks
                        // run, so both already see the open database.
                        mDatabase = _db;
                        // Starts invalidation tracking on this connection. Without it, observers
                        // of Book or Collection would not hear of writes.
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    // After a migration each table is read back from SQLite and compared with the
                    // schema below; any difference stops the database from opening.
                    @Override
                    protected void validateMigration(SupportSQLiteDatabase _db) {
                        // Every column is listed with its type, NOT NULL flag and primary-key
                        // position, and the whole set must equal what SQLite reports. A column
                        // added to createAllTables but not here, or the reverse, fails the check.
                        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(25);
                        _columnsBook.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
                        // The last argument is the column's place in the primary key: 1 for uuid,
                        // the only key column, and 0 for every other column.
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
                        // These columns pass false for not-null, matching the seven columns at the
                        // end of the CREATE TABLE that have no NOT NULL.
                        _columnsBook.put("chapter_sort", new TableInfo.Column("chapter_sort", "INTEGER", false, 0));
                        _columnsBook.put("chapter_uuid", new TableInfo.Column("chapter_uuid", "TEXT", false, 0));
                        _columnsBook.put("chapter_book_uuid", new TableInfo.Column("chapter_book_uuid", "TEXT", false, 0));
                        _columnsBook.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
                        _columnsBook.put("chapter_num", new TableInfo.Column("chapter_num", "INTEGER", false, 0));
                        _columnsBook.put("wordCount", new TableInfo.Column("wordCount", "INTEGER", false, 0));
                        _columnsBook.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(1);
                        // false marks the index as not unique.
                        _indicesBook.add(new TableInfo.Index("index_Book_uuid_book_uuid_name_type", false, Arrays.asList("uuid", "book_uuid", "name", "type")));
                        final TableInfo _infoBook = new TableInfo("Book", _columnsBook, _foreignKeysBook, _indicesBook);
                        // Reads the live table's columns, keys and indices from SQLite for the
                        // comparison.
                        final TableInfo _existingBook = TableInfo.read(_db, "Book");
                        // On a mismatch both descriptions go into the exception message, so it
                        // shows what differs.
                        if (!_infoBook.equals(_existingBook)) {
                            throw new IllegalStateException("Migration didn't properly handle Book(com.elsanex.perfectreader.ui.mine.dao.Book).\n"
                                    + " Expected:\n" + _infoBook + "\n"
                                    + " Found:\n" + _existingBook);
                        }
                        // Collection is checked the same way, with uuid again the sole primary key
                        // and no foreign keys or indices.
                        final HashMap<String, TableInfo.Column> _columnsCollection = new HashMap<String, TableInfo.Column>(12);
                        _columnsCollection.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0));
                        _columnsCollection.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
                        _columnsCollection.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1));
                        _columnsCollection.put("item_uuid", new TableInfo.Column("item_uuid", "TEXT", true, 0));
                        _columnsCollection.put("useId", new TableInfo.Column("useId", "TEXT", true, 0));
                        _columnsCollection.put("userName", new TableInfo.Column("userName", "TEXT", true, 0));
                        _columnsCollection.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", true, 0));
                        _columnsCollection.put("image", new TableInfo.Column("image", "TEXT", true, 0));
                        _columnsCollection.put("title", new TableInfo.Column("title", "TEXT", true, 0));
                        _columnsCollection.put("digest", new TableInfo.Column("digest", "TEXT", true, 0));
                        _columnsCollection.put("storeCount", new TableInfo.Column("storeCount", "INTEGER", true, 0));
                        _columnsCollection.put("add_time", new TableInfo.Column("add_time", "TEXT", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysCollection = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesCollection = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoCollection = new TableInfo("Collection", _columnsCollection, _foreignKeysCollection, _indicesCollection);
                        final TableInfo _existingCollection = TableInfo.read(_db, "Collection");
                        if (!_infoCollection.equals(_existingCollection)) {
                            throw new IllegalStateException("Migration didn't properly handle Collection(com.elsanex.perfectreader.ui.bookstore.dao.Collection).\n"
                                    + " Expected:\n" + _infoCollection + "\n"
                                    + " Found:\n" + _existingCollection);
                        }
                    }
                }, "e086a5525c551bad9126f498ca78e987", "5a5068d442c65a6d157a258d4d233a03");
        // The file name comes from the Room builder configuration, and the callback sends every
        // open through RoomOpenHelper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper is built by the factory from the configuration, so the builder can supply
        // another factory without any change to this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two names are watched, so a query on any other table is not refreshed when that
    // table is written.
    return new InvalidationTracker(this, "Book","Collection");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Book`");
      _db.execSQL("DELETE FROM `Collection`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction rolls it back if setTransactionSuccessful was not reached, for
      // example when a DELETE throws.
      super.endTransaction();
      // Forces the write-ahead log back into the main file so that VACUUM can shrink it. The
      // cursor is closed at once because nothing is read from it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookstoreDao bookstoreDao() {
    if (_bookstoreDao != null) {
      return _bookstoreDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and entering synchronized. This keeps a single instance.
        if(_bookstoreDao == null) {
          _bookstoreDao = new BookstoreDao_Impl(this);
        }
        return _bookstoreDao;
      }
    }
  }
}
