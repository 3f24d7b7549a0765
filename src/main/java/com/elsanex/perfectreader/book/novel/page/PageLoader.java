/*
 * Lays a chapter's text out into fixed pages and tracks the reader's position as a chapter index,
 * a page index and a status code. PageView passes in its size through prepareDisplay, which opens
 * the current chapter. layOutCurChapter then either pages the text with loadPages or, when the
 * subclass has no text yet, sets STATUS_LOADING and asks loadChapters for it. mPendingPagePos
 * holds the wanted page across that wait and across relayouts after a setting changes. prev and
 * next change this state before PageView animates, saving it first so pageCancel can restore it,
 * and drawPage paints whatever the status calls for into the bitmap PageView hands over.
 */
package com.elsanex.perfectreader.book.novel.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.elsanex.perfectreader.book.PageMode;
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.elsanex.perfectreader.ui.livedata.GlobalReadAdParam;
import com.elsanex.perfectreader.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reading engine behind PageView: holds the book's chapters, lays the current chapter out
 * into pages from the text size, the view's size and the margins, draws the current page with its
 * tips (chapter title, page and chapter numbers, battery, time) and moves through pages and
 * chapters. Where the chapter texts come from is up to the subclass.
 */
public abstract class PageLoader {

    /** The current chapter's text is being fetched. */
    public static final int STATUS_LOADING = 1;
    /** The current chapter is laid out and its page shows. */
    public static final int STATUS_FINISH = 2;
    /** The current chapter's text could not be had. */
    public static final int STATUS_ERROR = 3;
    /** The current chapter has no text. */
    public static final int STATUS_EMPTY = 4;
    /** The book has no chapters. */
    public static final int STATUS_CATEGORY_EMPTY = 5;

    /**
     * Margins are in dp and are turned into pixels once in the constructor; DEFAULT_TIP_SIZE is in
     * sp and TIP_MARGIN is in dp.
     */
    private static final int DEFAULT_MARGIN_WIDTH = 15;
    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    private static final int DEFAULT_TIP_SIZE = 12;
    private static final int TIP_MARGIN = 3;
    /**
     * The title text is this many dp larger than the body text.
     */
    private static final int EXTRA_TITLE_SIZE = 4;
    /**
     * Put before every body paragraph but never before the title; getMarkerContent removes it
     * again.
     */
    private static final String INDENT = "\u3000\u3000";

    protected final Context mContext;
    protected final CollBookBean mCollBook;
    /**
     * closeBook replaces this list with a new one rather than clearing it.
     */
    protected List<TxtChapter> mChapterList = new ArrayList<>();
    protected OnPageChangeListener mPageChangeListener;
    protected boolean isChapterListPrepare;
    /**
     * Any value can be stored here, from the record or from skipToChapter; layOutCurChapter clamps
     * it into the list before use.
     */
    protected int mCurChapterPos;

    private final PageView mPageView;
    private final ReadSettingManager mSettingManager;
    /**
     * Null while the current chapter's text is being fetched and after closeBook; empty when the
     * chapter has no text.
     */
    private List<TxtPage> mCurPageList;
    /**
     * Starts as an empty page so getPagePos and relayout have a page before any chapter opens.
     */
    private TxtPage mCurPage = new TxtPage();
    private int mStatus = STATUS_LOADING;
    /**
     * Set once a chapter has been laid out; after that, a size change lays the chapter out again
     * instead of opening it.
     */
    private boolean isChapterOpen;
    /**
     * Set only by closeBook; from then on openChapter does nothing and no page turns.
     */
    private boolean isClose;
    /** Page to show when the current chapter is laid out (from the record, a bookmark, a turn back). */
    private int mPendingPagePos;

