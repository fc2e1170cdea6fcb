package com.rsa.accident.osago.sdk.publicclasses

import com.rsa.accident.osago.sdk.internal.toPhotoType

/**
 * Параметры фотографии. A photo is found again by its type, [generalizedOwner] and [id], so two
 * params equal in all three address the same photo. Serializable, so apps can pass them in
 * intent extras.
 *
 * @param id Идентификатор фотографии среди фотографий того же типа и владельца.
 */
sealed class PhotoParams(open val id: Int) : java.io.Serializable {

    /**
     * Владелец фотографии; null for photos that belong to the accident, not to a participant.
     */
    val generalizedOwner: PhotoOwner?
        get() = when (this) {
            is RegMarkOrVin -> owner
            is PolicyParams -> owner
            is DamageParams -> owner
            is WitnessTransportParams -> owner
            is WitnessRegMarkParams -> owner
            is AccidentSchemeParams, is OtherParams, is AccidentPlace -> null
        }

    /**
     * Photo kind as written to the session log.
     */
    val logType: String
        get() = toPhotoType().name
}

/**
 * Фотографии, которые сохраняются зашифрованными.
 */
sealed class ProtectedPhotoParams(id: Int) : PhotoParams(id)

/**
 * Фотографии места ДТП, которые сохраняются без шифрования.
 */
sealed class UnprotectedPhotoParams(override val id: Int) : PhotoParams(id)
