/*
 * A SpecificDetail with a fixed id and name and a null localized name, constructed without
 * arguments.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 4 with no localized name.
 */
class RadiatorGrille : SpecificDetail(
        id = 4,
        name = "Решётка радиатора",
        localizedName = null
)
