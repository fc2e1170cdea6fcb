/*
 * Counts how many bytes would be written and throws the data away, so output size can be measured
 * without storing anything.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.OutputStream

class ByteCountingOutputStream() : OutputStream() {
    var count: Long = 0

    fun reset() {
        count = 0
    }

    override fun write(i: Int) {
        count++
    }

    override fun write(buffer: ByteArray) {
        count += buffer.size
    }

    /**
     * Only len is added; buf and off are not read.
     */
    override fun write(buf: ByteArray?, off: Int, len: Int) {
        count += len
    }
}
