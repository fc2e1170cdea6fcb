/*
 * A fixed part entry with id 37 that is serialized as an empty JSON object, with localizedName
 * left null.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
class AirbagFrontPassenger : SpecificDetail(
        id = 37,
        name = "Подушка безопасности передняя пассажира",
        localizedName = null
)
