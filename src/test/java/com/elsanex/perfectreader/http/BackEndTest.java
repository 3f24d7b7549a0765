/*
 * Checks that the global and ad parameter requests, started through GlobalParameterViewModel's
 * shared instance, reach its LiveData and set the app's H5 hosts to the local server. Both
 * requests are started before a single await that needs both values, so they are answered
 * concurrently.
 */
package com.elsanex.perfectreader.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.elsanex.perfectreader.Constants;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.ui.livedata.ADParameter;
import com.elsanex.perfectreader.ui.livedata.GlobalReadAdParam;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.elsanex.perfectreader.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's requests against the local book server, as RetrofitFactory builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class BackEndTest {

    @Test
    public void globalAndAdParametersReachTheViewModel() {
        // The running server, whose baseUrl the H5 hosts must equal once the global parameters
        // have arrived.
        BookServer server = TestServer.get();
        GlobalParameterViewModel model = GlobalParameterViewModel.Companion.getInstance();
        model.getGlobalParameter();
        model.getADParameter();
        TestServer.await(() -> model.getGlobalParameterLiveData().getValue() != null
                && model.getAdParameterLiveData().getValue() != null);

        assertEquals(server.baseUrl(), Constants.App.INSTANCE.getH5_HOST());
        assertEquals(server.baseUrl(), Constants.App.INSTANCE.getH5_SHARE_HOST());
        assertNotEquals("", Constants.App.INSTANCE.getH5_INDEX());
        // Stage 1 must resolve to a read-ad parameter taken from the answered data.
        GlobalReadAdParam stage = model.getStageParam(1);
        assertNotNull(stage);
        ADParameter.PropertiesBean ads = model.getAdParameterLiveData().getValue().getProperties();
        // The _$101 list of the answered ad properties must hold exactly two entries.
        assertEquals(2, ads.get_$101().size());
    }
}
