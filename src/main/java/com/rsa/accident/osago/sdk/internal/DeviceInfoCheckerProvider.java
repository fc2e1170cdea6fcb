/*
 * Each get builds a new DeviceInfoChecker around a fresh get on the DeviceInfoService provider.
 * Nothing is cached, and callers receive an Object through the raw Provider type.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the device check.
 */
public final class DeviceInfoCheckerProvider implements Provider {
    public final Provider<DeviceInfoService> deviceInfoProvider;

    public DeviceInfoCheckerProvider(Provider<DeviceInfoService> deviceInfo) {
        this.deviceInfoProvider = deviceInfo;
    }

    @Override
    public Object get() {
        return new DeviceInfoChecker(this.deviceInfoProvider.get());
    }
}
