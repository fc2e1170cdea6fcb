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
 * Every instance has id 29 with no localized name.
 */
class WingRearLeft : SpecificDetail(
        id = 29,
        name = "Крыло заднее левое",
        localizedName = null
)
