/*
 * Converts bitmaps to bytes, either as the raw pixel buffer or as a square JPEG cut from the
 * top-left corner.
 */
package com.elsanex.perfectreader.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class BitmapUtils {

    /**
     * bitmap的像素数据转为byte[]
     */
    public static byte[] toByteArray(Bitmap bmp) {
        // The buffer is sized by getByteCount, so the array holds the pixels in the bitmap's own
        // config layout, with no header.
        ByteBuffer buf = ByteBuffer.allocate(bmp.getByteCount());
        bmp.copyPixelsToBuffer(buf);
        return buf.array();
    }

    public static byte[] bitmapBytes(Bitmap bitmap, boolean recycle) {
        // 宽高
        int w;
        int h;
        // The square side is the shorter edge; a 1080x1920 bitmap yields its top 1080x1080 region.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            w = bitmap.getWidth();
            h = bitmap.getWidth();
        } else {
            w = bitmap.getHeight();
            h = bitmap.getHeight();
        }

        // A plain 565 bitmap for simplicity
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(bitmap, new android.graphics.Rect(0, 0, w, h), new Rect(
                0, 0, w, h), null);

        // The source is recycled only after it has been drawn into output, which is the last point
        // where it is read.
        if (recycle) {
            bitmap.recycle();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        output.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        output.recycle();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception ignored) {
        }
        return bytes;
    }
}
