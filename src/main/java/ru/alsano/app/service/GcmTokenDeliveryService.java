/*
 * Sends the current Firebase push token to the backend and keeps it in system settings, so an
 * unchanged token is not sent twice. The stored token is read before the asynchronous fetch
 * starts. When the fetch completes, the two tokens are compared ignoring case, and a match ends
 * the work. The comparison is skipped when the intent carries EXTRA_FORCE_DELIVERY.
 */
package ru.alsano.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import ru.alsano.app.core.App;

public class GcmTokenDeliveryService extends IntentService {

    private static final String TAG = "ResoGcmTokenDeliveryService";
    /**
     * Only the presence of this extra matters; its value is never read.
     */
    public static final String EXTRA_FORCE_DELIVERY = "forceDelivery";

    public GcmTokenDeliveryService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // A null intent counts as no forced delivery, so the saved-token check still applies.
        final boolean forceRedelivery = intent != null && intent.hasExtra(EXTRA_FORCE_DELIVERY);
        final String lastDeliveredToken = getLastDeliveredToken();

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful())
                    return;

                String firebaseToken = task.getResult();
                if (!TextUtils.isEmpty(firebaseToken)) {

                    if (!forceRedelivery) {
                        // если токен сохранен в кеше и он идентичен этому то выходим
                        if (lastDeliveredToken != null && lastDeliveredToken.equalsIgnoreCase(firebaseToken))
                            return;
                    }

                    try {
                        sendTokenToBackend(firebaseToken);
                        // The token is saved only after sendTokenToBackend returns without
                        // throwing. A failed send leaves the old value in place, so the next run
                        // sends the token again.
                        saveLastDeliveredToken(firebaseToken);
                    } catch (Throwable ex) {
                        Log.i("mylog", "onComplete: " + ex);
                    }
                }
            }
        });
    }

    private String getLastDeliveredToken() {
        return App.getSettings().getSystemSettings().getPushToken();
    }

    private void saveLastDeliveredToken(String token) {
        App.getSettings().getSystemSettings().setPushToken(token);
    }

    private void sendTokenToBackend(String token) {
        App.getDataController().sendGcmToken(token);
    }
}
