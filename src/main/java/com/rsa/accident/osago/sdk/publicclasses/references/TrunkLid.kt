/*
 * Fixes one catalog detail; SpecificDetail compares by id, so all TrunkLid instances are equal.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
/**
 * Every instance has id 31 with no localized name.
 */
class TrunkLid : SpecificDetail(
        id = 31,
        name = "Крышка багажника",
        localizedName = null
)
