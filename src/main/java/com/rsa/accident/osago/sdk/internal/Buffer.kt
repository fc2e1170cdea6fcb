/*
 * A byte queue made of fixed-size Segment blocks linked in a ring: head holds the oldest data and
 * head.prev is the tail. Writes fill the tail and take a new segment from SegmentPool when the
 * tail is full, shared or not owned. skip moves head.pos forward and recycles each emptied segment
 * through pop. read is copyTo followed by skip, and the search methods go byte by byte through
 * getByte. size is kept equal to the sum of limit minus pos over all segments.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.EOFException
import java.nio.ByteBuffer

/**
 * Bytes held in a circular list of [Segment]s taken from and given back to the [SegmentPool];
 * reading consumes from the head, writing appends at the tail.
 */
class Buffer {
    /**
     * Null exactly when there are no segments; a single segment points to itself as both next and
     * prev.
     */
    @JvmField var head: Segment? = null

    var size: Long = 0L
        private set

    /** Copies byteCount bytes starting at offset to out, without consuming them. */
    fun copyTo(out: Buffer, offset: Long, byteCount: Long): Buffer {
        ByteArrayUtil.checkOffsetAndCount(size, offset, byteCount)
        var s = head
        var skip = offset
        var remaining = byteCount
        while (remaining > 0L) {
            val segment = s!!
            val available = (segment.limit - segment.pos).toLong()
            // Whole segments before the offset are passed over. For example, with segments of 100
            // and 50 bytes, offset 120 skips the first and starts 20 bytes into the second.
            if (skip >= available) {
                skip -= available
            } else {
                val start = segment.pos + skip.toInt()
                // Capped by what is left in this segment, so a range that spans segments continues
                // in the next one.
                val count = minOf(remaining, segment.limit - start.toLong()).toInt()
                out.write(segment.data, start, count)
                remaining -= count
                skip = 0L
            }
            s = segment.next
        }
        return this
    }

    /** Returns the index of the first occurrence of bytes at or after fromIndex, or -1. */
    fun indexOf(bytes: ByteString, fromIndex: Long): Long {
        // An empty pattern would match at every index, so it is rejected.
        require(bytes.size > 0) { "bytes is empty" }
        var i = maxOf(fromIndex, 0L)
        // The last possible start is size minus the pattern length; for example, with size 10 and
        // a 3-byte pattern, the last index tried is 7.
        while (i <= size - bytes.size) {
            var matched = true
            for (j in 0 until bytes.size) {
                if (getByte(i + j) != bytes.internalGet(j)) {
                    matched = false
                    break
                }
            }
            if (matched) return i
            i++
        }
        return -1L
    }

    /** Returns the index of the first byte at or after fromIndex that is in targetBytes, or -1. */
    fun indexOfElement(targetBytes: ByteString, fromIndex: Long): Long {
        var i = maxOf(fromIndex, 0L)
        while (i < size) {
            val b = getByte(i)
            for (j in 0 until targetBytes.size) {
                if (targetBytes.internalGet(j) == b) return i
            }
            i++
        }
        return -1L
    }

    /** Discards byteCount bytes from the head, giving emptied segments back to the pool. */
    fun skip(byteCount: Long) {
        // Checked before anything changes, so a short buffer throws EOFException with nothing
        // consumed.
        if (size < byteCount) throw EOFException()
        var remaining = byteCount
        while (remaining > 0L) {
            val segment = head!!
            val toSkip = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()
            segment.pos += toSkip
            size -= toSkip
            remaining -= toSkip
            if (segment.pos == segment.limit) {
                // head moves to the next segment, or becomes null once the last one is emptied.
                head = pop(segment)
            }
        }
    }

    /** Moves up to byteCount bytes to sink; returns how many moved, or -1 when this is empty. */
    fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        if (size == 0L) return -1L
        // For example, asking for 100 bytes with 30 buffered moves 30 and returns 30.
        val count = minOf(byteCount, size)
        // The bytes are copied first and skipped afterwards, so they reach sink before the
        // segments holding them go back to the pool.
        copyTo(sink, 0L, count)
        skip(count)
        return count
    }

    /** Moves as many bytes of the head segment as fit into sink; returns -1 when this is empty. */
    fun read(sink: ByteBuffer): Int {
        val segment = head ?: return -1
        // Only the head segment is read, so bytes in later segments wait for another call even
        // when sink has room.
        val toCopy = minOf(sink.remaining(), segment.limit - segment.pos)
        sink.put(segment.data, segment.pos, toCopy)
        skip(toCopy.toLong())
        return toCopy
    }

    private fun getByte(pos: Long): Byte {
        var s = head!!
        var offset = pos
        // Walks from head on every call, subtracting each segment's readable length until the
        // offset falls inside one.
        while (offset >= s.limit - s.pos) {
            offset -= s.limit - s.pos
            s = s.next!!
        }
        return s.data[s.pos + offset.toInt()]
    }

    private fun write(source: ByteArray, offset: Int, byteCount: Int) {
        var pos = offset
        val end = offset + byteCount
        while (pos < end) {
            val tail = writableSegment()
            // For example, with only 10 bytes of room left in the tail, 10 bytes are copied and
            // the next pass gets a fresh segment.
            val toCopy = minOf(end - pos, Segment.SIZE - tail.limit)
            source.copyInto(tail.data, tail.limit, pos, pos + toCopy)
            tail.limit += toCopy
            pos += toCopy
            size += toCopy
        }
    }

    /** Returns the tail if it has room, else links a fresh segment from the pool after it. */
    private fun writableSegment(): Segment {
        val first = head
        if (first == null) {
            val segment = SegmentPool.take()
            segment.next = segment
            segment.prev = segment
            head = segment
            return segment
        }
        val tail = first.prev!!
        // The buffer only appends to a tail it owns and does not share; otherwise it links a new
        // segment even when the tail has room.
        if (tail.owner && !tail.shared && tail.limit < Segment.SIZE) return tail
        val segment = SegmentPool.take()
        segment.prev = tail
        segment.next = first
        tail.next = segment
        first.prev = segment
        return segment
    }

    /** Unlinks segment, gives it back to the pool and returns its successor, or null if it was alone. */
    private fun pop(segment: Segment): Segment? {
        // Read before the links are cleared below; a segment pointing to itself was the only one,
        // so no successor is left.
        val next = if (segment.next === segment) null else segment.next
        segment.prev!!.next = segment.next
        segment.next!!.prev = segment.prev
        segment.next = null
        segment.prev = null
        SegmentPool.recycle(segment)
        return next
    }
}
