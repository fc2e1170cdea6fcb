/*
 * Defines a part whose id, name and localized name are fixed; it takes no constructor arguments.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 2 with no localized name.
 */
class HeadlightLeft : SpecificDetail(
        id = 2,
        name = "Фара левая",
        localizedName = null
)
