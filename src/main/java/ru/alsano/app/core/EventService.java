/*
 * Static gate for analytics events: each log method forwards to CrashlyticsHelper only while the
 * enabled flag is true. The flag is volatile, so a change made on one thread is seen by callers on
 * other threads.
 */
package ru.alsano.app.core;

import ru.alsano.app.util.CrashlyticsHelper;

public class EventService {
    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        EventService.enabled = enabled;
    }

    public static void logSignup() {
        if (isEnabled())
            CrashlyticsHelper.logSignUp(App.getInstance());
    }

    public static void logLogin(boolean biometric, boolean success) {
        if (isEnabled())
            CrashlyticsHelper.logLogin(App.getInstance(), biometric);
    }

    public static void logPayment(int tmplID, String tmplName, double sum, boolean isAuto) {
        // Logged under the name "purchase"; the template id is turned into text, so 42 becomes
        // "42".
        if (isEnabled())
            CrashlyticsHelper.logEvent(App.getInstance(), "purchase",
                    new CrashlyticsHelper.AnalyticEvent()
                            .putCustom("item_id", tmplID + "")
                            .putCustom("item_name", tmplName)
                            .putCustom("success", isAuto + ""));
    }
}
