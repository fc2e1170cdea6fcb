/*
 * Maps the public photo parameter types onto the internal LocalPhotoInfo model and PhotoType enum.
 * Both toLocalPhotoInfo extensions take a relative path and photo id from the caller. They copy
 * the id and whichever of owner, detail and comment the concrete subtype carries, and set every
 * other field to null. Both call toPhotoType for the type, and serverGuid is always null here.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.publicclasses.AccidentPlace
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.OtherParams
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.WitnessRegMarkParams
import com.rsa.accident.osago.sdk.publicclasses.WitnessTransportParams

/**
 * Builds the local model for a protected photo. The when is an expression with no else, so it
 * compiles only while its branches cover every ProtectedPhotoParams subtype; a new subtype needs a
 * branch here and in toPhotoType.
 */
internal fun ProtectedPhotoParams.toLocalPhotoInfo(
    path: String,
    photoId: String
): LocalPhotoInfo {
    // Only DamageParams fills detail and only OtherParams fills comment, while
    // AccidentSchemeParams and OtherParams leave owner null. Example: a DamageParams yields type
    // DAMAGE with owner, detail and id copied over.
    val model = when (this) {
        is RegMarkOrVin -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = this.owner,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = null,
        )

        is PolicyParams -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = this.owner,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = null,
        )

        is AccidentSchemeParams -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = null,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = null,
        )

        is DamageParams -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = this.owner,
            detail = this.detail,
            serverGuid = null,
            id = this.id,
            comment = null,
        )

        is WitnessTransportParams -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = this.owner,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = null,
        )

        is WitnessRegMarkParams -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = this.owner,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = null,
        )

        is OtherParams -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = null,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = this.comment,
        )
    }
    return model
}

/**
 * Same mapping for unprotected photos; AccidentPlace is the only branch, so the result keeps just
 * the id, path and photo id, with type PLACE.
 */
internal fun UnprotectedPhotoParams.toLocalPhotoInfo(
    path: String,
    photoId: String
): LocalPhotoInfo {
    val model = when (this) {
        is AccidentPlace -> LocalPhotoInfo(
            photoType = toPhotoType(),
            photoId = photoId,
            relativePath = path,
            owner = null,
            detail = null,
            serverGuid = null,
            id = this.id,
            comment = null
        )
    }
    return model
}

/**
 * Exhaustive over PhotoParams with no else, covering the protected and unprotected subtypes, since
 * both mappers call it on their own receiver. Example: RegMarkOrVin gives REG_MARK_OR_VIN and
 * WitnessTransportParams gives WITNESS_VEHICLE. Unlike the mappers, it is public.
 */
fun PhotoParams.toPhotoType(): PhotoType = when (this) {
    is RegMarkOrVin -> PhotoType.REG_MARK_OR_VIN
    is PolicyParams -> PhotoType.POLICY
    is AccidentSchemeParams -> PhotoType.ACCIDENT_SCHEME
    is DamageParams -> PhotoType.DAMAGE
    is WitnessTransportParams -> PhotoType.WITNESS_VEHICLE
    is WitnessRegMarkParams -> PhotoType.WITNESS_REG_MARK
    is OtherParams -> PhotoType.OTHER
    is AccidentPlace -> PhotoType.PLACE
}
