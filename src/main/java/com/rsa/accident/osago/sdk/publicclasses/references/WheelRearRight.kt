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
 * Every instance has id 11 with no localized name.
 */
class WheelRearRight : SpecificDetail(
        id = 11,
        name = "Колесо заднее правое",
        localizedName = null
)
