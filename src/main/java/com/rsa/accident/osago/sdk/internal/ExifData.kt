/*
 * Edits the EXIF tags of JPEG bytes and splices them back without touching the image data. Tags
 * live in one sorted map keyed by directory number in the high 16 bits and tag id in the low 16.
 * read fills the map, the setters change it and mark it changed, and writeTo re-encodes through
 * encode before inserting the new APP1 segment. Pointer and thumbnail-offset tags are never kept;
 * encode recomputes them. Create attributes after read, since their bytes take the byte order
 * current at creation and are copied unchanged.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.SortedMap

/**
 * The EXIF tags of a JPEG. read takes them from a JPEG's APP1 "Exif" block; after changes, sync
 * encodes them into a new block, and writeTo puts that block into another JPEG's bytes in place of
 * its own EXIF block.
 */
internal class ExifData {

    /** One tag: its TIFF type, value count and raw value bytes in this data's byte order. */
    internal class Attribute(val tag: Int, val type: Int, val count: Int, val bytes: ByteArray)

    /**
     * Set by read, and big-endian when no EXIF block is found; encode writes the header and all
     * new values in this order.
     */
    private var order: ByteOrder = ByteOrder.BIG_ENDIAN

    // Keyed by tag, which puts the directory in the high bits, so iteration goes directory by
    // directory in ascending tag id order.
    private val attributes: SortedMap<Int, Attribute> = sortedMapOf()

    /**
     * A non-null thumbnail forces IFD1 to be written.
     */
    private var thumbnail: ByteArray? = null

    // The APP1 segment as of the last sync; null when there are no tags to write.
    private var block: ByteArray? = null
    /**
     * Set by edits and by read, cleared by sync; writeTo re-encodes only while it is true.
     */
    private var changed = false

    /**
     * Replaces the tags with those of the JPEG; a JPEG without an EXIF block leaves none. Throws
     * IOException when the bytes are not a JPEG or the EXIF header is broken; entries that point
     * outside the block are skipped.
     */
    fun read(jpeg: ByteArray) {
        // Only the first EXIF segment is read.
        var tiffStart = -1
        var tiffEnd = -1
        walkSegments(jpeg) { marker, start, end ->
            if (tiffStart < 0 && isExifSegment(jpeg, marker, start, end)) {
                // Skips the 2 marker bytes, 2 length bytes and 6 header bytes, so a segment at
                // offset 2 puts the TIFF header at 12.
                tiffStart = start + 10
                tiffEnd = end
            }
        }
        // Results are parsed into locals and committed only at the end, so a read that throws
        // leaves the previous state.
        val parsed = sortedMapOf<Int, Attribute>()
        var parsedOrder = ByteOrder.BIG_ENDIAN
        var parsedThumbnail: ByteArray? = null
        if (tiffStart >= 0 && tiffEnd - tiffStart >= 8) {
            // slice makes index 0 the TIFF header, which is the base of every EXIF offset.
            val tiff = ByteBuffer.wrap(jpeg, tiffStart, tiffEnd - tiffStart).slice()
            // Both marks have equal high and low bytes, so they read the same before the byte
            // order is set.
            parsedOrder = when (tiff.getShort(0).toInt()) {
                0x4949 -> ByteOrder.LITTLE_ENDIAN
                0x4D4D -> ByteOrder.BIG_ENDIAN
                else -> throw IOException("Bad TIFF byte order")
            }
            tiff.order(parsedOrder)
            if (tiff.getShort(2).toInt() != 42) {
                throw IOException("Bad TIFF header")
            }
            val pointers = HashMap<Int, Int>()
            // IFD0 yields the Exif and GPS pointers and IFD1's offset, and Exif yields the Interop
            // pointer, so this reading order is required.
            val ifd1Offset = readDirectory(tiff, tiff.getInt(4), IFD_0, parsed, pointers)
            pointers[TAG_EXIF_POINTER]?.let { readDirectory(tiff, it, IFD_EXIF, parsed, pointers) }
            pointers[TAG_GPS_POINTER]?.let { readDirectory(tiff, it, IFD_GPS, parsed, pointers) }
            pointers[TAG_INTEROP_POINTER]?.let { readDirectory(tiff, it, IFD_INTEROP, parsed, pointers) }
            if (ifd1Offset != 0) {
                readDirectory(tiff, ifd1Offset, IFD_1, parsed, pointers)
                // Absent values default to 0 and give no thumbnail; the Long sum keeps offset plus
                // length from wrapping.
                val offset = pointers[TAG_THUMBNAIL_OFFSET] ?: 0
                val length = pointers[TAG_THUMBNAIL_LENGTH] ?: 0
                if (offset > 0 && length > 0 && offset.toLong() + length <= tiff.limit()) {
                    parsedThumbnail = ByteArray(length).also {
                        tiff.position(offset)
                        tiff.get(it)
                    }
                }
            }
        }
        order = parsedOrder
        attributes.clear()
        attributes.putAll(parsed)
        thumbnail = parsedThumbnail
        changed = true
    }

