/*
 * Reads from an underlying source through a local buffer. Data is pulled in chunks of
 * Segment.SIZE, and only when the buffer lacks what a call needs. Searches, selection and reads
 * all look at the buffered bytes first. They then refill from the source until they succeed or the
 * source returns -1. Most operations check the closed flag first, so calling them after close
 * throws IllegalStateException.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.EOFException
import java.nio.ByteBuffer

internal class RealBufferedSource(
    source: BufferPeekSource,
) : BufferedSource {
    @JvmField val source: Source = source

    /** True once this buffer is closed. */
    @JvmField var closed = false

    @JvmField val buffer = Buffer()

    override fun indexOf(bytes: ByteString): Long {
        check(!closed) { "closed" }
        var fromIndex = 0L
        var bufferSize: Long
        var byteCount: (Buffer, Long) -> Long
        // Each pass searches what is buffered and returns on a hit. Otherwise it reads one more
        // segment and searches again. When the source is exhausted the loop ends and the result is
        // -1.
        while (buffer.indexOf(bytes, fromIndex).also {
                bufferSize = buffer.size
                byteCount = source::read

                if (it != -1L) {
                    return it
                }

                // The next search starts late enough to catch a match that spans the old end and
                // the new data. For example, with 10 bytes buffered and a 4-byte pattern, it
                // resumes at 7, because a match at 7 would use bytes 7 to 10.
                fromIndex = maxOf(
                    fromIndex,
                    bufferSize - (bytes.size - 1)
                )
            } ==
            -1L && byteCount(buffer, Segment.SIZE.toLong()) != -1L
        ) {
        }
        return -1L
    }

    override fun indexOfElement(targetBytes: ByteString): Long {
        check(!closed) { "closed" }
        var fromIndex = 0L
        var bufferSize: Long
        var byteCount: (Buffer, Long) -> Long
        while (buffer.indexOfElement(targetBytes, fromIndex).also {
                bufferSize = buffer.size
                byteCount = source::read

                if (it != -1L) {
                    return it
                }

                // A single byte cannot span two reads, so the search resumes exactly at the old
                // buffer end.
                fromIndex = maxOf(fromIndex, bufferSize)
            } == -1L && byteCount(buffer, Segment.SIZE.toLong()) != -1L) {
        }
        return -1L
    }

    override fun close() {
        if (!closed) {
            closed = true
            source.close()
            // Buffered bytes are discarded once the source is closed.
            buffer.skip(buffer.size)
        }
    }

    override fun peek(): RealBufferedSource = BufferPeekSource(this).buffer()

    override fun toString(): String {
        return "buffer($source)"
    }

    override fun request(byteCount: Long): Boolean {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        while (buffer.size < byteCount) {
            if (source.read(buffer, Segment.SIZE.toLong()) == -1L) return false
        }
        return true
    }

    override fun select(options: Options): Int {
        check(!closed) { "closed" }
        while (true) {
            val index = BufferSelector.selectPrefix(buffer, options, selectTruncated = true)
            // On -2 a segment is read and the match retried, and an exhausted source yields -1. On
            // a hit, only the matched option's bytes are consumed.
            when (index) {
                -1 -> {
                    return -1
                }
                -2 -> {
                    if (source.read(buffer, Segment.SIZE.toLong()) == -1L) return -1
                }
                else -> {
                    val selectedSize = options.byteStrings()[index].size
                    buffer.skip(selectedSize.toLong())
                    return index
                }
            }
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // The source is read only when the buffer is empty. So a call can return fewer bytes than
        // asked: with 30 bytes buffered and byteCount 100, it returns 30 without reading.
        if (buffer.size == 0L) {
            val read = source.read(buffer, Segment.SIZE.toLong())
            if (read == -1L) return read
        }

        val toRead = minOf(byteCount, buffer.size)
        return buffer.read(sink, toRead)
    }

    override fun buffer(): Buffer = buffer

    /** Throws [EOFException] when [byteCount] bytes cannot be made available. */
    @Throws(EOFException::class)
    fun require(byteCount: Long) {
        if (!request(byteCount)) throw EOFException()
    }

    override fun isOpen(): Boolean = !closed

    override fun read(sink: ByteBuffer): Int {
        // Unlike the other reads, this one does not check the closed flag.
        if (buffer.size == 0L && source.read(buffer, Segment.SIZE.toLong()) == -1L) return -1
        return buffer.read(sink)
    }

}
