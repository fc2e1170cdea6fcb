/*
 * Factory contract whose single method yields an HttpClient AuthScheme with default settings.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.auth.AuthScheme;

/**
 * Creates an authentication scheme with the default settings.
 */
public interface SchemeFactory {
    AuthScheme createDefault();
}
