/*
 * Reports connectivity from ConnectivityManager's active NetworkInfo; a missing service gives
 * false, otherwise the result is that network's isConnected state.
 */
package ru.alsano.app.util.robotools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class RTNetwork {

    /**
     * True while the active network is connected; no network at all counts as not connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
