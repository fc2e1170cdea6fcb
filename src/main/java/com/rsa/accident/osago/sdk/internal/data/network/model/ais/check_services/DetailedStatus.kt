/*
 * Holds the per-service status strings from a detailed service check: a single EPGU status plus
 * two nested groups, each with its own generated adapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DetailedStatus(
    /** Статус сервиса "ЕПГУ" */
    @Json(name = "epguStatus") val epguStatus: String,
    /** Статусы сервисов PST */
    @Json(name = "pstStatus") val pstStatus: PstStatus,
    /** Статусы сервисов "ИВ" */
    @Json(name = "ivStatus") val ivStatus: IvStatus,
) {
    /**
     * Status strings for the PST services. Every field is non-null, so a JSON object missing any
     * of them fails to parse.
     */
    @JsonClass(generateAdapter = true)
    internal class PstStatus(
        @Json(name = "policyInfo") val policyInfo: String,
        @Json(name = "photofixation") val photofixation: String,
        @Json(name = "notice") val notice: String,
    )

    @JsonClass(generateAdapter = true)
    internal class IvStatus(
        @Json(name = "auth") val auth: String,
        @Json(name = "crypto") val crypto: String,
        @Json(name = "smev") val smev: String,
        @Json(name = "rsa") val rsa: String,
        @Json(name = "glonass") val glonass: String,
    )
}
