@file:JvmName("BookKt")

package com.elsanex.perfectreader.ui.mine.dao

/**
 * Values for viewType.
 */
const val VIEW_TYPE_EMPTY = 0 //空条目
const val VIEW_TYPE_BOOK = 1   //显示书籍条目

/**
 * Values for type; only these numbers are handled by the factories.
 */
const val BOOK_TYPE_BOOK_LIST = 0  //书单
const val BOOK_TYPE_EXPLORE = 1 //探索
const val BOOK_TYPE_FOOTSTEP = 2 //脚印
const val BOOK_TYPE_BOOK_SHELF = 3//书架
