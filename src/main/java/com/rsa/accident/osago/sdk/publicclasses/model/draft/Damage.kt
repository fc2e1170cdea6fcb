/*
 * Describes one damaged item as a numeric id, a name and a description, all nullable.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Damage(
    val itemId: Int?,
    val itemName: String?,
    val description: String?
)
