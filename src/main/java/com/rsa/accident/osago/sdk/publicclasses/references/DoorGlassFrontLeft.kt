/*
 * A fixed SpecificDetail for the front-left door glass; the JsonClass annotation makes Moshi use
 * DoorGlassFrontLeftJsonAdapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 13 with no localized name.
 */
class DoorGlassFrontLeft : SpecificDetail(
        id = 13,
        name = "Стекло двери передней левой",
        localizedName = null
)
