/*
 * Declares a cookie store that accepts cookies, lists them and clears those expired by a given
 * date.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.ArrayList;
import java.util.Date;

/**
 * Storage of cookies.
 *
 */
public interface CookieStorage {

    boolean clearExpired(Date date);

    void addCookie(Cookie cookie);

    ArrayList getCookies();
}
