/*
 * Supplies BestMatchSpec cookie specs through two factory interfaces. newInstance builds a new
 * spec from HttpParams on every call, reading the date patterns and the single-header flag.
 * createHandler returns one spec built at construction, with no patterns and the flag off.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.cookie.CookieSpec;
import cz.msebera.android.httpclient.cookie.CookieSpecFactory;
import cz.msebera.android.httpclient.impl.cookie.BestMatchSpec;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.Collection;

@Deprecated
public final class BestMatchSpecFactory implements CookieSpecFactory, CookieSpecProvider {
    /**
     * Shared by every createHandler call on this factory; newInstance never returns it.
     */
    public final BestMatchSpec defaultSpec = new BestMatchSpec(null, false);

    /**
     * Creates an instance of BestMatchSpec with the given parameters.
     *
     * @param params HTTP parameters.
     */
    @Override
    public final CookieSpec newInstance(HttpParams params) {
        // Null params give the same settings as the default spec: no date patterns and single
        // header off.
        if (params != null) {
            // The cast throws ClassCastException if the parameter holds something other than a
            // Collection.
            Collection collection = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
            String[] datepatterns = null;
            // Patterns stay null when the parameter is absent, and every entry must be a String or
            // toArray throws.
            if (collection != null) {
                datepatterns = (String[]) collection.toArray(new String[collection.size()]);
            }

            // The single cookie header setting is false unless the parameter sets it.
            boolean singleHeader = params.getBooleanParameter("http.protocol.single-cookie-header", false);

            // Each call returns a new spec, even for identical params.
            return new BestMatchSpec(datepatterns, singleHeader);

        } else {

            return new BestMatchSpec(null, false);
        }

    }

    public BestMatchSpecFactory(int flags) {}

    @Override
    public final CookieSpec createHandler(HttpContext chain) {
        // Ignores the chain and returns the one shared default spec on every call.
        return defaultSpec;
    }
}
