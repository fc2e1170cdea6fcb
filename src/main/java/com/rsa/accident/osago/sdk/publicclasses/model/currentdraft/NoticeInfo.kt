/*
 * Holds notice details for Moshi to convert, and every property is nullable except placePhotos, a
 * list.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.AccidentPlace
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams

import java.util.Date

/**
 * Moshi has no built-in java.util.Date adapter, so the Moshi instance must have one registered.
 */
@JsonClass(generateAdapter = true)
data class NoticeInfo(
    val invitationCode: String?,
    val dtpNumber: Long?,
    val orderID: Long?,
    val place: String?,
    val latitude: String?,
    val longitude: String?,
    val date: Date?,
    val disagreements: Boolean?,
    val schemePhoto: AccidentSchemeParams?,
    val placePhotos: List<AccidentPlace>
)
