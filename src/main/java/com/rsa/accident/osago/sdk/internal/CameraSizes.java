/*
 * Two getters that return raw ArrayLists; nothing here fixes the element type.
 */
package com.rsa.accident.osago.sdk.internal;

import java.util.ArrayList;

/**
 * Gives the preview sizes and the picture sizes of a camera as separate lists.
 */
public interface CameraSizes {
    ArrayList getPreviewSizes();

    ArrayList getPictureSizes();
}
