package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

/**
 * Фотография ТС очевидца.
 *
 * The owner's enum ordinal is handed to ProtectedPhotoParams, so reordering PhotoOwner constants
 * changes that value.
 *
 * @param owner Владелец фотографии.
 */
@JsonClass(generateAdapter = true)
data class WitnessTransportParams(
    val owner: PhotoOwner,
) : ProtectedPhotoParams(owner.ordinal)