    fun getTag(tag: Int): Attribute? = attributes[tag]

    fun createAttribute(tag: Int, value: String): Attribute {
        // ASCII values end with a NUL, which the count includes.
        val bytes = (value + '\u0000').toByteArray(Charsets.US_ASCII)
        return Attribute(tag, TYPE_ASCII, bytes.size, bytes)
    }

    fun createAttribute(tag: Int, value: Array<GpsRational>): Attribute {
        // Three rationals give 24 bytes and a count of 3.
        val buffer = ByteBuffer.allocate(value.size * 8).order(order)
        for (rational in value) {
            buffer.putInt(rational.numerator.toInt())
            buffer.putInt(rational.denominator.toInt())
        }
        return Attribute(tag, TYPE_RATIONAL, value.size, buffer.array())
    }

    /**
     * The tag's high 16 bits select the directory in encode, so they must be an IFD number below
     * IFD_COUNT.
     */
    fun setAttribute(attribute: Attribute) {
        attributes[attribute.tag] = attribute
        changed = true
    }

    fun removeTag(tag: Int) {
        // Removing an absent tag forces no re-encode.
        if (attributes.remove(tag) != null) {
            changed = true
        }
    }

    /** Encodes the current tags into the EXIF block that writeTo writes. */
    fun sync() {
        // If encode throws, block and changed keep their old values.
        block = if (attributes.isEmpty() && thumbnail == null) null else encode()
        changed = false
    }

    /**
     * Writes the JPEG to out with this data's EXIF block in place of its own, syncing first if the
     * tags changed. The block goes right after SOI and any JFIF APP0 segments.
     */
    fun writeTo(jpeg: ByteArray, out: OutputStream) {
        if (changed) {
            sync()
        }
        val exifBlock = block
        var blockWritten = exifBlock == null
        out.write(jpeg, 0, 2)
        val rest = walkSegments(jpeg) { marker, start, end ->
            if (!blockWritten && marker != 0xE0) {
                out.write(exifBlock!!)
                blockWritten = true
            }
            // Every EXIF segment of the input is dropped, so only this data's block, if any,
            // remains.
            if (!isExifSegment(jpeg, marker, start, end)) {
                out.write(jpeg, start, end - start)
            }
        }
        if (!blockWritten) {
            out.write(exifBlock!!)
        }
        // rest is where the walk stopped, usually the start-of-scan marker, so the image data is
        // copied unchanged.
        out.write(jpeg, rest, jpeg.size - rest)
    }

