package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stand-in (stubs/): the app's hook into a custom layout on the one-click sign-in page:
 * onViewCreated gets the inflated layout, and findViewById looks views up in it.
 */
public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Called by the SDK with the inflated layout when its sign-in page shows; the stand-in
     * PhoneNumberAuthHelper never shows one (no carrier here).
     */
    public void setRootView(View view) {
        rootView = view;
        onViewCreated(view);
    }
}
