/*
 * Reports the current connection as one of three int constants read from ConnectivityManager.
 */
package com.elsanex.perfectreader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    /**
     * Type of the active connection: 0 none, 1 WiFi, 2 any other (mobile) network.
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Ethernet, Bluetooth and every other non-WiFi type also count as MOBILE. The call needs
        // the ACCESS_NETWORK_STATE permission.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
