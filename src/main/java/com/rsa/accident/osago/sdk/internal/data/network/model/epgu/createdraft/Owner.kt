/*
 * The owner part of a draft request, mapped to JSON by key name. Only driverIsOwner is required;
 * every name part and the address may be null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Owner(
    @Json(name = "driverIsOwner")val driverIsOwner: Boolean,
    @Json(name = "ownerSurname")val ownerSurname: String?,
    @Json(name = "ownerFirstname")val ownerFirstname: String?,
    @Json(name = "ownerMiddlename")val ownerMiddlename: String?,
    @Json(name = "ownerAddress")val ownerAddress: String?,
    @Json(name = "ownerName")val ownerName: String?
)
