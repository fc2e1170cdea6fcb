package com.rsa.accident.osago.sdk.internal

internal class BufferPeekSource(private val upstream: BufferedSource) : Source {
    /**
     * Shares the upstream buffer, so bytes are copied out of it without being consumed.
     */
    private val buffer: Buffer = upstream.buffer()
    private var segment: Segment? = buffer.head
    private var segmentPos = segment?.pos ?: -1
    private var pos = 0L
    private var isClosed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }

        check(!isClosed) { "closed" }

        // Source becomes invalid if there is an expected Segment and it and the expected position
        // do not match the current internal segment and position.
        val segment = this.segment
        // If the upstream has consumed or moved its head segment since the last read, the peek
        // position no longer matches and reading fails.
        check(segment == null || segment === buffer.head && segmentPos == buffer.head!!.pos) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L
        // Asks upstream to buffer at least one byte past the current peek position; if it cannot,
        // the stream has ended.
        if (!upstream.request(pos + 1L)) return -1L

        if (this.segment == null && buffer.head != null) {
            // Only set the expected segment the first time the buffer has one
            this.segment = buffer.head
            segmentPos = buffer.head!!.pos
        }

        // Copies no more than is already buffered past pos, so a read may return fewer bytes than
        // were asked for.
        val toCopy = minOf(byteCount, buffer.size - pos)
        buffer.copyTo(sink, pos, toCopy)
        pos += toCopy
        return toCopy
    }

    override fun close() {
        // Only marks the peek source closed; the upstream stays open.
        isClosed = true
    }
}
