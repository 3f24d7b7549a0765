/*
 * Declares storage operations for collections and their books; findCollectExists returns null when
 * no collection has that uuid.
 */
package com.elsanex.perfectreader.ui.mine.dao

import androidx.room.Update
import com.elsanex.perfectreader.ui.bookstore.dao.Collection
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks

interface BookstoreDao {

    fun getCollectionAllBooks() : List<Book>

    fun getCollections() : List<CollectionBooks>

    fun getCollectionIDs() : List<String>

    fun findCollectExists(collectionUUID: String): Collection?

    fun insertCollect(collection: Collection)

    @Update
    fun updateCollect(collection: Collection)

    fun insertCollectBooks(books:List<Book>)

    //删除一个收藏记录
    fun deleteCollect(collectionUUID : String)

    fun deleteCollectBook(collectionUUID : String)

}
