/*
 * A SpecificDetail with its id, name and null localized name fixed, taking no constructor
 * arguments.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 26 with no localized name.
 */
class SideGlassRearLeft : SpecificDetail(
        id = 26,
        name = "Стекло боковое заднее левое",
        localizedName = null
)
