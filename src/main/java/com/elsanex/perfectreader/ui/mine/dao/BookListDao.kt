/*
 * Room queries for book lists and the books filed under them, where each book row points to its
 * list through book_list_uuid. Reads that return BookListBooks load each list's books through the
 * Relation, so they run in a transaction. Deleting a list and deleting its books are separate
 * calls that callers must pair. Inserts ignore rows that conflict on a key.
 */
package com.elsanex.perfectreader.ui.mine.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BookListDao {

    @Query("select * from book_list where name = :name")
    fun queryBookListByName(name: String): BookList?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBookList(vararg bookList: BookList)

    @Query(
        "select * from book_list " +
                "order by sort desc"
    )
    /**
     * Transaction keeps the list rows and the Relation's second query for their books consistent
     * with each other.
     */
    @Transaction
    fun getBookLists(): List<BookListBooks>

    @Query(
        "select * from book_list where uuid = :book_list_uuid"
    )
    @Transaction
    fun getBookListBooks(book_list_uuid: String): BookListBooks

    @Query("select book_uuid from books where book_list_uuid = :book_list_uuid")
    fun getBookListBookIDs(book_list_uuid: String): List<String>

    /**
     * Matches on the book_id column, not book_uuid; returns null when that list holds no such
     * book.
     */
    @Query("select * from books where book_id = :bookId and book_list_uuid = :book_list_uuid limit 1")
    fun findBookListBookExits(bookId: String, book_list_uuid: String): Book?

    @Query("delete from book_list where uuid = :uuid")
    fun deleteBookList(uuid: String)

    @Query("delete from book_list where uuid in (:uuid)")
    fun deleteBookLists(uuid: List<String>)

    /**
     * Matches the books table's uuid column, which is a different column from the book_uuid and
     * book_id used by the deletes below.
     */
    @Query("delete from books where uuid in (:uuid) and book_list_uuid = :book_list_uuid")
    fun deleteBooks(uuid: List<String>, book_list_uuid: String)

    @Query("delete from books where book_list_uuid = :book_list_uuid")
    fun deleteBookListBooks(book_list_uuid: String)

    @Query("delete from books where book_list_uuid in (:book_list_uuid)")
    fun deleteBookListBooks(book_list_uuid: List<String>)

    @Query("delete from books where book_uuid in (:book_uuid) and book_list_uuid = :book_list_uuid")
    fun deleteBooksByBookUUID(book_uuid: List<String>, book_list_uuid: String)

    @Query("delete from books where book_id in (:book_uuid) and book_list_uuid = :book_list_uuid")
    fun deleteBookByBookIds(book_uuid: List<String>, book_list_uuid: String)

    @Query("select * from books where book_list_uuid = :book_list_uuid and name = :name")
    fun getBookListBookByName(name: String, book_list_uuid: String): Book?

    @Query("select * from books where name LIKE :name")
    fun getBookByName(name: String): List<BookListBooks>

    /**
     * Counts book lists, not books, because it reads the book_list table.
     */
    @Query("SELECT count(sort) FROM book_list")
    fun getBookListBookCounts(): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBook(book: Book)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBook(vararg book: Book)

}
