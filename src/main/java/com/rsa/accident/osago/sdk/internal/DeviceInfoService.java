/*
 * Reports device, OS, app and SDK details, plus root and emulator checks.
 */
package com.rsa.accident.osago.sdk.internal;

import kotlin.coroutines.Continuation;

public interface DeviceInfoService {
    boolean isRooted();
    String getAppPackageName();
    String getOsRelease();
    String getDeviceModel();
    String getOsVersion();
    String getPlatform();
    String getSdkVersion();
    /**
     * As a Kotlin suspend function, this returns either the Boolean result or a suspension marker.
     */
    Object isEmulator(Continuation<? super Boolean> continuation);
}
