/*
 * A fixed SpecificDetail: all constants go to the superclass, so the class itself takes no
 * arguments.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 23 with no localized name.
 */
class DoorRearRight : SpecificDetail(
        id = 23,
        name = "Дверь задняя правая",
        localizedName = null
)
