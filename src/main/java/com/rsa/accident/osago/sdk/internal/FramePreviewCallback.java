/*
 * Forwards each legacy camera preview frame to the controller's frame callback. The callback and
 * display orientation are read from the controller again for every frame, so a change to either
 * applies from the next frame.
 */
package com.rsa.accident.osago.sdk.internal;

import android.graphics.ImageFormat;
import android.hardware.Camera;

/**
 * Passes legacy-camera preview frames on to the controller's {@link FrameCallback}.
 */
public final class FramePreviewCallback implements Camera.PreviewCallback {

    public final Camera1Preview controller;

    public FramePreviewCallback(Camera1Preview controller) {
        this.controller = controller;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        FrameCallback callback = controller.frameCallback;
        if (callback == null || data == null || camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        int format = parameters.getPreviewFormat();
        // The crop always covers the whole frame: 640x480 gives {0, 0, 640, 480}. A reported
        // format of 0 is passed on as NV21.
        callback.onFrame(
                data,
                controller.displayOrientation,
                size.width,
                size.height,
                new int[] {0, 0, size.width, size.height},
                format == 0 ? ImageFormat.NV21 : format);
    }
}
