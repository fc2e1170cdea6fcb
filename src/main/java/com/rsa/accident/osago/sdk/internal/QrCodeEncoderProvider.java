package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

public final class QrCodeEncoderProvider implements Provider {
    /**
     * Each call returns a new encoder. Only the provider itself is shared, through
     * SingletonHolder.
     */
    public Object get() {
        return new QrCodeEncoder();
    }

    public static final class SingletonHolder {
        public static final QrCodeEncoderProvider INSTANCE = new QrCodeEncoderProvider();
    }
}
