package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * fileGuid is required and non-null; its adapter rejects both an absent key and a JSON null.
 */
@JsonClass(generateAdapter = true)
data class Description(
    @Json(name = "fileGuid")
    val fileGuid: String
)
