/*
 * Robolectric tests that drive SearchActivity, and the author, label and request pages it opens,
 * against the local book server from TestServer. Each test builds the activity through
 * open(search()), types or submits words in the title bar's search box, then polls with
 * TestServer.await until the text that shown() gathers from a laid-out view holds the expected
 * strings. Started activities are read from the shadow's next started intent and built by hand
 * from that intent. Search history outlives an activity, and the API host property and the static
 * Retrofit client are shared by all tests, so the host test puts both back in its finally block.
 */
package com.elsanex.perfectreader.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.search.adapter.SearchNewBookResultAdapter;
import com.elsanex.perfectreader.ui.search.livedata.SearchBookResult;
import com.ixnovan.base.retrofit.BaseRetrofit;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search as the app opens it (SearchActivity, with or without the hot tag extra "host_lable"),
 * against the local book server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        // Runs before every test and before any activity is built, so the server is in place when
        // an activity's first requests go out.
        TestServer.get();
    }

    @Test
    public void hotWordsAndGoodBooksShowAndTappingAHotWordSearchesIt() {
        SearchActivity activity = open(search());
        // Waits until both the hot words and the recommended-books section have been drawn.
        TestServer.await(() -> shown(activity, R.id.rvSearchHot).contains("雾城密档")
                && shown(activity, R.id.rvSearchHot).contains("好书推荐"));

        RecyclerView words = activity.findViewById(R.id.searchRecycleView);
        assertEquals(10, words.getAdapter().getItemCount());
        View first = words.findViewHolderForAdapterPosition(0).itemView;
        // Texts are gathered depth first, so index 1 is the row's second visible text, which this
        // test takes as the word the tap searches for.
        String word = texts(first).get(1);
        first.performClick();

        // The tap first copies the word into the search box, then runs the search, whose results
        // must mention the same word.
        assertEquals(word, box(activity).getText().toString());
        TestServer.await(() -> shown(activity, R.id.rvSearchResult).contains(word));
    }

    @Test
    public void typingShowsSuggestionsWithTheTypedWordMarked() {
        SearchActivity activity = open(search());
        // Only text is set here, with no search key, so what appears is the suggestion list rather
        // than search results.
        box(activity).setText("林");

        TestServer.await(() -> shown(activity, R.id.rvSearchResult).contains("作者名"));
        TextView word = textView(activity.findViewById(R.id.rvSearchResult), "林墨白");
        Spanned text = (Spanned) word.getText();
        ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The single span runs from 0 to 1, which covers exactly the typed "林" at the start of
        // "林墨白".
        assertEquals(1, marks.length);
        assertEquals(0, text.getSpanStart(marks[0]));
        assertEquals(1, text.getSpanEnd(marks[0]));
    }

    @Test
    public void submittedWordListsMatchingBooksHighlightedAndATapOpensTheDetail() {
        SearchActivity activity = open(search());
        submit(activity, "剑");
        // The guess strip's RecyclerView only exists once the result page has come in, so the wait
        // covers both the results and the strip.
        TestServer.await(() -> shown(activity, R.id.rvSearchResult).contains("归墟剑主")
                && activity.findViewById(R.id.rvGuessBook) != null);

        TextView title = textView(activity.findViewById(R.id.rvSearchResult), "青云剑录");
        Spanned text = (Spanned) title.getText();
        ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        // Masking with 0xFFFFFF drops the alpha byte, so only the RGB value is compared.
        assertEquals(0xFC4948, marks[0].getForegroundColor() & 0xFFFFFF);
        // In "青云剑录" the searched "剑" is at index 2, so the span runs from 2 to 3.
        assertEquals(2, text.getSpanStart(marks[0]));
        assertEquals(3, text.getSpanEnd(marks[0]));
        RecyclerView results = activity.findViewById(R.id.rvSearchResult);
        // The three adapter items include the guess strip row, which is the one with item type
        // 200.
        assertEquals(3, ((SearchNewBookResultAdapter) results.getAdapter()).getData().size());

        // row() climbs from the title to the list item, whose click starts BookDetailActivity with
        // book id "b01".
        row(title).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b01", detail.getStringExtra("perfect_reader_book_id"));

        // a pull to refresh shows the first page in place of the one shown, with a new guess strip
        List<SearchBookResult.BooksBean> rows = ((SearchNewBookResultAdapter) results.getAdapter()).getData();
        // The current strip is kept by reference, so the wait below can tell a new strip object
        // from the old one.
        SearchBookResult.BooksBean strip = rows.stream().filter(book -> book.getItemType() == 200).findFirst().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.srlSearchBook);
        assertTrue(refresh.autoRefresh());
        // rows is the list taken before the refresh, so this check sees the new strip only if the
        // adapter keeps filling that same list.
        TestServer.awaitAsTimePasses(() -> rows.stream().anyMatch(book -> book.getItemType() == 200 && book != strip));
        // Still three items after the refresh: the first page took the place of the old one and
        // was not appended to it.
        assertEquals(3, rows.size());
    }

    @Test
    public void aSearchThatGetsNoAnswerTakesItsProgressDown() throws Exception {
        SearchActivity activity = open(search());
        box(activity).setText("剑");
        // Waits for the suggestion layout, as submit() does, so the search key press below is
        // handled after the typed word.
        TestServer.await(() -> activity.findViewById(R.id.srlSearchBook).getVisibility() == View.VISIBLE);
        String host = System.getProperty("perfectreader.api.host");
        try {
            // Nothing listens on port 1, so the search request fails and the dialog must be closed
            // on the error path.
            System.setProperty("perfectreader.api.host", "http://localhost:1/");
            newClients();
            box(activity).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The progress dialog is already up right after the search key press, before any
            // answer could arrive.
            assertTrue(MProgressDialog.isShowing());
            TestServer.await(() -> !MProgressDialog.isShowing());
        } finally {
            System.setProperty("perfectreader.api.host", host);
            newClients();
        }
    }

    @Test
    public void anAuthorsNameShowsTheAuthorWhoseHeaderOpensTheirPage() throws InterruptedException {
        SearchActivity activity = open(search());
        submit(activity, "林墨白");
        TestServer.await(() -> shown(activity, R.id.rvSearchResult).contains("擅长东方幻想题材"));

        Thread.sleep(600); // the header ignores taps in its first half second
        activity.findViewById(R.id.clauthor).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorBookInfoFragmentActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not launch the captured intent, so the author page is built from it
        // here.
        Activity page = Robolectric.buildActivity(AuthorBookInfoFragmentActivity.class, intent).setup().get();
        TestServer.await(() -> shown(page, R.id.authorrcy).contains("作品(2本)"));
        assertTrue(shown(page, R.id.authorrcy).contains("青云剑录"));
        assertTrue(shown(page, R.id.authorrcy).contains("大荒山海记"));

        page.findViewById(R.id.common_back).performClick();
        // Runs the looper so the work posted by the back button completes before finishing is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aGenreOrLabelShowsItsHeaderWhichOpensItsList() {
        // Each case holds the searched word, the count text its header shows, and a title that
        // must appear in the list the header opens.
        String[][] cases = {{"玄幻", "共11部作品", "山河符箓"}, {"甜宠", "共2部作品", "玫瑰与咖啡馆"}};
        for (String[] c : cases) {
            SearchActivity activity = open(search());
            submit(activity, c[0]);
            TestServer.await(() -> shown(activity, R.id.rvSearchResult).contains(c[1]));

            activity.findViewById(R.id.flmore).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SearchBookResultLabelFragmentActivity.class.getName(), intent.getComponent().getClassName());
            Activity list = Robolectric.buildActivity(SearchBookResultLabelFragmentActivity.class, intent).setup().get();
            TestServer.await(() -> shown(list, R.id.authorrcy).contains(c[2]));
            // The label list's title bar shows the word that was searched.
            assertEquals(c[0], ((CommonTitleBar) list.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        }
    }

    @Test
    public void historyKeepsTheNewestFiveFirstAndDeleteAllEmptiesIt() {
        SearchActivity activity = open(search());
        // Six words go in but only five are kept, newest first, so "剑" falls out.
        for (String word : new String[]{"剑", "雾", "星", "晴", "龙", "魔法"}) {
            submit(activity, word);
        }
        TagFlowLayout history = activity.findViewById(R.id.tflSearchHistory);
        assertEquals(Arrays.asList("魔法", "龙", "晴", "星", "雾"), texts(history));
        submit(activity, "龙"); // already there: the history, drawn again, stays as it is
        // Redraws the tag layout from its adapter, so the check sees the stored history rather
        // than stale views.
        history.getAdapter().notifyDataChanged();
        assertEquals(Arrays.asList("魔法", "龙", "晴", "星", "雾"), texts(history));

        activity.findViewById(R.id.ivSearchHistoryDelete).performClick();
        // The search screen is the primary fragment of the nav host's child manager, and it holds
        // the delete confirmation dialog.
        SearchFragment fragment = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragmentRoot).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(fragment.getDeleteHistory().isShowing());
        fragment.getDeleteHistory().findViewById(R.id.tvdeletesure).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.clSearchHistoryGroup).getVisibility());

        // A fresh activity also shows no history, so the deletion was stored and not only cleared
        // on screen.
        SearchActivity reopened = open(search());
        assertEquals(0, ((TagFlowLayout) reopened.findViewById(R.id.tflSearchHistory)).getChildCount());
    }

    @Test
    public void aWordWithNoMatchShowsRecommendationsAndTheRequestLink() {
        SearchActivity activity = open(search());
        submit(activity, "无此书");
        TestServer.await(() -> {
            // Called only to lay the window out, so that the two RecyclerViews exist and have
            // adapters before they are read.
            shown(activity, R.id.rvSearchResult);
            RecyclerView guess = activity.findViewById(R.id.rvGuessEmpty);
            RecyclerView others = activity.findViewById(R.id.rvOtherRecye);
            // A word with no match gets 4 guessed books and 8 other recommendations.
            return guess != null && others != null && guess.getAdapter().getItemCount() == 4
                    && others.getAdapter().getItemCount() == 8;
        });

        activity.findViewById(R.id.tv_fankui).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackBookActivity.class.getName(), request.getComponent().getClassName());
    }

    @Test
    public void theRequestFormRefusesAnEmptyNameAndPostsAFilledOne() {
        FeedBackBookActivity form = Robolectric.buildActivity(FeedBackBookActivity.class).setup().get();
        TextView total = form.findViewById(R.id.tvTotalFound);
        TestServer.await(() -> total.getText().toString().endsWith("位书友"));
        // The count is the shown text with its suffix removed; for example "37位书友" gives 37.
        int before = Integer.parseInt(total.getText().toString().replace("位书友", ""));

        form.findViewById(R.id.foundBook).performClick();
        // Runs the main looper so the toast posted by the click has been shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.search_no_book_name), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.bookName)).setText("北方的河");
        ((EditText) form.findViewById(R.id.authorName)).setText("张承");
        form.findViewById(R.id.foundBook).performClick();
        // A successful post is signalled by the form's dialog showing.
        TestServer.await(() -> form.getDeleteHistory().isShowing());

        FeedBackBookActivity again = Robolectric.buildActivity(FeedBackBookActivity.class).setup().get();
        TextView totalAgain = again.findViewById(R.id.tvTotalFound);
        // A new form fetches the total again, and it must be one more than before the post.
        TestServer.await(() -> totalAgain.getText().toString().equals((before + 1) + "位书友"));
    }

    @Test
    public void openingWithAHotTagSearchesItAtOnce() {
        // The "host_lable" extra makes the activity fill the box and search at once, without a
        // search key press.
        SearchActivity activity = open(search().putExtra("host_lable", "甜宠"));
        TestServer.await(() -> shown(activity, R.id.rvSearchResult).contains("锦书寄月"));

        assertEquals("甜宠", box(activity).getText().toString());
    }

    /** SearchActivity as the bookshelf, the bookstore and the categories open it. */
    private static Intent search() {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
    }

    private static SearchActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before frames() lets its
        // first drawing happen.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        frames();
        assertNotNull(box(activity));
        return activity;
    }

    /** Builds the app's clients anew, for the API host set now (the first one is kept otherwise). */
    private static void newClients() throws Exception {
        // The client is held in the static field retrofitUtils; setting it to null makes the next
        // request for a client build a new one.
        Field kept = BaseRetrofit.class.getDeclaredField("retrofitUtils");
        kept.setAccessible(true);
        kept.set(null, null);
        RetrofitFactory.getInstanceToken(true);
    }

    /** Lets the main looper's clock run a few frames, so windows shown meanwhile get drawn. */
    private static void frames() {
        // Moves the main looper's clock on by 100 ms, running everything that falls due in that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static EditText box(Activity activity) {
        return ((CommonTitleBar) activity.findViewById(R.id.titleBarSearch)).getCenterSearchEditText();
    }

    /** Types the word, waits for its suggestions and presses the keyboard's search key. */
    private static void submit(Activity activity, String word) {
        box(activity).setText(word);
        // The suggestion layout becoming visible shows the typed word has been handled, so the
        // search key press comes after it.
        TestServer.await(() -> activity.findViewById(R.id.srlSearchBook).getVisibility() == View.VISIBLE);
        box(activity).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        frames();
    }

    /** Lays the window out and returns the texts shown under the view, one a line. */
    private static String shown(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // A fixed, exact 1080×4000 size lets RecyclerViews lay out their rows without a real
        // screen, and it is tall enough for long lists.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View view = activity.findViewById(id);
        // A missing view gives "", so contains() checks fail and await keeps polling instead of
        // throwing.
        return view == null ? "" : String.join("\n", texts(view));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are INVISIBLE or GONE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Any TextView subclass, EditText included, adds its own text, and its children are not
        // searched.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static TextView textView(View view, String text) {
        // The search is depth first, returns the first exact match, and returns null when no
        // view's text matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Stops at the view whose parent is the RecyclerView, which is the item view that takes
        // the row's click.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
