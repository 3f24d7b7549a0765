/*
 * Builds Glide bitmap transformation chains for images.
 */
package com.elsanex.perfectreader.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object Transformations {
    fun getRoundedCornersTransformation(radius: Int): Array<Transformation<Bitmap>> {
        // The crop runs first, so the corners are rounded on the final cropped bitmap; the margin
        // is 0.
        return arrayOf(CenterCrop(), RoundedCornersTransformation(radius, 0))
    }
}
