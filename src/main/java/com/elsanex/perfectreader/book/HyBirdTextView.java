/*
 * Lays out and draws plain text as indented paragraphs across the full window width, then sizes
 * its own height to fit the text it drew. The constructor sets the paint, margins, text width and
 * the two line spacings, and setContent stores new text and schedules a redraw. Layout happens
 * during drawing: drawContent splits the text at newlines, breaks each paragraph into lines that
 * fit readerWidth, draws them and keeps the final offset as viewHeight. onMeasure reports that
 * height, so the first draw after new content requests one extra layout.
 */
package com.elsanex.perfectreader.book;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.brimelix.util.DimensionUtils;

public class HyBirdTextView extends View {
    private static final int DEFAULT_TEXT_SIZE = 15;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#101010");
    private static final int DEFAULT_MARGIN_WIDTH = 16;
    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    /**
     * Static and not final, so each constructor overwrites it and every instance uses the width
     * measured by the most recently constructed one.
     */
    private static Float DEFAULT_TEXT_INDENT_SIZE = 0f;
    private static final int DEFAULT_TEXT_INDENT_CHARS = 2;
    private static final int DEFAULT_TEXT_INTERVAL = 27;    // 段内行距
    private static final int DEFAULT_LINE_INTERVAL = 41;    // 段落结束后的行距

    private String content;
    private float windowsWidth, windowsHeight;
    private float marginWidth, marginHeight;
    private float readerWidth;
    private float textHeight;
    private float textInterval;
    private float lineInterval;
    private StringBuilder sbIndentText = new StringBuilder();
    private boolean isInit = false;
    private float viewHeight = 0;
    private Canvas canvas;
    private TextPaint paintContent = new TextPaint();

    public HyBirdTextView(Context context) {
        this(context, null);
    }

    public HyBirdTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HyBirdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HyBirdTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paintContent.setColor(DEFAULT_TEXT_COLOR);
        paintContent.setTextSize(DimensionUtils.dp2px(getContext(), DEFAULT_TEXT_SIZE));
        paintContent.setAntiAlias(true);
        for (int i = 0; i < DEFAULT_TEXT_INDENT_CHARS; i++) {
            sbIndentText.append("一");
        }
        // Must run after setTextSize, because the indent width is the measured width of
        // DEFAULT_TEXT_INDENT_CHARS copies of the indent glyph at that size.
        DEFAULT_TEXT_INDENT_SIZE = paintContent.measureText(sbIndentText.toString(), 0, sbIndentText.length());
        windowsWidth = DimensionUtils.getWindowsWidth(getContext());
        windowsHeight = DimensionUtils.getWindowsHeight(getContext());
        // 四个边的与边距
        marginWidth = DimensionUtils.dp2px(getContext(), DEFAULT_MARGIN_WIDTH);
        marginHeight = DimensionUtils.dp2px(getContext(), DEFAULT_MARGIN_HEIGHT);
        // 文字区域的宽度
        readerWidth = windowsWidth - marginWidth * 2;
        textInterval = DimensionUtils.dp2px(getContext(), DEFAULT_TEXT_INTERVAL);
        lineInterval = DimensionUtils.dp2px(getContext(), DEFAULT_LINE_INTERVAL);
        textHeight = paintContent.getTextSize();
    }

    public void setContent(String content) {
        this.content = content;
        isInit = false;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width ignores the measure specs. Height is viewHeight rounded up, with zero raised to 1:
        // before the first draw this gives 1, and 812.3 gives 813.
        setMeasuredDimension((int) windowsWidth, (int) Math.ceil(viewHeight) == 0 ? 1 : (int) Math.ceil(viewHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        drawContent(canvas);
    }

    /**
     * Returns without touching viewHeight when content is null. Subtracting the font's negative
     * top from marginHeight places the first line's glyph tops at the top margin.
     */
    private void drawContent(Canvas canvas) {
        if (content == null) {
            return;
        }
        // 起始偏移
        float startOffset = marginHeight - paintContent.getFontMetrics().top;
        // 计算整个高度
        viewHeight = startOffset;
        // 以\n切割为段落
        String[] strParagraphs = content.split("\n");
        // 依次绘制段落
        float indentWidth = 0;
        // split drops trailing empty strings. An empty string between two newlines becomes a
        // paragraph that draws nothing but still advances the offset by lineInterval.
        for (int paragraphIndex = 0; paragraphIndex < strParagraphs.length; paragraphIndex++) {
            // Only the first paragraph is indented here; each later paragraph is indented when the
            // previous one's last line ends with the appended newline.
            if (paragraphIndex == 0) {
                indentWidth = DEFAULT_TEXT_INDENT_SIZE;
            }
            // 当前要绘制的段落;
            String strParagraph = strParagraphs[paragraphIndex] + "\n";
            while (strParagraph.length() > 0) {
                // 一行文字
                String strSubLine;
                // 本行可容纳的字符数
                int currentSubIndex;
                // 绘制下一行的数据，绘制如果有缩进，就要去掉缩进部分。
                if (indentWidth > 0) {
                    // With an indent, two spaces are appended and then two characters are
                    // subtracted from the count. A 10-character paragraph that fits counts 12 and
                    // yields 10; one that does not fit breaks two characters early.
                    currentSubIndex = paintContent.breakText(strParagraph + "  ", true, readerWidth, null);
                } else {
                    currentSubIndex = paintContent.breakText(strParagraph, true, readerWidth, null);
                }
                if (indentWidth > 0) {
                    currentSubIndex -= 2;
                }

                // A negative count, possible when breakText returned 0 or 1 with an indent, makes
                // the whole remainder one line, which is cleared afterwards.
                if (currentSubIndex >= 0 && strParagraph.length() >= currentSubIndex) {
                    // 行尾紧跟的标点并入本行
                    if (strParagraph.length() >= currentSubIndex + 1 && "\"”.。，!！,".contains(strParagraph.substring(currentSubIndex, currentSubIndex + 1))) {
                        // Listed punctuation just after the break joins this line, so a line can
                        // exceed readerWidth by one character.
                        currentSubIndex += 1;
                    }
                    strSubLine = strParagraph.substring(0, currentSubIndex);
                } else {
                    strSubLine = strParagraph;
                }
                // 绘制文本
                if (!strSubLine.equals("\n")) {
                    canvas.drawText(strSubLine, marginWidth + indentWidth, startOffset, paintContent);
                }
                // 移动绘制偏移：段落结束用行间距并恢复缩进，否则用段内行距
                if (strSubLine.endsWith("\n")) {
                    // Only a paragraph's last line ends with the appended newline, so it takes
                    // lineInterval and re-indents; every other line takes textInterval with no
                    // indent.
                    startOffset += lineInterval;
                    indentWidth = DEFAULT_TEXT_INDENT_SIZE;
                } else {
                    startOffset += textInterval;
                    indentWidth = 0;
                }
                // 剔除打印好的字符
                if (currentSubIndex > 0 && strParagraph.length() >= currentSubIndex) {
                    strParagraph = strParagraph.substring(currentSubIndex);
                } else {
                    strParagraph = "";
                }
            }
        }
        // 计算整个高度
        viewHeight = startOffset;

        // isInit is reset by setContent, so layout is requested once per content to pass the new
        // viewHeight to onMeasure, not on every draw.
        if (!isInit) {
            isInit = true;
            requestLayout();
        }
    }

}
