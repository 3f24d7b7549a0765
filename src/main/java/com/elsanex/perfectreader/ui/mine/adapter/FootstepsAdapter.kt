/*
 * Binds books into the same row layout, optionally showing an add checkbox that adds or removes
 * the book from the list named by bookListUUID through BookListNetModel as soon as it is toggled.
 * A box starts checked if the book's isAddSelected flag is set or its book_uuid is in the ids
 * passed to setSelectedIds. Unticking clears the flag and drops that id, so the box stays clear on
 * rebind. setSelectedIds only stores the list, so rows already bound keep their old state until
 * they are rebound.
 */
package com.elsanex.perfectreader.ui.mine.adapter

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.base.BaseAdapter
import com.elsanex.perfectreader.databinding.MineAdapterBookListBooksBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.mine.dao.Book
import com.elsanex.perfectreader.ui.mine.viewmodel.BookListNetModel

class FootstepsAdapter(private val enableAdd: Boolean,private val bookListUUID: String?) :
    BaseAdapter<Book>(R.layout.mine_adapter_book_list_books) {

    private var selectedBooksIds: List<String>? = null

    override fun convert(helper: BaseViewHolder, item: Book) {
        val binding = helper.getBinding<MineAdapterBookListBooksBinding>()
        binding?.apply {
            val radius = context.resources.getDimensionPixelSize(R.dimen.bookList_book_text_2)
            transformations = Transformations.getRoundedCornersTransformation(radius)

            book = item

            if(enableAdd){
                chbAddToList.visibility = View.VISIBLE
                // Detach the recycled view's previous listener so restoring the state doesn't affect the old item
                chbAddToList.setOnCheckedChangeListener(null)
                // Example: with ids [a, b], a book whose book_uuid is b shows checked even if
                // isAddSelected is false. A null or empty id list leaves the flag alone to decide.
                chbAddToList.isChecked = item.isAddSelected || (selectedBooksIds?.let { it.isNotEmpty() && it.contains(item.book_uuid)} == true)
                chbAddToList.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    val context : Context = App.getContext()
                    val instance =  BookListNetModel.getInstance(context)
                    if (isChecked){
                        item.isAddSelected = true
                        // bookListUUID must be non-null whenever enableAdd is true, since both
                        // branches assert it with !!.
                        instance.addBook(item.book_uuid,bookListUUID!!)
                    }else{
                        item.isAddSelected = false
                        selectedBooksIds = selectedBooksIds?.filter { it != item.book_uuid }
                        instance.deleteBook(item.book_uuid,bookListUUID!!)
                    }
                }

            }else{
                chbAddToList.visibility = View.GONE
            }

        }

        setLastItemPaddingBottom(helper, R.dimen.base_margin_ver_16)
    }

    fun setSelectedIds(ids : List<String>) {
        this.selectedBooksIds = ids
    }
}
