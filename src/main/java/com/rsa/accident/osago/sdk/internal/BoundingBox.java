/*
 * Holds the four corner points of a located barcode in final fields, stored exactly as passed,
 * with no check for null or for shape. The constructor takes them in the order top-left,
 * bottom-left, top-right, bottom-right.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.ResultPoint;

/**
 * Where a barcode lies in the image, by its four corners.
 */
public final class BoundingBox {
    public final ResultPoint topLeft;
    public final ResultPoint bottomLeft;
    public final ResultPoint topRight;
    public final ResultPoint bottomRight;

    public BoundingBox(ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
    }
}
