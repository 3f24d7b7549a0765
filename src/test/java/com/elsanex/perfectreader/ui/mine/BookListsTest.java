/*
 * Robolectric tests for a logged-in user's book lists, the list detail and add-book pages, and the
 * list edit page. They also cover the footsteps history and the bookshelf edit page's dialog for
 * adding books to a list. setUp logs in a new account for each test, so the server holds no lists
 * or history from earlier tests. Tests prepare data directly at the server through
 * UserInfoService, with createList and addBook, or on the shelf DAO. They then open the main
 * screen with showTab and move through the shared NavHostFragment. Results are checked on screen,
 * through row and text after a forced layout, and at the server through listNames and bookIds,
 * with await polling until the asynchronous answers arrive.
 */
package com.elsanex.perfectreader.ui.mine;

import static com.elsanex.perfectreader.TestServer.answer;
import static com.elsanex.perfectreader.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elsanex.perfectreader.Configuration;
import com.elsanex.perfectreader.Launch;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.http.service.UserInfoService;
import com.elsanex.perfectreader.ui.bookshelf.BookshelfEditFragment;
import com.elsanex.perfectreader.ui.bookshelf.adapter.BookshelvesRoomAdapter;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDao;
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;
import com.elsanex.perfectreader.ui.mine.booklist.BookListDetailFragment;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.ui.mine.livedata.BooksBean;
import com.elsanex.perfectreader.ui.root.MainRootActivity;
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's book lists and reading history (footsteps), from the Mine tab of the main screen (a
 * later start from the launcher), for a user logged in at the local book server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListsTest {

    /**
     * Static, so the counter outlives the per-test instance and each test gets a new account.
     */
    private static int users;

    private MainRootActivity main;
    private NavHostFragment navHost;

    @Before
    public void setUp() {
        // %04d pads the counter to four digits, so the first test uses the suffix 0001.
        TestServer.logIn(String.format("1391000%04d", ++users));
        // The app reads this flag as the login state, so it is set alongside the server login.
        Configuration.LoginStatus = true;
    }

    @After
    public void tearDown() {
        Launch.close();
        Launch.emptyShelf();
        Configuration.LoginStatus = false;
        // The token is cleared so the next test's login starts from none.
        Configuration.NetWork.TOKEN = "";
        RetrofitFactory.getInstanceToken(true);
    }

    @Test
    public void creatingAListWithANameAddsItAndAnEmptyNameIsRefused() {
        MineFragment mine = showMine();
        RecyclerView rows = mine.requireView().findViewById(R.id.rvBookList);
        // Before any list exists, the adapter holds one row of type 0; after a list is created,
        // row 0 becomes type 1.
        await(() -> rows.getAdapter().getItemCount() == 1 && ((CreateBookListBean) item(rows, 0)).getType() == 0);

        createFromMine(mine, "");
        // An empty name leaves the server with no lists.
        assertTrue(listNames().isEmpty());

        createFromMine(mine, "睡前读");
        await(() -> ((CreateBookListBean) item(rows, 0)).getType() == 1);
        assertEquals(Arrays.asList("睡前读"), listNames());
        assertEquals("睡前读", text(row(rows, 0), R.id.tvBookListName));
        // The edit label shows the count of lists, here 1.
        assertEquals("共1个书单", ((TextView) mine.requireView().findViewById(R.id.ivBookListEdit)).getText().toString());
    }

    @Test
    public void theDetailListsTheBooksAddedToTheList() {
        String listId = createList("武侠");
        addBook(listId, "b04");
        // b01 is added after b04, and the detail shows it first; b04, 雾城密档 as in the explore test,
        // comes second.
        addBook(listId, "b01");

        MineFragment mine = showMine();
        RecyclerView lists = mine.requireView().findViewById(R.id.rvBookList);
        awaitLists(lists, "武侠");
        // A short looper run lets delayed posts bind the rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("武侠", text(row(lists, 0), R.id.tvBookListName));
        Fragment detail = openList(mine, 0);
        RecyclerView books = detail.requireView().findViewById(R.id.rvBookList);
        await(() -> books.getAdapter().getItemCount() == 2);
        assertEquals("武侠", ((CommonTitleBar) detail.requireView().findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        assertEquals("青云剑录", text(row(books, 0), R.id.tvBookTitle));
        assertEquals("雾城密档", text(row(books, 1), R.id.tvBookTitle));
    }

    @Test
    public void addingFromTheShelfAndTheHistoryTabsPutsBooksOnTheListAndUncheckingRemovesThem() {
        String listId = createList("周末");
        Launch.emptyShelf();
        shelve("b06", "锦书寄月");
        // Fetching b09's detail as this user puts it in the user's history, which the footsteps
        // tab lists below.
        answer(RetrofitFactory.getInstanceToken(false).createBook().getBookDetail("b09"));

        Fragment detail = openList(showMine(), 0);
        CommonTitleBar title = detail.requireView().findViewById(R.id.titleBar);
        await(() -> "周末".contentEquals(title.getCenterTextView().getText()));
        // The title bar's right button opens the add-book page.
        title.getRightTextView().performClick();
        await(() -> currentId() == R.id.bookListAddBookFragment && main.findViewById(R.id.rvBookListShelf) != null);

        RecyclerView shelfRows = main.findViewById(R.id.rvBookListShelf);
        await(() -> shelfRows.getAdapter().getItemCount() == 1);
        View shelfBox = row(shelfRows, 0).findViewById(R.id.chbAddToList);
        shelfBox.performClick();
        // Checking a shelf book adds it to the list at the server; checking it again removes it.
        await(() -> bookIds(listId).equals(Arrays.asList("b06")));
        shelfBox.performClick();
        await(() -> bookIds(listId).isEmpty());

        // This switches the add-book page to the history tab.
        main.findViewById(R.id.tvTitleFootstep).performClick();
        await(() -> main.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1);
        RecyclerView historyRows = main.findViewById(R.id.mRecyclerView);
        View historyBox = row(historyRows, 0).findViewById(R.id.chbAddToList);
        assertEquals("问心仙途", text(row(historyRows, 0), R.id.tvBookTitle));
        historyBox.performClick();
        await(() -> bookIds(listId).equals(Arrays.asList("b09")));
        historyBox.performClick();
        await(() -> bookIds(listId).isEmpty());
    }

    @Test
    public void theEditPageDeletesTheCheckedLists() {
        createList("一");
        createList("二");
        createList("三");
        Fragment edit = openEdit(showMine());
        RecyclerView rows = edit.requireView().findViewById(R.id.rvBookList);

        edit.requireView().findViewById(R.id.editBookList).performClick();
        // Rows 0 and 2 are the outer two of the three lists, so 二 in the middle is kept.
        row(rows, 0).performClick();
        row(rows, 2).performClick();
        edit.requireView().findViewById(R.id.tvDelete).performClick();
        // The confirm dialog is the application's latest popup window, read through its shadow.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        confirm.getContentView().findViewById(R.id.tvSure).performClick();

        // the page drops the lists at once; the Mine tab's refresh, which the change event asks for,
        // may answer before the server has deleted them, so the server is asked itself
        assertEquals(1, rows.getAdapter().getItemCount());
        // After the delete, the select-all bar is hidden.
        assertEquals(View.GONE, edit.requireView().findViewById(R.id.allSelectll).getVisibility());
        await(() -> listNames().equals(Arrays.asList("二")));
    }

    @Test
    public void selectAllOnTheEditPageChecksEveryList() {
        createList("一");
        createList("二");
        Fragment edit = openEdit(showMine());
        RecyclerView rows = edit.requireView().findViewById(R.id.rvBookList);
        // back from a list's detail first: the page, which fetches the lists again, still edits
        // the rows it shows
        Object shown = item(rows, 0);
        row(rows, 0).performClick();
        await(() -> current() instanceof BookListDetailFragment && current().getView() != null);
        navHost.getNavController().popBackStack();
        // Waits until the page shows itself again with a newly fetched row object, so selection
        // acts on the refreshed rows.
        await(() -> current() == edit && item(rows, 0) != shown);

        edit.requireView().findViewById(R.id.editBookList).performClick();
        TextView selectAll = edit.requireView().findViewById(R.id.allSelect);
        selectAll.performClick();
        idle();
        for (Object list : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            assertTrue(((CreateBookListBean) list).getCheck());
        }
        // A checked row shows its check icon.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mine_book_list_edit_select_none), selectAll.getText().toString());
    }

    @Test
    public void theHistoryPageListsTheOpenedBooksTenAPage() {
        for (int i = 1; i <= 12; i++) {
            // Twelve detail fetches as this user put b01..b12 in the history, one page of ten plus
            // two more.
            answer(RetrofitFactory.getInstanceToken(false).createBook().getBookDetail(String.format("b%02d", i)));
        }
        MineFragment mine = showMine();
        mine.requireView().findViewById(R.id.tvFootsteps).performClick();
        await(() -> currentId() == R.id.footstepTitleFragment && main.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 10);
        RecyclerView rows = main.findViewById(R.id.mRecyclerView);
        // The most recent fetch is listed first.
        assertEquals("像素勇者", text(row(rows, 0), R.id.tvBookTitle));

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.smart_refresh)).autoLoadMore();
        await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 12);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // After the second page, item 11 is b01, the first book fetched.
        assertEquals("b01", ((com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData) adapter.getItem(11)).getBookId());
        // Once the last page has come, the adapter shows one footer.
        assertEquals(1, adapter.getFooterLayoutCount());
    }

    @Test
    public void theBookshelfEditPageAddsTheCheckedBooksToTheListTappedInTheBottomDialog() {
        createList("收藏");
        // The list created second is the one the dialog lists first.
        String listId = createList("想读");
        Launch.emptyShelf();
        shelve("b02", "星海拓荒者");
        shelve("b03", "长街旧事");

        showTab(R.id.menuBottomBookshelf).requireView().findViewById(R.id.btnEditBookshelf).performClick();
        await(() -> current() instanceof BookshelfEditFragment && current().getView() != null);
        BookshelfEditFragment edit = (BookshelfEditFragment) current();
        RecyclerView list = edit.requireView().findViewById(R.id.rvBookshelfEdit);
        RecyclerView grid = ((BookshelvesRoomAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.rvBookshelfTop);
        // Grid cells 0 and 1 are the two shelved books; their order does not matter, as the ids
        // are compared sorted.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        edit.requireView().findViewById(R.id.btnJoinToBookList).performClick();

        // The dialog is not in the page's layout, so its list is searched from the window's decor
        // view.
        RecyclerView lists = main.getWindow().getDecorView().findViewById(R.id.rvBookList);
        await(() -> lists.getAdapter().getItemCount() == 2);
        assertEquals("想读", text(row(lists, 0), R.id.tvBookListName));
        row(lists, 0).performClick();
        await(() -> bookIds(listId).size() == 2);
        assertEquals(Arrays.asList("b02", "b03"), sorted(bookIds(listId)));
    }

    // ---- the screens ----

    private MineFragment showMine() {
        return (MineFragment) showTab(R.id.menuBottomMine);
    }

    /** The main screen as a later start shows it, on the given tab. */
    private Fragment showTab(int menuId) {
        // Keeps the activity in main for later navigation and view lookups.
        main = Launch.laterStart();
        // The first fragment of the activity's manager is the NavHostFragment that hosts the tabs
        // and pages.
        navHost = (NavHostFragment) main.getSupportFragmentManager().getFragments().get(0);
        Fragment tab = Launch.tab(main, menuId);
        // Waits until the tab's view exists before a test reads it.
        await(() -> tab.getView() != null);
        return tab;
    }

    /** Types the name into Mine's create popup and sends it. */
    private void createFromMine(MineFragment mine, String name) {
        mine.requireView().findViewById(R.id.ivBookListAdd).performClick();
        // The create popup is the application's latest popup window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.edtContent)).setText(name);
        pop.getContentView().findViewById(R.id.tvFinish).performClick();
        idle();
    }

    private Fragment openList(MineFragment mine, int position) {
        RecyclerView rows = mine.requireView().findViewById(R.id.rvBookList);
        // Waits for the rows to match the first min(3, n) names from the server; with five lists,
        // that is the first three.
        awaitLists(rows, listNames().subList(0, Math.min(3, listNames().size())).toArray(new String[0]));
        row(rows, position).performClick();
        await(() -> current() instanceof BookListDetailFragment && current().getView() != null);
        return current();
    }

    private Fragment openEdit(MineFragment mine) {
        String[] names = listNames().toArray(new String[0]);
        // Waits once on Mine before tapping edit and again on the edit page, since each shows the
        // lists separately.
        awaitLists(mine.requireView().findViewById(R.id.rvBookList), names);
        mine.requireView().findViewById(R.id.ivBookListEdit).performClick();
        await(() -> current() instanceof BookListEditFragment && current().getView() != null);
        awaitLists(current().requireView().findViewById(R.id.rvBookList), names);
        return current();
    }

    /** Waits for the rows to show the user's lists (the shared model may still hold another user's). */
    private static void awaitLists(RecyclerView rows, String... names) {
        await(() -> {
            List<String> shown = new ArrayList<>();
            for (Object list : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                shown.add(((CreateBookListBean) list).getName());
            }
            return shown.equals(Arrays.asList(names));
        });
    }

    private Fragment current() {
        // The page on screen is the NavHostFragment's primary navigation fragment.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int currentId() {
        return navHost.getNavController().getCurrentDestination().getId();
    }

    /** The row view at position, after laying the list out. */
    private static View row(RecyclerView rv, int position) {
        // The exact 1080 by 1920 layout binds the visible rows, so
        // findViewHolderForAdapterPosition can return the row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object item(RecyclerView rv, int position) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the shelf ----

    private static BookshelfDao shelf() {
        return BookshelfDB.Companion.getInstance(RuntimeEnvironment.getApplication()).bookshelfDao();
    }

    private static void shelve(String bookId, String name) {
        // Each book gets the same fixed last chapter, version 1 and update mark 0; only the id and
        // name differ.
        shelf().insertBook(Book.CREATOR.genBookshelfEntity(bookId, "s" + bookId, name, "", "", "作者", "仙侠",
                "SERIALIZE", new LastChapter(0, "c" + bookId, bookId, "第1章", 1, 1000, "0"), 1, 0));
    }

    private static List<String> sorted(List<String> ids) {
        // Sorting a copy leaves the list that was passed in unchanged.
        List<String> copy = new ArrayList<>(ids);
        java.util.Collections.sort(copy);
        return copy;
    }

    // ---- the user's lists at the server ----

    private static UserInfoService lists() {
        return RetrofitFactory.getInstanceToken(false).createUserInfo();
    }

    private static String createList(String name) {
        // Returns the server's id for the new list, which addBook and bookIds take.
        return answer(lists().addBookList(name, 0)).getBody().getModel().getId();
    }

    private static void addBook(String listId, String bookId) {
        answer(lists().addBook(bookId, listId));
    }

    private static List<String> listNames() {
        List<String> names = new ArrayList<>();
        List<CreateBookListBean> all = answer(lists().getBookList(1, 20)).getBody().getModel();
        // A missing model counts as no lists.
        for (CreateBookListBean list : all == null ? new ArrayList<CreateBookListBean>() : all) {
            names.add(list.getName());
        }
        return names;
    }

    private static List<String> bookIds(String listId) {
        List<String> ids = new ArrayList<>();
        List<BooksBean> books = answer(lists().bookDetail(listId)).getBody().getModel().getBooks();
        // A list without books comes back as an empty id list.
        for (BooksBean book : books == null ? new ArrayList<BooksBean>() : books) {
            ids.add(book.getBookId());
        }
        return ids;
    }
}
