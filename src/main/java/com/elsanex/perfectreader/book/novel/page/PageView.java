/*
 * A turn is carried by two page bitmaps: the loader paints the shown page into mCurBitmap and,
 * during a turn, the target page into mNextBitmap. startTurn first moves the loader with next or
 * prev, so the loader already stands at the target while the old page stays in mCurBitmap. A drag
 * or the Scroller then sets mOffset, onDraw combines both bitmaps by it, and finishTurn swaps them
 * unless the turn was cancelled, in which case pageCancel has already put the loader back. The
 * loader cannot draw until onSizeChanged has made the bitmaps and passed on the size.
 */
package com.elsanex.perfectreader.book.novel.page;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.elsanex.perfectreader.book.PageMode;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;

/**
 * The reader's page: shows the page its PageLoader draws and turns pages. A tap in the middle
 * opens the menu, a tap on the left or right half turns back or on, and so does a drag, which
 * dragged back cancels. The turn is drawn after the page mode: SIMULATION folds the page over
 * along a line that follows the finger, COVER slides the page off over the next one, SLIDE moves
 * both pages together, NONE and SCROLL turn at once.
 */
public class PageView extends View {

    /**
     * Length of a turn animation in milliseconds, passed to the Scroller.
     */
    private static final int ANIM_DURATION = 400;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mShadowWidth;
    /**
     * Runs from translucent black to transparent, left to right, and is drawn just right of a
     * turning page's edge.
     */
    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x55000000, 0x00000000});
    /**
     * The page background at alpha 0xDD, laid over the folded-back flap so it looks pale.
     */
    private final Paint mBackPaint = new Paint();

    private int mViewWidth;
    private int mViewHeight;
    private boolean isPrepare;
    private PageMode mPageMode = PageMode.SIMULATION;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    /** The page shown, and the page a turn goes to. */
    private Bitmap mCurBitmap;
    private Bitmap mNextBitmap;

    /**
     * Where the gesture began; used for the touch slop, the turn direction and the offset.
     */
    private float mStartX;
    private float mStartY;
    /**
     * The x of the previous event, used to tell whether the latest move went against the turn.
     */
    private float mLastX;
    /**
     * False once the listener refuses a gesture or no turn could start; the rest of that gesture
     * is then ignored.
     */
    private boolean canTouch;
    private boolean isMove;
    /** A turn has been made in the loader and is being shown (dragged or animated). */
    private boolean isTurning;
    /**
     * True only while the Scroller animates; PageLoader skips its tip redraws meanwhile.
     */
    private boolean isRunning;
    private boolean isNext;
    /**
     * When true, the turn runs back to offset 0 and the shown bitmap is kept.
     */
    private boolean isCancel;
    /** How far the turn has come: 0 to -width turning on, 0 to width turning back. */
    private int mOffset;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mShadowWidth = ScreenUtils.dpToPx(context, 12);
    }

    /** The page needs nothing of the activity, so it is not kept. */
    public void bindActivity(Activity activity) {
    }

    /**
     * The loader of the book shown, made on the first call.
     */
    public PageLoader getPageLoader(CollBookBean collBook) {
        // A NetPageLoader is made on the first call; later calls return the same one and ignore
        // collBook. If the view already has a size, the new loader gets it now; otherwise
        // onSizeChanged passes it later.
        if (mPageLoader == null) {
            mPageLoader = new NetPageLoader(this, collBook);
            if (isPrepare) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap cannot be made with a zero size, so the view stays unprepared until it has a
        // real one.
        if (w <= 0 || h <= 0) {
            return;
        }
        mViewWidth = w;
        mViewHeight = h;
        // RGB_565 keeps no alpha, which suits opaque pages; every resize makes new bitmaps, which
        // prepareDisplay then redraws.
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        isPrepare = true;
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    boolean isPrepare() {
        return isPrepare;
    }

    boolean isRunning() {
        return isRunning;
    }

    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
    }

    void setBgColor(int color) {
        // The alpha is set after the colour because setColor replaces it with the colour's own
        // alpha.
        mBackPaint.setColor(color);
        mBackPaint.setAlpha(0xDD);
    }

    /** Draws the loader's current page as the page shown; isUpdate only refreshes the tips. */
    void drawCurPage(boolean isUpdate) {
        if (!isPrepare) {
            return;
        }
        if (!isUpdate) {
            // A full redraw first ends any turn in progress, so a later finishTurn cannot swap
            // another bitmap over the freshly drawn page.
            abortTurn();
        }
        mPageLoader.drawPage(mCurBitmap);
        invalidate();
    }

    /** Draws the loader's current page as the page the turn goes to. */
    void drawNextPage() {
        if (!isPrepare) {
            return;
        }
        // The loader calls this from next or prev, before startTurn marks the new turn. Ending the
        // previous turn here swaps its bitmaps first, which frees mNextBitmap for the new target.
        abortTurn();
        mPageLoader.drawPage(mNextBitmap);
    }

    boolean autoPrevPage() {
        return autoTurn(false);
    }

    boolean autoNextPage() {
        return autoTurn(true);
    }

    private boolean autoTurn(boolean next) {
        // With no drag, isCancel stays false and the animation runs from 0 to a full page width.
        if (!isPrepare || !startTurn(next)) {
            return false;
        }
        startAnim();
        return true;
    }

    private boolean startTurn(boolean next) {
        // The loader moves first; it refuses at the ends of the book or with no chapter list, and
        // then no turn begins.
        if (!(next ? mPageLoader.next() : mPageLoader.prev())) {
            return false;
        }
        isTurning = true;
        isNext = next;
        isCancel = false;
        mOffset = 0;
        if (mTouchListener != null) {
            if (next) {
                mTouchListener.nextPage();
            } else {
                mTouchListener.prePage();
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPrepare || mPageLoader == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // The listener can veto the gesture, for instance when the touch only closes a
                // menu.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch) {
                    break;
                }
                if (!isMove) {
                    // A move counts only once it leaves the touch slop on either axis; until then
                    // the gesture may still be a tap.
                    isMove = Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                    if (!isMove) {
                        break;
                    }
                    // Dragging left turns forward and dragging right turns back; when that turn
                    // cannot be made, the rest of the gesture is ignored.
                    canTouch = startTurn(x < mStartX);
                    if (!canTouch) {
                        break;
                    }
                }
                // moving back against the turn cancels it when let go
                isCancel = isNext ? x > mLastX : x < mLastX;
                // The offset is clamped to the turn's direction. Example: turning forward from x
                // 800, a finger at 300 gives -500 and a finger at 900 gives 0.
                mOffset = (int) (isNext ? Math.min(0, x - mStartX) : Math.max(0, x - mStartX));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!canTouch) {
                    break;
                }
                if (!isMove) {
                    // A tap in the middle third on both axes opens the menu. Example: on a 1080 px
                    // width, x must lie between 360 and 720.
                    if (x > mViewWidth / 3f && x < mViewWidth * 2 / 3f && y > mViewHeight / 3f && y < mViewHeight * 2 / 3f) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                    } else if (startTurn(x >= mViewWidth / 2f)) {
                        startAnim();
                    }
                } else if (isTurning) {
                    if (isCancel) {
                        mPageLoader.pageCancel();
                        if (mTouchListener != null) {
                            mTouchListener.cancel();
                        }
                    }
                    startAnim();
                }
                break;
        }
        mLastX = x;
        return true;
    }

    private void startAnim() {
        int target = isCancel ? 0 : (isNext ? -mViewWidth : mViewWidth);
        // These modes have no animation, so the turn finishes at once.
        if (mPageMode == PageMode.NONE || mPageMode == PageMode.SCROLL) {
            finishTurn();
            return;
        }
        isRunning = true;
        // Example: at offset -500 on a 1080 px width, a forward turn scrolls by -580 to reach
        // -1080.
        mScroller.startScroll(mOffset, 0, target - mOffset, 0, ANIM_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!isRunning) {
            return;
        }
        // Called while drawing; each frame takes the Scroller's position and asks for the next
        // frame, and the turn finishes once the scroll is done.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            postInvalidateOnAnimation();
        } else {
            finishTurn();
        }
    }

    /** Ends the turn shown: a page turned on becomes the page shown. */
    private void finishTurn() {
        // A cancelled turn keeps mCurBitmap, which still holds the page from before the turn and
        // matches the loader's restored state.
        if (isTurning && !isCancel) {
            Bitmap shown = mCurBitmap;
            mCurBitmap = mNextBitmap;
            mNextBitmap = shown;
        }
        isTurning = false;
        isRunning = false;
        mOffset = 0;
        invalidate();
    }

    private void abortTurn() {
        if (isTurning) {
            mScroller.abortAnimation();
            finishTurn();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isPrepare) {
            return;
        }
        int w = mViewWidth;
        if (!isTurning) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            return;
        }
        switch (mPageMode) {
            case SIMULATION:
                if (isNext) {
                    // Turning forward, the shown page folds from the right edge (fold at w) to the
                    // left as mOffset falls to -w, revealing the next page beneath.
                    drawFold(canvas, mCurBitmap, mNextBitmap, w + mOffset);
                } else {
                    // Turning back, the previous page unfolds over the shown one as the fold moves
                    // from 0 to w.
                    drawFold(canvas, mNextBitmap, mCurBitmap, mOffset);
                }
                break;
            case COVER:
                if (isNext) {
                    canvas.drawBitmap(mNextBitmap, 0, 0, null);
                    // COVER slides the shown page off to the left over the next page; going back,
                    // the previous page slides in from -w over the shown one.
                    drawWithShadow(canvas, mCurBitmap, mOffset);
                } else {
                    canvas.drawBitmap(mCurBitmap, 0, 0, null);
                    drawWithShadow(canvas, mNextBitmap, mOffset - w);
                }
                break;
            case SLIDE:
                // SLIDE places the next page one width to the right of the shown page, or to the
                // left when turning back, and moves both together.
                canvas.drawBitmap(mCurBitmap, mOffset, 0, null);
                canvas.drawBitmap(mNextBitmap, isNext ? mOffset + w : mOffset - w, 0, null);
                break;
            default:
                canvas.drawBitmap(mCurBitmap, 0, 0, null);
        }
    }

    private void drawWithShadow(Canvas canvas, Bitmap page, int left) {
        canvas.drawBitmap(page, left, 0, null);
        // The shadow falls just right of the page's right edge.
        mShadow.setBounds(left + mViewWidth, 0, left + mViewWidth + mShadowWidth, mViewHeight);
        mShadow.draw(canvas);
    }

    /**
     * The turning page folded along x = fold: left of the fold it lies flat, its part right of the
     * fold is turned over onto the left (its back, mirrored and pale), and the page under it shows
     * right of the fold.
     */
    private void drawFold(Canvas canvas, Bitmap turning, Bitmap under, int fold) {
        // The flap right of the fold is w - fold wide and, mirrored about the fold, lands between
        // 2 * fold - w and fold. Example: with w 1000 and fold 700 it lies from 400 to 700; with
        // fold 300 it would start at -400, so it is clamped to 0.
        int edge = Math.max(0, 2 * fold - mViewWidth);
        canvas.drawBitmap(under, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, 0, fold, mViewHeight);
        canvas.drawBitmap(turning, 0, 0, null);
        canvas.restore();
        canvas.save();
        canvas.clipRect(edge, 0, fold, mViewHeight);
        // Mirrors about x = fold, so the part of the page right of the fold is drawn onto its
        // left.
        canvas.scale(-1, 1, fold, 0);
        canvas.drawBitmap(turning, 0, 0, null);
        canvas.restore();
        // The pale overlay makes the flap look like the back of the page.
        canvas.drawRect(edge, 0, fold, mViewHeight, mBackPaint);
        mShadow.setBounds(fold, 0, fold + mShadowWidth, mViewHeight);
        mShadow.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mScroller.abortAnimation();
    }

    public interface TouchListener {
        /** A touch begins; false when it only closed a menu and turns nothing. */
        boolean onTouch();

        /**
         * Called for a tap in the middle third of the view; the turn callbacks come after the
         * loader has already moved, and cancel comes after pageCancel.
         */
        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}
