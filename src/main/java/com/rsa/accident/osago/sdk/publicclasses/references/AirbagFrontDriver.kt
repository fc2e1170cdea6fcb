/*
 * A fixed part entry with id 36 that is serialized as an empty JSON object, with localizedName
 * left null.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
class AirbagFrontDriver : SpecificDetail(
        id = 36,
        name = "Подушка безопасности передняя водителя",
        localizedName = null
)
