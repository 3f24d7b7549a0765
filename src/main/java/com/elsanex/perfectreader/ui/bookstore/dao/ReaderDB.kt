/*
 * Room database holding bookmark records in reader.db, exposed through readerDao. The companion
 * keeps a single lazily built instance that every caller of getInstance shares.
 */
package com.elsanex.perfectreader.ui.bookstore.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean
import com.elsanex.perfectreader.ui.mine.dao.ReaderDao

@Database(entities = [BookMarkerBean::class], version = 1, exportSchema = false)
abstract class ReaderDB : RoomDatabase() {
    abstract fun readerDao(): ReaderDao

    companion object {
        private var instance: ReaderDB? = null

        /**
         * Built once from the application context with main-thread queries allowed, and later
         * calls return the cached object.
         */
        fun getInstance(context: Context): ReaderDB {
            if (instance == null) {
                instance = Room.databaseBuilder(
                        context.applicationContext,
                    ReaderDB::class.java, "reader.db"
                ).allowMainThreadQueries().build()
            }
            return instance as ReaderDB
        }
    }
}
