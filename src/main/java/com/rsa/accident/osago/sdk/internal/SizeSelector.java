package com.rsa.accident.osago.sdk.internal;

import java.util.List;

/**
 * Chooses the camera's output sizes for a view of the given size.
 */
public interface SizeSelector {

    /** Size of still pictures, out of the sizes the camera supports. */
    Dimensions getPictureSize(List<Dimensions> supportedSizes, int width, int height);

    /** Size of the preview, out of the sizes the camera supports. */
    Dimensions getPreviewSize(List<Dimensions> supportedSizes, int width, int height);
}
