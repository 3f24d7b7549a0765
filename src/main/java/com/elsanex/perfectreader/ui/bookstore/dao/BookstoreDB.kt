/*
 * Room database over the Book and Collection tables in book_store.db, reached through
 * bookstoreDao. The companion object keeps one lazily built instance, so every caller of
 * getInstance shares the same database.
 */
package com.elsanex.perfectreader.ui.bookstore.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.dao.BookstoreDao

@Database(entities = [Book::class, Collection::class], version = 1, exportSchema = false)
abstract class BookstoreDB : RoomDatabase() {
    abstract fun bookstoreDao(): BookstoreDao

    companion object {
        private var instance: BookstoreDB? = null
        /**
         * Adds an integer version column to the Book table when Room upgrades the schema from
         * version 1 to 2.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Book ADD COLUMN version integer")
            }
        }

        /**
         * Builds the database on the first call using the application context, so no Activity is
         * retained, and later calls reuse the cached instance. allowMainThreadQueries lets DAO
         * calls run on the UI thread without Room throwing.
         */
        fun getInstance(context: Context): BookstoreDB {
            if (instance == null) {
                instance = Room.databaseBuilder(
                        context.applicationContext,
                        BookstoreDB::class.java, "book_store.db"
                )
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2)
                        .build()
            }
            return instance as BookstoreDB
        }
    }
}
