/*
 * Declares a fixed part as a SpecificDetail whose superclass constructor call supplies all three
 * constants.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 33 with no localized name.
 */
class LampRearLeft : SpecificDetail(
        id = 33,
        name = "Фонарь задний левый",
        localizedName = null
)
