/*
 * Holds one shared view model for the bookstore's explore feature, combining remote lookups with a
 * local store of saved collections. Network results for the explore list and for one explore
 * detail arrive through callbacks and are written into their LiveData fields. Saving a collection
 * writes a Collection row plus one Book row per contained book into BookstoreDB, then reloads the
 * saved list. Removal deletes both kinds of row by one id. DAO calls run directly on the calling
 * thread.
 */
package com.elsanex.perfectreader.ui.bookstore.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB
import com.elsanex.perfectreader.ui.bookstore.dao.Collection
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreDetailLiveData
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData
import com.elsanex.perfectreader.ui.mine.dao.Book

/**
 * The constructor is private, so instances come only from getInstance in the companion.
 */
class ExploreViewModel private constructor(private val bookstoreDB: BookstoreDB) : BaseViewModel() {

    /**
     * Set by getCollections, which both collect overloads call at their end; the cancelCollect
     * overloads do not refresh it.
     */
    val collectionBooksLiveData = MutableLiveData<List<CollectionBooks>>()
    val collectionAllBooksLiveData = MutableLiveData<List<Book>>()
    val exploreDetailLiveData = MutableLiveData<ExploreDetailLiveData>()
    val exploreInfoLiveData = MutableLiveData<List<ExploreInfoLiveData>>()

    fun getExploreInfo(
        page: Int,
        pageSize: Int
    ) {
        RetrofitFactory.getInstance().createBookstore().getExploreInfo(page, pageSize)
            .enqueue(object : Callback<List<ExploreInfoLiveData>>() {
                override fun onResponse(
                    call: AppCall<List<ExploreInfoLiveData>>?,
                    response: AppRespEntity<List<ExploreInfoLiveData>>?
                ) {
                    // A null response or body stores null here, so observers must handle a missing
                    // list. progressLiveData, inherited from BaseViewModel, is then reset to 0.
                    exploreInfoLiveData.value = response?.body?.model
                    progressLiveData.value = 0
                }
            })
    }

    fun getExploreDetail(id: String) {
        RetrofitFactory.getInstance().createBookstore().getExploreDetail(id)
            .enqueue(object : Callback<ExploreDetailLiveData>() {
                override fun onResponse(
                    call: AppCall<ExploreDetailLiveData>?,
                    response: AppRespEntity<ExploreDetailLiveData>?
                ) {
                    // Unlike getExploreInfo, this callback leaves progressLiveData unchanged.
                    exploreDetailLiveData.value = response?.body?.model
                }
            })
    }

    fun cancelCollect(exploreInfoLiveData: ExploreInfoLiveData) {
        // Removes the collection and then, by the same id, its books. collect passes this id to
        // each saved book.
        bookstoreDB.bookstoreDao().deleteCollect(exploreInfoLiveData.id)
        bookstoreDB.bookstoreDao().deleteCollectBook(exploreInfoLiveData.id)
    }

    fun cancelCollect(id: String) {
        bookstoreDB.bookstoreDao().deleteCollect(id)
        bookstoreDB.bookstoreDao().deleteCollectBook(id)
    }

    fun cancelCollect(collectionBoos: CollectionBooks) {
        // Keys the deletes by item_uuid of the wrapped collection instead of an explore id.
        bookstoreDB.bookstoreDao().deleteCollect(collectionBoos.collection.item_uuid)
        bookstoreDB.bookstoreDao().deleteCollectBook(collectionBoos.collection.item_uuid)
    }

