/*
 * Sends non-fatal exceptions to Firebase Crashlytics and events to Firebase Analytics.
 * AnalyticEvent assembles each event's parameter Bundle through chained put calls that end in
 * build().
 */
package ru.alsano.app.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ru.alsano.app.core.App;

public class CrashlyticsHelper {
    /**
     * Records the throwable as a non-fatal report; the app keeps running.
     */
    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Logged under the fixed event name view_item, carrying the event's parameters.
     */
    public static void logContentView(Context context, AnalyticEvent event) {
        FirebaseAnalytics.getInstance(context).logEvent("view_item", event.build());
    }

    public static void logCustom(Context context, String event) {
        logEvent(App.getInstance(), event, new AnalyticEvent().putCustom("success", "true"));
    }

    public static void logEvent(Context context, String event, AnalyticEvent analyticEvent) {
        FirebaseAnalytics.getInstance(context).logEvent(event, analyticEvent.build());
    }

    public static void logSignUp(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("sign_up", new AnalyticEvent().putCustom("success", "true").build());
    }

    public static void logLogin(Context context, boolean smartLock) {
        FirebaseAnalytics.getInstance(context).logEvent("sign_up", new AnalyticEvent().putCustom("success", "true").putCustom("smartlock", smartLock + "").build());
    }

    /**
     * Each put call writes into one Bundle and returns this for chaining. build() hands back that
     * same Bundle, so put calls made after build() still change what was returned.
     */
    public static class AnalyticEvent {
        private final Bundle bundle = new Bundle();

        public AnalyticEvent putCustom(String attributeName, String value) {
            this.bundle.putString("content", value);
            return this;
        }

        public AnalyticEvent putContentName(String name) {
            this.bundle.putString("content", name);
            return this;
        }

        public AnalyticEvent putContentType(String type) {
            this.bundle.putString("content_type", type);
            return this;
        }

        public Bundle build() {
            return this.bundle;
        }
    }
}
