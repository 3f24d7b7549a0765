/*
 * Drives the book city tab through Robolectric and checks each view against what the local book
 * server returns for the same request. Those expected values are fetched directly through
 * TestServer.answer, so no server data is written into the tests. Every test starts from a later
 * start of the main screen with the book city tab selected, and closes it afterwards. A channel is
 * reached by turning the tab's ViewPager and waiting for that page's loading view to go. Rows are
 * read by forcing a layout of the RecyclerView in the row helper. A click that starts another
 * screen is checked through the next started intent, and that screen is then built from the
 * intent.
 */
package com.elsanex.perfectreader.ui.bookcity;

import static com.elsanex.perfectreader.TestServer.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsanex.perfectreader.Launch;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.BookDetailActivity;
import com.elsanex.perfectreader.ui.bookcity.adapters.FooterViewAdapter;
import com.elsanex.perfectreader.ui.bookcity.entity.BangDanBean;
import com.elsanex.perfectreader.ui.bookcity.entity.BookCityBean;
import com.elsanex.perfectreader.ui.bookcity.fragment.lists.BoyBangFragment;
import com.elsanex.perfectreader.ui.root.MainRootActivity;
import com.elsanex.perfectreader.ui.search.SearchActivity;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The book city tab of the main screen, reached as a user reaches it (a later start opens on it),
 * against the local book server: its channels, the editor's picks, "see more", the rank boards and
 * lists, hot tags, book cells and paging.
 */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest {

    /**
     * Kept from setUp so tests can read the intents that the tab's clicks start.
     */
    private MainRootActivity activity;
    /**
     * The tab's fragment: its view holds the channel ViewPager, and its child fragment manager
     * holds the channel pages.
     */
    private BookCityFragment bookCity;

    @Before
    public void setUp() {
        // The server is fetched before the activity launches, so the tab's first requests are made
        // against it.
        TestServer.get();
        activity = Launch.laterStart();
        // Launch.tab returns the fragment shown for that bottom menu item, and the cast fails at
        // once if the book city tab shows something else.
        bookCity = (BookCityFragment) Launch.tab(activity, R.id.menuBottomBookstore);
    }

    @After
    public void tearDown() {
        Launch.close();
    }

    @Test
    public void theRecommendChannelShowsTheServersSectionsInTheirAdapters() {
        // The expected sections come from the request the recommend channel makes, in the server's
        // order, and each index maps to one row type.
        List<BookCityBean> sections = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getTuiJianData()).getBody().getModel();
        RecyclerView list = recommend();

        View editor = row(list, 0);
        // The editor row shows its first book on top, apart from the grid, so the grid holds one
        // fewer: a section of nine books gives eight cells.
        assertEquals(sections.get(0).getBooks().size() - 1, ((RecyclerView) editor.findViewById(R.id.rvEditorRecommended)).getAdapter().getItemCount());
        assertEquals(sections.get(1).getName(), text(row(list, 1), R.id.tvItemNineBookTopName));
        assertEquals(sections.get(2).getName(), text(row(list, 2), R.id.tvItemSevenBookName));
        assertEquals(sections.get(3).getName(), text(row(list, 3), R.id.tvItemSevenBookName));
        assertEquals(sections.get(4).getName(), text(row(list, 4), R.id.tvItemNewBookRec));
        assertEquals(sections.get(4).getBooks().size(), ((RecyclerView) row(list, 4).findViewById(R.id.rvHorBigBook)).getAdapter().getItemCount());
        assertEquals(sections.get(5).getName(), text(row(list, 5), R.id.tvItemListName));
        List<BookCityBean.BooksBean> bottom = sections.get(5).getBooks();
        // Rows 0 to 5 are the six sections, and the last section's books follow as one row each. A
        // bottom section of ten books gives sixteen rows, the last at index fifteen.
        assertEquals(6 + bottom.size(), list.getAdapter().getItemCount());
        assertEquals(bottom.get(0).getName(), text(row(list, 6), R.id.tvListBookName));
        assertEquals(bottom.get(bottom.size() - 1).getName(), text(row(list, 5 + bottom.size()), R.id.tvListBookName));
    }

    @Test
    public void changeReplacesTheEditorsPicksWithTheNextNine() {
        RecyclerView list = recommend();
        String module = text(row(list, 0), R.id.tvItemAnchorRecommendation);
        // A set, since only which books show matters, not their order.
        Set<String> first = editorsPicks(row(list, 0));
        // The first showing is page 1, nine books per page, for this module.
        assertEquals(names(answer(RetrofitFactory.getInstanceToken(false).createBookcity().getNewBookData("INDEX", module, 1, 9))), first);

        row(list, 0).findViewById(R.id.btnRefresh).performClick();
        // The new page arrives only after the click's request returns, so this waits until the
        // shown names change.
        TestServer.await(() -> !editorsPicks(row(list, 0)).equals(first));

        // After one change, the picks are page 2 at the same page size.
        assertEquals(names(answer(RetrofitFactory.getInstanceToken(false).createBookcity().getNewBookData("INDEX", module, 2, 9))),
                editorsPicks(row(list, 0)));
    }

    @Test
    public void seeMoreOpensTheModulesListPageByPage() {
        RecyclerView list = recommend();
        String module = text(row(list, 0), R.id.tvItemAnchorRecommendation);
        row(list, 0).findViewById(R.id.btnSeeMore).performClick();
        // Under Robolectric the click only records the intent, so the next screen is built from it
        // by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadMoreActivity.class.getName(), next.getComponent().getClassName());

        LoadMoreActivity more = Robolectric.buildActivity(LoadMoreActivity.class, next).setup().get();
        assertEquals(module, ((TextView) more.findViewById(R.id.tvAllGirl)).getText().toString());
        RecyclerView books = more.findViewById(R.id.rvLoadMore);
        // The first page holds ten books.
        TestServer.await(() -> books.getAdapter().getItemCount() == 10);
        // Page 2 is fetched ahead so the test knows how many rows the pull should add, and it must
        // not be empty or the wait below would see no change.
        List<BookCityBean.BooksBean> page2 = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getMoreBookData("INDEX", module, 2, 10)).getBody().getModel();
        assertFalse(page2.isEmpty());

        ((SmartRefreshLayout) more.findViewById(R.id.sflLoadMore)).autoLoadMore();
        TestServer.await(() -> books.getAdapter().getItemCount() == 10 + page2.size());
        // The appended rows follow the first ten, so with five books on page 2 the last sits at
        // index 14.
        assertEquals(page2.get(page2.size() - 1).getName(), text(row(books, 9 + page2.size()), R.id.tvLoadMoreName));
    }

    @Test
    public void theMaleRankBoardSwitchesRankOnATabAndViewAllOpensTheMaleLists() {
        // Channel 1 is the male channel, and its rank board is its first row.
        RecyclerView list = channel(1, R.id.rvBoookCityBoy, R.id.loadingBoy);
        View board = row(list, 0);
        RecyclerView ranked = board.findViewById(R.id.rvBangDanBook);
        // The board asks for eight books per page, and its list must match page 1 of that rank.
        List<BangDanBean> hot = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData("MALE", "热度榜", 1, 8)).getBody().getModel();

        board.findViewById(R.id.btnReDu).performClick();
        // The wait keys on the first row's number carrying this suffix, which it does once the
        // clicked rank has loaded.
        TestServer.await(() -> text(row(ranked, 0), R.id.tvBookNumber).endsWith("w热力"));
        assertEquals(hot.size(), ranked.getAdapter().getItemCount());
        assertEquals(hot.get(0).getName(), text(row(ranked, 0), R.id.tvBookName));

        board.findViewById(R.id.btnAll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllListsActivity.class.getName(), next.getComponent().getClassName());
        AllListsActivity lists = Robolectric.buildActivity(AllListsActivity.class, next).setup().get();
        ViewPager pager = lists.findViewById(R.id.vpAllLists);
        // View all opens the lists screen on its first page.
        assertEquals(0, pager.getCurrentItem());
        Fragment shown = lists.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof BoyBangFragment);
        RecyclerView rows = shown.requireView().findViewById(R.id.rvBoyBang);
        // The male lists fragment loads its first rank at ten per page, not the board's eight.
        List<BangDanBean> best = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData("MALE", "高分榜", 1, 10)).getBody().getModel();
        TestServer.await(() -> rows.getAdapter().getItemCount() == best.size());
        assertEquals(best.get(0).getName(), text(row(rows, 0), R.id.tvListsBookName));

        // after a load-more, another rank starts at its first page
        assertFalse(answer(RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData("MALE", "高分榜", 2, 10)).getBody().getModel().isEmpty());
        shown.requireView().<SmartRefreshLayout>findViewById(R.id.sflBoyBang).autoLoadMore();
        TestServer.await(() -> rows.getAdapter().getItemCount() > best.size());
        List<BangDanBean> hotFirst = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getBangDanData("MALE", "热度榜", 1, 10)).getBody().getModel();
        shown.requireView().findViewById(R.id.btnBoyReDuBang).performClick();
        // Switching rank after a load-more must show page 1 of the new rank from the top, so the
        // wait holds until that page's first book leads the list.
        TestServer.await(() -> hotFirst.get(0).getName().equals(text(row(rows, 0), R.id.tvListsBookName)));
    }

    @Test
    public void aHotTagOpensSearchWithThatTag() {
        RecyclerView list = channel(1, R.id.rvBoookCityBoy, R.id.loadingBoy);
        // Row 1 of the male channel holds the hot tag grid, and its first tag is clicked.
        TextView tag = row(row(list, 1).findViewById(R.id.rvHostTags), 0).findViewById(R.id.tvHostLable);
        tag.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen gets the tag's shown text under the host_lable extra.
        assertEquals(tag.getText().toString(), next.getStringExtra("host_lable"));
    }

    @Test
    public void aBookCellOpensItsDetail() {
        List<BookCityBean> sections = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getTuiJianData()).getBody().getModel();
        RecyclerView list = recommend();
        // Row 6 is the first book of the last recommend section.
        row(list, 6).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets that book's id.
        assertEquals(sections.get(5).getBooks().get(0).getBookId(), next.getStringExtra("perfect_reader_book_id"));
    }

    @Test
    public void loadMoreAtTheBottomAppendsAndThenShowsTheEnd() {
        // These are the male channel's sections; its fifth is the one the bottom list pages
        // through.
        List<BookCityBean> sections = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getBoyData()).getBody().getModel();
        String module = sections.get(4).getName();
        List<BookCityBean.BooksBean> page2 = answer(RetrofitFactory.getInstanceToken(false).createBookcity().getMoreBookData("MALE", module, 2, 10)).getBody().getModel();
        assertFalse(page2.isEmpty());
        RecyclerView list = channel(1, R.id.rvBoookCityBoy, R.id.loadingBoy);
        SmartRefreshLayout refresh = page(1).requireView().findViewById(R.id.srlBoy);
        // The count before paging, so the checks do not depend on the sections' sizes.
        int before = list.getAdapter().getItemCount();

        refresh.autoLoadMore();
        TestServer.await(() -> list.getAdapter().getItemCount() == before + page2.size());
        // The first new row sits right after the old ones.
        assertEquals(page2.get(0).getName(), text(row(list, before), R.id.tvListBookName));

        // the footer's "loaded" state passes before the next pull
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This second pull is expected to find no more books for the module, so the list gains
        // only a footer.
        refresh.autoLoadMore();
        // The footer is its own adapter inside the list's ConcatAdapter, added last.
        TestServer.await(() -> last(list) instanceof FooterViewAdapter);
        assertEquals(before + page2.size() + 1, list.getAdapter().getItemCount());
        // The footer is the only row after the paged books, and it shows the no-more text.
        assertEquals(activity.getString(R.string.footer_no_more), ((TextView) row(list, before + page2.size())).getText().toString());
    }

    /** The recommend channel's list, once its sections are in. */
    private RecyclerView recommend() {
        return channel(0, R.id.rvBoookCityTuiJian, R.id.loadingTuijian);
    }

    /** A channel's list, after turning to its page, once its sections are in. */
    private RecyclerView channel(int position, int listId, int loadingId) {
        ViewPager pager = bookCity.requireView().findViewById(R.id.vpBookCity);
        // Turning the pager makes its adapter create the page's fragment if it does not exist yet.
        pager.setCurrentItem(position);
        Fragment page = page(position);
        // The page's view may not exist right after the turn, and its loading view goes GONE once
        // the sections are in.
        TestServer.await(() -> page.getView() != null && page.requireView().findViewById(loadingId).getVisibility() == View.GONE);
        return page.requireView().findViewById(listId);
    }

    private Fragment page(int position) {
        // This is the tag a FragmentPagerAdapter gives its pages, built from the pager's id and
        // the position; it finds null for a page never created.
        return bookCity.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpBookCity + ":" + position);
    }

    /** The names the editor's picks show: the top book and the grid under it. */
    private static Set<String> editorsPicks(View editor) {
        Set<String> names = new HashSet<>();
        names.add(text(editor, R.id.tvItemBookName));
        RecyclerView grid = editor.findViewById(R.id.rvEditorRecommended);
        // Each cell is read through row, so it is bound before its name is taken.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(text(row(grid, i), R.id.tvBookcityFourItemBookName));
        }
        return names;
    }

    private static Set<String> names(AppRespEntity<List<BookCityBean.BooksBean>> answer) {
        Set<String> names = new HashSet<>();
        for (BookCityBean.BooksBean book : answer.getBody().getModel()) {
            names.add(book.getName());
        }
        return names;
    }

    private static RecyclerView.Adapter<?> last(RecyclerView list) {
        // Assumes the list's adapter is a ConcatAdapter; any other adapter fails the cast.
        List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = ((ConcatAdapter) list.getAdapter()).getAdapters();
        return adapters.get(adapters.size() - 1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row view at position, after laying the list out with that row in it. */
    private static View row(RecyclerView rv, int position) {
        // Runs posted main-thread work first, so adapter updates from finished requests are
        // applied before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollToPosition(position);
        // Nothing else lays the list out in the test, so an exact phone-sized measure and layout
        // bind the rows that are in view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not bound, for example because it lies past the
        // adapter's end; the message names that position.
        assertNotEquals("no row " + position, null, holder);
        return holder.itemView;
    }
}
