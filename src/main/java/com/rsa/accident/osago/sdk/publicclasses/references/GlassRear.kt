/*
 * A constant SpecificDetail with no constructor parameters; all values are fixed in the superclass
 * call.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 28 with no localized name.
 */
class GlassRear : SpecificDetail(
        id = 28,
        name = "Стекло заднее",
        localizedName = null
)
