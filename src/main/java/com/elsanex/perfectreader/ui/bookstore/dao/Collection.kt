/*
 * Room entity for one saved collection entry, keyed by a random UUID. genCollection fills in the
 * bookkeeping fields, so callers pass only the content.
 */
package com.elsanex.perfectreader.ui.bookstore.dao

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 文档收藏
 */
@Entity
data class Collection(
    var sort: Int,
    @PrimaryKey @NonNull val uuid: String,
    val item_uuid: String,
    val useId: String,
    val userName: String,
    val userAvatar: String,
    val image: String,
    val title: String,
    val digest: String,
    val storeCount: Int,
    var add_time: String
) {

    @Ignore var isCollect = false

    companion object {
        /**
         * 生成
         */
        fun genCollection(uuid:String,useId:String,userName: String,userAvatar: String,
                          image: String?,title:String, digest:String,storeCount:Int): Collection {
            // sort starts at 0 and the given uuid goes to item_uuid. A null image becomes "", and
            // add_time is the current epoch milliseconds as text.
            return Collection(
                    0,
                    UUID.randomUUID().toString(),
                    uuid,
                    useId,
                    userName,
                    userAvatar,
                    image ?: "",
                    title,
                    digest,
                    storeCount,
                System.currentTimeMillis().toString()
            )
        }
    }
}
