/*
 * Pairs a collection with its books, and both must be assigned before they are read.
 */
package com.elsanex.perfectreader.ui.bookstore.dao

import com.elsanex.perfectreader.ui.mine.dao.Book

class CollectionBooks{
    lateinit var collection: Collection
    lateinit var collectionBooks:List<Book>
}
