/*
 * Pairs one book_list row with every Book whose book_list_uuid equals its uuid, plus two in-memory
 * flags that are not stored.
 */
package com.elsanex.perfectreader.ui.mine.dao

import androidx.room.Embedded
import androidx.room.Relation

class BookListBooks {
    @Embedded
    lateinit var bookList: BookList

    @Relation(parentColumn = "uuid", entityColumn = "book_list_uuid")
    lateinit var bookListBooks: List<Book>

    var isDeleteSelect = false

    var type = 1

}
