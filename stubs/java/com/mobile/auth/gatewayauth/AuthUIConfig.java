package com.mobile.auth.gatewayauth;

/**
 * Stand-in (stubs/): the look of the one-click sign-in page (button, navigation, privacy links,
 * status bar, number, animations). This stand-in never shows the page, so the settings are not
 * kept.
 */
public class AuthUIConfig {

    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setLogBtnText(String text) { return this; }

        public Builder setLogBtnTextColor(int color) { return this; }

        public Builder setLogBtnTextSize(int size) { return this; }

        public Builder setLogBtnWidth(int width) { return this; }

        public Builder setLogBtnHeight(int height) { return this; }

        public Builder setLogBtnBackgroundPath(String path) { return this; }

        public Builder setNavColor(int color) { return this; }

        public Builder setNavHidden(boolean hidden) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setSwitchAccHidden(boolean hidden) { return this; }

        public Builder setCheckboxHidden(boolean hidden) { return this; }

        public Builder setWebNavTextSize(int size) { return this; }

        public Builder setScreenOrientation(int orientation) { return this; }

        public Builder setPrivacyBefore(String text) { return this; }

        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyTwo(String name, String url) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }

        public Builder setVendorPrivacyPrefix(String prefix) { return this; }

        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarUIFlag(int flag) { return this; }

        public Builder setNumberSize(int size) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return this; }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
