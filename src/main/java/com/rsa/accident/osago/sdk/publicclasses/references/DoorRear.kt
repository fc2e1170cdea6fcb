/*
 * A fixed SpecificDetail for the rear door; the JsonClass annotation makes Moshi use
 * DoorRearJsonAdapter for it.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 32 with no localized name.
 */
class DoorRear : SpecificDetail(
        id = 32,
        name = "Дверь задняя",
        localizedName = null
)
