/*
 * A fixed SpecificDetail for the front-left door; the JsonClass annotation makes Moshi use
 * DoorFrontLeftJsonAdapter for it.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 15 with no localized name.
 */
class DoorFrontLeft : SpecificDetail(
        id = 15,
        name = "Дверь передняя левая",
        localizedName = null
)
