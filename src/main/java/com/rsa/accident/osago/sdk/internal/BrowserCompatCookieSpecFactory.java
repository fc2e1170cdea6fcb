package com.rsa.accident.osago.sdk.internal;

import java.util.Collection;

@Deprecated
public final class BrowserCompatCookieSpecFactory implements ParamsCookieSpecFactory, RequestHandlerFactory {
    public final BrowserCompatCookieSpec defaultSpec = new BrowserCompatCookieSpec(null, false);

    /**
     * Creates an instance of BrowserCompatCookieSpec with the given parameters.
     *
     * @param params HTTP parameters.
     */
    @Override
    public final ResponseHandler createSpec(ProtocolParams params) {
        // Null params give the same settings as the default spec: no date patterns and single
        // header off.
        if (params != null) {
            Collection collection = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
            String[] datepatterns = null;
            // Patterns stay null when the parameter is absent, and every entry must be a String or
            // toArray throws.
            if (collection != null) {
                datepatterns = (String[]) collection.toArray(new String[collection.size()]);
            }

            // The single cookie header setting is false unless the parameter sets it.
            boolean singleHeader = params.getBooleanParameter("http.protocol.single-cookie-header", false);

            return new BrowserCompatCookieSpec(datepatterns, singleHeader);

        } else {

            return new BrowserCompatCookieSpec(null, false);
        }

    }

    public BrowserCompatCookieSpecFactory(int flags) {}

    @Override
    public final ResponseHandler createHandler(RequestMessage chain) {
        // Ignores the chain and returns the one shared default spec on every call.
        return defaultSpec;
    }
}
