package com.rsa.accident.osago.sdk.internal;

/**
 * What a camera controller reports to, and asks of, the view that owns it.
 */
public interface CameraListener {

    /** The camera device was opened. */
    void onCameraOpened();

    /** The camera device was closed or lost. */
    void onCameraClosed();

    /** Opening or running the camera failed. */
    void onError(Throwable error);

    /** Rotation of the device in degrees (0, 90, 180, 270), as tracked from its sensors. */
    int getDeviceOrientation();

    /** Rotation of the display in degrees (0, 90, 180, 270). */
    int getDisplayRotation();

    /**
     * Preview size chosen; the view lays out and rotates the preview to match.
     */
    void onPreviewConfigured(int previewWidth, int previewHeight, int previewRotation, int cameraRotation);

    /** A still picture arrived for the pending request. */
    void onPictureTaken(byte[] data, int orientation);
}
