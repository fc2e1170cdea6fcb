/*
 * Describes a source that keeps read-ahead bytes in a Buffer and can also be read as a
 * ReadableByteChannel. request fills that buffer to a byte count. select, indexOf and
 * indexOfElement then examine the stream's bytes, and peek reads ahead without consuming them.
 */
package com.rsa.accident.osago.sdk.internal

import java.nio.channels.ReadableByteChannel

/**
 * A source that keeps the bytes it has read ahead in a [Buffer], so callers can look into them
 * before consuming them.
 */
interface BufferedSource : Source, ReadableByteChannel {
    /** The internal buffer of bytes read ahead. */
    fun buffer(): Buffer

    /** Returns true when at least byteCount bytes are buffered, reading more as needed. */
    fun request(byteCount: Long): Boolean

    /** Consumes the first option that is a prefix of the stream and returns its index, or -1. */
    fun select(options: Options): Int

    fun indexOf(bytes: ByteString): Long

    fun indexOfElement(targetBytes: ByteString): Long

    /** Returns a source that reads the same bytes ahead without consuming them. */
    fun peek(): BufferedSource
}
