/*
 * Holds three dates, two GPS values kept as strings, a manually entered address and three photo
 * ids, and maps each to a JSON key with the same name as the property. The three Date properties
 * carry AisDateTimeQualifier, so they are parsed and written by whatever adapter is registered for
 * that qualifier. DTPDateButtonClick and DTPDateSendDataFromMP are non-null, and every other
 * property may be null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.AisDateTimeQualifier
import java.util.Date

@JsonClass(generateAdapter = true)
data class DTPInfo(
    @AisDateTimeQualifier
    @Json(name = "DTPDateManually")
    val DTPDateManually: Date?,
    @AisDateTimeQualifier
    @Json(name = "DTPDateButtonClick")
    val DTPDateButtonClick: Date,
    @AisDateTimeQualifier
    @Json(name = "DTPDateSendDataFromMP")
    val DTPDateSendDataFromMP: Date,
    @Json(name = "DTPButtonClickGPSLat")
    val DTPButtonClickGPSLat: String?,
    @Json(name = "DTPButtonClickGPSLon")
    val DTPButtonClickGPSLon: String?,
    @Json(name = "positionAddressManually")
    val positionAddressManually: String?,
    @Json(name = "photoRelativePosition1Id")
    val photoRelativePosition1Id: String?,
    @Json(name = "photoRelativePosition2Id")
    val photoRelativePosition2Id: String?,
    @Json(name = "photoRelativePosition3Id")
    val photoRelativePosition3Id: String?
)
