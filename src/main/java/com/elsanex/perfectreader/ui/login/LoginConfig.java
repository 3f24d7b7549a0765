/*
 * Fills in the phone-number authorization page on the helper held by LoginUtil. configAuthPage
 * first removes any custom XML and view configs registered earlier. It then registers the
 * layout_login_ali layout, whose back button quits the login page. Last, it sets the page's look
 * through AuthUIConfig: button text, size and background, hidden nav bar, logo, account switch and
 * checkbox, the two privacy links, status bar flags, transition animations and orientation.
 * Because every call clears first and then adds, calling configAuthPage again replaces the earlier
 * custom layout instead of adding a second one.
 */
package com.elsanex.perfectreader.ui.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.elsanex.perfectreader.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class LoginConfig extends LoginUtil {

    public LoginConfig(Activity activity, PhoneNumberAuthHelper phoneNumberHelper) {
        super(activity, phoneNumberHelper);
    }

    @Override
    public void configAuthPage() {
        /* 清空之前的设置项 */
        // 清空之前添加的授权界面控件配置项，如果没有添加自定义控件，可不调用此方法
        mAuthHelper.removeAuthRegisterXmlConfig();
        // 清空之前添加的授权界面控件配置项，如果没有添加自定义控件，可不调用此方法
        mAuthHelper.removeAuthRegisterViewConfig();

        // Chosen before the builder chain so that one value can be passed to setScreenOrientation
        // at the end.
        int screenOrientation;

        // Only API level 26 exactly takes this branch; there the page follows the orientation of
        // the activity beneath it instead of asking for portrait, and every other level gets
        // sensor-driven portrait.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // The delegate's onViewCreated runs once the layout is inflated, so the button lookup
        // below searches that layout.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_login_ali, new AbstractPnsViewDelegate() {

                    @Override
                    public void onViewCreated(View view) {
                        // This findViewById belongs to AbstractPnsViewDelegate and searches the
                        // inflated login layout, not mActivity, so btn_back must exist in
                        // layout_login_ali.
                        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the authorization page through the same helper that
                                // showed it.
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }

                })
                .build());

        // Passed to setAuthUIConfig in a single call; create() builds the config from every option
        // chained here.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(Color.parseColor("#000000"))
                .setLogBtnTextSize(16)
                .setLogBtnWidth(311)
                .setLogBtnHeight(48)
                .setNavColor(Color.WHITE)
                .setPrivacyBefore("登录表示同意")
                .setAppPrivacyOne("好读用户协议", "https://gs.reader.example/com.elsanex.perfectreader/v1/index.html#/useAgreement")
                .setAppPrivacyTwo("隐私政策", "https://gs.reader.example/com.elsanex.perfectreader/v1/index.html#/privacyPolicy")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#000000"))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSwitchAccHidden(true)
                .setCheckboxHidden(true)
                .setLightColor(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSize(20)
                .setNumberSize(20)
                .setNumberColor(Color.BLACK)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("ic_login_bg")
                .setScreenOrientation(screenOrientation)
                .create());
    }


}
