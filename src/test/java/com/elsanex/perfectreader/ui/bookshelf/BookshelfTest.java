/*
 * Robolectric tests for the bookshelf tab of the main screen, run against the local test server
 * and the shelf database. setUp gets the shelf DAO and empties the shelf, so every test starts
 * with no books. Each test then inserts books with shelve, opens the screen with showShelf or
 * editShelf, and taps views. Before asserting, it drains the main looper with idle. The assertions
 * read adapters, the DAO, the reading repository or the intent the activity started. Chapter data
 * comes from the server through chapters, so stored chapters and last-chapter fields match what
 * the app's update check later fetches.
 */
package com.elsanex.perfectreader.ui.bookshelf;

import static com.elsanex.perfectreader.TestServer.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.Launch;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.book.novel.ReadActivity;
import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.bean.BookRecordBean;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;
import com.elsanex.perfectreader.ui.bookshelf.adapter.BookshelvesAdapter;
import com.elsanex.perfectreader.ui.bookshelf.adapter.BookshelvesRoomAdapter;
import com.elsanex.perfectreader.ui.bookshelf.adapter.RvTopBookDeleteAdapter;
import com.elsanex.perfectreader.ui.bookshelf.adapter.RvTopBookshelvesAdapter;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDao;
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.ui.root.MainRootActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The bookshelf tab as the main screen shows it to a user who starts the app, with the books of
 * BookshelfDB, the local book server behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {

    /**
     * Application context, shared by the shelf database and BookRepository lookups.
     */
    private Context app;
    private BookshelfDao dao;
    /**
     * Set by showShelf, or directly by a test that launches the screen itself; the started-intent
     * assertions read it through shadowOf.
     */
    private MainRootActivity main;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        dao = BookshelfDB.Companion.getInstance(app).bookshelfDao();
        // Clearing the shelf before each test makes counts such as six grid books and two list
        // books depend only on what the test shelves.
        Launch.emptyShelf();
    }

    @Test
    public void theFirstSixBooksFillTheTopGridAndTheRestTheList() {
        // shelve gives b01 the highest order, so the shelf shows b01..b08 in that order: b01..b06
        // in the top grid and b07, b08 in the list below it.
        List<Book> books = shelve(8);
        BookshelfFragment shelf = showShelf();

        RecyclerView list = shelf.requireView().findViewById(R.id.rvBookshelve);
        BookshelvesAdapter bottom = (BookshelvesAdapter) list.getAdapter();
        RecyclerView grid = bottom.getHeaderLayout().findViewById(R.id.rvBookshelfTop);
        RvTopBookshelvesAdapter top = (RvTopBookshelvesAdapter) grid.getAdapter();
        assertEquals(books.subList(0, 6), top.getData());
        assertEquals(books.subList(6, 8), bottom.getData());
        assertEquals(6, grid.getChildCount());
        TextView firstName = grid.getChildAt(0).findViewById(R.id.tvHorBookAuth);
        assertEquals(books.get(0).getName(), firstName.getText().toString());
        // After the forced layout, child 0 of the list is the header that holds the grid, child 1
        // is b07 and child 2 is b08, the last book.
        TextView lastName = child(list, 2).findViewById(R.id.tvBottomBookName);
        assertEquals(books.get(7).getName(), lastName.getText().toString());
        // With books present, the empty-shelf text is hidden.
        assertEquals(View.GONE, shelf.requireView().findViewById(R.id.tvEmptyText).getVisibility());
    }

    @Test
    public void tappingABookOpensItInTheReaderAndClearsItsMark() {
        Book book = shelve("b01", 0, 1);
        // Setting the mark first lets the test see the tap reset it to 0 in the database.
        book.setUpdate(1);
        dao.updateBook(book);
        BookshelfFragment shelf = showShelf();

        RecyclerView grid = topGrid(shelf);
        grid.getChildAt(0).performClick();
        idle();

        assertEquals(0, dao.queryBook(book.getUuid()).isUpdate());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        CollBookBean collBook = intent.getParcelableExtra(ReadActivity.EXTRA_COLL_BOOK);
        assertEquals("b01", collBook.get_id());
        // a book of the shelf: the reader opens it from its reading record
        assertTrue(intent.getBooleanExtra(ReadActivity.EXTRA_IS_COLLECTED, false));
        // The intent carries no chapter position, so the -1 default comes back.
        assertEquals(-1, intent.getIntExtra(ReadActivity.EXTRA_CHAPTER_POS, -1));
    }

    @Test
    public void theUpdateCheckMarksABookWithNewChapters() {
        BookChaptersLiveData chapters = chapters("b02");
        Book book = shelve("b02", 2, 0);
        // b03..b08 get orders 1..6, all above b02's 0, so they fill the six grid cells and b02
        // becomes the first row of the list below.
        for (int i = 1; i <= 6; i++) {
            shelve(String.format("b%02d", i + 2), 0, i);
        }
        // The reading record puts the reader on chapter 1 of b02.
        record("b02", 1);
        // the chapters the reader stored, up to the shelf's last one, in reading order
        List<BookChapterBean> stored = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (BookChaptersLiveData.ChaptersBean chapter : chapters.getChapters()) {
            // Inserting at the front reverses the server's list, whose first entry is the newest
            // chapter, into reading order.
            all.add(0, chapter.getId());
            // Serial numbers up to 2, the shelf's last chapter for b02, are the chapters the
            // reader would already have stored.
            if (chapter.getSerialNumber() <= 2) {
                // The chapter id is passed in both leading fields, so getLink later returns the
                // id.
                stored.add(0, new BookChapterBean(chapter.getId(), chapter.getId(), chapter.getName(), null, true,
                        "b02", 0, 0, 0, chapter.getSerialNumber()));
            }
        }
        BookRepository.getInstance(app).saveBookChaptersWithAsync(stored);
        BookshelfFragment shelf = showShelf();

        // Polls until the update check marks b02. That check also moves the book's last chapter to
        // index 0 of the server's list, its newest.
        TestServer.await(() -> dao.queryBook(book.getUuid()).isUpdate() == 1);
        Book marked = dao.queryBook(book.getUuid());
        assertEquals(chapters.getChapters().get(0).getId(), marked.getChapter().getChapter_uuid());
        // the new chapters join the stored ones
        List<String> kept = new ArrayList<>();
        for (BookChapterBean chapter : BookRepository.getInstance(app).getBookChapters("b02")) {
            kept.add(chapter.getLink());
        }
        // Stored chapters plus the fetched new ones, read back by link, equal the full list in
        // reading order.
        assertEquals(all, kept);

        idle();
        RecyclerView list = shelf.requireView().findViewById(R.id.rvBookshelve);
        // b02 is the first list row after the header, so its badge is on child 1.
        View badge = child(list, 1).findViewById(R.id.ivBottomBookNoRead);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void aNewVersionWithFewerChaptersMovesTheRecordToItsLastChapter() {
        BookChaptersLiveData chapters = chapters("b02");
        Book book = shelve("b02", 0, 0);
        // One below the server's version, so the check sees a newer version of b02.
        book.setVersion(chapters.getVersion() - 1);
        dao.updateBook(book);
        int last = chapters.getChapters().size() - 1;
        // Three past the final index, so the new chapter list cannot hold the record's position.
        record("b02", last + 3);
        showShelf();

        // The record is clamped to index size - 1, the new version's last chapter.
        TestServer.await(() -> BookRepository.getInstance(app).getBookRecord("b02").getChapter() == last);
    }

    @Test
    public void editModeDeletesTheSelectedBooksAfterTheConfirm() {
        List<Book> books = shelve(8);
        BookshelfEditFragment edit = editShelf();
        RecyclerView list = edit.requireView().findViewById(R.id.rvBookshelfEdit);
        RecyclerView grid = ((BookshelvesRoomAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.rvBookshelfTop);
        // Grid cells 0 and 4 are b01 and b05; list child 2 below is b08.
        grid.getChildAt(0).performClick();
        grid.getChildAt(4).performClick();
        child(list, 2).performClick();
        idle();
        // Delete only opens the confirm popup; the books go when its yes button is tapped.
        edit.requireView().findViewById(R.id.btnDelete).performClick();
        idle();
        assertTrue(edit.getDeletePop().isShowing());
        edit.getDeletePop().findViewById(R.id.btnYesDelete).performClick();
        idle();

        Set<String> left = new HashSet<>();
        for (Book book : dao.queryBookshelf()) {
            left.add(book.getUuid());
        }
        Set<String> expected = new HashSet<>();
        // With b01, b05 and b08 (indexes 0, 4, 7) deleted, indexes 1, 2, 3, 5, 6 remain: b02, b03,
        // b04, b06, b07.
        for (int i : new int[] {1, 2, 3, 5, 6}) {
            expected.add(books.get(i).getUuid());
        }
        assertEquals(expected, left);
        assertFalse(edit.getDeletePop().isShowing());
    }

    @Test
    public void selectAllSelectsEveryBook() {
        shelve(8);
        BookshelfEditFragment edit = editShelf();
        // The title bar's left text acts as the select-all button.
        TextView selectAll = edit.requireView().<CommonTitleBar>findViewById(R.id.titleBar).getLeftTextView();
        selectAll.performClick();
        idle();

        RecyclerView list = edit.requireView().findViewById(R.id.rvBookshelfEdit);
        BookshelvesRoomAdapter bottom = (BookshelvesRoomAdapter) list.getAdapter();
        RvTopBookDeleteAdapter top = (RvTopBookDeleteAdapter) ((RecyclerView) bottom.getHeaderLayout().findViewById(R.id.rvBookshelfTop)).getAdapter();
        // All eight are selected, split as six in the grid adapter and two in the list adapter.
        assertEquals(6, top.getDeleteIds().size());
        assertEquals(2, bottom.getDeleteIds().size());
        // After selecting all, the button's label switches to the select-none text.
        assertEquals(app.getString(R.string.mine_book_list_edit_select_none), selectAll.getText().toString());
    }

    @Test
    public void anEmptyShelfIsFilledFromTheServersShelf() {
        // The server's own shelf, fetched with the token client, gives the names the app should
        // copy onto the empty local shelf.
        List<BookshelfLiveData> store = answer(RetrofitFactory.getInstanceToken(true).createBookshelf().getBookshelf()).getBody().getModel();
        Set<String> expected = new HashSet<>();
        for (BookshelfLiveData book : store) {
            expected.add(book.getName());
        }
        // A non-empty set keeps the final comparison from passing on two empty sets.
        assertFalse(expected.isEmpty());

        main = Launch.laterStart();
        // Waits for the app, started on the empty shelf from setUp, to insert as many books as the
        // server returned.
        TestServer.await(() -> dao.queryBookshelf().size() == store.size());
        BookshelfFragment shelf = (BookshelfFragment) Launch.tab(main, R.id.menuBottomBookshelf);

        RecyclerView list = shelf.requireView().findViewById(R.id.rvBookshelve);
        BookshelvesAdapter bottom = (BookshelvesAdapter) list.getAdapter();
        Set<String> shown = new HashSet<>();
        // The names are gathered from both grid and list, so the check does not depend on how the
        // books split between them.
        for (Book book : ((RvTopBookshelvesAdapter) topGrid(shelf).getAdapter()).getData()) {
            shown.add(book.getName());
        }
        for (Book book : bottom.getData()) {
            shown.add(book.getName());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void theRecommendationPopupShowsTheServersBookAndReadOpensIt() {
        BookshelfFragment shelf = showShelf();
        // After start, the recommendation popup appears on its own, once the server has answered.
        TestServer.await(() -> shelf.getBookPop().isShowing());

        String name = shelf.getBookPop().<TextView>findViewById(R.id.bookName).getText().toString();
        assertTrue(shelf.getBookPop().<TextView>findViewById(R.id.points).getText().toString().endsWith("分"));
        shelf.getBookPop().findViewById(R.id.read).performClick();
        idle();

        assertFalse(shelf.getBookPop().isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        CollBookBean collBook = intent.getParcelableExtra(ReadActivity.EXTRA_COLL_BOOK);
        // The popup shows the title wrapped in 《 and 》.
        assertEquals("《" + collBook.getTitle() + "》", name);
        // Unlike a shelf tap, this intent passes chapter position 0.
        assertEquals(0, intent.getIntExtra(ReadActivity.EXTRA_CHAPTER_POS, -1));
    }

    @After
    public void tearDown() {
        Launch.close();
    }

    // ---- the main screen, its shelf tab ----

    private BookshelfFragment showShelf() {
        // Keeps the activity in main so tests can read the intents it starts.
        main = Launch.laterStart();
        return (BookshelfFragment) Launch.tab(main, R.id.menuBottomBookshelf);
    }

    /** The shelf's edit page, opened by its edit button. */
    private BookshelfEditFragment editShelf() {
        BookshelfFragment shelf = showShelf();
        shelf.requireView().findViewById(R.id.btnEditBookshelf).performClick();
        idle();
        // The edit page replaces the shelf inside the same NavHostFragment, so it is read as that
        // host's primary navigation fragment.
        return (BookshelfEditFragment) ((NavHostFragment) shelf.getParentFragment()).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** A child of the list, laid out tall enough to hold every row (the top grid is its header). */
    private static View child(RecyclerView list, int index) {
        // An exact 1080 by 4000 layout makes the list bind rows past a normal screen height, so
        // children after the header exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    private static RecyclerView topGrid(BookshelfFragment shelf) {
        RecyclerView list = shelf.requireView().findViewById(R.id.rvBookshelve);
        return ((BookshelvesAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.rvBookshelfTop);
    }

    // ---- the shelf's data ----

    /** Books b01..bNN on the shelf, in the order the shelf shows them (the latest added first). */
    private List<Book> shelve(int count) {
        List<Book> books = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // The order is count - i + 1; with 8 books, b01 gets 8 and b08 gets 1, so b01 sorts
            // first.
            books.add(shelve(String.format("b%02d", i), 0, count - i + 1));
        }
        return books;
    }

    /** A book of the server on the shelf, its last chapter the given one (0: the newest). */
    private Book shelve(String bookId, int lastSerial, int order) {
        BookChaptersLiveData list = chapters(bookId);
        // Falls back to the first, newest chapter when no chapter has the requested serial, as
        // with 0.
        BookChaptersLiveData.ChaptersBean last = list.getChapters().get(0);
        for (BookChaptersLiveData.ChaptersBean chapter : list.getChapters()) {
            if (chapter.getSerialNumber() == lastSerial) {
                last = chapter;
            }
        }
        Book book = Book.CREATOR.genBookshelfEntity(bookId, "s" + bookId, "书" + bookId, "", "", "作者", "仙侠",
                "SERIALIZE", LastChapter.CREATOR.genLastChapter(bookId, last), list.getVersion(), 0);
        // The add time is a fixed base plus order, so a larger order gives a larger add time.
        book.setAdd_time(String.valueOf(1700000000000L + order));
        dao.insertBook(book);
        return book;
    }

    private void record(String bookId, int chapter) {
        BookRecordBean record = new BookRecordBean();
        record.setBookId(bookId);
        record.setChapter(chapter);
        BookRepository.getInstance(app).saveBookRecord(record);
    }

    private static BookChaptersLiveData chapters(String bookId) {
        return answer(RetrofitFactory.getInstance().createBook().getBookChapters(bookId)).getBody().getModel();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by clicks and live data
        // completes before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
