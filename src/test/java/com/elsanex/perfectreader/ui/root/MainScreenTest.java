/*
 * Checks the launcher-started main screen through a first start and then its tab bar. That covers
 * the licence popup, the cancel and confirm outcomes as stored in the default shared preferences,
 * the gender and interest-tag choice, and which fragment each bottom tab shows. Each test obtains
 * a MainRootActivity from Launch.start for a first start, or from Launch.laterStart for a start
 * past the first-run steps, and tearDown closes it. Views are found inside MainRootFragment's view
 * and clicks are followed by idling the main looper. The server's device labels show whether an
 * interest choice was posted.
 */
package com.elsanex.perfectreader.ui.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanex.perfectreader.Launch;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.server.BookServer;
import com.elsanex.perfectreader.ui.bookcity.BookCityFragment;
import com.elsanex.perfectreader.ui.bookshelf.BookshelfFragment;
import com.elsanex.perfectreader.ui.category.NewCategoryFragment;
import com.elsanex.perfectreader.ui.mine.MineFragment;
import com.elsanex.perfectreader.util.DateUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The main screen as a user meets it from the launcher: the licence dialog and the interest choice
 * of a first start, then the four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BookServer server;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        server = TestServer.get();
        // The first-run steps write to these preferences: the licence switch, the cancel date, the
        // gender and the hobby switch.
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("perfect_reader_default_sp_name", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        Launch.close();
    }

    @Test
    public void theFirstStartShowsTheLicenceDialog() throws Exception {
        MainRootActivity main = Launch.start();
        ConfirmPopupView licence = Launch.licence(main);
        assertNotNull(licence);
        assertEquals(main.getString(R.string.base_license_title), ((TextView) licence.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(main.getString(R.string.base_license_content_desc), ((TextView) licence.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void cancellingStoresTheDateAndThatDaysRestartSkipsOnlyTheDialog() throws Exception {
        MainRootActivity first = Launch.start();
        Launch.licence(first).findViewById(R.id.tv_cancel).performClick();
        idle();
        // Cancelling stores no switch but does store today's date; a compareDay of 0 means the
        // stored day is today.
        assertNull(sp.getString("perfect_reader_shared_preference_key_bookstore_license_switch", null));
        assertEquals(0, DateUtils.compareDay(sp.getLong("perfect_reader_shared_preference_key_cancel_license_Date", 0), System.currentTimeMillis()));

        // A second start on the same day skips the licence but still asks for the gender choice.
        MainRootActivity again = Launch.start();
        assertNull(Launch.licence(again));
        assertEquals(View.VISIBLE, view(again, R.id.chooseGender).getVisibility());
    }

    @Test
    public void confirmingStoresTheSwitchAndShowsTheGenderChoice() {
        MainRootActivity main = Launch.start();
        Launch.licence(main).findViewById(R.id.tv_confirm).performClick();
        idle();
        // Confirming stores close as the licence switch; the tab bar stays hidden until the
        // interest choice ends.
        assertEquals("close", sp.getString("perfect_reader_shared_preference_key_bookstore_license_switch", null));
        assertNull(Launch.licence(main));
        assertEquals(View.VISIBLE, view(main, R.id.chooseGender).getVisibility());
        assertEquals(View.GONE, view(main, R.id.bottomBar).getVisibility());
    }

    @Test
    public void choosingAGenderListsThatGendersTags() {
        MainRootActivity main = agreed();
        view(main, R.id.mFemale).performClick();
        idle();
        // Choosing female stores woman and shows that gender's tag list in exactly this order.
        assertEquals("woman", sp.getString("perfect_reader_shared_preference_key_gender_switch", null));
        assertEquals(View.VISIBLE, view(main, R.id.rvLayout).getVisibility());
        RecyclerView tags = view(main, R.id.interestRv);
        assertEquals(Arrays.asList("古代言情", "都市现言", "青春治愈", "仙侠奇缘", "玄幻言情", "悬疑灵异", "游戏情缘", "科幻空间", "轻小说"),
                tagNames(tags));
        assertEquals("古代言情", ((TextView) row(tags, 0).findViewById(R.id.mText)).getText().toString());
    }

    @Test
    public void confirmPostsTheChosenTagsAndShowsTheTabBar() {
        MainRootActivity main = agreed();
        view(main, R.id.mMale).performClick();
        idle();
        RecyclerView tags = view(main, R.id.interestRv);
        // Rows 0 and 2 are tapped, and row 2's selection mark becomes visible.
        row(tags, 0).performClick();
        row(tags, 2).performClick();
        assertEquals(View.VISIBLE, row(tags, 2).findViewById(R.id.mSelect).getVisibility());
        view(main, R.id.confirm).performClick();
        // Confirm leads to a permission request; waiting for it means the labels have been posted
        // before they are checked.
        TestServer.await(() -> shadowOf(main).getLastRequestedPermission() != null);

        // One device's labels must be the gender male followed by 玄幻 and 都市.
        assertTrue(server.deviceLabels().containsValue(Arrays.asList("male", "玄幻", "都市")));
        // Granting the requested permissions ends the first-run steps, after which the bar shows
        // with the book city tab.
        Launch.allowPermissions(main);
        assertEquals(View.GONE, view(main, R.id.rvLayout).getVisibility());
        assertEquals(View.GONE, view(main, R.id.chooseGender).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.bottomBar).getVisibility());
        assertTrue(Launch.tabFragment(main, R.id.menuBottomBookstore) instanceof BookCityFragment);
    }

    @Test
    public void skippingShowsTheTabBarWithoutPosting() {
        Map<String, List<String>> labels = server.deviceLabels();
        MainRootActivity main = agreed();
        view(main, R.id.mJumpOver).performClick();
        Launch.allowPermissions(main);
        assertEquals(View.VISIBLE, view(main, R.id.bottomBar).getVisibility());
        assertEquals(View.GONE, view(main, R.id.chooseGender).getVisibility());
        // Skipping records true as the hobby switch, and the unchanged labels show nothing was
        // posted.
        assertEquals("true", sp.getString("perfect_reader_shared_preference_key_hobby_switch", null));
        assertEquals(labels, server.deviceLabels());
    }

    @Test
    public void aLaterStartGoesStraightToTheTabsWithTheBookCitySelected() {
        MainRootActivity main = Launch.laterStart();
        assertNull(Launch.licence(main));
        assertEquals(View.GONE, view(main, R.id.chooseGender).getVisibility());
        BottomNavigationView bar = view(main, R.id.bottomBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A later start selects the bookstore item, whose fragment is BookCityFragment.
        assertEquals(R.id.menuBottomBookstore, bar.getSelectedItemId());
        Fragment bookCity = Launch.tabFragment(main, R.id.menuBottomBookstore);
        assertTrue(bookCity instanceof BookCityFragment);
        assertTrue(bookCity.isVisible());
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainRootActivity main = Launch.laterStart();
        // The tabs are visited with the bookstore last, so each switch hides the one before; a tab
        // never opened may have no fragment, hence null also counts as hidden.
        int[] tabs = {R.id.menuBottomBookshelf, R.id.menuBottomCategory, R.id.menuBottomMine, R.id.menuBottomBookstore};
        Class<?>[] fragments = {BookshelfFragment.class, NewCategoryFragment.class, MineFragment.class, BookCityFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Fragment shown = Launch.tab(main, tabs[i]);
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown));
            assertTrue(fragments[i].getSimpleName(), shown.isVisible());
            for (int other : tabs) {
                if (other != tabs[i]) {
                    Fragment hidden = Launch.tabFragment(main, other);
                    assertTrue(hidden == null || hidden.isHidden());
                }
            }
        }
    }

    @Test
    public void backOnTheMainScreenMovesTheTaskToTheBack() {
        MainRootActivity main = Launch.laterStart();
        // A full back press, down then up, is dispatched to the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Back moves the task behind others instead of finishing the activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    /** A first start where the user agreed to the licence: the interest choice is up. */
    private static MainRootActivity agreed() {
        MainRootActivity main = Launch.start();
        Launch.licence(main).findViewById(R.id.tv_confirm).performClick();
        idle();
        return main;
    }

    private static <T extends View> T view(MainRootActivity main, int id) {
        // Searches inside MainRootFragment's view, where the first-run views and the bottom bar
        // live; the generic return lets callers assign to the view type they need.
        return main.getFragment(main, MainRootFragment.class).requireView().findViewById(id);
    }

    private static List<String> tagNames(RecyclerView tags) {
        List<String> names = new ArrayList<>();
        // The adapter's data is untyped, so each entry is cast to TagSelectBean.
        for (Object tag : ((InterestAdapter) tags.getAdapter()).getData()) {
            names.add(((TagSelectBean) tag).getName());
        }
        return names;
    }

    /** The row view at position, after laying the list out. */
    private static View row(RecyclerView rv, int position) {
        idle();
        // Measuring and laying the list out at 1080×1920 here gives the visible positions view
        // holders, which findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
