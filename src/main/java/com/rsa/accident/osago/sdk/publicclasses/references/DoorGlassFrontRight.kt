/*
 * A fixed SpecificDetail for the front-right door glass; the JsonClass annotation makes Moshi use
 * DoorGlassFrontRightJsonAdapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 14 with no localized name.
 */
class DoorGlassFrontRight : SpecificDetail(
        id = 14,
        name = "Стекло двери передней правой",
        localizedName = null
)
