/*
 * Room DAO for the bookshelf: inserts, updates and reads Book rows, and deletes books and
 * BookChapter rows by uuid, singly or in batches.
 */
package com.elsanex.perfectreader.ui.bookshelf.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elsanex.perfectreader.ui.mine.dao.Book

@Dao
interface BookshelfDao {

    /**
     * REPLACE deletes any row whose unique key clashes and inserts this one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBook(bookshelf: Book)

    @Update
    fun updateBook(bookshelf: Book)

    @Query("SELECT * FROM Book ORDER BY uuid DESC")
    fun queryBookshelf(): MutableList<Book>

    @Query("DELETE FROM Book WHERE uuid = :uuid")
    fun deleteBookshelf(uuid: String)

    /**
     * Room expands the list into the IN clause, so every listed uuid is deleted in one statement.
     */
    @Query("DELETE FROM Book WHERE uuid in (:uuid)")
    fun deleteBookshelves(uuid: List<String>)

    @Query("DELETE FROM BookChapter WHERE uuid = :uuid")
    fun deleteBookshelfChapter(uuid: String)

    @Query("DELETE FROM BookChapter WHERE uuid in (:uuid)")
    fun deleteBookshelfChapters(uuid: List<String>)

    @Query("SELECT * FROM Book WHERE uuid = :item_uuid")
    fun queryBook(item_uuid: String?): Book

    /**
     * Nullable return: null means no book with this bookUuid from this source.
     */
    @Query("SELECT * FROM Book WHERE bookUuid = :book_uuid AND source = :name")
    fun queryBookExits(book_uuid: String, name: String): Book?

    @Query("SELECT * FROM Book WHERE readStatus = :update_status")
    fun queryStatusBook(update_status: String): MutableList<Book>
}
