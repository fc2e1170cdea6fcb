package ru.alsano.app.api;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The host here is a JVM, so Retrofit takes it for a non-Android platform and calls back on OkHttp's threads; on a phone it
 * calls back on the main thread, where the app's callbacks touch the views. This gives Retrofit the main thread's executor,
 * as it has on Android. robolectric.properties names it for every test.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
