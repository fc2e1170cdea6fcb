/*
 * Defines a fixed part as a SpecificDetail subclass with constant values and no constructor
 * arguments.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 19 with no localized name.
 */
class Roof : SpecificDetail(
        id = 19,
        name = "Крыша",
        localizedName = null
)
