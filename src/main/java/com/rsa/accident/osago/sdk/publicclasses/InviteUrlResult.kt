package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

/**
 * Ссылка на черновик для второго участника при оформлении на одном устройстве.
 */
@JsonClass(generateAdapter = true)
data class InviteUrlResult(
    val url: String
) : Response()
