package com.rsa.accident.osago.sdk.internal;

/**
 * Shared response factory backed by the default reason phrases.
 */
public final class ReasonPhraseCatalog implements ResponseFactory {
    public static final ReasonPhraseCatalog DEFAULT = new ReasonPhraseCatalog();

    public final ReasonPhrases phrases = Checks.notNull(DefaultReasonPhrases.INSTANCE, "Reason phrase catalog");
}
