package com.rsa.accident.osago.sdk.internal;

/**
 * Receives preview frames from a camera controller.
 */
public interface FrameCallback {
    /**
     * @param yuv the frame bytes
     * @param rotation sensor rotation in degrees
     * @param width frame width
     * @param height frame height
     * @param previewCrop layout data of the frame (camera2 sends {1, rowStrideY, pixelStrideUV,
     *     rowStrideUV}; the legacy camera sends the preview rectangle)
     * @param format android.graphics.ImageFormat of the bytes
     */
    void onFrame(byte[] yuv, int rotation, int width, int height, int[] previewCrop, int format);
}
