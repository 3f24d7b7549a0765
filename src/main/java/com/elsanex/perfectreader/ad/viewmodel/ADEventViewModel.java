/*
 * Sends ad events to the server through ParameterService.
 */
package com.elsanex.perfectreader.ad.viewmodel;

import androidx.lifecycle.ViewModel;

import com.ixnovan.base.retrofit.call.AppCall;
import com.ixnovan.base.retrofit.call.Callback;
import com.ixnovan.base.retrofit.convert.AppRespEntity;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.http.service.ParameterService;

public class ADEventViewModel extends ViewModel {

    /**
     * Passes the event name first, then the ad code and platform. The empty onResponse discards
     * the reply, so callers get no result and cannot tell whether the event was recorded.
     */
    public static void putEvent(String adCode, String event, String adPlatform) {
        RetrofitFactory.getInstance().create(ParameterService.class).putADEvent(event, adCode, adPlatform).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(AppCall<Void> call, AppRespEntity<Void> response) {
            }
        });

    }

}
