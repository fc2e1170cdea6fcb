package com.rsa.accident.osago.sdk.internal;

public final class DefaultFactory implements SchemeFactory, SchemeProvider {
    @Override
    public final Scheme createDefault() {
        return new SimpleScheme(SchemeSettings.DEFAULT);
    }

    @Override
    public final Scheme create(SchemeContext context) {
        // The context is ignored and settings are null, unlike createDefault.
        return new SimpleScheme(null);
    }
}
