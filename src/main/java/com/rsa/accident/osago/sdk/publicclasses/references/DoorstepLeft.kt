/*
 * Declares a parameterless SpecificDetail whose id, name and null localized name are constants.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 20 with no localized name.
 */
class DoorstepLeft : SpecificDetail(
        id = 20,
        name = "Порог левый",
        localizedName = null
)
