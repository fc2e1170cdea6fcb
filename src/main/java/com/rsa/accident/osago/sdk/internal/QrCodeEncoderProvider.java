package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

public final class QrCodeEncoderProvider implements Provider {
    /**
     * Always the one encoder object; the provider itself is shared through
     * SingletonHolder.
     */
    public Object get() {
        return QrCodeEncoder.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final QrCodeEncoderProvider INSTANCE = new QrCodeEncoderProvider();
    }
}
