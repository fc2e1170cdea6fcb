/*
 * Asks the backend to remove this device's Firebase push token, together with the auth token
 * passed in the intent under EXTRA_AUTH_TOKEN. The token is fetched asynchronously, so the removal
 * runs in the completion listener after onHandleIntent has already returned. If the fetch fails or
 * the token is empty, nothing is sent.
 */
package ru.alsano.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import ru.alsano.app.core.App;
import ru.alsano.app.util.CrashlyticsHelper;

public class GcmTokenCleanupService extends IntentService {

    private static final String TAG = "ResoGcmTokenCleanupService";
    public static final String EXTRA_AUTH_TOKEN = "token";

    public GcmTokenCleanupService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful())
                    return;

                String firebaseToken = task.getResult();
                if (!TextUtils.isEmpty(firebaseToken)) {
                    try {
                        // A missing auth-token extra is passed as null. Errors from the removal
                        // are sent to the crash log instead of being thrown, because nothing above
                        // the listener could handle them.
                        App.getDataController().removeGcmToken(intent.getStringExtra(EXTRA_AUTH_TOKEN), firebaseToken);
                    } catch (Throwable ex) {
                        CrashlyticsHelper.logException(ex);
                    }
                }
            }
        });
    }
}
