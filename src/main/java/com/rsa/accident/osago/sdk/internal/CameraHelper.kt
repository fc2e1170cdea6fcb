/*
 * Links the orientation tracking of ScreenOrientationListener to a CameraViewImpl. The two
 * rotation getters only pass on the superclass's rotation and getCurrentRotation() under
 * camera-specific names. sensorOrientation is read once, at construction, from
 * CameraSettings.backCameraOrientation().
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context

/**
 * Follows the rotation of the device for [cameraView]: resizes the preview when the device turns
 * (see [ScreenOrientationListener]) and answers rotation questions for the camera controllers.
 */
internal class CameraHelper(
    val cameraView: CameraViewImpl,
    context: Context,
) : ScreenOrientationListener(context) {

    /** Size of the camera view's parent at the last resize; 0 before the first turn. */
    var cachedWidth: Int = 0
    /**
     * Height partner of cachedWidth; it also starts at 0 and is written from outside this class.
     */
    var cachedHeight: Int = 0

    /** Sensor orientation of the back camera in degrees. */
    @JvmField
    val sensorOrientation: Int = CameraSettings.backCameraOrientation()

    /** Rotation of the device in degrees, as last seen by the orientation sensor. */
    fun getDeviceRotation(): Int = rotation

    /** Rotation of the display in degrees. */
    fun getDisplayRotation(): Int = getCurrentRotation()
}
