package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Собственник ТС.
 */
@JsonClass(generateAdapter = true)
internal class Owner(
    @Json(name = "driverIsOwner") val driverIsOwner: Boolean?,
    @Json(name = "ownerSurname") val ownerSurname: String?,
    @Json(name = "ownerFirstname") val ownerFirstname: String?,
    @Json(name = "ownerMiddlename") val ownerMiddlename: String?,
    @Json(name = "ownerAddress") val ownerAddress: String?,
    @Json(name = "ownerName") val ownerName: String?,
)
