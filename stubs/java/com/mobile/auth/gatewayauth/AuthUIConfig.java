package com.mobile.auth.gatewayauth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/): the look of the one-click sign-in page (button, navigation, privacy links,
 * status bar, number, animations). This stand-in never shows the page, so the settings are only
 * kept, by name.
 */
public class AuthUIConfig {

    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = Collections.unmodifiableMap(new HashMap<>(settings));
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setLogBtnText(String text) { return put("logBtnText", text); }

        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }

        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }

        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }

        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }

        public Builder setLogBtnBackgroundPath(String path) { return put("logBtnBackgroundPath", path); }

        public Builder setNavColor(int color) { return put("navColor", color); }

        public Builder setNavHidden(boolean hidden) { return put("navHidden", hidden); }

        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }

        public Builder setSwitchAccHidden(boolean hidden) { return put("switchAccHidden", hidden); }

        public Builder setCheckboxHidden(boolean hidden) { return put("checkboxHidden", hidden); }

        public Builder setWebNavTextSize(int size) { return put("webNavTextSize", size); }

        public Builder setScreenOrientation(int orientation) { return put("screenOrientation", orientation); }

        public Builder setPrivacyBefore(String text) { return put("privacyBefore", text); }

        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", new int[]{baseColor, linkColor}); }

        public Builder setVendorPrivacyPrefix(String prefix) { return put("vendorPrivacyPrefix", prefix); }

        public Builder setVendorPrivacySuffix(String suffix) { return put("vendorPrivacySuffix", suffix); }

        public Builder setLightColor(boolean light) { return put("lightColor", light); }

        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }

        public Builder setStatusBarUIFlag(int flag) { return put("statusBarUIFlag", flag); }

        public Builder setNumberSize(int size) { return put("numberSize", size); }

        public Builder setNumberColor(int color) { return put("numberColor", color); }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return put("authPageActIn", new String[]{enterAnim, exitAnim}); }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return put("authPageActOut", new String[]{enterAnim, exitAnim}); }

        public AuthUIConfig create() {
            return new AuthUIConfig(settings);
        }
    }
}
