/*
 * Pairs each reader colour scheme with a text colour resource and a background colour resource,
 * which PageLoader turns into colours for its paints and the page background.
 */
package com.elsanex.perfectreader.book.novel.page;

import androidx.annotation.ColorRes;

import com.elsanex.perfectreader.R;

/**
 * The reader's page colours, in the order of the background swatches: BG_0 is the night
 * background, BG_8 and BG_9 are dark ones as well.
 */
public enum PageStyle {
    BG_0(R.color.reader_font_0, R.color.reader_bg_0),
    BG_1(R.color.reader_font_1, R.color.reader_bg_1),
    BG_2(R.color.reader_font_2, R.color.reader_bg_2),
    BG_3(R.color.reader_font_3, R.color.reader_bg_3),
    BG_4(R.color.reader_font_4, R.color.reader_bg_4),
    BG_5(R.color.reader_font_5, R.color.reader_bg_5),
    BG_6(R.color.reader_font_6, R.color.reader_bg_6),
    BG_7(R.color.reader_font_7, R.color.reader_bg_7),
    BG_8(R.color.reader_font_8, R.color.reader_bg_8),
    BG_9(R.color.reader_font_9, R.color.reader_bg_9);

    private final int fontColor;
    private final int bgColor;

    /**
     * Both arguments are resource ids, not colour values; they only become colours once resolved
     * against a Context.
     */
    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * A new dark style counts as night only if it is added to this check.
     */
    public boolean isNight() {
        return this == BG_0 || this == BG_8 || this == BG_9;
    }
}
