/*
 * Holds an entity owner's name and address as a subtype of Owner.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entity(
    val entityName: String,
    val address: String
) : Owner()
