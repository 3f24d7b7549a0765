/*
 * Renders article text by drawing it straight onto the canvas and embeds book cards as child views
 * between paragraphs. setBooks supplies the books keyed by id and removes old cards, and
 * setContent stores the text and schedules a redraw. Each draw splits the text on newlines, wraps
 * plain paragraphs to the space between the side margins with a first-line indent, and turns each
 * "##id##" paragraph into a card whose top is stored for onLayout. The height reached by the draw
 * feeds onMeasure, so the first draw after setContent calls requestLayout, which measures the real
 * height and places the cards.
 */
package com.elsanex.perfectreader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.brimelix.util.DimensionUtils;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.book.novel.ReadActivity;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.elsanex.perfectreader.glide.Transformations;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import java.util.HashMap;
import java.util.List;

public class ExploreTextView extends ViewGroup {
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#101010");
    private static final int DEFAULT_TEXT_SIZE = 15;
    private static final int DEFAULT_MARGIN_WIDTH = 16;// 左右与边缘的距离
    private static final int DEFAULT_MARGIN_HEIGHT = 28; //上下与边缘的距离
    private static final int DEFAULT_TEXT_INDENT_CHARS = 2;// 首行缩进字数
    /**
     * Static and non-final: every constructor recomputes it as the width of two CJK ideographs in
     * the content paint, and all instances share the latest value.
     */
    private static Float DEFAULT_TEXT_INDENT_SIZE = 0f;
    private static final int DEFAULT_LINE_INTERVAL = 41; //段间距
    private static final int DEFAULT_TEXT_INTERVAL = 27; //行间距
    private Canvas canvas;
    private String content;
    /**
     * Baseline reached at the end of the last draw; onMeasure turns it into the view's height.
     */
    private float viewHeight = 0;
    private StringBuilder sbIndentText = new StringBuilder();
    /**
     * Maps card index to its top y; it is filled during draw, read by onLayout, and null until
     * setBooks runs.
     */
    private SparseIntArray childTopArray;
    private int childSize;
    /**
     * Books keyed by id, used to fill cards; setBooks must run before drawing content that holds a
     * card paragraph, since the map is null until then.
     */
    private HashMap<String, BookDetailLiveData> booksMap;
    private boolean isInit = false;
    private float windowsWidth;
    private float windowsHeight;
    private TextPaint paintContent;
    private float marginWidth;
    private float marginHeight;
    private float textHeight;
    private float lineInterval;
    private float textInterval;
    private float readerWidth;

