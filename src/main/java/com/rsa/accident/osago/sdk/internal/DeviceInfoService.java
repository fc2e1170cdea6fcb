package com.rsa.accident.osago.sdk.internal;

import kotlin.coroutines.Continuation;

public interface DeviceInfoService {
    String getApiKey();
    String getDeviceId();
    String getAppVersion();
    String getLocale();
    String getUserAgent();
    String getBaseUrl();
    boolean isDebugMode();
    /**
     * Kotlin suspend-style call; the Boolean result arrives through the continuation.
     */
    Object verifyCredentials(Continuation<? super Boolean> continuation);
}
