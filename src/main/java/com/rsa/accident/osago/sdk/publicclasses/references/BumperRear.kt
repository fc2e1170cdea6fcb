/*
 * A fixed part entry with id 35 that is serialized as an empty JSON object, with localizedName
 * left null.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
class BumperRear : SpecificDetail(
        id = 35,
        name = "Бампер задний",
        localizedName = null
)
