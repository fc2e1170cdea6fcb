/*
 * Creates a new DtpRequestMapper on each get, passing it the DeviceInfoService its provider
 * returns at that call. No mapper is reused.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the mapper of AIS requests.
 */
public final class DtpRequestMapperProvider implements Provider {
    public final Provider<DeviceInfoService> deviceInfoProvider;

    public DtpRequestMapperProvider(Provider<DeviceInfoService> deviceInfo) {
        this.deviceInfoProvider = deviceInfo;
    }

    @Override
    public Object get() {
        return new DtpRequestMapper(this.deviceInfoProvider.get());
    }
}