    /** The state before a page turn, put back when the turn is cancelled. */
    private int mCancelChapterPos;
    private List<TxtPage> mCancelPageList;
    private TxtPage mCancelPage;
    private int mCancelStatus;

    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int mMarginWidth;
    private final int mMarginHeight;
    /**
     * mDisplay is the whole view, and mVisible is the text area left inside the margins.
     */
    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mVisibleWidth;
    private int mVisibleHeight;
    /**
     * Gaps in px below each line: the Interval fields apply inside a paragraph and the Para fields
     * after its last line; setUpTextSize derives all four from the text size.
     */
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;
    private int mBgColor;
    /**
     * A percentage from 0 to 100 that scales the fill of the battery frame.
     */
    private int mBatteryLevel = 100;

    PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        mSettingManager = ReadSettingManager.getInstance(mContext);
        mMarginWidth = ScreenUtils.dpToPx(mContext, DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ScreenUtils.dpToPx(mContext, DEFAULT_MARGIN_HEIGHT);
        mTipPaint.setTextSize(ScreenUtils.spToPx(mContext, DEFAULT_TIP_SIZE));
        mTitlePaint.setFakeBoldText(true);
        // The text paints and gaps must be set before any layout, because loadPages measures with
        // them.
        setUpTextSize(mSettingManager.getTextSize(mContext));
        setUpTypeFace(mSettingManager.getTypeFace(mContext));
        setUpPageStyle(mSettingManager.getPageStyle());
        mPageView.setPageMode(mSettingManager.getPageMode());
        // A book read before opens where the reader left it.
        BookRecordBean record = BookRepository.getInstance(mContext).getBookRecord(collBook.get_id());
        if (record != null) {
            mCurChapterPos = record.getChapter();
            // The saved page waits here until the chapter is laid out and getPage can clamp it.
            mPendingPagePos = record.getPagePos();
        }
    }

    // ---- what the subclass supplies ----

    /** Takes the book's chapter list (CollBookBean.getBookChapters) and opens the current chapter. */
    public abstract void refreshChapterList();

    /**
     * True when getChapterReader can supply the text now; false makes layOutCurChapter show
     * loading and ask for the text.
     */
    protected abstract boolean hasChapterData(TxtChapter chapter);

    /**
     * Called only after hasChapterData returned true; loadPages closes the reader.
     */
    protected abstract BufferedReader getChapterReader(TxtChapter chapter) throws IOException;

    /** Asks for the texts of up to count chapters from start that are not there yet. */
    protected abstract void loadChapters(int start, int count);

    // ---- settings ----

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /** Text size in dp; the chapter is laid out again. */
    public void setTextSize(int textSize) {
        // The setting is stored and the paints are updated before relayout, because relayout
        // measures with the new paints.
        mSettingManager.setTextSize(textSize);
        setUpTextSize(textSize);
        relayout();
    }

    /** 0 the system's typeface, 1 a serif one; the chapter is laid out again. */
    public void setTypeFace(int type) {
        mSettingManager.setTypeFace(type);
        setUpTypeFace(type);
        relayout();
    }

    public void setPageStyle(PageStyle pageStyle) {
        mSettingManager.setPageStyle(pageStyle);
        setUpPageStyle(pageStyle);
        relayout();
    }

    public void setPageMode(PageMode pageMode) {
        mSettingManager.setPageMode(pageMode);
        mPageView.setPageMode(pageMode);
        // The mode only changes how turns are drawn, not the layout, so the page is redrawn
        // without a relayout.
        mPageView.drawCurPage(false);
    }

    /** The pages show no ads, so the parameters are not kept. */
    public void setAdParam(GlobalReadAdParam adParam) {
    }

    private void setUpTextSize(int textSize) {
        // Example: if dpToPx turns 16 into 32 and 4 into 8, body text is 32 px and the title 40
        // px; lines in a paragraph then sit 16 px apart with 32 px after a paragraph, and title
        // lines use 20 and 40.
        int textPx = ScreenUtils.dpToPx(mContext, textSize);
        int titlePx = textPx + ScreenUtils.dpToPx(mContext, EXTRA_TITLE_SIZE);
        mTextPaint.setTextSize(textPx);
        mTitlePaint.setTextSize(titlePx);
        mTextInterval = textPx / 2;
        mTitleInterval = titlePx / 2;
        mTextPara = textPx;
        mTitlePara = titlePx;
    }

