/*
 * A parameterless SpecificDetail: its id, name and null localized name are constants.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 34 with no localized name.
 */
class LampRearRight : SpecificDetail(
        id = 34,
        name = "Фонарь задний правый",
        localizedName = null
)
