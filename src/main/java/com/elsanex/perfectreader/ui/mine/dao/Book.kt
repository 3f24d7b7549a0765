/*
 * Models one book entry owned by a book list, a collection or the bookshelf. The companion
 * factories each stamp a fresh random uuid and the current time in milliseconds, set the type
 * constant, and choose which parent uuid field holds the owner. Equality and hashing use only
 * uuid, collect_uuid and book_list_uuid, so entries that differ only in name, chapter or status
 * still compare equal.
 */
package com.elsanex.perfectreader.ui.mine.dao

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter
import java.io.Serializable
import java.util.UUID

/**
 * itemType defaults to 0 and none of the factories pass it, so every factory-made book reports
 * item type 0.
 */
data class Book(
    val sort: Int,
    val uuid: String,//自己生成的uuid
    val book_uuid: String,
    val book_source_id: String,
    val name: String,//书名
    val img: String,
    val desc: String,
    val author: String,
    val genre: String,//类别
    var type: Int,//0，BookList，1：探索，2：脚印，3：书架
    var add_time: String,//添加时间
    var collect_uuid: String,//收藏夹uuid（type=1，2时有效）
    var book_list_uuid: String,//书单的uuid（type=0时有效）
    var read_chapter_count: Int,
    var updateStatus: String,
    var chapter: LastChapter?,
    var version: Int,
    var isUpdate: Int,
    override val itemType: Int = 0
) : Serializable, MultiItemEntity {
    /**
     * These are declared in the body rather than the constructor, so viewType and the two
     * selection flags are left out of copy(), which resets them, and out of equals and hashCode.
     */
    var viewType = VIEW_TYPE_BOOK
    var isDeleteSelected = false
    var isAddSelected = false

    companion object CREATOR {
        @JvmStatic
        fun genBookListBook(
            bookUUID: String, bookSourceUUID: String,
            name: String, img: String, desc: String,
            author: String, genre: String, parentUUID: String,
            updateStatus: String,
            version: Int,
            isUpdate:Int
        ): Book {
            // A new random uuid per call means two books built from identical arguments never
            // compare equal.
            val uuid = UUID.randomUUID().toString()
            val nowTime = System.currentTimeMillis().toString()
            var entity = Book(
                0,
                uuid,
                bookUUID,
                bookSourceUUID,
                name,
                img,
                desc,
                author,
                genre,
                BOOK_TYPE_BOOK_LIST,
                nowTime,
                "",
                parentUUID,
                0,
                updateStatus,
                null,
                version,
                isUpdate
            )
            entity.isDeleteSelected = false
            return entity
        }

        /**
         * Puts parentUUID into collect_uuid with type BOOK_TYPE_EXPLORE, leaves book_list_uuid
         * empty, and fixes version and isUpdate at 0.
         */
        fun genCollectionBook(
            bookUUID: String, bookSourceUUID: String,
            name: String, img: String, desc: String,
            author: String, genre: String, parentUUID: String, updateStatus: String
        ): Book {
            val uuid = UUID.randomUUID().toString()
            val nowTime = System.currentTimeMillis().toString()
            var entity = Book(
                0,
                uuid,
                bookUUID,
                bookSourceUUID,
                name,
                img,
                desc,
                author,
                genre,
                BOOK_TYPE_EXPLORE,
                nowTime,
                parentUUID,
                "",
                0,
                updateStatus,
                null,
                0,
                0
            )
            entity.isDeleteSelected = false
            return entity
        }

        /**
         * Both parent uuid fields are empty here, so equality between bookshelf books rests on
         * uuid alone; this is the only factory that sets a non-null chapter.
         */
        fun genBookshelfEntity(
            book_uuid: String, book_source_id: String,
            name: String, img: String, desc: String,
            author: String, genre: String,
            updateStatus: String, lastChapter: LastChapter, version: Int,
            isUpdate:Int
        ): Book {
            val uuid = UUID.randomUUID().toString()
            val nowTime = System.currentTimeMillis().toString()
            return Book(
                0,
                uuid,
                book_uuid,
                book_source_id,
                name,
                img,
                desc,
                author,
                genre,
                BOOK_TYPE_BOOK_SHELF,
                nowTime,
                "",
                "",
                0,
                updateStatus,
                lastChapter,
                version,
                isUpdate
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Book

        if (uuid != other.uuid) return false
        if (collect_uuid != other.collect_uuid) return false
        if (book_list_uuid != other.book_list_uuid) return false

        return true
    }

    /**
     * Hashes the same three fields as equals so that equal books share a hash; since collect_uuid
     * and book_list_uuid are var, changing them while the book is in a HashSet or is a map key
     * leaves it unfindable.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + collect_uuid.hashCode()
        result = 31 * result + book_list_uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "Book(sort=$sort, uuid='$uuid', book_uuid='$book_uuid', book_source_id='$book_source_id', " +
                "name='$name', img='$img', desc='$desc', author='$author', genre='$genre', type=$type, " +
                "add_time='$add_time', collect_uuid='$collect_uuid', book_list_uuid='$book_list_uuid', " +
                "read_chapter_count=$read_chapter_count, updateStatus='$updateStatus', chapter=$chapter, " +
                "version=$version, isUpdate=$isUpdate, itemType=$itemType, viewType=$viewType, " +
                "isDeleteSelected=$isDeleteSelected, isAddSelected=$isAddSelected)"
    }

}
