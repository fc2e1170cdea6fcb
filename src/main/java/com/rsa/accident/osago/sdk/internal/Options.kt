/*
 * Pairs the byte strings a selection can match with the IntArray trie that is walked to choose
 * among them.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * The byte strings a [BufferedSource] can select from, with the trie the selection walks.
 */
class Options(
    private val byteStrings: Array<out ByteString>,
    @JvmField val trie: IntArray,
) {
    fun byteStrings(): Array<out ByteString> = byteStrings
}