    /**
     * Reads one directory's entries into parsed, and the values of the pointer tags into pointers;
     * returns the offset of the next directory, or 0.
     */
    private fun readDirectory(
        tiff: ByteBuffer,
        offset: Int,
        ifd: Int,
        parsed: MutableMap<Int, Attribute>,
        pointers: MutableMap<Int, Int>,
    ): Int {
        // Offsets below 8 would land in the TIFF header; returning 0 means there is no further
        // directory.
        if (offset < 8 || offset.toLong() + 2 > tiff.limit()) {
            return 0
        }
        val entryCount = tiff.getShort(offset).toInt() and 0xFFFF
        // Entries are 12 bytes each, followed by a 4-byte next offset: 3 entries at offset 8 end
        // at 46, where the next offset is read.
        val end = offset + 2 + entryCount * 12
        if (end.toLong() + 4 > tiff.limit()) {
            return 0
        }
        for (entry in offset + 2 until end step 12) {
            val id = tiff.getShort(entry).toInt() and 0xFFFF
            val type = tiff.getShort(entry + 2).toInt() and 0xFFFF
            val count = tiff.getInt(entry + 4)
            if (type !in 1 until TYPE_SIZES.size || count < 0) {
                continue
            }
            // Values of up to 4 bytes sit in the entry at entry + 8, and larger ones at the offset
            // stored there. Three 2-byte values make 6 bytes and so are read from that offset.
            val size = count.toLong() * TYPE_SIZES[type]
            val valueOffset = if (size <= 4) entry + 8 else tiff.getInt(entry + 8)
            if (valueOffset < 0 || valueOffset + size > tiff.limit()) {
                continue
            }
            // Id 0x9003 in the Exif directory (2) becomes key 0x29003, so equal ids in different
            // directories stay apart.
            val tag = (ifd shl 16) or id
            // Pointers are kept only for the read, since encode rebuilds them. A SHORT pointer is
            // read unsigned, and anything else as a 4-byte int.
            if (tag in POINTER_TAGS) {
                pointers[tag] = if (type == TYPE_SHORT) {
                    tiff.getShort(valueOffset).toInt() and 0xFFFF
                } else {
                    tiff.getInt(valueOffset)
                }
                continue
            }
            val bytes = ByteArray(size.toInt())
            tiff.position(valueOffset)
            tiff.get(bytes)
            // A repeated tag keeps the last entry's value.
            parsed[tag] = Attribute(tag, type, count, bytes)
        }
        return tiff.getInt(end)
    }

    /**
     * Lays the directories out as IFD0, Exif, Interop, GPS, IFD1 and the thumbnail, and returns the
     * whole APP1 segment.
     */
    private fun encode(): ByteArray {
        // Splits the map per directory by bare id, so each directory is written in ascending id
        // order.
        val directories = Array<SortedMap<Int, Attribute>>(IFD_COUNT) { sortedMapOf() }
        for (attribute in attributes.values) {
            directories[attribute.tag ushr 16][attribute.tag and 0xFFFF] = attribute
        }
        val thumb = thumbnail
        val present = BooleanArray(IFD_COUNT) { directories[it].isNotEmpty() }
        // IFD0 is always written because the header points to it. Interop needs Exif to hold its
        // pointer, and a thumbnail needs IFD1.
        present[IFD_0] = true
        present[IFD_EXIF] = present[IFD_EXIF] || present[IFD_INTEROP]
        present[IFD_1] = present[IFD_1] || thumb != null
        if (present[IFD_GPS] && (GPS_VERSION_ID and 0xFFFF) !in directories[IFD_GPS]) {
            // A GPS directory must carry its version, 2.2.0.0.
            directories[IFD_GPS][GPS_VERSION_ID and 0xFFFF] =
                Attribute(GPS_VERSION_ID, TYPE_BYTE, 4, byteArrayOf(2, 2, 0, 0))
        }
        // Pointer entries are 4-byte LONGs, so placeholders give the sizes before the offsets are
        // known.
        val links = listOf(
            Triple(IFD_0, TAG_EXIF_POINTER, IFD_EXIF),
            Triple(IFD_0, TAG_GPS_POINTER, IFD_GPS),
            Triple(IFD_EXIF, TAG_INTEROP_POINTER, IFD_INTEROP),
        ).filter { present[it.third] }
        for ((parent, tag, _) in links) {
            directories[parent][tag and 0xFFFF] = longAttribute(tag, 0)
        }
        if (thumb != null) {
            directories[IFD_1][TAG_THUMBNAIL_OFFSET and 0xFFFF] = longAttribute(TAG_THUMBNAIL_OFFSET, 0)
            directories[IFD_1][TAG_THUMBNAIL_LENGTH and 0xFFFF] =
                longAttribute(TAG_THUMBNAIL_LENGTH, thumb.size)
        }
        // Offsets run in WRITE_ORDER from 8. With IFD0 at 30 bytes and Exif at 38, IFD0 sits at 8,
        // Exif at 38 and the thumbnail at 76.
        val offsets = IntArray(IFD_COUNT)
        var position = 8
        for (ifd in WRITE_ORDER) {
            if (present[ifd]) {
                offsets[ifd] = position
                position += directorySize(directories[ifd])
            }
        }
        val thumbnailOffset = position
        // Real offsets are the same 4-byte size as the placeholders, so the layout just computed
        // stays valid.
        for ((parent, tag, child) in links) {
            directories[parent][tag and 0xFFFF] = longAttribute(tag, offsets[child])
        }
        if (thumb != null) {
            directories[IFD_1][TAG_THUMBNAIL_OFFSET and 0xFFFF] =
                longAttribute(TAG_THUMBNAIL_OFFSET, thumbnailOffset)
        }

        val tiffSize = thumbnailOffset + (thumb?.size ?: 0)
        // The length field counts its own 2 bytes, the 6 header bytes and the TIFF data. A 76-byte
        // TIFF gives 84, and the buffer adds the 2 marker bytes.
        val segmentLength = 2 + EXIF_HEADER.size + tiffSize
        if (segmentLength > 0xFFFF) {
            throw IOException("EXIF block too large: $segmentLength bytes")
        }
        val segment = ByteBuffer.allocate(2 + segmentLength)
        segment.put(0xFF.toByte()).put(0xE1.toByte()).putShort(segmentLength.toShort())
        segment.put(EXIF_HEADER)
        // The slice starts after the 10 bytes already written, so TIFF offsets index it directly.
        val tiff = segment.slice().order(order)
        tiff.putShort(if (order == ByteOrder.LITTLE_ENDIAN) 0x4949 else 0x4D4D)
        tiff.putShort(42)
        tiff.putInt(8)
        for (ifd in WRITE_ORDER) {
            if (present[ifd]) {
                // Only IFD0 links to a next directory, IFD1.
                val next = if (ifd == IFD_0 && present[IFD_1]) offsets[IFD_1] else 0
                writeDirectory(tiff, directories[ifd], offsets[ifd], next)
            }
        }
        if (thumb != null) {
            tiff.position(thumbnailOffset)
            tiff.put(thumb)
        }
        return segment.array()
    }

