/*
 * A no-argument SpecificDetail with a constant id and name and a null localized name.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 21 with no localized name.
 */
class DoorstepRight : SpecificDetail(
        id = 21,
        name = "Порог правый",
        localizedName = null
)
