package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

/**
 * Фотография полиса ОСАГО участника.
 *
 * The owner's enum ordinal is handed to ProtectedPhotoParams, so reordering PhotoOwner constants
 * changes that value.
 *
 * @param owner Владелец фотографии.
 */
@JsonClass(generateAdapter = true)
data class PolicyParams(
    val owner: PhotoOwner,
) : ProtectedPhotoParams(owner.ordinal)
