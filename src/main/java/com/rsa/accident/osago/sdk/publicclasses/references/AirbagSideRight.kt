/*
 * A fixed part entry with id 39 that is serialized as an empty JSON object, with localizedName
 * left null.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
class AirbagSideRight : SpecificDetail(
        id = 39,
        name = "Подушки безопасности боковые правые",
        localizedName = null
)
