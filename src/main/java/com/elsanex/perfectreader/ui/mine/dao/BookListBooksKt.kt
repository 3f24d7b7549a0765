/*
 * Item view-type codes; BookListBooks.type defaults to 1, the book-list value.
 */
@file:JvmName("BookListBooksKt")

package com.elsanex.perfectreader.ui.mine.dao

const val ITEM_VIEW_TYPE_BOOK_LIST = 1
const val ITEM_VIEW_TYPE_BOOK_LIST_EMPTY = 0
