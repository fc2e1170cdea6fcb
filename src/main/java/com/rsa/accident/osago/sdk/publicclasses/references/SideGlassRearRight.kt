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
 * Every instance has id 27 with no localized name.
 */
class SideGlassRearRight : SpecificDetail(
        id = 27,
        name = "Стекло боковое заднее правое",
        localizedName = null
)
