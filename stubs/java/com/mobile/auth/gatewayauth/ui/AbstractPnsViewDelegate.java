package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stand-in (stubs/): the app's hook into a custom layout on the one-click sign-in page. The
 * stand-in PhoneNumberAuthHelper never shows that page (no carrier here), so onViewCreated is
 * never called and findViewById finds nothing.
 */
public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
