/*
 * A LinearLayout that draws a reading status overlay and can take touch gestures away from its
 * children. onDraw reads all of its state from the PageLoader: the chapter or page title at the
 * top, page and chapter counters at the bottom, and at the bottom right a battery icon filled to
 * the battery level, with the current time to its left. Interception follows isInterceptTouch,
 * which is set from outside, except that a release far from the press on both axes always returns
 * false.
 */
package com.elsanex.perfectreader.book.novel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.elsanex.perfectreader.util.StringUtils;
import com.elsanex.perfectreader.book.novel.page.PageLoader;
import com.elsanex.perfectreader.book.novel.page.ScreenUtils;
import com.elsanex.perfectreader.book.novel.page.TxtChapter;

import java.util.List;

public class InterceptViewGroup extends LinearLayout {
    /**
     * Result of onInterceptTouchEvent for most events; false lets children receive touches.
     */
    private boolean isInterceptTouch = false;
    /**
     * Press position from ACTION_DOWN, compared on ACTION_UP to measure how far the gesture moved.
     */
    private float x;
    private float y;
    private PageLoader mPageLoader;

    public InterceptViewGroup(Context context) {
        this(context, (AttributeSet) null);
    }

    public InterceptViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The only constructor that sets mPageLoader, which onDraw dereferences on every call.
     */
    public InterceptViewGroup(Context context, PageLoader mPageLoader) {
        this(context);

        this.mPageLoader = mPageLoader;
    }

    public InterceptViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = mPageLoader.getTipPaint();
        // A gap of 3 dp keeps the top title's glyph tops and the bottom line's descents away from
        // the display edges.
        int marginBottom = ScreenUtils.dpToPx(getContext(), 3);
        List<TxtChapter> mChapterList = mPageLoader.getChapterList();
        // Titles and counters need chapters, but the battery and clock below are drawn even when
        // the list is empty.
        if (!mChapterList.isEmpty()) {
            float tipTop = marginBottom - mPaint.getFontMetrics().top;
            // 状态为 2 时才有当前页信息
            if (mPageLoader.getStatus() != 2) {
                if (mPageLoader.isChapterListPrepare()) {
                    canvas.drawText(mChapterList.get(mPageLoader.getCurChapterPos()).getTitle(), mPageLoader.getMarginWidth(), tipTop, mPaint);
                }
            } else {
                canvas.drawText(mPageLoader.getCurPage().getTitle(), mPageLoader.getMarginWidth(), tipTop, mPaint);
            }

            float tipBottom = mPageLoader.getDisplayHeight() - mPaint.getFontMetrics().bottom - marginBottom;

            if (mPageLoader.getStatus() == 2) {
                // The counter is 1-based: position 4 of 12 pages shows 5/12, centred by
                // subtracting half its measured width.
                String pageCountStr = "本章" + (mPageLoader.getCurPage().getPosition() + 1) + "/" + mPageLoader.getCurPageList().size();
                //页码
                canvas.drawText(pageCountStr, (mPageLoader.getDisplayWidth() / 2 - mPaint.measureText(pageCountStr) / 2), tipBottom, mPaint);
                //加载进度
                String percent = (mPageLoader.getCurChapterPos() + 1) + "/" + mChapterList.size() + "章";
                // The chapter counter is left-aligned at the margin; chapter index 0 of 30 shows
                // 1/30.
                canvas.drawText(percent, mPageLoader.getMarginWidth(), tipBottom, mPaint);
            }
        }
        //绘制电池和当前时间
        int mWidth = mPageLoader.getDisplayWidth();
        int mHeight = mPageLoader.getDisplayHeight();

        int mBatteryWidth;
        int visibleRight = mWidth - mPageLoader.getMarginWidth();
        int visibleBottom = mHeight - marginBottom;

        // The body is three x glyphs wide and one text size tall, so the icon scales with the tip
        // font.
        mBatteryWidth = (int) mPageLoader.getTipPaint().measureText("xxx");
        int outFrameWidth = (int) mPageLoader.getTipPaint().getTextSize();
        int outFrameHeight = outFrameWidth;

        //电极的制作
        int polarHeight = ScreenUtils.dpToPx(getContext(), 6);
        int polarWidth = ScreenUtils.dpToPx(getContext(), 2);
        int polarLeft = visibleRight - polarWidth;
        // The terminal sits vertically centred on the body: its top is half the body height plus
        // terminal height above the bottom, and its height is trimmed by 2 dp.
        int polarTop = visibleBottom - (outFrameHeight + polarHeight) / 2;
        Rect polar = new Rect(polarLeft,
                polarTop,
                visibleRight,
                polarTop + polarHeight - ScreenUtils.dpToPx(getContext(), 2));
        Paint mBatteryPaint = mPageLoader.getBatteryPaint();
        // The battery paint is shared, so each setStyle must come before its own drawRect: FILL
        // for the terminal, STROKE for the outline, FILL for the level.
        mPageLoader.getBatteryPaint().setStyle(Paint.Style.FILL);
        canvas.drawRect(polar, mPageLoader.getBatteryPaint());

        //外框的制作
        int frameLeft = polarLeft - mBatteryWidth;
        int frameTop = visibleBottom - outFrameHeight;
        int frameRight = visibleRight - polarWidth;
        int frameBottom = visibleBottom - ScreenUtils.dpToPx(getContext(), 2);
        Rect outFrame = new Rect(frameLeft,
                frameTop,
                frameRight,
                frameBottom);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1);
        canvas.drawRect(outFrame, mBatteryPaint);

        //内框的制作
        int border = 1;
        int padding = 1;
        RectF innerFrame;
        // The level bar sits inside a 1 px border plus 1 px padding. Level 50 in a 30 px body
        // gives right = left + (30 - 2 - 1) * 0.5 + 2 = left + 15.5.
        innerFrame = new RectF(outFrame.left + padding + border,
                outFrame.top + padding + border,
                outFrame.left + (outFrame.width() - 2 - border) * (mPageLoader.getBatteryLevel() / 100f) // 剩余电量
                        + padding + border,
                outFrame.bottom - padding - border);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(innerFrame, mBatteryPaint);

        //绘制当前时间
        float mTimeRight = frameLeft - ScreenUtils.dpToPx(getContext(), 4);
        float mTimeBase = mHeight - mPageLoader.getTipPaint().getFontMetrics().bottom - marginBottom;
        String time = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        // The time is right-aligned 4 dp left of the battery outline, on the same baseline as the
        // counters.
        canvas.drawText(time, mTimeRight - mPaint.measureText(time), mTimeBase, mPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 横纵方向都移动过远时不拦截
                if (Math.abs(x - ev.getX()) >= 10 && Math.abs(y - ev.getY()) >= 10) {
                    return false;
                }
                break;
        }
        return isInterceptTouch;
    }

    public boolean isInterceptTouch() {
        return isInterceptTouch;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        isInterceptTouch = interceptTouch;
    }


}
