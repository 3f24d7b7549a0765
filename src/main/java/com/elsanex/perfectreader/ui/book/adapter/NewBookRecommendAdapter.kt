/*
 * Fills each grid cell directly instead of through data binding: the title goes straight into its
 * text view, and Glide loads the cover with rounded corners.
 */
package com.elsanex.perfectreader.ui.book.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData

/**
 * Recommended books of the detail page, one cell per book: the rounded cover and the name under
 * it.
 */
class NewBookRecommendAdapter(data: MutableList<BookshelfLiveData>?) :
    BaseQuickAdapter<BookshelfLiveData, BaseViewHolder>(R.layout.book_adapter_recommends_grid, data) {

    override fun convert(holder: BaseViewHolder, item: BookshelfLiveData) {
        holder.setText(R.id.tvBookTitle, item.name)
        // The transformation array is built again on every bind from the radius dimension and
        // spread into transform, so Glide applies its steps in array order.
        val transformations = Transformations.getRoundedCornersTransformation(
            context.resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)
        )
        Glide.with(context)
            .load(item.imgUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.bg_base_book_covers_holder)
                    .error(R.drawable.bg_base_book_covers_holder)
                    .transform(*transformations)
            )
            .into(holder.getView<ImageView>(R.id.ivCover))
    }
}
