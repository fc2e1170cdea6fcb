/*
 * Wraps a byte array as a value with content equality, a lazily cached hash, a hex toString and
 * Base64 output. equals and the two-argument rangeEquals pass the work to the other ByteString's
 * rangeEquals, so a subclass that overrides it takes part in comparisons. The constructor keeps
 * the given array as is, while toByteArray hands out a copy.
 */
package com.rsa.accident.osago.sdk.internal

import android.util.Base64

/**
 * An immutable sequence of bytes. Subclasses may keep the bytes elsewhere and override the
 * accessors.
 */
open class ByteString(internal val data: ByteArray) {
    /** The cached hash code; 0 means not computed yet. */
    internal var hash: Int = 0

    open val size: Int
        get() = data.size

    open fun base64(): String = Base64.encodeToString(data, Base64.NO_WRAP)

    internal open fun internalGet(pos: Int): Byte = data[pos]

    open fun toByteArray(): ByteArray = data.copyOf()

    /** Compares byteCount bytes of this from offset with other from otherOffset. */
    open fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean =
        offset >= 0 && offset <= data.size - byteCount &&
            otherOffset >= 0 && otherOffset <= other.size - byteCount &&
            ByteArrayUtil.rangeEquals(data, offset, other, otherOffset, byteCount)

    /** Compares the first byteCount bytes of this and other. */
    open fun rangeEquals(other: ByteString, byteCount: Int): Boolean =
        other.rangeEquals(0, 0, byteCount, data)

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other is ByteString -> other.size == data.size && other.rangeEquals(0, 0, data.size, data)
        else -> false
    }

    override fun hashCode(): Int {
        val result = hash
        // A content hash that is itself 0 is never cached and is computed again on every call,
        // since 0 marks "not computed".
        if (result != 0) return result
        return data.contentHashCode().also { hash = it }
    }

    override fun toString(): String =
        if (data.isEmpty()) "[size=0]" else "[hex=${data.joinToString("") { "%02x".format(it) }}]"

    companion object {
        @JvmField val EMPTY = ByteString(ByteArray(0))

        @JvmStatic
        fun encodeUtf8(text: String): ByteString = ByteString(text.toByteArray(Charsets.UTF_8))
    }
}
