/*
 * Process-wide view model over FootstepDB: adding a book writes straight to the footstep table,
 * while getFootsteps pushes the 20 rows with the highest add_time into footstepsLiveData for
 * observers. The singleton keeps the first database passed to getInstance.
 */
package com.elsanex.perfectreader.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixnovan.base.livedata.BaseViewModel
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.dao.FootstepDB

class FootstepViewModel private constructor(private val footstepDB: FootstepDB) : BaseViewModel() {

    companion object {

        @Volatile
        private var instance: FootstepViewModel? = null

        fun getInstance(footstepDB: FootstepDB): FootstepViewModel {
            if (instance == null) {
                synchronized(FootstepViewModel::class) {
                    if (instance == null) {
                        instance = FootstepViewModel(footstepDB)
                    }
                }
            }
            return instance!!
        }
    }

    val footstepsLiveData = MutableLiveData<List<Book>>()

    fun addToFootstep(book: Book) {
        // The insert ignores conflicts, so a book already recorded keeps its old add_time; this
        // method does not call updateFootstep.
        footstepDB.footstepDao().addFootstep(book)
    }

    fun getFootsteps() {
        footstepsLiveData.value = footstepDB.footstepDao().getFootsteps()
    }

    fun getFootstepBookIds(): List<String> {
        return footstepDB.footstepDao().getFootstepBookIds()
    }

}
