/*
 * Robolectric tests of the novel reader. Each test builds the intent with
 * ReadActivity.startActivity from a throwaway activity, launches ReadActivity with that intent,
 * takes the PageLoader from the page view, and then drives the reader with clicks, synthetic taps
 * and seek bar moves while checking chapter and page positions. Book data comes from the shared
 * local server through TestServer.answer. Every wait goes through TestServer.await because chapter
 * content loads asynchronously. The controller and loader fields are set by open or launch and
 * read by every helper, so one of those two must run first. Some tests also read the app's Room
 * databases and stored chapter files to check what was saved.
 */
package com.elsanex.perfectreader.book.novel;

import static com.elsanex.perfectreader.TestServer.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.book.novel.adapter.MarkerAdapter;
import com.elsanex.perfectreader.book.novel.bean.BookChapterBean;
import com.elsanex.perfectreader.book.novel.bean.BookMarkerBean;
import com.elsanex.perfectreader.book.novel.bean.CollBookBean;
import com.elsanex.perfectreader.book.novel.page.BookRepository;
import com.elsanex.perfectreader.book.novel.page.FileUtils;
import com.elsanex.perfectreader.book.novel.page.PageLoader;
import com.elsanex.perfectreader.book.novel.page.PageView;
import com.elsanex.perfectreader.download.DownLoadCallback;
import com.elsanex.perfectreader.download.DownLoadManager;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;
import com.elsanex.perfectreader.ui.book.livedata.BookDetailLiveData;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB;
import com.elsanex.perfectreader.ui.bookshelf.dao.LastChapter;
import com.elsanex.perfectreader.ui.bookstore.dao.ReaderDB;
import com.elsanex.perfectreader.ui.mine.dao.Book;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The reader, started as the app starts it (ReadActivity.startActivity with a book of the local
 * book server), reading through the book.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    private Context app;
    /**
     * Replaced on every launch; the reopen test relies on this to reach the second activity after
     * destroying the first.
     */
    private ActivityController<ReadActivity> controller;
    /**
     * The loader of the current book, taken from the page view by launch; every position and
     * status check reads it.
     */
    private PageLoader loader;

    @Before
    public void setUp() {
        // The server is started before any request, because detail and answer assume it is already
        // listening.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstChapterTextIsOnTheFirstPageAndALongChapterHasSeveralPages() {
        open("b01", 0, false);
        // The same first chapter is fetched straight from the server, to compare with what the
        // reader shows.
        String text = answer(RetrofitFactory.getInstance().createBook().getBookChapterContent("b01-c1")).getBody().getModel().getContent();
        assertEquals(0, loader.getPagePos());
        // Only the chapter's first line is compared, because the first page holds only the start
        // of the chapter.
        assertTrue(loader.getMarkerContent().startsWith(text.split("\n")[0]));

        click(R.id.read_tv_next_chapter);
        awaitPage();
        assertEquals(1, loader.getChapterPos());
        // Three or more pages is what makes chapter 1 a long chapter at the test screen size.
        assertTrue(loader.getCurPageList().size() >= 3);
    }

    @Test
    public void pagesAndChaptersTurnOn() {
        open("b01", 1, false);
        // The page count of chapter 1, read before any turning, sets how many taps reach the end
        // of the chapter.
        int pages = loader.getCurPageList().size();
        tapRightEdge();
        assertEquals(1, loader.getPagePos());

        // Counting the tap above, there are pages taps in all. With 4 pages, for example, the
        // positions go 0, 1, 2, 3, and the fourth tap runs past the last page into chapter 2.
        for (int i = 1; i < pages; i++) {
            tapRightEdge();
        }
        // The next chapter may still be loading, so the status must reach finish before positions
        // are read.
        awaitPage();
        assertEquals(2, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());

        click(R.id.read_tv_next_chapter);
        awaitPage();
        assertEquals(3, loader.getChapterPos());
    }

    @Test
    public void theChapterBarEndsAtTheLastChapter() {
        open("b01", 0, false);
        // A centre tap opens the menu that holds the chapter seek bar.
        tapCentre();
        SeekBar bar = controller.get().findViewById(R.id.read_sb_chapter_progress);
        // Setting the progress to the maximum acts like dragging to the end, and the tip then
        // shows the last chapter over the total.
        bar.setProgress(bar.getMax());
        assertEquals("5/5", ((TextView) controller.get().findViewById(R.id.read_tv_page_tip)).getText().toString());
    }

    @Test
    public void aLargerTextSizeGivesMorePages() {
        open("b01", 1, false);
        int pages = loader.getCurPageList().size();
        click(R.id.read_tv_setting);
        // The settings dialog is the latest dialog shown after the settings click.
        View larger = ShadowDialog.getLatestDialog().findViewById(R.id.tvFontSizeLarge);
        // Clicking the larger-size control repeatedly makes the text big enough that the same
        // chapter needs more pages.
        for (int i = 0; i < 6; i++) {
            larger.performClick();
        }
        // The comparison is with the count taken before the change, on the same chapter.
        assertTrue(loader.getCurPageList().size() > pages);
    }

    @Test
    public void theCatalogueJumpsToAChapter() {
        open("b01", 0, false);
        click(R.id.read_tv_category);
        RecyclerView catalogue = controller.get().findViewById(R.id.read_iv_category);
        // One row for each chapter of b01.
        assertEquals(5, catalogue.getAdapter().getItemCount());
        catalogue.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Moves the main looper's clock on by 300 ms so the delayed work after the catalogue click
        // runs before the page wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        awaitPage();
        assertEquals(3, loader.getChapterPos());
    }

    @Test
    public void aBookmarkIsStoredAndListed() {
        open("b01", 1, false);
        // Moves to page 1 of chapter 1, so the stored marker has both positions non-zero and can
        // be picked out below.
        tapRightEdge();
        click(R.id.chbReaderMarker);
        BookMarkerBean stored = null;
        // Scans all markers of b01 for the one at chapter 1, page 1; if several match, the last
        // one is kept.
        for (BookMarkerBean marker : ReaderDB.Companion.getInstance(app).readerDao().getBookMarkers("b01")) {
            if (marker.chapterPos == 1 && marker.pagePos == 1) {
                stored = marker;
            }
        }
        assertNotNull(stored);
        assertEquals("第2章 山门", stored.title);
        RecyclerView markers = controller.get().findViewById(R.id.rvMarker);
        // Relies on BookMarkerBean's equality to find the stored row in the adapter's list.
        assertTrue(((MarkerAdapter) markers.getAdapter()).getData().contains(stored));
    }

    @Test
    public void theReadingRecordIsSavedOnCloseAndRestoredOnReopen() {
        // -1 selects the startActivity overload without a chapter position, so the reader decides
        // where to start.
        open("b05", -1, true);
        click(R.id.read_tv_next_chapter);
        awaitPage();
        // Running the lifecycle through to destroy is the close whose saved record the second open
        // reads.
        controller.pause().stop().destroy();

        open("b05", -1, true);
        // Chapter 1 is where the single next-chapter click left the reader before it was closed.
        assertEquals(1, loader.getChapterPos());
    }

    @Test
    public void addingTheBookToTheShelfPutsItInBookshelfDB() {
        open("b02", 0, false);
        tapCentre();
        click(R.id.ivJoinBookshelf);
        // Queried by book id and title; a non-null row shows the click inserted the book straight
        // away.
        assertNotNull(BookshelfDB.Companion.getInstance(app).bookshelfDao().queryBookExits("b02", "星海拓荒者"));
        // The reading record is written asynchronously, so it is polled through the main looper
        // rather than read once.
        TestServer.await(() -> BookRepository.getInstance(app).getBookRecord("b02") != null);
    }

    @Test
    public void downLoadManagerStoresEveryChapter() {
        AtomicBoolean finished = new AtomicBoolean();
        // Only onDownFinish matters here. The error and failure callbacks are left empty, so a
        // failed download shows up as await's timeout.
        new DownLoadManager(app).setDownLoadCallback(new DownLoadCallback() {
            public void downLoadStart(String bookId) {
            }

            public void onDownLoading(String bookId) {
            }

            public void onDownFinish(String bookId) {
                finished.set(true);
            }

            public void onDownError(String text) {
            }

            public void onProgressUpdate(int progress) {
            }

            public void onDownFailed(Throwable throwable) {
            }
        }).getChapterList("b03");
        TestServer.await(finished::get);

        // The chapters are listed again from the server so each stored file can be compared with
        // its source text.
        BookChaptersLiveData list = answer(RetrofitFactory.getInstance().createBook().getBookChapters("b03")).getBody().getModel();
        for (BookChaptersLiveData.ChaptersBean chapter : list.getChapters()) {
            String text = answer(RetrofitFactory.getInstance().createBook().getBookChapterContent(chapter.getId())).getBody().getModel().getContent();
            // Files are looked up by book id and chapter name and decoded as UTF-8 before the
            // comparison.
            assertEquals(text, read(FileUtils.getChapterFile("b03", chapter.getName())));
        }
    }

    @Test
    public void aChapterTheServerDoesNotHaveReachesChapterError() {
        BookDetailLiveData detail = detail("b04");
        // A collected book built from the real detail, then given a single chapter whose id the
        // server does not serve.
        CollBookBean stale = CollBookBean.genBean(detail);
        stale.setUpdate(false);
        stale.setBookChapters(Collections.singletonList(new BookChapterBean("x", "b04-c99", "第99章 删去的一章",
                null, true, "b04", 0L, 0L, 0, 99)));
        // Saved before launch, so the reader finds this chapter list in the repository.
        BookRepository.getInstance(app).saveCollBooks(stale);

        // No Book is passed, only the stored collected book.
        launch(null, stale, -1, true);
        // The test passes as soon as the loader reports the error status; no finish status is
        // awaited.
        TestServer.await(() -> loader.getPageStatus() == PageLoader.STATUS_ERROR);
    }

    // ---- the app's way in ----

    private void open(String bookId, int chapterPos, boolean collected) {
        // The detail comes from the server, so the Book and the CollBookBean match what the app
        // would build for the same book.
        BookDetailLiveData detail = detail(bookId);
        Book book = Book.CREATOR.genBookshelfEntity(detail.getBookId(), detail.getBookSourceId(), detail.getName(),
                detail.getImgUrl(), detail.getDescription(), detail.getAuthor(), detail.getGenre(), detail.getUpdateStatus(),
                LastChapter.CREATOR.genLastChapter(detail.getBookId(), detail.getLastChapter()), detail.getVersion(), 0);
        launch(book, CollBookBean.genBean(detail), chapterPos, collected);
        // Returns only after the first page is laid out, so callers can read positions at once.
        awaitPage();
    }

    private void launch(Book book, CollBookBean collBook, int chapterPos, boolean collected) {
        // A plain activity that has been set up acts as the caller. startActivity only records the
        // intent, which is then replayed into a ReadActivity that is really built.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        if (chapterPos >= 0) {
            ReadActivity.startActivity(from, book, collBook, chapterPos, collected, false);
        } else {
            ReadActivity.startActivity(from, book, collBook, collected, false);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        // setup runs create, start and resume, so the page view exists before the loader is
        // fetched from it.
        controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        PageView pageView = controller.get().findViewById(R.id.read_pv_page);
        // Passes the same CollBookBean that the intent carried.
        loader = pageView.getPageLoader(collBook);
    }

    private void awaitPage() {
        TestServer.await(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        // Runs the tasks the click posted before the caller checks any state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRightEdge() {
        View page = controller.get().findViewById(R.id.read_pv_page);
        // Five pixels in from the right edge and halfway down, in the tap zone that turns the page
        // forward.
        tap(page, page.getWidth() - 5f, page.getHeight() / 2f);
    }

    private void tapCentre() {
        View page = controller.get().findViewById(R.id.read_pv_page);
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
    }

    private void tap(View page, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BookDetailLiveData detail(String bookId) {
        // The detail is fetched synchronously through answer; both open and the stale-book test
        // use it.
        return answer(RetrofitFactory.getInstance().createBook().getBookDetail(bookId)).getBody().getModel();
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A missing file fails the test with the file's name instead of surfacing an
            // IOException.
            throw new AssertionError(file + " not stored", e);
        }
    }
}
