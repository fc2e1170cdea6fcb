/*
 * Static helpers that each read the camera's Parameters, change one value and write the whole
 * Parameters object back with setParameters. Flash and zoom write nothing unless their checks
 * pass. setDisplayOrientation relies on backCameraOrientation, so the display turn and the
 * reported sensor angle come from the same first back camera in the legacy list.
 */
package com.rsa.accident.osago.sdk.internal;

import android.hardware.Camera;

import java.util.List;

/**
 * Writes single settings to an open legacy camera; a setting the camera does not support is left
 * as it is.
 */
public final class CameraSettings {

    /**
     * No instances; only the static methods are used.
     */
    private CameraSettings() {
    }

    /** Sets a Camera.Parameters.FLASH_MODE_* value when the camera supports it. */
    public static void setFlashMode(Camera camera, String flashMode) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> supported = parameters.getSupportedFlashModes();
        // A null list means the camera reports no flash modes, and nothing is written.
        if (supported != null && supported.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Turns the preview for a display rotated by the given degrees, taking the back camera's
     * sensor orientation into account.
     */
    public static void setDisplayOrientation(Camera camera, int displayRotation) {
        // Example: sensor 90 and display 270 give (90 - 270 + 360) % 360 = 180, and display 0
        // gives 90. Adding 360 keeps the operand of % non-negative.
        camera.setDisplayOrientation((backCameraOrientation() - displayRotation + 360) % 360);
    }

    /** Sets the JPEG and thumbnail quality (1..100). */
    public static void setJpegQuality(Camera camera, int quality) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setJpegQuality(quality);
        parameters.setJpegThumbnailQuality(quality);
        camera.setParameters(parameters);
    }

    /**
     * Maps a zoom level 0..50 onto the camera's zoom range; nothing happens without zoom support.
     */
    public static void setZoom(Camera camera, int level) {
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // The level is clamped to 0..50 and scaled by maxZoom/50, then rounded. Example: level 25
        // with maxZoom 30 gives 750 / 50f = 15. Level 80 clamps to 50 and gives maxZoom, and a
        // negative level gives 0.
        int zoom = Math.round(Math.max(0, Math.min(level, 50)) * parameters.getMaxZoom() / 50f);
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    /** Sensor orientation of the first back camera; 90, the usual value, when there is none. */
    public static int backCameraOrientation() {
        // One CameraInfo is reused; getCameraInfo fills it in place for each index.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return info.orientation;
            }
        }
        // Also reached when getNumberOfCameras() returns 0.
        return 90;
    }
}