    private fun writeDirectory(
        tiff: ByteBuffer,
        directory: SortedMap<Int, Attribute>,
        offset: Int,
        next: Int,
    ) {
        // Larger values go after the entries and the next offset, in entry order.
        var dataOffset = offset + 2 + directory.size * 12 + 4
        tiff.position(offset)
        tiff.putShort(directory.size.toShort())
        for ((id, attribute) in directory) {
            tiff.putShort(id.toShort())
            tiff.putShort(attribute.type.toShort())
            tiff.putInt(attribute.count)
            if (attribute.bytes.size <= 4) {
                // Values of up to 4 bytes sit left-justified in the entry itself.
                tiff.put(attribute.bytes)
                repeat(4 - attribute.bytes.size) { tiff.put(0) }
            } else {
                tiff.putInt(dataOffset)
                val entryEnd = tiff.position()
                tiff.position(dataOffset)
                tiff.put(attribute.bytes)
                // A 5-byte value advances dataOffset by 6, and the pad byte stays 0 from
                // allocation.
                tiff.position(entryEnd)
                // Values start on word boundaries.
                dataOffset += (attribute.bytes.size + 1) and 1.inv()
            }
        }
        tiff.putInt(next)
    }

    private fun directorySize(directory: SortedMap<Int, Attribute>): Int {
        // Must match writeDirectory's layout exactly, or encode's offsets would overlap.
        var size = 2 + directory.size * 12 + 4
        for (attribute in directory.values) {
            if (attribute.bytes.size > 4) {
                size += (attribute.bytes.size + 1) and 1.inv()
            }
        }
        return size
    }

    private fun longAttribute(tag: Int, value: Int): Attribute {
        val bytes = ByteBuffer.allocate(4).order(order).putInt(value).array()
        return Attribute(tag, TYPE_LONG, 1, bytes)
    }

