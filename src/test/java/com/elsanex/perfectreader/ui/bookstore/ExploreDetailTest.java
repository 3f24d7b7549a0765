/*
 * Opens the bookstore's explore feed and taps its second item, a book item. The test then checks
 * the detail page: the text ExploreTextView draws, the single book card it embeds, and the reader
 * intent from the card's read button. The drawn text is read back from Robolectric's legacy canvas
 * shadow, which records each drawText call, because the paragraphs are painted rather than held in
 * child TextViews.
 */
package com.elsanex.perfectreader.ui.bookstore;

import static com.elsanex.perfectreader.TestServer.awaitAsTimePasses;
import static com.elsanex.perfectreader.ui.bookstore.ExploreFeedTest.openBookstore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.book.novel.ReadActivity;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.widget.ExploreTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadow.api.Shadow;


/**
 * An explore item's detail page, opened from the feed: its text with the card of the book that
 * a "##bookId##" paragraph names.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreDetailTest {

    @Test
    public void detailShowsTheTextWithTheBookCardThatOpensTheBook() {
        TestServer.get();
        BookstoreActivity activity = openBookstore();
        RecyclerView list = activity.findViewById(R.id.rvExplore);
        // Scrolling first makes position 1 bind a view holder that can be clicked.
        list.scrollToPosition(1);
        awaitAsTimePasses(() -> list.findViewHolderForAdapterPosition(1) != null);
        // f02, a book item: one paragraph "##b04##" between its text
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Polls while letting time pass until the detail view exists and the title is the one for
        // f02.
        awaitAsTimePasses(() -> activity.findViewById(R.id.tvExploreDetail) != null
                && "为什么《雾城密档》的结局值得反复回味".equals(((TextView) activity.findViewById(R.id.tvTitle)).getText().toString()));
        ExploreTextView text = activity.findViewById(R.id.tvExploreDetail);
        // A 720 by 2000 bitmap is enough to draw the text on; the shadow records the text calls.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 2000, Bitmap.Config.ARGB_8888));
        text.draw(canvas);

        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        StringBuilder shown = new StringBuilder();
        // Joining the trimmed fragments lets sentences wrapped over several lines match as one
        // string.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            shown.append(drawn.getDrawnTextEvent(i).text.trim());
        }
        assertTrue(shown.toString(), shown.toString().contains("很多读者读到最后一章才发现，第一章里的封存日期就是答案。"
                + "雾钟少敲的那一下，其实是全书最重要的线索：声音可以被另一个声音藏起来。"));
        assertTrue(shown.toString(), shown.toString().contains("如果你还没读过，建议从第一章开始，留意每一次钟声。"));
        text.draw(canvas); // a redraw adds no second card
        // The card is the view's only child, even after a second draw.
        assertEquals(1, text.getChildCount());
        View card = text.getChildAt(0);
        assertEquals("雾城密档", ((TextView) card.findViewById(R.id.tvBookTitle)).getText().toString());

        card.findViewById(R.id.tvReadNow).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        // The reader receives the book as a serializable extra whose uuid is b04, the id named in
        // the paragraph.
        assertEquals("b04", ((Book) reader.getSerializableExtra(ReadActivity.EXTRA_NATIVE_BOOK)).getBook_uuid());
    }
}
