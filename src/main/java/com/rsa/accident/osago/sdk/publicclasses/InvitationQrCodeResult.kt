/*
 * Holds QR code bytes that Moshi skips as transient; decoding leaves the default empty array.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InvitationQrCodeResult(
    @Transient
    public val qrCode: ByteArray = ByteArray(0)
) : Response()
