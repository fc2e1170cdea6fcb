/*
 * Fixes one catalog detail as a SpecificDetail subclass, so all instances of it compare equal by
 * id.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 9 with no localized name.
 */
class WheelFrontRight : SpecificDetail(
        id = 9,
        name = "Колесо переднее правое",
        localizedName = null
)
