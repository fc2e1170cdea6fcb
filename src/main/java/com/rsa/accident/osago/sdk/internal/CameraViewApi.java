/*
 * Interface through which the camera view drives whichever controller ControllerFactory picked.
 * The CameraListener given to the factory receives the controller's results, so start and
 * takePicture report through callbacks rather than return values. Flash, JPEG quality and zoom are
 * set through this interface as well, so the view never touches either camera API directly.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;

/**
 * One camera controller behind {@link CameraViewImpl}: {@link Camera2Preview} on the camera2 API,
 * {@link Camera1Preview} on the legacy android.hardware.Camera API. Flash modes use the codes of
 * CameraView (0 on, 1 off, 2 auto, 3 torch).
 */
public interface CameraViewApi {

    /** Opens the camera; the listener hears about it through onCameraOpened or onError. */
    void start();

    /** Closes the camera and drops the listener. */
    void release();

    void startPreview();

    void stopPreview();

    /** The texture the preview is drawn to. */
    void setSurfaceTexture(SurfaceTexture texture);

    /** Size of the view showing the preview; preview and picture sizes are chosen for it. */
    void setViewSize(int width, int height, SizeSelector sizeSelector);

    void setJpegQuality(int quality);

    int getJpegQuality();

    /**
     * Takes the flash codes listed above, not platform flash-mode strings.
     */
    void setFlashMode(int mode);

    int getFlashMode();

    /** Supported flash codes; throws IllegalStateException when the camera is not open. */
    int[] getSupportedFlashModes();

    /** Zoom level 0..50, mapped onto the camera's own zoom range. */
    void setZoom(int zoom);

    boolean isZoomSupported();

    /** Takes a still picture; the JPEG goes to the callback. */
    void takePicture(PictureTakenCallback callback);

    /** Receives preview frames, or none when null. */
    void setFrameCallback(FrameCallback frameCallback);

    /**
     * Both controllers always open the back camera, so the facing asked for is not used.
     */
    default void setFacing(int facing) {
    }

    /** Triggers an autofocus run; both controllers use continuous autofocus, so nothing to do. */
    default void autoFocus() {
    }

    /** Pauses the controller without releasing it; nothing to do for either controller. */
    default void pause() {
    }

    /** Receives a still picture. */
    interface PictureTakenCallback {
        /**
         * @param data the JPEG bytes
         * @param orientation degrees the picture still has to be turned clockwise to stand upright
         */
        void onPictureTaken(byte[] data, int orientation);
    }

    /** Picks the controller for the device. */
    final class ControllerFactory {
        /**
         * No instances; only create is used.
         */
        private ControllerFactory() {
        }

        /**
         * The legacy controller when it is forced or camera2 is missing (API 20 and lower) or
         * too limited on this device, else the camera2 one.
         */
        public static CameraViewApi create(Context context, CameraListener listener, boolean forceLegacy) {
            // Checked in this order, so Camera2Preview.isSupported is reached only when legacy is
            // not forced and the device is on API 21 or higher.
            if (forceLegacy
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                    || !Camera2Preview.isSupported(context)) {
                // Example: forceLegacy false on an API 19 device still ends here, because the
                // version check alone decides.
                return new Camera1Preview(listener);
            }
            // Reached only when all three checks pass: not forced, API 21 or higher, and
            // isSupported true.
            return new Camera2Preview(context, listener);
        }
    }
}
