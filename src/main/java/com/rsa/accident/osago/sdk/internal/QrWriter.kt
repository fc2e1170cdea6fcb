/*
 * Turns a string into a QR bitmap in two steps: ZXing's QRCodeWriter builds the bit matrix, and
 * BarcodeEncoder paints it.
 */
package com.rsa.accident.osago.sdk.internal

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws the text as a QR code at its natural size: one pixel per module plus the quiet zone.
 */
internal object QrWriter {

    fun encode(text: String, hints: Map<EncodeHintType, Any>): Bitmap {
        // Width and height of 0 make ZXing return its minimum matrix; the hints go straight to the
        // writer.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
        return BarcodeEncoder().createBitmap(matrix)
    }
}
