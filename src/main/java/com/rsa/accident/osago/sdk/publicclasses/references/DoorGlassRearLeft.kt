/*
 * A fixed SpecificDetail for the rear-left door glass; the JsonClass annotation makes Moshi use
 * DoorGlassRearLeftJsonAdapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 24 with no localized name.
 */
class DoorGlassRearLeft : SpecificDetail(
        id = 24,
        name = "Стекло двери задней левой",
        localizedName = null
)
