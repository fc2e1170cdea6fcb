/*
 * Log record linking a required photo owner with an optional other or specific detail, serialized
 * by Moshi.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.logging

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

@JsonClass(generateAdapter = true)
data class DamageParamsLogModel(
    val owner: PhotoOwner,
    val otherDetail: OtherDetail?,
    val specificDetail: SpecificDetail?,
)
