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
 * Every instance has id 10 with no localized name.
 */
class WheelRearLeft : SpecificDetail(
        id = 10,
        name = "Колесо заднее левое",
        localizedName = null
)
