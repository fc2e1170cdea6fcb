/*
 * Finds a back-facing camera through CameraManager and keeps its CameraCharacteristics, so the two
 * size getters read the stream configuration map without asking the manager again. All querying
 * happens in the constructor. Building one can therefore throw CameraAccessException, or
 * IllegalStateException when no back camera is listed. Both getters turn the platform Size arrays
 * into Dimensions lists through toDimensions.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * The back camera camera2 reports, with its output sizes. Like Camera2Preview.isSupported, the
 * last back-facing camera in the id list is taken.
 */
public final class CameraParams {

    /** Id of the chosen camera. */
    public final String cameraId;

    /** All camera ids the device lists. */
    public final String[] cameraIds;

    /** Lens facing of the last camera looked at (CameraException prints it as lastFacing). */
    public final Integer cameraIndex;

    /**
     * Characteristics of cameraId, read once in the constructor and shared by both getters.
     */
    private final CameraCharacteristics characteristics;

    public CameraParams(Context context) throws CameraAccessException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        cameraIds = manager.getCameraIdList();
        String id = null;
        Integer facing = null;
        for (String cameraId : cameraIds) {
            // Every id is visited, so a later back camera overwrites an earlier match. For
            // example, with ids "0" (back) and "1" (front), id ends as "0" but facing ends as
            // front.
            facing = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                id = cameraId;
            }
        }
        // With an empty id list the loop never runs, facing stays null, and the check below
        // throws.
        cameraIndex = facing;
        if (id == null) {
            throw new IllegalStateException("No back camera");
        }
        cameraId = id;
        // The characteristics are fetched a second time, for the chosen id only.
        characteristics = manager.getCameraCharacteristics(id);
    }

    /** Sizes the camera can draw a preview in. */
    public List<Dimensions> getPreviewSizes() {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing configuration map yields an empty, mutable list rather than null.
        return map == null ? new ArrayList<>() : toDimensions(map.getOutputSizes(SurfaceTexture.class));
    }

    /** Sizes the camera can take JPEG pictures in. */
    public List<Dimensions> getPictureSizes() {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        return map == null ? new ArrayList<>() : toDimensions(map.getOutputSizes(ImageFormat.JPEG));
    }

    private static List<Dimensions> toDimensions(Size[] sizes) {
        List<Dimensions> result = new ArrayList<>();
        // A null size array also ends as an empty list, the same as the missing-map case in the
        // getters.
        if (sizes != null) {
            for (Size size : sizes) {
                result.add(new Dimensions(size.getWidth(), size.getHeight()));
            }
        }
        return result;
    }
}
