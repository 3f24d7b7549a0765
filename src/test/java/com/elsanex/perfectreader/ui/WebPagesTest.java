/*
 * Robolectric tests of the app's WebView pages against the local server. Pages are opened through
 * activities (BookstoreActivity, or WebViewActivity built from WebViewFragment.newInstance extras)
 * or by adding the category fragments directly. The JS bridge is driven with DWebView.call and a
 * JSON payload, as a page's script would send it. Results are read as started intents, navigation
 * destinations, or the last JavaScript the shadow WebView evaluated. Every wait uses
 * awaitAsTimePasses, because page loading and bridge handling need the main looper's clock to
 * move.
 */
package com.elsanex.perfectreader.ui;

import static com.elsanex.perfectreader.TestServer.awaitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.server.BookServer;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookstore.BookstoreActivity;
import com.elsanex.perfectreader.ui.category.CategoryFragment;
import com.elsanex.perfectreader.ui.search.FindMoreFragment;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

/**
 * The app's web pages: the featured (精选) page, the H5 category pages and WebViewActivity with its JS bridge, whose
 * methods are reached through DWebView's dispatch as the pages' script calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Set before each test; the expected URLs are built from its baseUrl.
     */
    private BookServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private static String lastScript(DWebView webView) {
        // Reads the script last passed to evaluateJavascript on the underlying WebView, which is
        // how a bridge reply returns to the page; it is null until one is sent.
        return shadowOf((android.webkit.WebView) webView.getView()).getLastEvaluatedJavascript();
    }

    private WebViewActivity openPage(String title, String url) {
        // The extras come from the fragment's own factory, so the activity reads the same keys
        // that were written.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtras(WebViewFragment.Companion.newInstance(title, url));
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void featuredPageLoadsTheRecommendPageOfTheH5Site() {
        BookstoreActivity activity = Robolectric.buildActivity(BookstoreActivity.class).setup().get();
        DWebView page = activity.findViewById(R.id.wvChosen);
        // The URL is set by delayed work, so the looper clock has to advance while polling until
        // it is non-null.
        awaitAsTimePasses(() -> page.getUrl() != null);
        assertEquals(server.baseUrl() + "h5/recommend", page.getUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void webViewActivityLoadsTheTitleAndUrlItIsGiven() {
        WebViewActivity activity = openPage("隐私政策", server.baseUrl() + "h5/privacyPolicy");
        // The web view sits inside a fragment, so it exists only once the fragment has been
        // created.
        awaitAsTimePasses(() -> activity.findViewById(R.id.wvBase) != null);
        CommonTitleBar title = activity.findViewById(R.id.wvTitle);
        assertEquals("隐私政策", title.getCenterTextView().getText().toString());
        assertEquals(server.baseUrl() + "h5/privacyPolicy", ((DWebView) activity.findViewById(R.id.wvBase)).getUrl());
    }

    @Test
    public void bridgeOpensTheBookDetailAndNewPagesUnderTheH5Site() {
        GlobalParameterViewModel parameters = GlobalParameterViewModel.Companion.getInstance();
        // Global parameters are loaded first, because the expected new-page URL is built on the H5
        // host they set.
        parameters.getGlobalParameter();
        awaitAsTimePasses(() -> parameters.getGlobalParameterLiveData().getValue() != null);
        WebViewActivity activity = openPage("分类", server.baseUrl() + "h5/category");
        awaitAsTimePasses(() -> activity.findViewById(R.id.wvBase) != null);
        DWebView page = activity.findViewById(R.id.wvBase);

        // inPage receives a relative url; the started intent is expected to prefix it with baseUrl
        // and h5/.
        page.call("inPage", "{\"data\":{\"title\":\"玄幻\",\"url\":\"category?genre=玄幻\"}}");
        // peek leaves the intent in the queue, so the get on the next line can take it.
        awaitAsTimePasses(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("玄幻", next.getStringExtra("perfect_reader_web_view_title"));
        assertEquals(server.baseUrl() + "h5/category?genre=玄幻", next.getStringExtra("perfect_reader_web_view_url"));

        // In WebViewActivity, inBookCover navigates inside the activity's own nav graph instead of
        // starting an activity, unlike the category fragments below.
        page.call("inBookCover", "{\"data\":{\"bookId\":\"b04\",\"bookSourceId\":\"s04\"}}");
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragmentWebView)).getNavController();
        // Polled because the navigation is committed on a later looper pass.
        awaitAsTimePasses(() -> nav.getCurrentDestination().getId() == R.id.bookDetailFragment);
        assertEquals("b04", nav.getCurrentBackStackEntry().getArguments().getString("perfect_reader_book_id"));
    }

    @Test
    public void h5CategoryPageLoadsAndItsBookCoversOpenTheirDetail() {
        // Both fragments are expected to load the same category page and to handle book covers the
        // same way.
        for (Fragment categoryPage : new Fragment[]{new CategoryFragment(), new FindMoreFragment()}) {
            // A fresh activity for each fragment keeps intents started in the first round out of
            // the second.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, categoryPage).commitNow();
            awaitAsTimePasses(() -> activity.findViewById(R.id.wvChosen) != null
                    && ((DWebView) activity.findViewById(R.id.wvChosen)).getUrl() != null);
            DWebView page = activity.findViewById(R.id.wvChosen);
            assertEquals(server.baseUrl() + "h5/category", page.getUrl());

            page.call("inBookCover", "{\"data\":{\"bookId\":\"b05\",\"bookSourceId\":\"s05\"}}");
            awaitAsTimePasses(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("b05", next.getStringExtra("perfect_reader_book_id"));
        }
    }

    @Test
    public void requestDataAnswersThePageWithTheServersReply() {
        WebViewActivity activity = openPage("精选", server.baseUrl() + "h5/recommend");
        awaitAsTimePasses(() -> activity.findViewById(R.id.wvBase) != null);
        DWebView page = activity.findViewById(R.id.wvBase);

        // The callback name tells the bridge which JS function to call with the reply; the request
        // is a GET to the server path feed/v1/f02 with no parameters.
        page.call("TheRequestData", "{\"data\":{\"method\":\"get\",\"url\":\"feed/v1/f02\",\"data\":{}},\"callback\":\"dscb1\"}");
        awaitAsTimePasses(() -> lastScript(page) != null);
        String script = lastScript(page);
        // The reply comes back as a call to dscb1 with a quoted string argument.
        assertTrue(script, script.startsWith("dscb1(\""));
        // The title must come from the server's answer for f02, which shows the request was
        // actually made.
        assertTrue(script, script.contains("为什么《雾城密档》的结局值得反复回味"));
    }
}
