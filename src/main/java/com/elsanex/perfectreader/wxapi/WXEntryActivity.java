/*
 * Activity that the WeChat SDK launches with its answer. handleIntent routes the answer to onReq
 * or onResp. The activity closes right away on every path except a granted login. For a login, a
 * background thread asks the WeChat API for a token and then for the profile, stores the result,
 * and closes the activity on the main thread.
 */
package com.elsanex.perfectreader.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elsanex.perfectreader.App;
import com.elsanex.perfectreader.Configuration;
import com.elsanex.perfectreader.Constants;
import com.elsanex.perfectreader.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat calls back here with the answer of a login or share request. A granted login ("app_wechat")
 * is exchanged for an access token and the user's WeChat profile; the profile JSON is stored in SP
 * login_token_value under responseInfo and WX_LOGIN set, so the login screen that resumes next sends
 * it on to user/v1/login/third.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent holds nothing for the SDK, so there is
        // nothing to wait for.
        if (!((App) getApplication()).wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the one that started the
        // activity.
        setIntent(intent);
        if (!((App) getApplication()).wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share answers, and logins with any other state, end here without a toast.
        if (!(resp instanceof SendAuth.Resp) || !"app_wechat".equals(((SendAuth.Resp) resp).state)) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // A cancel gets its own toast text; every other error code gets the
            // authorization-failed text.
            Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "登录取消" : "微信授权失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        HttpUrl host = HttpUrl.get(getString(R.string.wx_api_host));
        // Both HTTP calls block, so they run on a new thread. Android throws when network I/O runs
        // on the main thread.
        new Thread(() -> {
            String message = null;
            try {
                OkHttpClient client = new OkHttpClient();
                JSONObject token = get(client, host.newBuilder("sns/oauth2/access_token")
                        .addQueryParameter("appid", Constants.App.WX_APP_ID)
                        .addQueryParameter("secret", Constants.App.WX_APP_Secret)
                        .addQueryParameter("code", code)
                        .addQueryParameter("grant_type", "authorization_code").build());
                // Needs the access_token and openid from the first answer. A missing key throws
                // JSONException, which skips both the store and the flag.
                JSONObject user = get(client, host.newBuilder("sns/userinfo")
                        .addQueryParameter("access_token", token.getString("access_token"))
                        .addQueryParameter("openid", token.getString("openid")).build());
                // The profile is written before the flag is raised. On any failure, neither
                // happens.
                getSharedPreferences(Constants.SharedPreference.LONGIN_TOKEN, Context.MODE_PRIVATE)
                        .edit().putString("responseInfo", user.toString()).commit();
                Configuration.LoginThreeControl.WX_LOGIN = true;
            } catch (IOException | JSONException e) {
                message = "微信授权失败";
            }
            // Copied into a final local because message is reassigned in the catch, so the lambda
            // below cannot capture it.
            String toast = message;
            runOnUiThread(() -> {
                if (toast != null) {
                    Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                }
                finish();
            });
        }).start();
    }

    /** A WeChat API answer; WeChat reports errors as errcode in the JSON. */
    private static JSONObject get(OkHttpClient client, HttpUrl url) throws IOException, JSONException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            JSONObject json = new JSONObject(response.body().string());
            // An absent errcode counts as 0, so a normal answer passes. A non-zero errcode becomes
            // an IOException carrying errmsg, which the caller's single catch handles like a
            // network error.
            if (json.optInt("errcode", 0) != 0) {
                throw new IOException(json.optString("errmsg"));
            }
            return json;
        }
    }
}
