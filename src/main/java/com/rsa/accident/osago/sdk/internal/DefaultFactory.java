/*
 * Supplies Basic authentication schemes under both the scheme-factory and scheme-provider
 * interfaces.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.auth.AuthScheme;
import cz.msebera.android.httpclient.auth.AuthSchemeProvider;
import cz.msebera.android.httpclient.auth.ChallengeState;
import cz.msebera.android.httpclient.impl.auth.BasicScheme;
import cz.msebera.android.httpclient.protocol.HttpContext;

public final class DefaultFactory implements SchemeFactory, AuthSchemeProvider {
    @Override
    public final AuthScheme createDefault() {
        // Without a request context, the scheme is bound to target-server challenges.
        return new BasicScheme(ChallengeState.TARGET);
    }

    @Override
    public final AuthScheme create(HttpContext context) {
        // The context is ignored and no challenge state is set.
        return new BasicScheme((ChallengeState) null);
    }
}