    // 将合集信息加入到BookstoreDB 同时将合集下所有的小说都加入到BookstoreDB
    fun collect(exploreInfoLiveData: ExploreInfoLiveData) {
        // The lookup by id decides between a first save and a re-save. Example: saving a
        // collection with three books inserts one Collection and three Book rows. Saving it again
        // inserts nothing and only stamps add_time with the current millisecond count as a string,
        // so the stored books are not refreshed from the new data.
        val collection = bookstoreDB.bookstoreDao().findCollectExists(exploreInfoLiveData.id)
        if (collection == null) {
            bookstoreDB.bookstoreDao().insertCollect(
                Collection.genCollection(
                    exploreInfoLiveData.id,
                    exploreInfoLiveData.useId,
                    exploreInfoLiveData.userName,
                    exploreInfoLiveData.userAvatar,
                    exploreInfoLiveData.image,
                    exploreInfoLiveData.title,
                    exploreInfoLiveData.digest,
                    exploreInfoLiveData.storeCount
                )
            )
            // 收藏所有的Books
            val books = ArrayList<Book>()
            // Each book gets an empty string as its second field and the collection id, tying it
            // to this collection. An empty books list still reaches insertCollectBooks as an empty
            // list.
            for (data in exploreInfoLiveData.books) {
                books.add(
                    Book.CREATOR.genCollectionBook(
                        data.bookId,
                        "",
                        data.name,
                        data.imgUrl,
                        data.description,
                        data.author,
                        data.genre,
                        exploreInfoLiveData.id,
                        data.updateStatus
                    )
                )
            }
            bookstoreDB.bookstoreDao().insertCollectBooks(books)
        } else {
            collection.add_time = System.currentTimeMillis().toString()
            bookstoreDB.bookstoreDao().updateCollect(collection)
        }
        // Runs on both branches so collectionBooksLiveData reflects either the insert or the
        // timestamp update.
        getCollections()
    }

    /**
     * Same steps as the ExploreInfoLiveData overload, reading the fields from a detail result
     * instead.
     */
    fun collect(exploreDetailLiveData: ExploreDetailLiveData) {
        val collection = bookstoreDB.bookstoreDao().findCollectExists(exploreDetailLiveData.id)
        if (collection == null) {
            bookstoreDB.bookstoreDao().insertCollect(
                Collection.genCollection(
                    exploreDetailLiveData.id,
                    exploreDetailLiveData.useId,
                    exploreDetailLiveData.userName,
                    exploreDetailLiveData.userAvatar,
                    exploreDetailLiveData.image,
                    exploreDetailLiveData.title,
                    exploreDetailLiveData.digest,
                    exploreDetailLiveData.storeCount
                )
            )
            // 收藏所有的Books
            val books = ArrayList<Book>()
            for (data in exploreDetailLiveData.books) {
                books.add(
                    Book.CREATOR.genCollectionBook(
                        data.bookId,
                        "",
                        data.name,
                        data.imgUrl,
                        data.description,
                        data.author,
                        data.genre,
                        exploreDetailLiveData.id,
                        data.updateStatus
                    )
                )
            }
            bookstoreDB.bookstoreDao().insertCollectBooks(books)
        } else {
            collection.add_time = System.currentTimeMillis().toString()
            bookstoreDB.bookstoreDao().updateCollect(collection)
        }
        getCollections()
    }

    fun getCollections() {
        collectionBooksLiveData.value = bookstoreDB.bookstoreDao().getCollections()
    }

    fun getCollectionAllBooks() {
        collectionAllBooksLiveData.value = bookstoreDB.bookstoreDao().getCollectionAllBooks()
    }

    /**
     * Returns the ids directly rather than through LiveData, so the caller gets the DAO result at
     * once.
     */
    fun getCollectionIDs(): List<String> {
        return bookstoreDB.bookstoreDao().getCollectionIDs()
    }

    companion object {
        /**
         * The volatile field and a second check inside synchronized let only one instance be built
         * even under concurrent first calls. The bookstoreDB from the first call is kept, and
         * later arguments are ignored.
         */
        @Volatile
        private var instance: ExploreViewModel? = null
        fun getInstance(bookstoreDB: BookstoreDB) =
            instance ?: synchronized(ExploreViewModel::class) {
                instance ?: ExploreViewModel(bookstoreDB).also { instance = it }
            }
    }


}
