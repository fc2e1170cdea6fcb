/*
 * Renders text into a QR image and returns it as JPEG bytes. One variant fixes the symbol size and
 * error correction; the other leaves both to the writer's defaults.
 */
package com.rsa.accident.osago.sdk.internal

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

internal object QrCodeEncoder {

    fun encodeQrCode(text: String): ByteArray {
        Logger.rootLogger.log(text)
        // Version 4 means a 33 by 33 module symbol, and level L is the lowest error correction,
        // leaving the most room for data.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L,
            EncodeHintType.QR_VERSION to 4,
        )
        val bitmap = QrWriter.encode(text, hints)
        return bitmap.compressToJpeg()
    }

    fun encodeQrCodeBasic(text: String): ByteArray {
        Logger.rootLogger.log(text)
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
        )
        val bitmap = QrWriter.encode(text, hints)
        return bitmap.compressToJpeg()
    }
}
