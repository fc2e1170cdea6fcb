package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the device check.
 */
public final class DeviceInfoReader implements Provider {
    public final Provider<DeviceInfoService> deviceInfoProvider;

    public DeviceInfoReader(Provider<DeviceInfoService> deviceInfo) {
        this.deviceInfoProvider = deviceInfo;
    }

    @Override
    public Object get() {
        return new DeviceInfoChecker(this.deviceInfoProvider.get());
    }
}
