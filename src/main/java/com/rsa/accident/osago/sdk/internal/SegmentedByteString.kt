/*
 * Presents bytes spread over several arrays as one ByteString without joining them up front. Reads
 * use directory to find a byte's segment, then its index inside that segment's array. Comparisons
 * walk segment by segment, in steps that stop at segment ends, and equals builds on them. hashCode
 * walks every byte and caches the result in hash. base64 and toString first flatten everything
 * into one contiguous ByteString.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * [directory] holds each segment's cumulative end offset, followed by each segment's start
 * position inside its array.
 */
internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {
    override fun base64(): String = toByteString().base64()

    override fun internalGet(pos: Int): Byte {
        ByteArrayUtil.checkOffsetAndCount((directory[segments.size - 1]).toLong(), pos.toLong(), 1)
        val segment = segmentIndexFor(pos)
        val segmentOffset =
            if (segment == 0) {
                0
            } else {
                directory[segment - 1]
            }
        // Example: segment A is used from index 2 for 3 bytes, and segment B from index 0 for 4
        // bytes, so directory is [3, 7, 2, 0]. Position 5 lies in segment 1, so offset 3 and start
        // 0 give B[2].
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override val size: Int
        get() = directory[segments.size - 1]

    override fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        val segmentsLength = segments.size
        var segmentOffset = 0
        var segmentPos = 0
        for (s in 0 until segmentsLength) {
            val pos = directory[segmentsLength + s]
            val limit = directory[s]
            // With that directory, A[2..5) fills result[0..3) and B[0..4) fills result[3..7);
            // segmentPos tracks where the next slice lands.
            segments[s].copyInto(
                result,
                segmentPos,
                pos,
                pos + (limit - segmentOffset)
            )
            segmentPos += limit - segmentOffset
            segmentOffset = limit
        }
        return result
    }

    override fun rangeEquals(
        offset: Int,
        otherOffset: Int,
        byteCount: Int,
        other: ByteArray,
    ): Boolean {
        // Negative or out-of-range arguments give false instead of throwing.
        if (offset < 0 ||
            offset > size - byteCount ||
            otherOffset < 0 ||
            otherOffset > other.size - byteCount
        ) { return false }

        var otherOffset = otherOffset
        val endIndex = offset + byteCount
        var index = segmentIndexFor(offset)
        var pos = offset

        while (pos < endIndex) {
            val segmentOffset =
                if (index == 0) {
                    0
                } else {
                    directory[index - 1]
                }
            val segmentSize = directory[index] - segmentOffset
            val segmentPos = directory[segments.size + index]
            // Each step compares up to the current segment's end or endIndex, whichever comes
            // first, then moves to the next segment.
            val stepSize = minOf(endIndex, segmentOffset + segmentSize) - pos
            if (!ByteArrayUtil
                    .rangeEquals(
                        segments[index],
                        segmentPos + (pos - segmentOffset),
                        other,
                        otherOffset,
                        stepSize
                    )
            ) {
                return false
            }
            otherOffset += stepSize
            pos += stepSize
            index++
        }

        return true
    }

    /** Compares the first [byteCount] bytes of this and [other]. */
    override fun rangeEquals(
        other: ByteString,
        byteCount: Int,
    ): Boolean {
        // A byteCount above size gives false. Bytes of other are read from index 0 on and compared
        // against each segment slice by other's own rangeEquals.
        if (size - byteCount < 0) { return false }

        val endIndex = byteCount
        var index = segmentIndexFor(0)
        var pos = 0
        var otherOffset = 0

        while (pos < endIndex) {
            val segmentOffset =
                if (index == 0) {
                    0
                } else {
                    directory[index - 1]
                }
            val segmentSize = directory[index] - segmentOffset
            val segmentPos = directory[segments.size + index]
            val stepSize = minOf(endIndex, segmentOffset + segmentSize) - pos
            if (!other
                    .rangeEquals(
                        otherOffset,
                        segmentPos + (pos - segmentOffset),
                        stepSize,
                        segments[index]
                    )
            ) {
                return false
            }
            otherOffset += stepSize
            pos += stepSize
            index++
        }

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other is ByteString) {
            // Checking sizes first lets rangeEquals over size cover every byte of both.
            if (other.size == size && rangeEquals(other, size)) {
                return true
            }
            return false
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        val result = hash
        // hash stays 0 until first computed, so content whose hash is 0 is recomputed on each
        // call.
        if (result != 0) { return result }

        var h = 1
        val segmentsLength = segments.size
        var segmentOffset = 0
        for (s in 0 until segmentsLength) {
            val segmentPos = directory[segmentsLength + s]
            val limit = directory[s]
            val segment = segments[s]
            val segmentLimit = segmentPos + (limit - segmentOffset)
            var i = segmentPos
            while (i < segmentLimit) {
                // Bytes are taken as signed values in order; for example, bytes 1, 2 give
                // 31*(31*1+1)+2 = 994.
                h = 31 * h + segment[i].toInt()
                i++
            }
            segmentOffset = limit
        }
        hash = h
        return h
    }

    override fun toString(): String = toByteString().toString()

    /**
     * Copies all segments into one new array.
     */
    private fun toByteString(): ByteString = ByteString(toByteArray())
}
