/*
 * A SpecificDetail with a constant id and name and a null localized name, built without arguments.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 3 with no localized name.
 */
class HeadlightRight : SpecificDetail(
        id = 3,
        name = "Фара правая",
        localizedName = null
)
