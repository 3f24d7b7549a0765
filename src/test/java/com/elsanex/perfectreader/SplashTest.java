/*
 * Robolectric tests of how SplashActivity chooses between two ad networks. Each test builds the
 * splash and feeds GlobalParameterViewModel a parsed ADParameter whose two entries under one key
 * carry the given percentages. It then idles the main looper so the splash reacts. With gdt at 100
 * the skip countdown shows and counts down; with csj at 100 an ad view is added instead. Both must
 * end by starting MainRootActivity and finishing the splash.
 */
package com.elsanex.perfectreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elsanex.perfectreader.ui.livedata.ADParameter;
import com.elsanex.perfectreader.ui.root.MainRootActivity;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The splash: the ad network is drawn by the shares of the ad parameters, and either ad ends in the
 * main screen with the splash finished.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void gdtShareShowsTheCountdownThenGoesOnToTheMainScreen() {
        SplashActivity splash = splashWith(100, 0);
        TextView skip = splash.findViewById(R.id.tvSplashSkip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // After one second of looper time the label shows 3 and nothing has started, so the splash
        // is still waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(String.format(splash.getString(R.string.base_ad_skip_unit_count), 3), skip.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A further 3.5 seconds, 4.5 in all, must be enough for the splash to go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        goesOn(splash);
    }

    @Test
    public void csjShareShowsItsAdThenGoesOnToTheMainScreen() {
        SplashActivity splash = splashWith(0, 100);
        assertEquals(View.GONE, splash.findViewById(R.id.tvSplashSkip).getVisibility());
        assertTrue(((android.view.ViewGroup) splash.findViewById(R.id.clSplashADGroup)).getChildCount() > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        goesOn(splash);
    }

    /** The splash as the launcher opens it, once the ad parameters with these shares have come. */
    private static SplashActivity splashWith(int gdtPercentage, int csjPercentage) {
        // The splash is built before the parameters are set, so it is already observing when the
        // value arrives, as happens when the launcher opens it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String json = "{\"properties\":{\"10-1\":["
                + "{\"id\":\"gdt-app\",\"positionCode\":\"gdt-splash\",\"percentage\":" + gdtPercentage + "},"
                + "{\"id\":\"csj-app\",\"positionCode\":\"csj-splash\",\"percentage\":" + csjPercentage + "}]}}";
        // setValue must run on the main thread, which under Robolectric is the test thread.
        GlobalParameterViewModel.Companion.getInstance().getAdParameterLiveData()
                .setValue(new Gson().fromJson(json, ADParameter.class));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void goesOn(SplashActivity splash) {
        // Only the first started intent is checked, and it must name MainRootActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainRootActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
