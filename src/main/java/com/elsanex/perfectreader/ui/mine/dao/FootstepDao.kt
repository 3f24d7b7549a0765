/*
 * Records books in the footstep table and reads them back, highest add_time first, capped at 20
 * rows.
 */
package com.elsanex.perfectreader.ui.mine.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FootstepDao {

    /**
     * A book whose key already exists is ignored, so changing its add_time on a repeat visit needs
     * updateFootstep.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addFootstep(book: Book)

    @Query("update footstep set add_time = :add_time where uuid =:uuid")
    fun updateFootstep(uuid: String, add_time: String)

    @Query("select * from footstep where uuid =:bookUUID limit 1")
    fun findExists(bookUUID: String): Book?

    @Query("select * from footstep order by add_time desc limit 20")
    fun getFootsteps(): List<Book>

    @Query("select book_uuid from footstep ")
    fun getFootstepBookIds(): List<String>

}
