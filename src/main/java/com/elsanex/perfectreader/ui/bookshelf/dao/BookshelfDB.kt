/*
 * Room database holding Book rows in the file book_shelf.db, reached through a lazily created
 * companion singleton. getInstance builds it once with the application context, allows queries on
 * the main thread and registers the migration from version 1 to 2.
 */
package com.elsanex.perfectreader.ui.bookshelf.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elsanex.perfectreader.ui.mine.dao.Book

/**
 * Raising version needs a matching Migration in getInstance, or Room cannot open an existing older
 * file.
 */
@Database(
    entities = [Book::class],
    version = 2
)
abstract class BookshelfDB: RoomDatabase(){

    abstract fun bookshelfDao(): BookshelfDao

    companion object {
        private var instance: BookshelfDB? = null

        val MIGRATION_1_2 : Migration = object : Migration(1, 2){
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL needs a DEFAULT so that rows already stored under version 1 get 0 in
                // the new columns.
                database.execSQL("ALTER TABLE Book ADD COLUMN version INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Book ADD COLUMN isUpdate INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getInstance(context: Context): BookshelfDB{
            if(instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    BookshelfDB::class.java,
                    "book_shelf.db"
                ).allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build()
            }
            return instance ?: throw TypeCastException("null cannot be cast to non-null type com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB")
        }
    }

}
