/*
 * A fixed SpecificDetail for the rear-right door glass; the JsonClass annotation makes Moshi use
 * DoorGlassRearRightJsonAdapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 25 with no localized name.
 */
class DoorGlassRearRight : SpecificDetail(
        id = 25,
        name = "Стекло двери задней правой",
        localizedName = null
)
