/*
 * Forwards TextureView surface events to a CameraPreview, passing on the new surface size so the
 * preview can refresh.
 */
package com.rsa.accident.osago.sdk.internal;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener {

    public final CameraPreview cameraView;

    public TextureSurfaceListener(CameraPreview view) {
        this.cameraView = view;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A newly available surface is handled like a resize, so the first size also triggers a
        // refresh.
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        CameraPreview view = this.cameraView;
        view.surfaceSize = new Dimensions(width, height);
        view.refreshPreview();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells Android that the app, not the TextureView, must release the
        // SurfaceTexture.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
