/*
 * Checks whether the active network carries VPN transport. If it does, the code shows a dialog
 * with a fixed message and a single button that only dismisses it. init is the only public entry
 * point, and it returns nothing in either case.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.afollestad.materialdialogs.MaterialDialog;

public class VpnChecker {


    public static void init(Context ctx) {

        if (haveVPN(ctx))
            showMessage(ctx);

    }


    /**
     * Определяем включен ли VPN
     */
    private static boolean haveVPN(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, for example when offline, no VPN is reported.
        Network activeNetwork = cm.getActiveNetwork();

        if (activeNetwork == null)
            return false;

        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        // Only the active network's capabilities are checked. Null capabilities count as no VPN.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }


    private static void showMessage(Context ctx) {
        // The dialog is built and shown right away. Its positive callback only dismisses it, so no
        // other action follows the check.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx);
        builder.content("\u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430 \u043e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u0435 VPN \u043f\u0440\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f");
        builder.positiveText("\u041e\u041a");
        builder.onPositive((dialog, which) -> dialog.dismiss());

        builder.show();
    }


}
