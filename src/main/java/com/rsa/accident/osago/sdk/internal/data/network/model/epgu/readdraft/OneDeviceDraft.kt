package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Черновик, оформленный на одном устройстве: оба ТС и код приглашения.
 */
@JsonClass(generateAdapter = true)
internal class OneDeviceDraft(
    @Json(name = "notice") val notice: Notice?,
    @Json(name = "tsA") val tsA: TransportDescription?,
    @Json(name = "tsB") val tsB: TransportDescription?,
    @Json(name = "invitationCode") val invitationCode: String?,
)
