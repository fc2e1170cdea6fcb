/*
 * Describes one chunk of byte storage for a Buffer: the readable range lies between pos and limit
 * inside data, while shared and owner decide whether the array may be written past limit. Segments
 * are linked both ways through next and prev.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * A piece of a [Buffer]: the bytes data[pos until limit] are readable. The segments of one buffer
 * form a circular list through next and prev.
 */
class Segment {
    @JvmField val data: ByteArray

    /** The next byte to read. */
    @JvmField var pos: Int = 0

    /** The first byte free for writing. */
    @JvmField var limit: Int = 0

    /** True when other segments or byte strings use the same data array. */
    @JvmField var shared: Boolean = false

    /** True when this segment owns its array and may append to it. */
    @JvmField var owner: Boolean = false

    @JvmField var next: Segment? = null

    @JvmField var prev: Segment? = null

    /**
     * A fresh segment is empty, with pos and limit both 0, and owns a new SIZE-byte array.
     */
    constructor() {
        this.data = ByteArray(SIZE)
        this.owner = true
        this.shared = false
    }

    /**
     * The array is stored as given, not copied, and owner is always false here, so a segment built
     * this way never counts as allowed to append.
     */
    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = false
    }

    companion object {
        /** The size of every segment's array. */
        const val SIZE = 8192
    }
}
