/*
 * Abstract page source for page turning: subclasses draw the previous, next or current page into a
 * given Bitmap by page number, or return one by index.
 */
package com.elsanex.perfectreader.book.pageturn.factory;

import android.graphics.Bitmap;

public abstract class PageFactory {
    public boolean  hasData = false;
    public int pageTotal = 0;
     //上一页
     public abstract void drawPreviousBitmap(Bitmap previousBit, int pageNo);
     //下一页
     public abstract void drawNextBitmap(Bitmap nextBit, int pageNo);
    public abstract void drawCurrentBitmap(Bitmap currentBit, int pageNo);
    public abstract Bitmap getBitmapByIndex(int currentIndex);
}
