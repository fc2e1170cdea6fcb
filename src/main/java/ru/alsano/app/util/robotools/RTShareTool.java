/*
 * Builds intents for phone calls and for viewing a web address as a Custom Tab, the latter by
 * adding the Custom Tabs session extra without any session binder.
 */
package ru.alsano.app.util.robotools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class RTShareTool {
    /**
     * Custom Tabs protocol extra: a session extra, even a null one, asks Chrome (or another
     * browser that supports it) to open the page as a tab over the app.
     */
    private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";

    /**
     * Intent that dials the number straight away; the caller must hold CALL_PHONE.
     */
    public static Intent buildCallIntent(String phone) {
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phone, null));
    }

    /**
     * Opens the address as a Custom Tab; browsers without Custom Tabs show it as a plain page.
     */
    public static void openInternetAddressAsChromeTab(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            // A context that is not an activity has no task to start into, and startActivity from
            // it needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no app for the address, this throws ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }
}
