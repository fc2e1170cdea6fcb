/*
 * Supplies Netscape-draft cookie handling in two ways. newInstance builds a fresh spec per call
 * with date patterns taken from the params, or none for a null context. createHandler returns one
 * spec made without patterns and shared by all requests.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.CookieSpec;
import cz.msebera.android.httpclient.cookie.CookieSpecFactory;
import cz.msebera.android.httpclient.impl.cookie.NetscapeDraftSpec;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.Collection;

@Deprecated
public final class NetscapeDraftSpecFactory implements CookieSpecFactory, CookieSpecProvider {

    public final NetscapeDraftSpec defaultSpec = new NetscapeDraftSpec(null);

    @Override
    public CookieSpec newInstance(HttpParams context) {
        if (context != null) {
            // The date patterns are read from this key. A missing value or a null context gives a
            // spec with null patterns.
            Collection datePatternParam = (Collection)context.getParameter("http.protocol.cookie-datepatterns");
            String[] patterns = null;
            if (datePatternParam != null) {
                // Every element must be a String, or toArray throws ArrayStoreException. A
                // parameter that is not a Collection has already failed with ClassCastException
                // when it was read.
                patterns = (String[]) datePatternParam.toArray(new String[datePatternParam.size()]);
            }

            return new NetscapeDraftSpec(patterns);
        } else {
            return new NetscapeDraftSpec(null);
        }
    }

    @Override
    public CookieSpec createHandler(HttpContext request) {
        // Every request gets the same instance, created once per factory.
        return this.defaultSpec;
    }

}
