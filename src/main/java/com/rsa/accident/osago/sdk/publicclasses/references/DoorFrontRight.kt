/*
 * A fixed SpecificDetail for the front-right door; the JsonClass annotation makes Moshi use
 * DoorFrontRightJsonAdapter for it.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 16 with no localized name.
 */
class DoorFrontRight : SpecificDetail(
        id = 16,
        name = "Дверь передняя правая",
        localizedName = null
)
