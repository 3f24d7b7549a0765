package com.elsanex.perfectreader.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How the search results mark the searched words: the word list colours the match
 * (StringUtils.setStringColor), the book list turns the server's em tags into red text
 * (ChangeHtmlUtils.changeHtml, then Html.fromHtml).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHighlightTest {

    @Test
    public void wordResultColoursTheSearchedWords() {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        String word = "斗破苍穹";
        int start = word.indexOf("苍穹");
        StringUtils.setStringColor(textView, word, Color.RED, start, start + 2);

        Spanned text = (Spanned) textView.getText();
        assertEquals(word, text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanEnd(spans[0]));
    }

    @Test
    public void bookResultShowsEmTagsAsRedText() {
        assertEquals("", ChangeHtmlUtils.changeHtml(""));
        Spanned title = Html.fromHtml(ChangeHtmlUtils.changeHtml("<em>斗破</em>苍穹"));
        assertEquals("斗破苍穹", title.toString());
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xFC4948, spans[0].getForegroundColor() & 0xFFFFFF);
        assertEquals(0, title.getSpanStart(spans[0]));
        assertEquals(2, title.getSpanEnd(spans[0]));
    }
}
