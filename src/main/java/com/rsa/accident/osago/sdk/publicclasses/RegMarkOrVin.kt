/*
 * Photo parameters for one owner, which hand ProtectedPhotoParams that PhotoOwner's ordinal.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegMarkOrVin(
    val owner: PhotoOwner,
) : ProtectedPhotoParams(owner.ordinal)
