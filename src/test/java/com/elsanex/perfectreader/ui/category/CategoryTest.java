/*
 * Tests the category tab, NewCategoryFragment hosted in a bare FragmentActivity, and
 * CategoryActivity built from the intent the tab starts or from a genre name. Both are checked
 * against the local book server. Assertions mostly go through shows, which polls
 * FilterCategoryAdapter until its book ids equal an expected ordered list. The view helper finds a
 * clickable view by its text anywhere in a hierarchy, returning whole list items when the text
 * sits inside a RecyclerView row. One test removes the tab before its pages' requests are answered
 * and passes if delivering those answers throws nothing.
 */
package com.elsanex.perfectreader.ui.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.category.activity.CategoryActivity;
import com.elsanex.perfectreader.ui.category.adapter.FilterCategoryAdapter;
import com.elsanex.perfectreader.ui.search.livedata.SearchCategoreResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The category tab (NewCategoryFragment in a host activity) and CategoryActivity against the book
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void maleTabShowsGenresAndRecommendedGenres() {
        View page = categoryTab().findViewById(R.id.mRecyclerView);
        List<String> shown = new ArrayList<>();
        // The list is cleared on each poll so it holds only the latest pass over the views.
        TestServer.await(() -> {
            shown.clear();
            texts(page, shown);
            return shown.size() == 12;
        });
        // Twelve visible texts: four recommended genres first, then eight genres.
        assertEquals(Arrays.asList("东方玄幻", "侦探推理", "星际文明", "修真文明",
                "玄幻", "仙侠", "都市", "科幻", "悬疑", "历史", "武侠", "游戏"), shown);
    }

    @Test
    public void tappingAGenreOrARecommendedGenreListsItsBooks() {
        FragmentActivity host = categoryTab();
        RecyclerView genres = host.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> view(genres, "玄幻") != null && view(genres, "东方玄幻") != null);

        view(genres, "玄幻").performClick();
        // The tap starts CategoryActivity; the shadow captures the intent so the test can build
        // the activity from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        shows(Robolectric.buildActivity(CategoryActivity.class, intent).setup().get(),
                "b05", "b13", "b14", "b15", "b16", "b17", "b18", "b19", "b20", "b21");

        // a recommended genre opens its genre on its sub-genre
        view(genres, "东方玄幻").performClick();
        // The recommended genre yields five books, a subset of the genre's ten.
        shows(Robolectric.buildActivity(CategoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get(),
                "b05", "b15", "b17", "b19", "b22");
    }

    @Test
    public void eachFilterRowRequeriesTheList() {
        CategoryActivity activity = category("玄幻");
        // The sub-genre row needs its tabs before one can be tapped.
        TestServer.await(() -> books(activity).size() == 10
                && view(activity.findViewById(R.id.tab_layout_style), "东方玄幻") != null);

        tap(activity, R.id.news_tab_layout, "评分");
        // Sorting by rating keeps the same ten books in a new order.
        shows(activity, "b05", "b13", "b17", "b14", "b15", "b16", "b18", "b19", "b20", "b21");

        tap(activity, R.id.tab_layout_style, "东方玄幻");
        // Each later list is a subset of the one before it, so the filters combine: ten books,
        // then five, then three, then one.
        shows(activity, "b05", "b17", "b15", "b19", "b22");

        tap(activity, R.id.tab_layout_wordCount, "100-300万字");
        shows(activity, "b17", "b19", "b22");

        tap(activity, R.id.tab_layout_status, "已完结");
        shows(activity, "b22");
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheEnd() {
        CategoryActivity activity = category("玄幻");
        // load-more asks with the sub-genre tab, which comes with the genre's sub-genres
        TestServer.await(() -> books(activity).size() == 10 && subGenreTabs(activity) > 1);
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_search_book);

        // autoLoadMore returns true when a load starts.
        assertTrue(refresh.autoLoadMore());
        // Two seconds of looper time let the load run and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> books(activity).size() == 11);
        // The second page holds one book, b22, appended after the first ten.
        assertEquals("b22", ids(activity).get(10));
        // Once the last page has come, the adapter shows one footer.
        assertEquals(1, adapter(activity).getFooterLayoutCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no more pages, a second autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void tappingABookOpensItsDetail() {
        CategoryActivity activity = category("玄幻");
        TestServer.await(() -> books(activity).size() == 10);
        RecyclerView list = activity.findViewById(R.id.filter_sort_result_list);
        // The tap finds the row whose text is this title and clicks the whole item.
        view(list, "灵墟九境").performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the book id under this string key.
        assertEquals("b13", intent.getStringExtra("perfect_reader_book_id"));
    }

    @Test
    public void interestSelectionOfWomanOpensTheFemaleTab() {
        // commit writes the gender choice at once, so the tab reads it on creation and opens page
        // 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE)
                .edit().putString("perfect_reader_shared_preference_key_gender_switch", "woman").commit();
        ViewPager pager = categoryTab().findViewById(R.id.mViewpager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void leavingTheTabBeforeItsGenresComeIsNoCrash() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragments = host.getSupportFragmentManager();
        NewCategoryFragment tab = new NewCategoryFragment();
        // the user leaves as soon as the male page has asked for its genres
        fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof ManFragment) {
                    // The removal is posted rather than committed inside the callback, because
                    // FragmentManager refuses a nested commitNow while it is running a
                    // transaction.
                    new Handler(Looper.getMainLooper()).post(() -> fragments.beginTransaction().remove(tab).commitNow());
                }
            }
        }, true);
        fragments.beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab is gone before any genre answer has been delivered.
        assertFalse(tab.isAdded());

        // the pages' answers come after them
        TestServer.answer(RetrofitFactory.getInstanceToken(false).createCategory().getRecommend("MALE"));
        TestServer.answer(RetrofitFactory.getInstanceToken(false).createCategory().getRecommend("FEMALE"));
        // Running the looper delivers both answers after the pages are gone; the test passes when
        // nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FragmentActivity categoryTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewCategoryFragment()).commitNow();
        // Idling lets the tab's pages attach and send their genre requests.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static CategoryActivity category(String genre) {
        // The genre goes in the "name" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("name", genre);
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /** Waits until the list holds these books in this order. */
    private static void shows(CategoryActivity activity, String... bookIds) {
        List<String> expected = Arrays.asList(bookIds);
        try {
            TestServer.await(() -> ids(activity).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, ids(activity));
            throw e;
        }
    }

    private static void tap(CategoryActivity activity, int row, String title) {
        view(activity.findViewById(row), title).performClick();
    }

    private static int subGenreTabs(CategoryActivity activity) {
        ViewGroup tabs = activity.findViewById(R.id.tab_layout_style);
        // Counts the children of the row's first child, which holds its tabs; 0 while the row is
        // not in the layout yet.
        return tabs == null ? 0 : ((ViewGroup) tabs.getChildAt(0)).getChildCount();
    }

    private static FilterCategoryAdapter adapter(CategoryActivity activity) {
        return (FilterCategoryAdapter) ((RecyclerView) activity.findViewById(R.id.filter_sort_result_list)).getAdapter();
    }

    private static List<SearchCategoreResult.BooksBean> books(CategoryActivity activity) {
        return adapter(activity).getData();
    }

    private static List<String> ids(CategoryActivity activity) {
        List<String> ids = new ArrayList<>();
        for (SearchCategoreResult.BooksBean book : books(activity)) {
            ids.add(book.getBookId());
        }
        return ids;
    }

    /** The item (direct child of a RecyclerView) or the view that shows this text. */
    private static View view(View root, String text) {
        // contentEquals compares the CharSequence as it is, including styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = view(group.getChildAt(i), text);
                if (found != null) {
                    // When the match lies in this RecyclerView rather than a nested one, the whole
                    // item is returned, so a click reaches the item's listener; matches from
                    // nested lists pass up unchanged.
                    return root instanceof RecyclerView && listOf(found) == root ? ((RecyclerView) root).findContainingItemView(found) : found;
                }
            }
        }
        return null;
    }

    private static View listOf(View view) {
        // Walks up the parents to the nearest RecyclerView; this needs one somewhere above the
        // view.
        View parent = (View) view.getParent();
        return parent instanceof RecyclerView ? parent : listOf(parent);
    }

    private static void texts(View root, List<String> out) {
        // Only visible TextViews count, so hidden labels do not change the count of 12.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts(((ViewGroup) root).getChildAt(i), out);
            }
        }
    }
}
