/*
 * Tests the bookstore's explore feed under Robolectric against the local test server: how each
 * kind of item binds its row, paging by pull-to-refresh and load-more, and collecting an item into
 * the local Room store. setUp removes every collection that earlier tests left in the shared
 * database, so collect counts start from nothing. Other tests reuse openBookstore and bindRow.
 * openBookstore returns only after the first page of ten items has reached the adapter.
 */
package com.elsanex.perfectreader.ui.bookstore;

import static com.elsanex.perfectreader.TestServer.awaitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.ui.bookstore.adapter.ExploreInfoAdapter;
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.ui.mine.dao.BookstoreDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The explore feed (发现) of the bookstore, in BookstoreActivity, against the book server's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreFeedTest {

    /**
     * The bookstore DAO is read directly to check what collecting stores and what uncollecting
     * removes.
     */
    private BookstoreDao dao;

    @Before
    public void setUp() {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        dao = BookstoreDB.Companion.getInstance(context).bookstoreDao();
        // The database and view model are singletons shared across tests, so each leftover
        // collection is cancelled through the model call the UI uses, and every test starts with
        // none stored.
        for (String id : dao.getCollectionIDs()) {
            ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(context)).cancelCollect(id);
        }
    }

    public static BookstoreActivity openBookstore() {
        BookstoreActivity activity = Robolectric.buildActivity(BookstoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvExplore);
        // Ten is the size of the server's first page, so reaching it means the first feed request
        // has been answered.
        awaitAsTimePasses(() -> ((ExploreInfoAdapter) list.getAdapter()).getData().size() == 10);
        return activity;
    }

    /** A row of the list's adapter for the item at the position, bound as on screen. */
    public static BaseViewHolder bindRow(RecyclerView list, int position) {
        RecyclerView.Adapter<BaseViewHolder> adapter = list.getAdapter();
        // Creating and binding a holder directly gives a row for any position, even one the
        // RecyclerView has not laid out.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // a row off the window gets its bound values when it is drawn
        ViewDataBinding binding = holder.getBinding();
        // A row without data binding returns null here; skipping it leaves its views exactly as
        // bindViewHolder set them.
        if (binding != null) {
            binding.executePendingBindings();
        }
        return holder;
    }

    public static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    private static BaseViewHolder row(RecyclerView list, int position) {
        // Unlike bindRow, this returns the holder the list itself has laid out, so clicks on its
        // views act on the live row.
        awaitAsTimePasses(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedShowsImageItemsAndBookItemsEachInTheirRow() {
        RecyclerView list = openBookstore().findViewById(R.id.rvExplore);
        ExploreInfoAdapter adapter = (ExploreInfoAdapter) list.getAdapter();

        int images = 0, books = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ExploreInfoLiveData item = (ExploreInfoLiveData) adapter.getData().get(i);
            BaseViewHolder holder = bindRow(list, i);
            // An item with an image counts as an image item even if it also has books; only an
            // item with neither falls through to the last branch, whose row has no title view.
            if (!item.getImage().isEmpty()) {
                images++;
                // Only the lookup matters here, to reach the banner view of an image row; its
                // value is unused.
                holder.getView(R.id.ivExploreInfoBanner);
                assertEquals(item.getTitle(), text(holder, R.id.tvExploreInfoTitle));
            } else if (!item.getBooks().isEmpty()) {
                books++;
                holder.getView(R.id.tvExploreInfoReadNow);
                assertEquals(item.getTitle(), text(holder, R.id.tvExploreInfoTitle));
                assertEquals(item.getBooks().get(0).getName(), text(holder, R.id.tvExploreInfoBookTitle));
            } else {
                assertEquals(null, holder.itemView.findViewById(R.id.tvExploreInfoTitle));
            }
        }
        // the server's first page, newest first: five image items, four book items, one without either
        assertEquals("f01", ((ExploreInfoLiveData) adapter.getData().get(0)).getId());
        assertEquals(5, images);
        assertEquals(4, books);
    }

    @Test
    public void pullToRefreshReloadsAndLoadMoreAppendsThenStops() {
        BookstoreActivity activity = openBookstore();
        SmartRefreshLayout refresh = activity.findViewById(R.id.srlExplore);
        ExploreInfoAdapter adapter = (ExploreInfoAdapter) ((RecyclerView) activity.findViewById(R.id.rvExplore)).getAdapter();
        ExploreViewModel model = ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(activity));

        // autoLoadMore returns true when it starts a load; the second page adds two items, f11 and
        // f12, which brings the total to 12.
        assertTrue(refresh.autoLoadMore());
        awaitAsTimePasses(() -> adapter.getData().size() == 12 && refresh.getState() == RefreshState.None);
        assertEquals("f12", ((ExploreInfoLiveData) adapter.getData().get(11)).getId());

        assertTrue(refresh.autoLoadMore());
        // The third request returns an empty page; the test waits for the model's live value to be
        // empty, and after that the layout refuses another load-more.
        awaitAsTimePasses(() -> model.getExploreInfoLiveData().getValue().isEmpty() && refresh.getState() == RefreshState.None);
        assertEquals(12, adapter.getData().size());
        assertFalse(refresh.autoLoadMore());

        // A refresh replaces all twelve items with the first page again, so the size drops back to
        // 10 and f01 leads.
        assertTrue(refresh.autoRefresh());
        awaitAsTimePasses(() -> adapter.getData().size() == 10 && refresh.getState() == RefreshState.None);
        assertEquals("f01", ((ExploreInfoLiveData) adapter.getData().get(0)).getId());
    }

    @Test
    public void collectingStoresTheItemWithItsBooksAndUncollectingRemovesIt() {
        RecyclerView list = openBookstore().findViewById(R.id.rvExplore);
        ExploreInfoLiveData item = (ExploreInfoLiveData) ((ExploreInfoAdapter) list.getAdapter()).getData().get(0);
        TextView collect = row(list, 0).getView(R.id.tvExploreInfoCollect);

        collect.performClick();
        // Collecting is stored asynchronously, so the DAO is polled until the single collection
        // appears.
        awaitAsTimePasses(() -> dao.getCollectionIDs().size() == 1);
        CollectionBooks stored = dao.getCollections().get(0);
        assertEquals(item.getId(), stored.collection.getItem_uuid());
        assertEquals(item.getTitle(), stored.collection.getTitle());
        List<String> books = new ArrayList<>();
        for (Book book : stored.collectionBooks) {
            books.add(book.getBook_uuid());
        }
        // The item's three books are stored with the collection, in this order.
        assertEquals(Arrays.asList("b03", "b06", "b09"), books);
        // After collecting, the row's counter shows the item's store count plus one; after
        // uncollecting it goes back to the plain count.
        awaitAsTimePasses(() -> collect.getText().toString().equals(String.valueOf(item.getStoreCount() + 1)));

        collect.performClick();
        awaitAsTimePasses(() -> dao.getCollectionIDs().isEmpty());
        // Uncollecting removes the item's stored books as well as the collection row.
        assertTrue(dao.getCollectionAllBooks().isEmpty());
        awaitAsTimePasses(() -> collect.getText().toString().equals(String.valueOf(item.getStoreCount())));
    }
}
