/*
 * A fixed part entry with id 38 that is serialized as an empty JSON object, with localizedName
 * left null.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
class AirbagSideLeft : SpecificDetail(
        id = 38,
        name = "Подушки безопасности боковые левые",
        localizedName = null
)
