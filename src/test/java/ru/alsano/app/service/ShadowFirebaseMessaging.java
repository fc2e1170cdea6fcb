package ru.alsano.app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

/**
 * The host here has no Google Play services app, which hands FirebaseMessaging its push token, so getToken() never succeeds
 * and GcmTokenDeliveryService and GcmTokenCleanupService send nothing; the host stands for a phone that has them. This makes
 * getToken() complete with the app's token, made at random once per app install (kept in the app's preferences) in the shape
 * of an FCM token. robolectric.properties names it for every test and the start.
 */
@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
public class ShadowFirebaseMessaging {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    @Implementation
    protected Task<String> getToken() {
        // the services that ask for it run on threads of their own; the token is made once
        synchronized (ShadowFirebaseMessaging.class) {
            return Tasks.forResult(token());
        }
    }

    private static String token() {
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = Base64.encodeToString(random(16), FLAGS) + ":APA91b" + Base64.encodeToString(random(105), FLAGS);
            store.edit().putString("token", token).apply();
        }
        return token;
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
