/*
 * Prepares process-wide state at startup: logging and toasts, then the static values in Constants
 * and Configuration that requests read, then the WeChat and QQ SDK handles, and last the ad
 * parameter fetch. Because those values live in static fields, they hold only after initResource
 * has run.
 */
package com.elsanex.perfectreader;

import android.content.Context;
import android.content.SharedPreferences;

import com.elsanex.perfectreader.base.BaseApplication;
import com.elsanex.perfectreader.ui.viewmodel.GlobalParameterViewModel;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.UUID;

/**
 * The application: sets the values every request carries (channel, device code, login token)
 * and holds the WeChat and QQ handles.
 */
public class App extends BaseApplication {

    /** Channel the build is published on; sent with every request. */
    public static final String CHANNEL = "official";

    /**
     * Created in initResource; null before it has run.
     */
    public IWXAPI wxApi;
    public Tencent tencent;

    @Override
    public void initResource() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        ToastUtils.init(this);
        Constants.App.CHANNEL = CHANNEL;
        SharedPreferences sp = getSharedPreferences(Constants.SharedPreference.DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        // The device code is made once, a 32-character hex UUID with its dashes removed, and kept
        // in preferences, so it stays the same across launches until the app's data is cleared.
        String uniqueCode = sp.getString(Constants.SharedPreference.KEY_APP_UNIQUE_CODE, null);
        if (uniqueCode == null) {
            uniqueCode = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(Constants.SharedPreference.KEY_APP_UNIQUE_CODE, uniqueCode).apply();
        }
        Constants.App.UNIQUE_CODE = uniqueCode;
        // The token is read from a preferences file named after the same key it is stored under.
        String token = getSharedPreferences(Constants.SharedPreference.LONGIN_TOKEN, Context.MODE_PRIVATE)
                .getString(Constants.SharedPreference.LONGIN_TOKEN, "");
        // getString can still return null when null was stored, so it is normalised to empty;
        // LoginStatus is then true just when a token is present.
        Configuration.NetWork.TOKEN = token == null ? "" : token;
        Configuration.LoginStatus = !Configuration.NetWork.TOKEN.isEmpty();
        // The WeChat handle is created and registered with the same app id; the third argument
        // asks the SDK to check the app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.App.WX_APP_ID, true);
        wxApi.registerApp(Constants.App.WX_APP_ID);
        tencent = Tencent.createInstance(Constants.App.QQ_APP_ID, this);
        // the splash waits for the ad parameters
        GlobalParameterViewModel.Companion.getInstance().getADParameter();
    }

    @Override
    public void lazyInit() {
    }
}
