package com.rsa.accident.osago.sdk.internal

object BufferSelector {
    init {
        // Encodes the hex digit alphabet
        ByteString.encodeUtf8("""0123456789abcdef""")
    }

    @JvmStatic
    fun selectPrefix(source: Buffer, options: Options): Int = selectPrefix(source, options, false)

    @JvmStatic
    fun selectPrefix(source: Buffer, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer cannot match anything, so it reports truncation when asked, else no
        // match.
        val s = source.head ?: return if (selectTruncated) -2 else -1
        var buffer: Segment? = s
        var bufferBytes = s.data
        var pos = s.pos
        var limit = s.limit

        val trie = options.trie
        var trieOffset = 0

        // Holds the longest option that was a full prefix of the input so far; -1 means none yet.
        var prefixIndex = -1

        pos@ while (true) {
            // Each node starts with its scan/select count and a possible prefix index.
            val score = trie[trieOffset++]
            val possiblePrefixIndex = trie[trieOffset++]
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex
            }

            // No more input.
            if (buffer == null) break@pos

            val result: Int
            if (score < 0) {
                // A negative score scans a run of bytes that must all match.
                val infixEnd = trieOffset + (score * -1)
                readByte@ while (true) {
                    val b = bufferBytes[pos++].toInt() and 0xff
                    if (b != trie[trieOffset++]) {
                        return prefixIndex
                    }
                    // Checked before advancing segments so the wrap-around test knows whether the
                    // scan already finished.
                    val infix = trieOffset == infixEnd

                    if (pos == limit) {
                        // We've consumed the last byte of this segment. Continue in the next one.
                        buffer = buffer!!.next!!
                        pos = buffer.pos
                        bufferBytes = buffer.data
                        limit = buffer.limit

                        // Wrapped around to the first segment: the input is exhausted.
                        if (buffer === s) {
                            // Running out before the scan completes means the input is a truncated
                            // option, handled after the loop.
                            if (!infix) break@pos
                            // A scan that finished on the last byte still yields its result; the
                            // next node then sees no input.
                            buffer = null
                        }
                    }

                    if (infix) {
                        result = trie[trieOffset]
                        break@readByte
                    }
                }
            } else {
                // A non-negative score selects one of several single bytes.
                val next = bufferBytes[pos++].toInt() and 0xff
                // The first score entries are sorted candidate bytes and the following score
                // entries are their results, so a match at offset k reads trie[k + score].
                val end = trieOffset + score

                readByte@ while (true) {
                    if (trieOffset == end) {
                        return prefixIndex
                    }

                    if (next == trie[trieOffset]) {
                        result = trie[trieOffset + score]

                        // Advance to the next segment if this one is consumed.
                        if (pos == limit) {
                            buffer = buffer!!.next!!
                            pos = buffer.pos
                            bufferBytes = buffer.data
                            limit = buffer.limit

                            // Wrapped around to the first segment: the input is exhausted.
                            if (buffer === s) {
                                buffer = null
                            }
                        }
                        break@readByte
                    }

                    trieOffset++
                }
            }

            // A non-negative result is the selected index; a negative one points to the next node.
            if (result >= 0) {
                return result
            }
            // Negative results encode the next node's trie offset as a positive number.
            trieOffset = -result
        }

        // Reached only when input ran out, so a truncated flag wins over any partial prefix.
        return if (selectTruncated) -2 else prefixIndex
    }

    // Compares bytes[1 until bytesLimit] with the segment data starting at segmentPos.
    @JvmStatic
    fun rangeEquals(
            segment: Segment,
            segmentPos: Int,
            bytes: ByteArray,
            bytesLimit: Int): Boolean {
        var segment = segment
        var segmentPos = segmentPos
        var segmentLimit = segment.limit
        var data = segment.data

        // Starts at 1 because the caller has already matched bytes[0]; it may cross into following
        // segments, which must exist.
        var i = 1
        while (i < bytesLimit) {
            if (segmentPos == segmentLimit) {
                segment = segment.next!!
                data = segment.data
                segmentPos = segment.pos
                segmentLimit = segment.limit
            }

            if (data[segmentPos] != bytes[i]) return false
            segmentPos++
            i++
        }

        return true
    }
}
