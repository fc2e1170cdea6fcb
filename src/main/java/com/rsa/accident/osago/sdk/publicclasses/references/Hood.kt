/*
 * A no-argument SpecificDetail whose id, name and null localized name are fixed constants.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 5 with no localized name.
 */
class Hood : SpecificDetail(
        id = 5,
        name = "Капот",
        localizedName = null
)
