/*
 * Forwards the controller's picture-taken callback, with image bytes and orientation, to the
 * owning camera view's onPictureTaken.
 */
package com.rsa.accident.osago.sdk.internal;

public final class CameraViewListener implements CameraViewApi.PictureTakenCallback {
    public final CameraViewImpl owner;

    public CameraViewListener(CameraViewImpl view) {
        this.owner = view;
    }

    @Override
    public void onPictureTaken(byte[] data, int orientation) {
        owner.onPictureTaken(data, orientation);
    }
}
