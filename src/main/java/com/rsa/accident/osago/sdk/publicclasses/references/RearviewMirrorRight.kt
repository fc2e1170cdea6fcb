/*
 * A parameterless SpecificDetail whose id, name and null localized name are all constants.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 18 with no localized name.
 */
class RearviewMirrorRight : SpecificDetail(
        id = 18,
        name = "Зеркало заднего вида правое",
        localizedName = null
)
