/*
 * Binds books into rows with rounded covers and a delete checkbox, and gathers the checked books
 * for deletion. Ticking a box, or calling selectAll, sets the book's isDeleteSelected flag,
 * appends the book to deleteBooks and appends its uuid to deleteBookIds. Unticking, or calling
 * selectNone, clears the flag and removes both entries. Each add and remove touches both lists, so
 * a caller can read whichever it needs. The registered OnDeleteCheckedChangeListener hears of each
 * per-row change but not of bulk selection.
 */
package com.elsanex.perfectreader.ui.mine.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.MineAdapterBookListBooksBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.listener.OnDeleteCheckedChangeListener
import com.elsanex.perfectreader.ui.mine.dao.Book

class BookListBooksEditAdapter : BaseAdapter<Book>(R.layout.mine_adapter_book_list_books) {

    private var onDeleteCheckedChangeListener: OnDeleteCheckedChangeListener? = null

    /**
     * Kept parallel with deleteBookIds and filled in the order books are checked.
     */
    var deleteBooks: ArrayList<Book> = ArrayList()
    var deleteBookIds: ArrayList<String> = ArrayList()

    fun setOnDeleteCheckedChangeListener(onDeleteCheckedChangeListener: OnDeleteCheckedChangeListener) {
        this.onDeleteCheckedChangeListener = onDeleteCheckedChangeListener
    }

    override fun convert(helper: BaseViewHolder, item: Book) {
        val binding = helper.getBinding<MineAdapterBookListBooksBinding>()
        binding?.apply {
            val radius = context.resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
            transformations = Transformations.getRoundedCornersTransformation(radius)

            book = item

            chbDelete.visibility = View.VISIBLE
            // Detach the recycled view's previous listener so restoring the state doesn't affect the old item
            chbDelete.setOnCheckedChangeListener(null)
            chbDelete.isChecked = item.isDeleteSelected
            chbDelete.setOnCheckedChangeListener { buttonView, isChecked ->
                item.isDeleteSelected = isChecked
                if (isChecked) {
                    // Skips a book that is already listed, for example by selectAll, so each book
                    // appears once in both lists.
                    if(!deleteBooks.contains(item)){
                        deleteBooks.add(item)
                        deleteBookIds.add(item.uuid)
                    }
                } else {
                    // Removing a book that is not listed has no effect, so unchecking a row twice
                    // leaves the lists unchanged.
                    deleteBooks.remove(item)
                    deleteBookIds.remove(item.uuid)
                }
                // layoutPosition is read when the box changes, not when the row is bound, so it
                // gives the row's current place.
                onDeleteCheckedChangeListener?.onCheckedChanged(buttonView, isChecked, helper.layoutPosition)
            }
        }
    }

    fun selectAll() {
        data.forEach {
            it.isDeleteSelected = true
            if(!deleteBooks.contains(it)){
                deleteBooks.add(it)
                deleteBookIds.add(it.uuid)
            }
        }
        // Rebinding every row pushes the new flags into the checkboxes. Because convert detaches
        // the listener before setting isChecked, this fires no per-row callbacks.
        notifyDataSetChanged()
    }

    fun selectNone() {
        data.forEach {
            it.isDeleteSelected = false
            deleteBooks.remove(it)
            deleteBookIds.remove(it.uuid)
        }
        // As with selectAll, the listener is not told of these changes.
        notifyDataSetChanged()
    }
}
