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
 * Every instance has id 12 with no localized name.
 */
class WindshieldGlass : SpecificDetail(
        id = 12,
        name = "Стекло лобовое",
        localizedName = null
)
