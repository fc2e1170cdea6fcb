/*
 * A fixed part entry with id 1 that is serialized as an empty JSON object, with localizedName left
 * null.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
class BumperFront : SpecificDetail(
        id = 1,
        name = "Бампер передний",
        localizedName = null
)
