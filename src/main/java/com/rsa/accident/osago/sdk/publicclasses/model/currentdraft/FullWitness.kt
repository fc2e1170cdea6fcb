/*
 * Moshi-mapped bundle of a witness record and two photo parameter objects, any of which may be
 * null. CurrentDraftContentModel keeps a list of these.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.WitnessRegMarkParams
import com.rsa.accident.osago.sdk.publicclasses.WitnessTransportParams
import com.rsa.accident.osago.sdk.publicclasses.model.Witness

@JsonClass(generateAdapter = true)
data class FullWitness(
    val witness: Witness?,
    val photo: WitnessTransportParams?,
    val regMarkPhoto: WitnessRegMarkParams?
)
