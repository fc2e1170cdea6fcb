/*
 * A callback pair for one picture request: onJpeg on success, onError otherwise. cancel defaults
 * to onError, so an implementation that does not override it treats a dropped request as a
 * failure.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Receives the result of one picture request.
 */
public interface JpegConsumer {

    /**
     * @param bytes the JPEG
     * @param rotation degrees the picture still has to be turned clockwise to stand upright
     */
    void onJpeg(byte[] bytes, int rotation);

    /** The picture could not be taken. */
    void onError();

    /** The request was dropped before a picture was taken, for example without camera permission. */
    default void cancel() {
        onError();
    }
}
