/*
 * Test helper that drives the real launch path under Robolectric. It builds the manifest's
 * launcher activity, waits on the shared GlobalParameterViewModel for ad parameters, and advances
 * the main looper until the splash starts its next activity, which it builds as the main screen.
 * Every activity built here is recorded in started, so close can tear them down and controller can
 * find them. Tests should call close between starts, because the shared view models outlive the
 * activities. The other helpers act as the user would: the licence popup, permissions, tabs, and
 * emptying the bookshelf database.
 */
package com.elsanex.perfectreader;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDB;
import com.elsanex.perfectreader.ui.bookshelf.dao.BookshelfDao;
import com.elsanex.perfectreader.ui.mine.dao.Book;
import com.elsanex.perfectreader.ui.root.MainRootActivity;
import com.elsanex.perfectreader.ui.root.MainRootFragment;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app started as a user starts it: the manifest's launcher (the splash, with the real App), then
 * the main screen it goes on to once the ad parameters have come and its ad is over; and what the
 * user does on the way (the licence, the permission dialog).
 */
public final class Launch {

    /**
     * Controllers of every activity built here, in build order. The list is static, so it spans
     * tests in the same JVM until close clears it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Launch() {
    }

    /** The main screen of a start; what it shows depends on what earlier starts stored. */
    public static MainRootActivity start() {
        return start(splash -> { });
    }

    /** A start that lets the caller see the splash once its ad shows. */
    public static MainRootActivity start(Consumer<Activity> atSplash) {
        Application app = RuntimeEnvironment.getApplication();
        // No phone here has the OAID service the Baidu statistics SDK binds to.
        shadowOf(app).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        // Drains intents that earlier screens started, so the next started activity read below
        // belongs to this start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what earlier screens started is not this start's
        }
        GlobalParameterViewModel parameters = GlobalParameterViewModel.Companion.getInstance();
        if (parameters.getAdParameterLiveData().getValue() == null) {
            // App asked for them when it was created; in the JVM's first test that was before the
            // book server had started
            parameters.getADParameter();
        }
        // The launcher intent comes from the manifest, so this follows whatever activity is
        // declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = build(launch);
        // the splash waits for the ad parameters (App asked the server for them), then its ad
        // counts down or times out on the main looper
        TestServer.await(() -> parameters.getAdParameterLiveData().getValue() != null);
        atSplash.accept(splash);
        Intent next = null;
        // Up to 40 steps of 500 ms gives the splash 20 seconds of main-looper time to start the
        // next screen before the assert fails.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash did not go on", next);
        MainRootActivity main = (MainRootActivity) build(next);
        // One more idle, so work the main screen posted while being set up has run before callers
        // look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A later start: at the first one the user agreed to the licence and skipped the interests. */
    public static MainRootActivity laterStart() {
        // The first start must reach the state a returning user leaves behind: licence accepted,
        // interests skipped and permissions granted. The second start then reads what the first
        // one stored.
        MainRootActivity first = start();
        licence(first).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.mJumpOver).performClick();
        allowPermissions(first);
        return start();
    }

    /** Empties the local bookshelf: a later start fills an empty one from the server's shelf. */
    public static void emptyShelf() {
        // The uuids are collected first and deleted in one call.
        BookshelfDao shelf = BookshelfDB.Companion.getInstance(RuntimeEnvironment.getApplication()).bookshelfDao();
        List<String> books = new ArrayList<>();
        for (Book book : shelf.queryBookshelf()) {
            books.add(book.getUuid());
        }
        shelf.deleteBookshelves(books);
    }

    /** The licence dialog over the screen, or null. */
    public static ConfirmPopupView licence(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are searched, and the first ConfirmPopupView
        // found is returned.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ConfirmPopupView) {
                return (ConfirmPopupView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** The user allows what the app asked for in the system's permission dialog. */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked for", request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PERMISSION_GRANTED. Every permission is
        // therefore reported to the activity as granted, matching the grant made to the
        // application above.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab of the main screen's bottom bar; the fragment it shows. */
    public static Fragment tab(MainRootActivity main, int menuId) {
        MainRootFragment root = main.getFragment(main, MainRootFragment.class);
        BottomNavigationView bar = root.requireView().findViewById(R.id.bottomBar);
        View item = bar.findViewById(menuId);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up after the idle, so the fragment transaction that the click began has
        // committed.
        return tabFragment(main, menuId);
    }

    /** The fragment a tab of the main screen added (under its title), or null. */
    public static Fragment tabFragment(MainRootActivity main, int menuId) {
        MainRootFragment root = main.getFragment(main, MainRootFragment.class);
        BottomNavigationView bar = root.requireView().findViewById(R.id.bottomBar);
        // A tab's fragment is found by using its menu title as the tag in the root's parent
        // fragment manager; a tab that was never shown gives null.
        return root.getParentFragmentManager().findFragmentByTag(bar.getMenu().findItem(menuId).getTitle().toString());
    }

    /**
     * Closes the screens the starts opened, as the system does with a task it ends: their
     * observers of the app's shared view models go with them.
     */
    public static void close() {
        for (ActivityController<?> controller : started) {
            // Activities that are already destroyed are skipped; the others go through pause, stop
            // and destroy in the order the system uses.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The controller of a screen a start opened (to pause and resume it as the system does). */
    public static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not opened by a start: " + activity);
    }

    private static Activity build(Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible. The
        // controller is recorded before the activity is returned, so close and controller can
        // reach it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type(intent), intent).setup();
        started.add(controller);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) {
        try {
            // The intent must name an explicit component, whose class is loaded by name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
