/*
 * Carries four nullable values: a first-impact scheme type, a list of circumstance types and two
 * free-text strings.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

/**
 * Moshi finds this class's adapter by the class name RoadAccidentsJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class RoadAccidents(
        val initialImpact: FirstBumpSchemeType?,
        val comments: String?,
        val circumstances: List<CircumstanceType>?,
        val other: String?
)