    internal companion object {
        /**
         * IFD numbers are both the high bits of tag keys and the indexes into encode's directory
         * array.
         */
        private const val IFD_0 = 0
        private const val IFD_1 = 1
        private const val IFD_EXIF = 2
        private const val IFD_GPS = 3
        private const val IFD_INTEROP = 4
        private const val IFD_COUNT = 5
        /**
         * The thumbnail follows the last directory in this order.
         */
        private val WRITE_ORDER = intArrayOf(IFD_0, IFD_EXIF, IFD_INTEROP, IFD_GPS, IFD_1)

        const val TAG_ORIENTATION = (IFD_0 shl 16) or 0x0112
        const val TAG_DATE_TIME = (IFD_0 shl 16) or 0x0132
        const val TAG_DATE_TIME_ORIGINAL = (IFD_EXIF shl 16) or 0x9003
        const val TAG_GPS_LATITUDE_REF = (IFD_GPS shl 16) or 0x0001
        const val TAG_GPS_LATITUDE = (IFD_GPS shl 16) or 0x0002
        const val TAG_GPS_LONGITUDE_REF = (IFD_GPS shl 16) or 0x0003
        const val TAG_GPS_LONGITUDE = (IFD_GPS shl 16) or 0x0004

        // Tags that hold offsets into the block; they are rebuilt on encode, not kept as tags.
        private const val TAG_EXIF_POINTER = (IFD_0 shl 16) or 0x8769
        private const val TAG_GPS_POINTER = (IFD_0 shl 16) or 0x8825
        private const val TAG_INTEROP_POINTER = (IFD_EXIF shl 16) or 0xA005
        private const val TAG_THUMBNAIL_OFFSET = (IFD_1 shl 16) or 0x0201
        private const val TAG_THUMBNAIL_LENGTH = (IFD_1 shl 16) or 0x0202
        private val POINTER_TAGS = setOf(
            TAG_EXIF_POINTER,
            TAG_GPS_POINTER,
            TAG_INTEROP_POINTER,
            TAG_THUMBNAIL_OFFSET,
            TAG_THUMBNAIL_LENGTH,
        )

        /**
         * Its id is 0, so the key is just the GPS directory number shifted up.
         */
        private const val GPS_VERSION_ID = (IFD_GPS shl 16) or 0x0000

        private const val TYPE_BYTE = 1
        private const val TYPE_ASCII = 2
        private const val TYPE_SHORT = 3
        private const val TYPE_LONG = 4
        private const val TYPE_RATIONAL = 5

        // Bytes per value of each TIFF type, by type number.
        private val TYPE_SIZES = intArrayOf(0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8)

        private val EXIF_HEADER = byteArrayOf(0x45, 0x78, 0x69, 0x66, 0, 0)

        /**
         * The header must follow the 4 marker and length bytes.
         */
        private fun isExifSegment(jpeg: ByteArray, marker: Int, start: Int, end: Int): Boolean {
            if (marker != 0xE1 || end - start < 4 + EXIF_HEADER.size) {
                return false
            }
            return EXIF_HEADER.indices.all { jpeg[start + 4 + it] == EXIF_HEADER[it] }
        }

        /**
         * Calls action with each marker segment before the scan data, as its marker and the
         * [start, end) span including the marker bytes; returns where the walk stopped.
         */
        private inline fun walkSegments(
            jpeg: ByteArray,
            action: (marker: Int, start: Int, end: Int) -> Unit,
        ): Int {
            if (jpeg.size < 4 || jpeg[0] != 0xFF.toByte() || jpeg[1] != 0xD8.toByte()) {
                throw IOException("Not a JPEG")
            }
            var position = 2
            // The walk also stops at any byte that is not 0xFF.
            while (position + 4 <= jpeg.size && jpeg[position] == 0xFF.toByte()) {
                val marker = jpeg[position + 1].toInt() and 0xFF
                if (marker == 0xFF) {
                    // Fill byte before a marker.
                    position++
                    continue
                }
                // Start of scan and end of image stop the walk at their marker, whose position is
                // returned.
                if (marker == 0xDA || marker == 0xD9) {
                    break
                }
                // The big-endian length counts itself but not the marker, so FF E1 00 10 spans 18
                // bytes.
                val length =
                    ((jpeg[position + 2].toInt() and 0xFF) shl 8) or (jpeg[position + 3].toInt() and 0xFF)
                val end = position + 2 + length
                if (length < 2 || end > jpeg.size) {
                    throw IOException("Broken JPEG segment at $position")
                }
                action(marker, position, end)
                position = end
            }
            return position
        }
    }
}
