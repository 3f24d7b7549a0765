/*
 * Room row of table book_list; sort is the primary key, and uuid links the list to its books.
 */
package com.elsanex.perfectreader.ui.mine.dao

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_list")
data class BookList(
    @PrimaryKey var sort: Int,
    @NonNull val uuid: String,
    val name: String,
    var add_time: String
)
