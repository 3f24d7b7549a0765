/*
 * Room database file book_list.db with the Book and BookList tables; getInstance builds it on the
 * first call and returns that same object afterwards.
 */
package com.elsanex.perfectreader.ui.mine.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [
        Book::class,
        BookList::class
    ],
    version = 1,
    exportSchema = false
)
abstract class BookListDB : RoomDatabase() {

    companion object {
        private var instance: BookListDB? = null
        fun getInstance(context: Context): BookListDB {
            if (instance == null) {
                // allowMainThreadQueries lets callers run DAO methods synchronously on the UI
                // thread, and the application context keeps activities out of the cached database.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    BookListDB::class.java,
                    "book_list.db"
                ).allowMainThreadQueries().build()
            }
            return instance as BookListDB
        }
    }

    abstract fun bookListDao(): BookListDao
}
