/*
 * Finds the back camera's id when constructed and turns the legacy Camera.Parameters size lists
 * into Dimensions lists for CameraSizes callers. The id is fixed at construction, while the sizes
 * are read from the parameters field each time a getter runs.
 */
package com.rsa.accident.osago.sdk.internal;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The legacy back camera and its preview and picture sizes,
 * both read from {@link #parameters} once they are set.
 */
public final class SizeCandidates implements CameraSizes {

    /** Id of the back camera, or 0 (the first camera) when none is marked back-facing. */
    public int backCameraId;

    /** Parameters of the opened camera. */
    public Camera.Parameters parameters;

    public SizeCandidates() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // One CameraInfo is reused for every query, and the loop stops at the lowest-numbered back
        // camera.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i;
                break;
            }
        }
    }

    /** Preview sizes of the camera. */
    @Override
    public ArrayList<Dimensions> getPreviewSizes() {
        // parameters must be set before either getter runs, since it is read directly.
        return toDimensions(parameters.getSupportedPreviewSizes());
    }

    /** Picture sizes of the camera. */
    @Override
    public ArrayList<Dimensions> getPictureSizes() {
        return toDimensions(parameters.getSupportedPictureSizes());
    }

    private static ArrayList<Dimensions> toDimensions(List<Camera.Size> sizes) {
        ArrayList<Dimensions> result = new ArrayList<>();
        // A null list from the camera yields an empty result rather than null.
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(new Dimensions(size.width, size.height));
            }
        }
        return result;
    }
}
