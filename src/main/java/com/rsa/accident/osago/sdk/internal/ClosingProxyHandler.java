/*
 * Makes a plain HttpResponse usable as a CloseableHttpResponse through a dynamic proxy. The static
 * block looks up, once, the constructor of the proxy class for that interface; calling it with a
 * handler that wraps a response gives the proxy. Every call on the proxy reaches invoke, which
 * handles close itself and forwards anything else to the wrapped response.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.CloseableHttpResponse;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Invocation handler for a dynamic proxy whose close() releases the content
 * of the wrapped response; all other calls are passed to the response.
 *
 */

@Deprecated
public final class ClosingProxyHandler implements InvocationHandler {

    public final HttpResponse target;

    public ClosingProxyHandler(HttpResponse target) {
        this.target = target;
    }

    public final static Constructor<?> proxyConstructor;

    static {
        try {
            // A failure here surfaces as IllegalStateException during class initialisation.
            proxyConstructor = Proxy.getProxyClass(ClosingProxyHandler.class.getClassLoader(), new Class[]{CloseableHttpResponse.class})
                    .getConstructor(
                            new Class[]{InvocationHandler.class}
                    );
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // Matched by name only. close closes the entity stream only when the entity is
            // streaming, and it returns null.
            if (method.getName().equals("close")) {
                HttpEntity c = target.getEntity();
                if (null != c && c.isStreaming()) {
                    InputStream is = c.getContent();
                    if (null != is) {
                        is.close();
                    }
                }
                return null;
            } else {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the response method's own
                    // exception.
                    Throwable t = e.getCause();
                    if (null != t) {
                        throw t;
                    }
                    throw e;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows without wrapping, so checked exceptions such as an IOException from
            // getContent pass through unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased and unchecked, which lets any Throwable escape from a method
        // that declares none.
        throw (T) t;
    }
}
