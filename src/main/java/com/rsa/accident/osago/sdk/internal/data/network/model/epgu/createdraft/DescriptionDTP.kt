/*
 * Carries the accident circumstances text, which is required, plus two optional display fields
 * that default to null when absent from JSON or omitted by callers.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DescriptionDTP(
    @Json(name = "circumstancesDescription")
    val circumstancesDescription: String,
    @Json(name = "displayDescription")
    val displayDescription: String? = null,
    @Json(name = "displayDescriptionAforB")
    val displayDescriptionAforB: Boolean? = null,
) {
    /**
     * Each factory sets exactly one display field and leaves the other null, so these helpers
     * never combine the two display options.
     */
    companion object {
        /** Описание с флагом [displayDescriptionAforB] = true. */
        fun createWithFlag(circumstancesDescription: String): DescriptionDTP =
            DescriptionDTP(
                circumstancesDescription = circumstancesDescription,
                displayDescription = null,
                displayDescriptionAforB = true,
            )

        /** Описание с [displayDescription] = "1". */
        fun createWithDisplayOne(circumstancesDescription: String): DescriptionDTP =
            DescriptionDTP(
                circumstancesDescription = circumstancesDescription,
                displayDescription = "1",
                displayDescriptionAforB = null,
            )
    }
}
