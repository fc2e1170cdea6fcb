/*
 * A single factory method that returns a CookieSpec for the HttpContext it is given.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.CookieSpec;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Builds a response handler for the given request message.
 */
public interface CookieSpecProvider {
    CookieSpec createHandler(HttpContext request);
}
