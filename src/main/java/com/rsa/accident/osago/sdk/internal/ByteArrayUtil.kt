/*
 * Bounds checks and byte-by-byte comparisons over plain arrays, without following segment chains.
 */
package com.rsa.accident.osago.sdk.internal

object ByteArrayUtil {
    @JvmStatic
    fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
        // `offset or count` is negative when either value is negative, because OR keeps the sign
        // bit. Example: size 10, offset 4, count 7 fails because 10 - 4 < 7.
        if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw ArrayIndexOutOfBoundsException(
                    "size=$arrayLength offset=$offset byteCount=$count")
        }
    }

    @JvmStatic
    fun rangeEquals(
            segmentBytes: ByteArray,
            segmentPos: Int,
            bytes: ByteArray,
            bytesOffset: Int,
            bytesLimit: Int
    ): Boolean {
        // bytesLimit is a count, not an end index.
        for (i in 0 until bytesLimit) {
            if (segmentBytes[(i + segmentPos)] != bytes[(i + bytesOffset)]) {
                return false
            }
        }
        return true
    }
}
