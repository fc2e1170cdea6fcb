// Stand-in for firebase-crashlytics (the served 18.4.3 needs play-services 18 / firebase-common 20.3 and firebase-sessions, beyond this build's 17.x set): reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Non-fatal exceptions are written to the Android log while collection is enabled (it is by default). */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * True at each start, while the SDK reads its default from the manifest and remembers a value
     * set here across launches.
     */
    private volatile boolean collectionEnabled = true;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e(TAG, "Non-fatal exception", throwable);
    }
}
