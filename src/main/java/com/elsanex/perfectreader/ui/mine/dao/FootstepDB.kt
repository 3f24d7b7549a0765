/*
 * Room database foot_step.db holding only the Book entity; getInstance builds it once and reuses
 * it, and main-thread queries are allowed so that FootstepViewModel can read it synchronously.
 */
package com.elsanex.perfectreader.ui.mine.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [Book::class],
    version = 1,
    exportSchema = false
)
abstract class FootstepDB : RoomDatabase() {

    companion object {
        private var instance: FootstepDB? = null
        fun getInstance(context: Context): FootstepDB {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext, FootstepDB::class.java, "foot_step.db")
                    .allowMainThreadQueries().build()
            }
            return instance as FootstepDB
        }
    }

    abstract fun footstepDao(): FootstepDao
}