    private void setUpTypeFace(int type) {
        // Every value other than 1 gives the default typeface.
        Typeface typeface = type == 1 ? Typeface.SERIF : Typeface.DEFAULT;
        mTextPaint.setTypeface(typeface);
        mTitlePaint.setTypeface(typeface);
    }

    private void setUpPageStyle(PageStyle pageStyle) {
        // The style holds resource ids, which are turned into colours here; the view also receives
        // the background colour for the pale back of a folded page.
        int textColor = ContextCompat.getColor(mContext, pageStyle.getFontColor());
        mBgColor = ContextCompat.getColor(mContext, pageStyle.getBgColor());
        mTextPaint.setColor(textColor);
        mTitlePaint.setColor(textColor);
        mTipPaint.setColor(textColor);
        mBatteryPaint.setColor(textColor);
        mPageView.setBgColor(mBgColor);
    }

    // ---- opening chapters ----

    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        // Example: a width of 1080 with 45 px margins leaves 990 px for text.
        mVisibleWidth = width - mMarginWidth * 2;
        mVisibleHeight = height - mMarginHeight * 2;
        // A later size change keeps the open chapter at its page; the first size opens the
        // chapter.
        if (isChapterOpen) {
            relayout();
        } else {
            openChapter();
        }
    }

    /**
     * Opens the current chapter at the pending page, once the view has its size and the chapter
     * list is there; while its text is fetched the page says so.
     */
    public void openChapter() {
        // Nothing can be laid out before the view has a size; prepareDisplay calls this again once
        // it does.
        if (isClose || !mPageView.isPrepare()) {
            return;
        }
        // Without a chapter list, only the loading tip can be shown.
        if (!isChapterListPrepare) {
            mStatus = STATUS_LOADING;
        } else if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY;
        } else {
            openCurChapter();
        }
        // Drawing with false also ends any page turn still in progress.
        mPageView.drawCurPage(false);
    }

    private void openCurChapter() {
        if (layOutCurChapter()) {
            isChapterOpen = true;
            // The pending page is used once and then reset; getPage clamps it, so the
            // Integer.MAX_VALUE set by prev lands on the last page.
            setCurPage(getPage(mPendingPagePos));
            mPendingPagePos = 0;
            // Asks ahead for the next chapter's text so that turning forward need not wait.
            loadChapters(mCurChapterPos + 1, 1);
        } else {
            // When the text is missing, a blank page stands in and the pending page is kept for
            // when the chapter is laid out.
            setCurPage(getPage(0));
        }
    }

    /**
     * Lays the current chapter out into pages; false (and its text asked for) when the text is
     * not there yet.
     */
    private boolean layOutCurChapter() {
        // openChapter and the page turns only get here with a non-empty list, so after clamping
        // the get cannot fail.
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));
        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        boolean hasData = hasChapterData(chapter);
        if (hasData) {
            try {
                // A read error counts as a chapter without text and shows the empty tip.
                mCurPageList = loadPages(chapter, getChapterReader(chapter));
            } catch (IOException e) {
                mCurPageList = Collections.emptyList();
            }
            mStatus = mCurPageList.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        } else {
            mCurPageList = null;
            mStatus = STATUS_LOADING;
            // Asks for this chapter and the one after it.
            loadChapters(mCurChapterPos, 2);
        }
        // Listeners hear of the chapter change even while it loads, with a page count of 0.
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
            mPageChangeListener.onPageCountChange(mCurPageList == null ? 0 : mCurPageList.size());
        }
        return hasData;
    }

    /** The same chapter laid out again at about the same page (after a setting changed). */
    private void relayout() {
        // While a chapter is loading or has failed there are no pages to redo, so the pending page
        // is what counts. Only the page index is kept, so after a size change the same index may
        // show different text.
        if (isChapterOpen && mStatus != STATUS_LOADING && mStatus != STATUS_ERROR && mPageView.isPrepare()) {
            mPendingPagePos = mCurPage.position;
            openCurChapter();
        }
        mPageView.drawCurPage(false);
    }

    /**
     * The chapter laid out into pages: the title first, then each paragraph indented, each line as
     * much as fits the visible width, a page as many lines as fit the visible height.
     */
    private List<TxtPage> loadPages(TxtChapter chapter, BufferedReader reader) throws IOException {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int titleLines = 0;
        float used = 0;
        boolean isTitle = true;
        boolean hasText = false;
        // Try-with-resources closes the reader on every path out, including a read error.
        try (BufferedReader br = reader) {
            // The title is the first paragraph, and each later line of the reader is a paragraph.
            // The update step reads the next line and clears isTitle, and it also runs after a
            // skipped empty paragraph.
            for (String paragraph = chapter.getTitle(); paragraph != null; paragraph = br.readLine(), isTitle = false) {
                // Strips leading and trailing whitespace, including full-width spaces, so the
                // indent is never doubled and blank lines drop out.
                paragraph = paragraph.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
                if (paragraph.isEmpty()) {
                    continue;
                }
                // Only body text counts, so a chapter with just a title gets no pages.
                hasText |= !isTitle;
                TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
                String rest = isTitle ? paragraph : INDENT + paragraph;
                while (!rest.isEmpty()) {
                    // A new page starts only when the next line would run past the bottom and the
                    // page already holds a line, so every page has at least one line. Example:
                    // with a visible height of 1000 and 32 px lines with 16 px gaps, each line
                    // uses 48; after 20 lines used is 960, and 960 + 32 still fits, so a 21st line
                    // goes in; then 1008 + 32 overruns and a new page begins.
                    if (!lines.isEmpty() && used + paint.getTextSize() > mVisibleHeight) {
                        pages.add(newPage(pages.size(), chapter.getTitle(), titleLines, lines));
                        lines = new ArrayList<>();
                        // Title lines are counted per page, so a title spread over two pages is
                        // drawn in title style on both.
                        titleLines = 0;
                        used = 0;
                    }
                    // breakText gives how many characters fit the width; taking at least one means
                    // a width too narrow for a single character cannot loop forever.
                    int count = Math.max(1, paint.breakText(rest, true, mVisibleWidth, null));
                    String line = rest.substring(0, count);
                    rest = rest.substring(count);
                    // A trailing newline marks a paragraph's last line; drawContent gives that
                    // line the paragraph gap, and getMarkerContent strips the newline.
                    lines.add(rest.isEmpty() ? line + "\n" : line);
                    titleLines += isTitle ? 1 : 0;
                    // These are the same gaps drawContent adds, so the drawn page matches what was
                    // measured here.
                    used += paint.getTextSize() + (isTitle ? (rest.isEmpty() ? mTitlePara : mTitleInterval)
                            : (rest.isEmpty() ? mTextPara : mTextInterval));
                }
            }
        }
        if (!hasText) {
            return Collections.emptyList();
        }
        // The last page is never empty here, because the loop only ends after adding a line.
        pages.add(newPage(pages.size(), chapter.getTitle(), titleLines, lines));
        return pages;
    }

    private static TxtPage newPage(int position, String title, int titleLines, List<String> lines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = title;
        page.titleLines = titleLines;
        page.lines = lines;
        return page;
    }

    /** The page at pos of the current chapter, the last one when pos is past it. */
    private TxtPage getPage(int pos) {
        // With no pages (loading, error or empty), a blank page with the chapter's title stands at
        // position 0.
        if (mCurPageList == null || mCurPageList.isEmpty()) {
            return newPage(0, mChapterList.isEmpty() ? "" : mChapterList.get(mCurChapterPos).getTitle(),
                    0, new ArrayList<>());
        }
        return mCurPageList.get(Math.max(0, Math.min(pos, mCurPageList.size() - 1)));
    }

    /**
     * Every page change goes through here, so the listener always hears of it.
     */
    private void setCurPage(TxtPage page) {
        mCurPage = page;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(page.position);
        }
    }

    // ---- moving ----

    private boolean canTurnPage() {
        // Before the chapter list is there, or after closeBook, no turn can start.
        return !isClose && isChapterListPrepare && !mChapterList.isEmpty();
    }

    /** Turns to the previous page, the last one of the previous chapter at a chapter's start. */
    boolean prev() {
        if (!canTurnPage()) {
            return false;
        }
        // A turn stays within the chapter only when it is laid out; when the chapter is loading,
        // failed, empty or at its first page, the turn goes to the previous chapter.
        if (mStatus == STATUS_FINISH && mCurPage.position > 0) {
            // The state is saved before anything changes so that a cancelled turn can undo it.
            saveCancelState();
            setCurPage(mCurPageList.get(mCurPage.position - 1));
        } else if (mCurChapterPos > 0) {
            saveCancelState();
            mCurChapterPos--;
            // getPage clamps this to the previous chapter's last page once that chapter is laid
            // out.
            mPendingPagePos = Integer.MAX_VALUE;
            openCurChapter();
        } else {
            return false;
        }
        // The new page goes into the view's next bitmap, and the view swaps it in when the turn
        // ends.
        mPageView.drawNextPage();
        return true;
    }

    /** Turns to the next page, the first one of the next chapter at a chapter's end. */
    boolean next() {
        if (!canTurnPage()) {
            return false;
        }
        if (mStatus == STATUS_FINISH && mCurPage.position < mCurPageList.size() - 1) {
            saveCancelState();
            setCurPage(mCurPageList.get(mCurPage.position + 1));
        } else if (mCurChapterPos < mChapterList.size() - 1) {
            saveCancelState();
            mCurChapterPos++;
            mPendingPagePos = 0;
            openCurChapter();
        } else {
            // At the end of the book no turn starts, and PageView starts no animation either.
            return false;
        }
        mPageView.drawNextPage();
        return true;
    }

    /**
     * Only the latest turn is kept; each turn overwrites the saved state.
     */
    private void saveCancelState() {
        mCancelChapterPos = mCurChapterPos;
        mCancelPageList = mCurPageList;
        mCancelPage = mCurPage;
        mCancelStatus = mStatus;
    }

    /** Puts back the page the cancelled turn left. */
    void pageCancel() {
        boolean chapterChanged = mCancelChapterPos != mCurChapterPos;
        mCurChapterPos = mCancelChapterPos;
        mCurPageList = mCancelPageList;
        mStatus = mCancelStatus;
        // Drops any page the cancelled turn left pending, such as the last page set by prev.
        mPendingPagePos = 0;
        // Only a chapter change is reported here; the page change goes through setCurPage.
        if (chapterChanged && mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
            mPageChangeListener.onPageCountChange(mCurPageList == null ? 0 : mCurPageList.size());
        }
        // No redraw is needed: the view never swaps its bitmaps for a cancelled turn, so it still
        // shows this page.
        setCurPage(mCancelPage);
    }

    public boolean skipToPrePage() {
        // The view runs the turn, calling prev or next and then animating it.
        return mPageView.autoPrevPage();
    }

    public boolean skipToNextPage() {
        return mPageView.autoNextPage();
    }

    public boolean skipPreChapter() {
        // Chapter skips open the neighbouring chapter at its first page, even when going back, and
        // redraw without a turn animation.
        if (!canTurnPage() || mCurChapterPos == 0) {
            return false;
        }
        skipToChapter(mCurChapterPos - 1);
        return true;
    }

    public boolean skipNextChapter() {
        if (!canTurnPage() || mCurChapterPos >= mChapterList.size() - 1) {
            return false;
        }
        skipToChapter(mCurChapterPos + 1);
        return true;
    }

    /** Opens the chapter at its first page (when the chapter list is there; else it opens so then). */
    public void skipToChapter(int pos) {
        mCurChapterPos = pos;
        mPendingPagePos = 0;
        if (isChapterListPrepare) {
            openChapter();
        }
    }

    /** Shows the page of the current chapter (once it is laid out, if it is not yet). */
    public void skipToPage(int pos) {
        // While the chapter is loading, failed or empty, the page is kept until the chapter is
        // laid out.
        if (mStatus != STATUS_FINISH) {
            mPendingPagePos = pos;
            return;
        }
        setCurPage(getPage(pos));
        mPageView.drawCurPage(false);
    }

    /** The current chapter's text could not be had. */
    public void chapterError() {
        // relayout leaves this status alone, and saveRecord then stores the pending page.
        mStatus = STATUS_ERROR;
        mPageView.drawCurPage(false);
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        // While a turn animates, the loader's current page is already the turn's target, so
        // drawing it as the shown page would overwrite the page being turned away from.
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    public void updateTime() {
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage(true);
        }
    }

    /** Stores where the reader is in the book. */
    public void saveRecord() {
        // Nothing is stored before the chapter list is there.
        if (mChapterList.isEmpty()) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(mCollBook.get_id());
        record.setChapter(mCurChapterPos);
        // A loading or failed chapter has no real current page yet, so the page it is waiting for
        // is stored instead.
        record.setPagePos(mStatus == STATUS_LOADING || mStatus == STATUS_ERROR ? mPendingPagePos : mCurPage.position);
        BookRepository.getInstance(mContext).saveBookRecord(record);
    }

    public void closeBook() {
        // isClose stops openChapter and page turns, and the listener is dropped so no callbacks
        // come after closing.
        isClose = true;
        isChapterListPrepare = false;
        mChapterList = new ArrayList<>();
        mCurPageList = null;
        mPageChangeListener = null;
    }

    // ---- drawing ----

    /** Draws the current page (or what the status says) into the bitmap. */
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // The tips are drawn in every status, over the background.
        canvas.drawColor(mBgColor);
        drawTips(canvas);
        if (mStatus == STATUS_FINISH) {
            drawContent(canvas);
        } else {
            String tip;
            switch (mStatus) {
                case STATUS_ERROR:
                    tip = "加载失败";
                    break;
                case STATUS_EMPTY:
                    tip = "本章没有内容";
                    break;
                case STATUS_CATEGORY_EMPTY:
                    tip = "目录为空";
                    break;
                default:
                    tip = "正在加载…";
            }
            // Centres the tip. x comes from its measured width, and the baseline is placed so the
            // glyph box sits in the middle; for example, a height of 1920 with a top of -30 and a
            // bottom of 8 gives a baseline of 971 and a box from 941 to 979, centred on 960.
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(tip, (mDisplayWidth - mTextPaint.measureText(tip)) / 2,
                    (mDisplayHeight - fm.top - fm.bottom) / 2, mTextPaint);
        }
    }

    private void drawContent(Canvas canvas) {
        float top = mMarginHeight;
        for (int i = 0; i < mCurPage.lines.size(); i++) {
            boolean isTitle = i < mCurPage.titleLines;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            String line = mCurPage.lines.get(i);
            boolean end = line.endsWith("\n");
            String text = end ? line.substring(0, line.length() - 1) : line;
            // drawText takes the baseline, so the line's height is added before drawing.
            top += paint.getTextSize();
            // Title lines are centred across the whole width; body lines start at the left margin.
            float x = isTitle ? (mDisplayWidth - paint.measureText(text)) / 2 : mMarginWidth;
            canvas.drawText(text, x, top, paint);
            top += isTitle ? (end ? mTitlePara : mTitleInterval) : (end ? mTextPara : mTextInterval);
        }
    }

    /** Chapter title at the top; at the bottom the chapter number, page number, battery and time. */
    private void drawTips(Canvas canvas) {
        int tipMargin = ScreenUtils.dpToPx(mContext, TIP_MARGIN);
        Paint.FontMetrics fm = mTipPaint.getFontMetrics();
        // fm.top is negative, so subtracting it puts the glyph tops tipMargin below the top of the
        // view; tipBottom keeps the descents tipMargin above the bottom.
        float tipTop = tipMargin - fm.top;
        float tipBottom = mDisplayHeight - fm.bottom - tipMargin;
        if (isChapterListPrepare && !mChapterList.isEmpty()) {
            canvas.drawText(mChapterList.get(mCurChapterPos).getTitle(), mMarginWidth, tipTop, mTipPaint);
            canvas.drawText((mCurChapterPos + 1) + "/" + mChapterList.size() + "章", mMarginWidth, tipBottom, mTipPaint);
        }
        // The page tip is drawn only once pages exist, because mCurPageList is null while loading.
        if (mStatus == STATUS_FINISH) {
            String pageTip = "本章" + (mCurPage.position + 1) + "/" + mCurPageList.size();
            canvas.drawText(pageTip, (mDisplayWidth - mTipPaint.measureText(pageTip)) / 2, tipBottom, mTipPaint);
        }
        // the battery: a frame as wide as "xxx" with a nub on its right, filled to the level
        float right = mDisplayWidth - mMarginWidth;
        float bottom = mDisplayHeight - tipMargin;
        float height = mTipPaint.getTextSize();
        float width = mTipPaint.measureText("xxx");
        float nub = ScreenUtils.dpToPx(mContext, 2);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        // The nub covers the middle half of the frame's height.
        canvas.drawRect(right - nub, bottom - height * 3 / 4, right, bottom - height / 4, mBatteryPaint);
        RectF frame = new RectF(right - nub - width, bottom - height, right - nub, bottom);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1);
        canvas.drawRect(frame, mBatteryPaint);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        // The fill sits 2 px inside the frame; for example, a 40 px frame at level 50 fills (40 -
        // 4) * 0.5 = 18 px.
        canvas.drawRect(frame.left + 2, frame.top + 2, frame.left + 2 + (frame.width() - 4) * mBatteryLevel / 100f,
                frame.bottom - 2, mBatteryPaint);
        String time = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        // The time is formatted with the HH:mm pattern and stands 4 dp left of the battery frame.
        canvas.drawText(time, frame.left - ScreenUtils.dpToPx(mContext, 4) - mTipPaint.measureText(time), tipBottom, mTipPaint);
    }

    // ---- state ----

    public int getPageStatus() {
        return mStatus;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getCurChapterPos() {
        return mCurChapterPos;
    }

    public int getPagePos() {
        return mCurPage.position;
    }

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public List<TxtChapter> getChapterList() {
        return mChapterList;
    }

    public boolean isChapterListPrepare() {
        return isChapterListPrepare;
    }

    public TxtPage getCurPage() {
        return mCurPage;
    }

    public List<TxtPage> getCurPageList() {
        return mCurPageList;
    }

    public String getChapterTitle() {
        return mChapterList.isEmpty() ? "" : mChapterList.get(mCurChapterPos).getTitle();
    }

    /** The text of the current page, without the chapter title, for a bookmark. */
    public String getMarkerContent() {
        StringBuilder sb = new StringBuilder();
        // Skips the title lines, and removes newlines and the indent so the paragraphs run
        // together.
        for (int i = mCurPage.titleLines; i < mCurPage.lines.size(); i++) {
            sb.append(mCurPage.lines.get(i).replace("\n", "").replace(INDENT, ""));
        }
        return sb.toString();
    }

    public Paint getTipPaint() {
        return mTipPaint;
    }

    public Paint getBatteryPaint() {
        return mBatteryPaint;
    }

    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    public int getMarginWidth() {
        return mMarginWidth;
    }

    public int getDisplayWidth() {
        return mDisplayWidth;
    }

    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    public interface OnPageChangeListener {
        /** The current chapter changed to pos. */
        void onChapterChange(int pos);

        /** These chapters' texts are wanted. */
        void requestChapters(List<TxtChapter> requestChapters);

        /** The chapter list is there. */
        void onCategoryFinish(List<TxtChapter> chapters);

        /** The current chapter has count pages. */
        void onPageCountChange(int count);

        /** The current page changed to pos. */
        void onPageChange(int pos);
    }
}
