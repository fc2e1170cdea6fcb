/*
 * Carries the auth URL, which is non-null, so Moshi decoding fails when it is missing.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InitResult(
    public val authUrl: String
) : Response()
