/*
 * Base cookie attribute handler whose validate accepts every cookie and whose match reports a
 * match for every origin, so subclasses override only the check they need.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.cookie.CookieAttributeHandler;
import cz.msebera.android.httpclient.cookie.CookieOrigin;
import cz.msebera.android.httpclient.cookie.MalformedCookieException;

public abstract class AbstractCookieValidator implements CookieAttributeHandler {
    @Override
    public void validate(Cookie cookie, CookieOrigin originator) throws MalformedCookieException { }

    @Override
    public boolean match(Cookie cookie, CookieOrigin originator) { return true; }
}
