/*
 * Declares a fixed SpecificDetail; the class takes no parameters and adds nothing to its body.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 17 with no localized name.
 */
class RearviewMirrorLeft : SpecificDetail(
        id = 17,
        name = "Зеркало заднего вида левое",
        localizedName = null
)
