/*
 * Process-wide view model that runs every book-list DAO call synchronously and reports results
 * through three LiveData fields and through the base class's toast and progress signals. Create
 * and most deletes reload the affected LiveData after writing, and every delete and the batch
 * insert set progress to 1 before their work and to 2 after it. Values are set directly, so calls
 * must come from the main thread.
 */
package com.elsanex.perfectreader.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixnovan.base.livedata.BaseViewModel
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.dao.BookList
import com.elsanex.perfectreader.ui.mine.dao.BookListBooks
import com.elsanex.perfectreader.ui.mine.dao.BookListDB

class BookListViewModel private constructor(private val bookListDB: BookListDB) : BaseViewModel() {

    companion object {

        @Volatile
        private var instance: BookListViewModel? = null

        /**
         * Double-checked locking; the first database passed is kept and later arguments are
         * ignored.
         */
        fun getInstance(bookDb: BookListDB): BookListViewModel {
            if (instance == null) {
                synchronized(BookListViewModel::class) {
                    if (instance == null) {
                        instance = BookListViewModel(bookDb)
                    }
                }
            }
            return instance!!
        }
    }

    val bookListsLiveData = MutableLiveData<List<BookListBooks>>()
    val bookListBookCountsLiveData = MutableLiveData<Int>()
    val bookListBooksLiveData = MutableLiveData<BookListBooks>()

    fun createBookList(bookList: BookList) {
        // A name that already exists is rejected with a toast and nothing is inserted.
        bookListDB.bookListDao().queryBookListByName(bookList.name)?.let {
            setToast("书单名称重复")
        } ?: run {
            bookListDB.bookListDao().insertBookList(bookList)
            bookListsLiveData.value = bookListDB.bookListDao().getBookLists()
            setToast("书单创建成功")
        }
    }

    /**
     * 获取书单&书单下的书籍
     */
    fun getBookLists(): LiveData<List<BookListBooks>> {
        bookListsLiveData.value = bookListDB.bookListDao().getBookLists()
        return bookListsLiveData
    }

    fun getBookListBooks(book_list_uuid: String): LiveData<BookListBooks> {
        bookListBooksLiveData.value = bookListDB.bookListDao().getBookListBooks(book_list_uuid)
        return bookListBooksLiveData
    }

    fun getBookListBookIDs(book_list_uuid: String): List<String> {
        return bookListDB.bookListDao().getBookListBookIDs(book_list_uuid)
    }

    /**
     * Removes the list row and then its books; unlike the batch overload, it does not reload
     * bookListsLiveData.
     */
    fun deleteBookList(uuid: String) {
        getProgressLiveData().value = 1
        bookListDB.bookListDao().deleteBookList(uuid)
        bookListDB.bookListDao().deleteBookListBooks(uuid)
        getProgressLiveData().value = 2
    }

    fun deleteBookList(uuid: List<String>) {
        getProgressLiveData().value = 1
        bookListDB.bookListDao().deleteBookLists(uuid)
        bookListDB.bookListDao().deleteBookListBooks(uuid)
        getBookLists()
        getProgressLiveData().value = 2
    }

    /**
     * uuid matches the books table's uuid column; both the open list and the overview are reloaded
     * so their contents stay current.
     */
    fun deleteBookListBooks(uuid: List<String>, bookListUUID: String) {
        getProgressLiveData().value = 1
        bookListDB.bookListDao().deleteBooks(uuid, bookListUUID)
        getBookListBooks(bookListUUID)
        getBookLists()
        getProgressLiveData().value = 2
    }

    fun deleteBookListBooksByBookIds(bookUuid: List<String>, bookListUUID: String) {
        getProgressLiveData().value = 1
        // Here the ids match book_id, so callers pass book ids rather than row uuids.
        bookListDB.bookListDao().deleteBookByBookIds(bookUuid, bookListUUID)
        getBookListBooks(bookListUUID)
        getBookLists()
        getProgressLiveData().value = 2
        setToast("成功移除书单")
    }

    /**
     * Publishes the number of book lists, not the number of books.
     */
    fun getBookListBookCounts(): LiveData<Int> {
        bookListBookCountsLiveData.value = bookListDB.bookListDao().getBookListBookCounts()
        return bookListBookCountsLiveData
    }

    fun insertBook(book: Book): Boolean {
        // The duplicate check is by book name within the same list; it returns false on a hit so
        // the caller knows nothing was added.
        bookListDB.bookListDao().getBookListBookByName(book.name, book.book_list_uuid)?.let {
            setToast("书籍已在书单中")
            return false
        } ?: run {
            bookListDB.bookListDao().insertBook(*arrayOf(book))
            setToast("成功加入至书单")
            return true
        }
    }

    fun insertBooks(books: List<Book>): Boolean {
        getProgressLiveData().value = 1
       for(book in books){
           // Skips a book when findBookListBookExits, given its book_uuid, finds a row; skipped
           // books get no message and the method returns true every time.
           bookListDB.bookListDao().findBookListBookExits(book.book_uuid,book.book_list_uuid)?.let {
           } ?: run {
               bookListDB.bookListDao().insertBook(*arrayOf(book))
           }
       }
        setToast("成功加入至书单")
        getProgressLiveData().value = 2
        return true
    }
}
