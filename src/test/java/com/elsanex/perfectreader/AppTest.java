/*
 * Robolectric test that the application from the manifest is App, with its channel, a 32-character
 * unique code also stored in the default shared preferences, wxApi, tencent and the static context
 * set. It then checks that initResource reads a stored login token into Configuration.
 */
package com.elsanex.perfectreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appFromTheManifestSetsWhatRequestsCarry() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        App app = (App) context;
        assertEquals(App.CHANNEL, Constants.App.CHANNEL);
        assertEquals(32, Constants.App.UNIQUE_CODE.length());
        assertEquals(Constants.App.UNIQUE_CODE, app.getSharedPreferences(Constants.SharedPreference.DEFAULT_SP_NAME, 0)
                .getString(Constants.SharedPreference.KEY_APP_UNIQUE_CODE, null));
        assertNotNull(app.wxApi);
        assertNotNull(app.tencent);
        assertEquals(app, App.getContext());

        // commit writes synchronously, so initResource sees the token, which is stored with
        // LONGIN_TOKEN as both the preferences name and the key.
        app.getSharedPreferences(Constants.SharedPreference.LONGIN_TOKEN, 0).edit()
                .putString(Constants.SharedPreference.LONGIN_TOKEN, "token-1").commit();
        app.initResource();
        assertEquals("token-1", Configuration.NetWork.TOKEN);
        assertTrue(Configuration.LoginStatus);
    }
}
