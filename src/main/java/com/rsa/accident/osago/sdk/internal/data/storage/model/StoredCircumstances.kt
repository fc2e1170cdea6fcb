/*
 * Persists a participant's chosen circumstance types with their free-text description and restores
 * them as the domain Circumstances.
 */
package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.draft.Circumstances
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.squareup.moshi.JsonClass

/**
 * Сохранённые обстоятельства ДТП участника и их описание.
 */
@JsonClass(generateAdapter = true)
internal data class StoredCircumstances(
    val circumstances: List<CircumstanceType>,
    val description: String
) {
    /**
     * The list keeps its stored order and duplicates, and an empty list or empty text passes
     * through as is.
     */
    fun toCircumstances() = Circumstances(circumstances, description)
}
