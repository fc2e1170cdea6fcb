/*
 * Declares a pull-based byte stream that moves bytes into a Buffer and, being Closeable, must be
 * closed when done.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.Closeable

/**
 * Supplies a stream of bytes: each read moves up to byteCount bytes into the sink.
 */
interface Source : Closeable {
    /** Returns the number of bytes read, or -1 when the source is exhausted. */
    fun read(sink: Buffer, byteCount: Long): Long

    override fun close()
}
