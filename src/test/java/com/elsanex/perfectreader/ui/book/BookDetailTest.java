/*
 * Robolectric tests of the book detail page. start builds the intent with
 * BookDetailActivity.start, launches the activity, finds BookDetailFragment as the primary
 * fragment of the navHostFragmentWebView host and takes its data binding. open then waits until
 * the title and recommendations have loaded. The activity, fragment and binding fields carry that
 * state to every test and helper. Popups, dialogs, toasts and started intents are checked through
 * Robolectric shadows, and list rows are reached by forcing a layout in itemView. Effects on the
 * server, such as a book added to a list, are confirmed with a second request through
 * TestServer.answer.
 */
package com.elsanex.perfectreader.ui.book;

import static com.elsanex.perfectreader.TestServer.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.Constants;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.book.novel.ReadActivity;
import com.elsanex.perfectreader.databinding.NewBookFragmentDetailBinding;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.ui.book.livedata.BookChaptersLiveData;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB;
import com.elsanex.perfectreader.ui.bookshelf.livedata.BookshelfLiveData;
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.maning.mndialoglibrary.MProgressDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The book detail page, opened as the app opens it (BookDetailActivity.start), against the local
 * book server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    /**
     * Set by start; the tests inspect this activity's started intents and window.
     */
    private Activity activity;
    private BookDetailFragment fragment;
    private NewBookFragmentDetailBinding binding;

    @Before
    public void setUp() {
        // The server is started before the page makes any request.
        TestServer.get();
    }

    @Test
    public void showsTheBookAndItsRecommendations() {
        open("b01");
        assertEquals("青云剑录", binding.tvTitle.getText().toString());
        assertEquals("林墨白", binding.tvAuthor.getText().toString());
        // The score and the word count carry the page's unit text, formatted from the server's
        // detail.
        assertEquals("8.9分", binding.tvBookDetailScore.getText().toString());
        assertEquals("共186万字", binding.tvTotalCount.getText().toString());
        assertEquals("更新至 第5章 长老的茶", binding.tvLastChapter.getText().toString());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < binding.flLable.getChildCount(); i++) {
            labels.add(((TextView) binding.flLable.getChildAt(i)).getText().toString());
        }
        // Labels are collected in the order the flow layout holds its children.
        assertEquals(Arrays.asList("修炼", "热血", "宗门"), labels);

        RecyclerView.Adapter<?> recommends = binding.rvBookTuiJian.getAdapter();
        // Eight recommendations, none of which may be the book being shown.
        assertEquals(8, recommends.getItemCount());
        for (int i = 0; i < recommends.getItemCount(); i++) {
            assertNotEquals("b01", recommend(i).getBookId());
        }
    }

    @Test
    public void tappingARecommendationOpensItsDetail() {
        open("b01");
        String bookId = recommend(0).getBookId();
        // itemView lays the list out first, because a list that was never measured has no view
        // holders.
        itemView(binding.rvBookTuiJian, 0).performClick();
        // getNextStartedActivity takes the intent the click recorded; no activity is actually
        // started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bookId, next.getStringExtra("perfect_reader_book_id"));
    }

    @Test
    public void chaptersPopupListsTheChaptersAndOpensTheReaderAtTheTappedOne() {
        open("b01");
        binding.btnChapters.performClick();
        // The popup is found as the latest popup window recorded by the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView chapters = pop.getContentView().findViewById(R.id.rvChapters);
        // Chapters load asynchronously after the popup opens, so the row count is polled.
        TestServer.await(() -> chapters.getAdapter().getItemCount() == 5);
        assertEquals("共5章", ((TextView) pop.getContentView().findViewById(R.id.tvChapterCount)).getText().toString());
        assertEquals("第1章 锈剑", chapter(chapters, 0).getName());
        assertEquals("第5章 长老的茶", chapter(chapters, 4).getName());

        // Tapping the third row must open the reader at position 2 and dismiss the popup.
        itemView(chapters, 2).performClick();
        Intent read = readIntent();
        // The -1 default makes a missing extra fail the check.
        assertEquals(2, read.getIntExtra(ReadActivity.EXTRA_CHAPTER_POS, -1));
        assertFalse(pop.isShowing());
    }

    @Test
    public void readForFreeOpensTheReaderAtTheFirstChapter() {
        open("b01");
        // The read-for-free button is looked up in the fragment's view rather than through the
        // binding.
        fragment.requireView().findViewById(R.id.tvReadForFree).performClick();
        assertEquals(0, readIntent().getIntExtra(ReadActivity.EXTRA_CHAPTER_POS, -1));
    }

    @Test
    public void joinShelfStoresTheBookAndChangesTheLabel() {
        open("b03");
        binding.tvJoinToBookshelf.performClick();
        // Queried by book id and title.
        assertNotNull(BookshelfDB.Companion.getInstance(activity).bookshelfDao().queryBookExits("b03", "长街旧事"));
        assertEquals(activity.getString(R.string.new_bookshelf_already_added_to_bookshelf),
                binding.tvJoinToBookshelf.getText().toString());
    }

    @Test
    public void addToListShowsTheUsersListsAndAddsTheBookToTheTappedOne() {
        // Logs in first, so the list requests carry a user token.
        TestServer.logIn("13800138009");
        // Two lists are created; only the second one's id is kept, to read the added book back
        // later.
        answer(RetrofitFactory.getInstanceToken(false).createUserInfo().addBookList("收藏", 0));
        String listId = answer(RetrofitFactory.getInstanceToken(false).createUserInfo().addBookList("想读", 0))
                .getBody().getModel().getId();

        open("b02");
        binding.btnAddToList.performClick();
        View decor = activity.getWindow().getDecorView();
        RecyclerView lists = decor.findViewById(R.id.rvBookList);
        // The sheet loads the user's lists asynchronously; two rows means both created lists came
        // back.
        TestServer.await(() -> lists.getAdapter().getItemCount() == 2);
        assertEquals("共2个书单", ((TextView) decor.findViewById(R.id.tvBookListCount)).getText().toString());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(((TextView) itemView(lists, i).findViewById(R.id.tvBookListName)).getText().toString());
        }
        // The list created last is shown first.
        assertEquals(Arrays.asList("想读", "收藏"), names);

        itemView(lists, 0).performClick();
        // Success is read from the title view of the custom toast, once any toast has been shown.
        TestServer.await(() -> ShadowToast.shownToastCount() > 0
                && "添加书籍成功".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTitleToast)).getText().toString()));
        // The list is read back from the server to confirm the book really was added.
        CreateBookListBean list = answer(RetrofitFactory.getInstanceToken(false).createUserInfo().bookDetail(listId)).getBody().getModel();
        assertEquals(1, list.getBooks().size());
        assertEquals("b02", list.getBooks().get(0).getBookId());
    }

    @Test
    public void shareHandsWeChatARequestWithTheSharePage() {
        // The global parameters set the H5 share host and index that the share URL is built from.
        GlobalParameterViewModel parameters = GlobalParameterViewModel.Companion.getInstance();
        parameters.getGlobalParameter();
        TestServer.await(() -> parameters.getGlobalParameterLiveData().getValue() != null);
        AtomicReference<BaseReq> sent = new AtomicReference<>();
        App app = (App) RuntimeEnvironment.getApplication();
        // A dynamic proxy replaces the app's share API: it records the request passed to sendReq
        // and answers true to any boolean method and null to anything else.
        app.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.set((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });

        open("b01");
        binding.btnShare.performClick();
        // The share option is looked up in the window's decor view, where the share sheet is
        // shown.
        activity.getWindow().getDecorView().findViewById(R.id.tvShareWeChat).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get();
        // The request must target the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("青云剑录", req.message.title);
        // The expected URL is the share host, then the index, then the bookShare path with the
        // book id.
        assertEquals(Constants.App.INSTANCE.getH5_SHARE_HOST() + Constants.App.INSTANCE.getH5_INDEX() + "bookShare?bookid=b01",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void aBookTheServerDoesNotKnowLeavesThePageEmpty() {
        // start rather than open, because open would wait for a title that never comes.
        start("b99");
        // The wait ends once the adapter exists and the progress dialog is gone, which means the
        // failed request has been handled.
        TestServer.await(() -> binding != null && binding.rvBookTuiJian.getAdapter() != null && !MProgressDialog.isShowing());
        // One more idle runs anything posted while the dialog was closing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", binding.tvTitle.getText().toString());
        // The progress bar stays visible and the activity is not finishing, so the page stays open
        // and empty.
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(0, binding.rvBookTuiJian.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    /** Opens the detail page as the app does and waits for the book and its recommendations. */
    private void open(String bookId) {
        start(bookId);
        // Both a non-empty title and at least one recommendation are required.
        TestServer.await(() -> binding != null && binding.tvTitle.getText().length() > 0
                && binding.rvBookTuiJian.getAdapter() != null && binding.rvBookTuiJian.getAdapter().getItemCount() > 0);
    }

    private void start(String bookId) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Companion.start only records the intent on the opener; it is replayed into a
        // BookDetailActivity that is really built just below.
        BookDetailActivity.Companion.start(opener, bookId);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        activity = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        NavHostFragment host = (NavHostFragment) ((BookDetailActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragmentWebView);
        // The detail fragment is the nav host's primary navigation fragment.
        fragment = (BookDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The fragment's view may only be created on a later looper pass.
        TestServer.await(() -> fragment.getView() != null);
        // The binding is taken back from the fragment's inflated root view.
        binding = DataBindingUtil.getBinding(fragment.requireView());
    }

    private Intent readIntent() {
        Intent read = shadowOf(activity).getNextStartedActivity();
        // The target class is checked here, so callers only need to read the extras.
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        return read;
    }

    private BookshelfLiveData recommend(int position) {
        // The item is read from the BaseQuickAdapter backing the recommendation list.
        return (BookshelfLiveData) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) binding.rvBookTuiJian.getAdapter()).getItem(position);
    }

    private static BookChaptersLiveData.ChaptersBean chapter(RecyclerView rv, int position) {
        return (BookChaptersLiveData.ChaptersBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(position);
    }

    /** The row view at position, after laying the list out. */
    private static View itemView(RecyclerView rv, int position) {
        // Measured exactly at 1080 by 1920 and laid out, so rows exist for
        // findViewHolderForAdapterPosition to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
