/*
 * Encodes a bitmap as JPEG bytes, either once at full quality or step by step until it fits a size
 * limit. compressToMaxSize encodes at the given quality. While the result is over
 * maxSizeKb.limitKb, it decodes the latest JPEG with decodeBitmap, scales it down and encodes
 * again, so each pass starts from the previous lossy output rather than from the receiver.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.res.Resources
import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

/**
 * Quality 100 keeps the full resolution and maximum JPEG quality, so the output can be large.
 */
internal fun Bitmap.compressToJpeg(): ByteArray {
    return ByteArrayOutputStream().use { output ->
        compress(Bitmap.CompressFormat.JPEG, 100, output)
        output.toByteArray()
    }
}

internal fun Bitmap.compressToMaxSize(
    quality: Int,
    maxSizeKb: ImageFormat,
    resources: Resources
): ByteArray {
    var curWidth = width
    var curHeight = height
    var byteArray = ByteArrayOutputStream().use { output ->
        compress(Bitmap.CompressFormat.JPEG, quality, output)
        output.toByteArray()
    }
    // shrink by 5% per step until the JPEG fits the size limit
    while (byteArray.size / 1000 > maxSizeKb.limitKb) {
        // Each pass multiplies both sides by 0.95, e.g. 1000x800 becomes 950x760.
        val scale = 1f - 5 / 100f
        curWidth = (curWidth * scale).toInt()
        curHeight = (curHeight * scale).toInt()
        val rescaledBitmap =
            Bitmap.createScaledBitmap(byteArray.decodeBitmap(resources), curWidth, curHeight, true)
        byteArray = ByteArrayOutputStream().use { output ->
            rescaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            output.toByteArray()
        }
    }
    return byteArray
}
