/*
 * Constructs a new LogEntryFormatter on each get() from Moshi and the device info service. Both
 * are fetched from their providers at call time, and the result is returned as an Object because
 * the Provider is raw.
 */
package com.rsa.accident.osago.sdk.internal;

import com.squareup.moshi.Moshi;
import javax.inject.Provider;

/**
 * Provides the formatter of log records.
 */
public final class LogEntryFormatterProvider implements Provider {
    public final Provider<Moshi> moshiProvider;
    public final Provider<DeviceInfoService> deviceInfoProvider;

    public LogEntryFormatterProvider(Provider<Moshi> moshi, Provider<DeviceInfoService> deviceInfo) {
        this.moshiProvider = moshi;
        this.deviceInfoProvider = deviceInfo;
    }

    @Override
    public Object get() {
        return new LogEntryFormatter(this.moshiProvider.get(), this.deviceInfoProvider.get());
    }
}