    public ExploreTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);
        paintContent = new TextPaint();
        paintContent.setColor(DEFAULT_TEXT_COLOR);
        paintContent.setTextSize(DimensionUtils.dp2px(this.getContext(), DEFAULT_TEXT_SIZE));
        paintContent.setAntiAlias(true);

        for (int i = 0; i < DEFAULT_TEXT_INDENT_CHARS; i++) {
            sbIndentText.append("\u4e00");
        }
        DEFAULT_TEXT_INDENT_SIZE = paintContent.measureText(sbIndentText.toString(), 0,
                sbIndentText.length());

        windowsWidth = DimensionUtils.getWindowsWidth(this.getContext());
        windowsHeight = DimensionUtils.getWindowsHeight(this.getContext());
        marginWidth = DimensionUtils.dp2px(this.getContext(), DEFAULT_MARGIN_WIDTH);
        marginHeight = DimensionUtils.dp2px(this.getContext(), DEFAULT_MARGIN_HEIGHT);
        // Text wraps within the window width minus both side margins, e.g. 1080 - 2 * 48 = 984.
        readerWidth = windowsWidth - marginWidth * 2;

        textInterval = DimensionUtils.dp2px(this.getContext(), DEFAULT_TEXT_INTERVAL);
        lineInterval = DimensionUtils.dp2px(this.getContext(), DEFAULT_LINE_INTERVAL);
        textHeight = paintContent.getTextSize();
    }

    public ExploreTextView(Context context) {
        this(context, null);
    }

    public ExploreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int measuredHeight = view.getMeasuredHeight();
            int measuredWidth = view.getMeasuredWidth();
            // Cards are placed only once a draw has counted them, each at its measured size and at
            // the top that draw stored.
            if (childSize > 0) {
                int top = childTopArray.get(i);
                view.layout(l, top, l + measuredWidth, top + measuredHeight);
            }
        }
    }

    public void setContent(String content) {
        this.content = content;
        // Clearing isInit makes the next draw request a layout, so the new height is measured.
        isInit = false;
        postInvalidate();
    }

    public void setBooks(List<BookDetailLiveData> books) {
        // Removing the cards makes the next draw inflate and bind fresh ones, since reused cards
        // are never rebound; nothing is redrawn here.
        removeAllViews();
        childSize = 0;
        childTopArray = new SparseIntArray();
        booksMap = new HashMap<>();
        for (BookDetailLiveData book : books) {
            booksMap.put(book.getBookId(), book);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Width is always the window width and height the last drawn height, using 1 when that
        // rounds up to 0, as before any draw.
        int viewHeight1 = (int) Math.ceil(viewHeight) == 0 ? 1 : (int) Math.ceil(viewHeight);
        setMeasuredDimension((int) windowsWidth, viewHeight1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        if (content == null) {
            return;
        }
        // fontMetrics.top is negative, so the first baseline sits below marginHeight by the font's
        // top extent: with marginHeight 84 and top -40 it is 124.
        float contentHeight = marginHeight - paintContent.getFontMetrics().top; //第一行开始的高度
        viewHeight = contentHeight;
        float textIndentSize = 0;
        // Cards added by an earlier draw are reused in order, so a redraw adds none.
        childSize = 0;
        String[] paragraphs = content.split("\n");
        for (int index = 0; index < paragraphs.length; index++) {
            // Only the first paragraph gets its indent here; later ones get it when the previous
            // paragraph's last piece ends in a newline.
            if (index == 0) {
                textIndentSize = DEFAULT_TEXT_INDENT_SIZE;
            }
            String line = paragraphs[index];
            // "##书籍ID##" 形式的段落显示为书籍卡片
            if (line.startsWith("##") && line.endsWith("##")) {
                // Cards are matched by order: the n-th card paragraph reuses the n-th child if it
                // exists, otherwise a new card is inflated.
                boolean added = childSize < getChildCount();
                View childView = added ? getChildAt(childSize) : LayoutInflater.from(getContext()).inflate(R.layout.bookstore_view_chosen_detail_book,
                        this, false);
                // UNSPECIFIED specs let the card report its natural height, which sets how far the
                // text below moves down.
                childView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int childHeight = childView.getMeasuredHeight();
                // The card top is where a text line's top would be at the current baseline.
                childTopArray.put(childSize, (int) Math.ceil(paintContent.getFontMetrics().top + contentHeight));
                // Splitting "##42##" gives "" and "42", so split[1] is the id.
                String[] split = line.split("##");
                BookDetailLiveData book = booksMap.get(split[1]);
                int bookItemHeight = DimensionUtils.dp2px(getContext(), 99);
                // This puts the next baseline lineInterval below the card's bottom: with baseline
                // 300, top -40 and card height 297, the card spans 260 to 557 and the next
                // baseline is 557 + lineInterval.
                contentHeight += (childHeight + paintContent.getFontMetrics().top + lineInterval);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DimensionUtils.getWindowsWidth(getContext()), bookItemHeight);
                if (!added) {
                    // addViewInLayout adds the card without requesting another layout from inside
                    // onDraw.
                    addViewInLayout(childView, childSize, layoutParams);
                }
                childSize++;

                // Views are bound only when first added, and a card with no matching book keeps
                // the layout's own content.
                if (!added && book != null) {
                    ImageView ivBookCover = childView.findViewById(R.id.ivBookCover);
                    TextView tvBookTitle = childView.findViewById(R.id.tvBookTitle);
                    TextView tvAuthor = childView.findViewById(R.id.tvAuthor);
                    TextView tvGenre = childView.findViewById(R.id.tvGenre);
                    TextView tvReadNow = childView.findViewById(R.id.tvReadNow);
                    Glide.with(getContext())
                            .load(book.getImgUrl())
                            .transform(Transformations.INSTANCE.getRoundedCornersTransformation(getContext().getResources().
                                    getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)))
                            .into(ivBookCover);

                    tvBookTitle.setText(book.getName());
                    tvAuthor.setText(book.getAuthor());
                    tvGenre.setText(book.getGenre());
                    Book book1 = Book.CREATOR.genBookshelfEntity(book.getBookId(),
                            book.getBookSourceId(),
                            book.getName(),
                            book.getImgUrl(),
                            book.getDescription(),
                            book.getAuthor(),
                            book.getGenre(),
                            book.getUpdateStatus(),
                            LastChapter.CREATOR.genLastChapter(book.getBookId(), book.getLastChapter()),
                            book.getVersion(),
                            0
                    );
                    tvReadNow.setOnClickListener(view -> {
                        ReadActivity.startActivity(getContext(), book1, CollBookBean.genBean(book), false, false);
                        StatService.onEvent(getContext(), "DISCOVER_DETAIL_CLICK_READ",
                                "发现详情点击阅读");
                    });
                }
            } else {
                // The appended newline marks the paragraph's last piece, which triggers the
                // paragraph gap and the next indent; an empty paragraph becomes just "\n", which
                // draws nothing but still adds a gap.
                line += "\n";
                while (line.length() > 0) {
                    int result = paintContent.breakText(line, true, readerWidth, null);
                    // An indented line gives up two characters to make room for the indent: if 30
                    // fit, 28 are drawn.
                    if (textIndentSize > 0 && result > DEFAULT_TEXT_INDENT_CHARS) {
                        result -= DEFAULT_TEXT_INDENT_CHARS;
                    }
                    String subHtml = line.substring(0, result);
                    if (!subHtml.equals("\n")) {
                        canvas.drawText(subHtml, marginWidth + textIndentSize, contentHeight, paintContent);
                    }
                    line = line.substring(result);
                    if (subHtml.endsWith("\n")) { // 段落结束，段间距，下一段首行缩进
                        contentHeight += lineInterval;
                        textIndentSize = DEFAULT_TEXT_INDENT_SIZE;
                    } else {// 行间距
                        contentHeight += textInterval;
                        textIndentSize = 0;
                    }
                }
            }
        }
        viewHeight = contentHeight;
        // Only the first draw after setContent requests layout, so the new height reaches
        // onMeasure once and the cards get placed; later draws reuse the cards without a new
        // layout.
        if (!isInit) {
            isInit = true;
            requestLayout();
        }

    }
}
