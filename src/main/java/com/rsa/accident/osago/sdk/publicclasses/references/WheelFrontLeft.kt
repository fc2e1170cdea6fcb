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
 * Every instance has id 8 with no localized name.
 */
class WheelFrontLeft : SpecificDetail(
        id = 8,
        name = "Колесо переднее левое",
        localizedName = null
)
