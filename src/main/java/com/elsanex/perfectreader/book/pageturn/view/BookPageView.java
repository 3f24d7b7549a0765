/*
 * Keeps the chapter text, a page number and a paginator built only when needed; onDraw builds the
 * paginator from the current size, renders the current page into a bitmap the size of the view and
 * copies it to the canvas. setContent and size changes drop the paginator so the next draw lays
 * out again, and a size change also drops the bitmap. Touches only move the page number within the
 * paginator's range and ask for a redraw.
 */
package com.elsanex.perfectreader.book.pageturn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brimelix.util.DimensionUtils;
import com.elsanex.perfectreader.book.pageturn.factory.PageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a chapter's text page by page: {@link #setContent(String)} lays the text out in pages that
 * fit the view, a tap on the right half turns to the next page and one on the left half back to
 * the previous page.
 */
public class BookPageView extends View {
    private static final int TEXT_SIZE = 18;
    private static final int MARGIN = 16;
    private static final int LINE_SPACING = 10;
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int PAGE_COLOR = Color.parseColor("#F6F1E7");

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private String content;
    private TextPageFactory factory;
    private Bitmap page;
    private int pageNo;

    public BookPageView(Context context) {
        this(context, null);
    }

    public BookPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(DimensionUtils.dp2px(context, TEXT_SIZE));
    }

    public void setContent(String content) {
        this.content = content;
        // A null factory makes the next onDraw lay out the new text; the bitmap is kept because
        // the size has not changed.
        factory = null;
        pageNo = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the pages depend on the size, so they are laid out again on the next draw
        factory = null;
        page = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing can be laid out before the first layout gives a size, or without text.
        if (content == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (factory == null) {
            factory = new TextPageFactory(paint, content, getWidth(), getHeight(),
                    DimensionUtils.dp2px(getContext(), MARGIN), DimensionUtils.dp2px(getContext(), LINE_SPACING));
            // Keeps the page number in range when the same text is laid out again with fewer
            // pages: page 7 after a resize to 5 pages becomes 4.
            pageNo = Math.min(pageNo, factory.pageTotal - 1);
        }
        if (page == null) {
            page = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        factory.drawCurrentBitmap(page, pageNo);
        canvas.drawBitmap(page, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger's lift counts as a tap, and the event is consumed in every case so the
        // view keeps getting the gesture; before the first draw there is no factory and taps do
        // nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && factory != null) {
            if (event.getX() > getWidth() / 2f) {
                if (pageNo < factory.pageTotal - 1) {
                    pageNo++;
                }
            } else if (pageNo > 0) {
                pageNo--;
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Breaks the text into lines that fit the width (paragraphs at each line feed) and the lines
     * into pages that fit the height; it draws a page into a bitmap.
     */
    private static class TextPageFactory extends PageFactory {
        private final TextPaint paint;
        private final int width, height, margin;
        private final float lineHeight;
        private final List<List<String>> pages = new ArrayList<>();

        TextPageFactory(TextPaint paint, String content, int width, int height, int margin, int spacing) {
            this.paint = paint;
            this.width = width;
            this.height = height;
            this.margin = margin;
            // Each line takes the font's spacing plus the extra spacing; with a height of 1600 px,
            // margins of 44 px and 80 px lines, (1600 - 88) / 80 = 18.9 gives 18 lines, and never
            // fewer than 1.
            lineHeight = paint.getFontSpacing() + spacing;
            int linesPerPage = Math.max(1, (int) ((height - 2 * margin) / lineHeight));
            float lineWidth = Math.max(1, width - 2 * margin);
            List<String> lines = new ArrayList<>();
            // Trimming drops blank lines and the spaces around each paragraph, so paragraphs
            // follow one another with no gap line.
            for (String paragraph : content.split("\n")) {
                String rest = paragraph.trim();
                while (!rest.isEmpty()) {
                    // breakText counts how many characters fit in the width; forcing at least 1
                    // stops an endless loop when even one character is wider than the line.
                    int count = Math.max(1, paint.breakText(rest, true, lineWidth, null));
                    lines.add(rest.substring(0, count));
                    rest = rest.substring(count);
                }
            }
            for (int i = 0; i < lines.size(); i += linesPerPage) {
                // subList gives views of the one lines list, not copies; the last page holds the
                // lines left over.
                pages.add(lines.subList(i, Math.min(lines.size(), i + linesPerPage)));
            }
            // Text with no line at all still gives one blank page, so pageTotal is at least 1 and
            // page 0 stays valid.
            if (pages.isEmpty()) {
                pages.add(new ArrayList<>());
            }
            hasData = !lines.isEmpty();
            pageTotal = pages.size();
        }

        @Override
        public void drawPreviousBitmap(Bitmap previousBit, int pageNo) {
            drawCurrentBitmap(previousBit, pageNo - 1);
        }

        @Override
        public void drawNextBitmap(Bitmap nextBit, int pageNo) {
            drawCurrentBitmap(nextBit, pageNo + 1);
        }

        @Override
        public void drawCurrentBitmap(Bitmap currentBit, int pageNo) {
            Canvas canvas = new Canvas(currentBit);
            canvas.drawColor(PAGE_COLOR);
            // The background is painted first, so a page number out of range, as
            // drawPreviousBitmap passes on page 0, gives a blank page.
            if (pageNo < 0 || pageNo >= pages.size()) {
                return;
            }
            // Baseline of the first line: ascent is negative, so subtracting it puts the top of
            // the glyphs at the margin.
            float y = margin - paint.ascent();
            for (String line : pages.get(pageNo)) {
                canvas.drawText(line, margin, y, paint);
                y += lineHeight;
            }
        }

        @Override
        public Bitmap getBitmapByIndex(int currentIndex) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawCurrentBitmap(bitmap, currentIndex);
            return bitmap;
        }
    }
}
