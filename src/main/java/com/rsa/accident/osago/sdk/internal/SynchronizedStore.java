package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

@Deprecated
public final class SynchronizedStore extends BasicHttpContext {

    public SynchronizedStore(HttpContext local) {
        super(local);
    }

    /**
     * setAttribute and getAttribute both lock this instance, so the two never run at once on it.
     */
    @Override
    public synchronized void setAttribute(String key, Object value) {
        super.setAttribute(key, value);
    }

    @Override
    public synchronized Object getAttribute(String key) {
        return super.getAttribute(key);
    }

}
