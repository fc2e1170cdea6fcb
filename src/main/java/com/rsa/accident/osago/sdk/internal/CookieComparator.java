/*
 * Orders cookies by name, then domain, then path.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.io.Serializable;
import java.util.Comparator;

public final class CookieComparator implements Serializable, Comparator<Cookie> {
    @Override
    public final int compare(Cookie first, Cookie second) {
        // Names are compared case-sensitively, but domains ignoring case.
        int result = first.getName().compareTo(second.getName());
        if (result == 0) {
            String firstDomain = first.getDomain();
            if (firstDomain == null) {
                firstDomain = "";
            } else if (firstDomain.indexOf('.') == -1) {
                firstDomain = firstDomain + ".local";
            }
            String secondDomain = second.getDomain();
            if (secondDomain == null) {
                secondDomain = "";
            } else if (secondDomain.indexOf('.') == -1) {
                secondDomain = secondDomain + ".local";
            }
            result = firstDomain.compareToIgnoreCase(secondDomain);
        }
        if (result == 0) {
            String firstPath = first.getPath();
            // A null path is treated as "/", so it equals an explicit root path.
            if (firstPath == null) firstPath = "/";
            String secondPath = second.getPath();
            if (secondPath == null) secondPath = "/";
            result = firstPath.compareTo(secondPath);
        }
        return result;
    }
}
