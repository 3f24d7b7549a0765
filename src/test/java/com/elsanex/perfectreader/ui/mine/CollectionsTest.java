/*
 * Seeds two collections through the shared ExploreViewModel, then checks that the collect-title
 * screen of the main navigation graph lists them newest first and opens an item's explore detail.
 * Every existing collection is cancelled first, because the model and its database outlive a
 * single test. Next, page 1 of the feed is loaded from the test server, and feed items 1 and then
 * 0 are collected with a short main-looper advance between them. Only after that is a
 * NavHostFragment built with its graph starting at collectTitleFragment, and the list is polled
 * until its adapter holds exactly two rows.
 */
package com.elsanex.perfectreader.ui.mine;

import static com.elsanex.perfectreader.TestServer.awaitAsTimePasses;
import static com.elsanex.perfectreader.ui.bookstore.ExploreFeedTest.bindRow;
import static com.elsanex.perfectreader.ui.bookstore.ExploreFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.ui.bookstore.dao.BookstoreDB;
import com.elsanex.perfectreader.ui.bookstore.dao.CollectionBooks;
import com.elsanex.perfectreader.ui.bookstore.livedata.ExploreInfoLiveData;
import com.elsanex.perfectreader.ui.bookstore.viewmodel.ExploreViewModel;
import com.elsanex.perfectreader.ui.mine.adapter.CollectionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * My collections (收藏): what was collected from the explore feed, listed by CollectTitleFragment
 * on the main graph, each opening its explore detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void collectionsListWhatWasCollectedAndOpenTheirDetail() {
        TestServer.get();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExploreViewModel model = ExploreViewModel.Companion.getInstance(BookstoreDB.Companion.getInstance(activity));
        // Clearing what earlier tests collected makes the later count of exactly two hold,
        // whatever ran before in this process.
        for (String id : model.getCollectionIDs()) {
            model.cancelCollect(id);
        }
        model.getExploreInfo(1, 10);
        // getExploreInfo answers asynchronously, so time is let pass until the live data has a
        // value; the feed must then hold at least two items for the get(1) below.
        awaitAsTimePasses(() -> model.getExploreInfoLiveData().getValue() != null);
        List<ExploreInfoLiveData> feed = model.getExploreInfoLiveData().getValue();
        model.collect(feed.get(1));
        // Advancing the main looper by 5 ms keeps the two collects from happening at the same
        // moment, so item 0, collected last, is the newest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        model.collect(feed.get(0));

        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_root_main);
        // The start destination is changed before setGraph, because setGraph navigates to whatever
        // start destination the graph has at that moment.
        graph.setStartDestination(R.id.collectTitleFragment);
        nav.setGraph(graph);

        // The fragment's view and its adapter fill in after navigation and the database read, so
        // both the view's presence and the count of 2 are polled.
        awaitAsTimePasses(() -> activity.findViewById(R.id.rvCollect) != null
                && ((RecyclerView) activity.findViewById(R.id.rvCollect)).getAdapter().getItemCount() == 2);
        RecyclerView list = activity.findViewById(R.id.rvCollect);
        CollectionAdapter adapter = (CollectionAdapter) list.getAdapter();
        // newest first: the image item f01, then the book item f02
        for (int i = 0; i < 2; i++) {
            CollectionBooks collected = adapter.getData().get(i);
            // Position i must match feed item i: item 0 was collected last and is newest, and item
            // 1 follows; the title is checked on a bound row as well as in the data.
            assertEquals(feed.get(i).getId(), collected.collection.getItem_uuid());
            assertEquals(feed.get(i).getTitle(), text(bindRow(list, i), R.id.tvExploreInfoTitle));
        }
        // View types 1 and 2 tell the image row at position 0 from the book row at position 1.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));

        // Scrolling first gives position 1 a view holder, which the wait below then finds.
        list.scrollToPosition(1);
        awaitAsTimePasses(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        awaitAsTimePasses(() -> nav.getCurrentDestination().getId() == R.id.exploreDetailFragment);
        // The click navigates with the collected item's id as the detail destination's
        // perfect_reader_explore_info_id argument.
        assertEquals(feed.get(1).getId(), nav.getCurrentBackStackEntry().getArguments().getString("perfect_reader_explore_info_id"));
    }
}
