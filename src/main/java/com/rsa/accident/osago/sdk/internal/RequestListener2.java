/*
 * Logging callbacks: one records a request's method, URL, id, parameters and headers; the other
 * logs a message at a level.
 */
package com.rsa.accident.osago.sdk.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public interface RequestListener2 {
    void logEvent(HttpMethod method, String url, String requestId, Map requestParameters, LinkedHashMap requestHeaders);

    void logWithLevel(int level, String tag, String message, Throwable error, Map<Object, ? extends Object> extraData) throws InterruptedException;
}
