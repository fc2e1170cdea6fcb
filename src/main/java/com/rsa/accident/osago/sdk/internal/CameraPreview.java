package com.rsa.accident.osago.sdk.internal;

/**
 * A preview that follows the size of its surface; {@link TextureSurfaceListener} stores each new
 * size and asks for a refresh.
 */
public abstract class CameraPreview {

    /** Last size of the surface, or null before the surface exists. */
    public Dimensions surfaceSize;

    /** Lays the preview out again for {@link #surfaceSize}. */
    public abstract void refreshPreview();
}
