/*
 * A fixed SpecificDetail for the rear-left door; the JsonClass annotation makes Moshi use
 * DoorRearLeftJsonAdapter for it.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 22 with no localized name.
 */
class DoorRearLeft : SpecificDetail(
        id = 22,
        name = "Дверь задняя левая",
        localizedName = null
)
