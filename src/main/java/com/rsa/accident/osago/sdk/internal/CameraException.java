/*
 * Checked exception whose message lists the camera id, all available camera ids and the last
 * facing, and keeps the cause.
 */
package com.rsa.accident.osago.sdk.internal;

import java.util.Arrays;

public final class CameraException extends Exception {

    public CameraException(String cameraId, String[] cameraIdList, Integer lastFacing, Exception cause) {
        super("cameraId: " + cameraId + " cameraIdList: " + Arrays.asList(cameraIdList) + " lastFacing: " + lastFacing, cause);
    }

}
