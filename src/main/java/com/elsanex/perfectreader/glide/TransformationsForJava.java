/*
 * Glide bitmap transformation that centre-crops to the target size and then rounds the flagged
 * corners. The four flags start false, so without a setNeedCorner call no corner is rounded. The
 * radius and the flags together form one text key, and that key backs equals, hashCode and the
 * disk-cache key.
 */
package com.elsanex.perfectreader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Java form of {@link Transformations#getRoundedCornersTransformation}: centre-crops the cover,
 * then rounds the corners switched on with setNeedCorner by the given radius in px.
 */
public class TransformationsForJava extends BitmapTransformation {
    private static final String ID = "com.elsanex.perfectreader.glide.TransformationsForJava";
    private final int radius;
    private boolean leftTop, rightTop, leftBottom, rightBottom;

    public TransformationsForJava(Context context, int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide takes the radii in the order top-left, top-right, bottom-right, bottom-left, which
        // is why rightBottom comes before leftBottom here. A corner that is not flagged gets 0, so
        // radius 12 with only the two top flags gives 12, 12, 0, 0.
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, leftTop ? radius : 0,
                rightTop ? radius : 0, rightBottom ? radius : 0, leftBottom ? radius : 0);
        // The crop goes back to the pool only when it is a new bitmap that differs from the
        // result, because centerCrop may return the input bitmap itself.
        if (cropped != toTransform && cropped != rounded) {
            pool.put(cropped);
        }
        return rounded;
    }

    private String key() {
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransformationsForJava && key().equals(((TransformationsForJava) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
