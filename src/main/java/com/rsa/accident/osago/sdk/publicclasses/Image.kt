/*
 * Holds photo bytes that the Moshi adapter skips as transient, so decoding leaves them empty.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Image(
    @Transient
    public val photo: ByteArray = ByteArray(0)
) : Response()
