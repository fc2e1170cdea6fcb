/*
 * Shared ResponseFactory instance that holds the library's English reason-phrase catalog; its
 * create method always throws UnsupportedOperationException.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.impl.EnglishReasonPhraseCatalog;
import cz.msebera.android.httpclient.util.Args;

public final class ReasonPhraseCatalog implements ResponseFactory {
    public static final ReasonPhraseCatalog DEFAULT = new ReasonPhraseCatalog();

    /**
     * Args.notNull returns the catalog, or throws IllegalArgumentException if it is null.
     */
    public final cz.msebera.android.httpclient.ReasonPhraseCatalog phrases = Args.notNull(EnglishReasonPhraseCatalog.INSTANCE, "Reason phrase catalog");

    /**
     * The catalog only holds the reason phrases; it builds no components.
     */
    @Override
    public ProtocolComponent create(ProtocolMessage message) {
        throw new UnsupportedOperationException("Reason phrase catalog creates no components");
    }
}
