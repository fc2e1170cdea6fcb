/*
 * Identifies participant A or B. Both mappings are exhaustive when expressions over the two
 * constants, so adding a constant forces both of them to be extended.
 */
package com.rsa.accident.osago.sdk.publicclasses

/**
 * Участник ДТП: водитель ТС "A" или ТС "B" в извещении.
 */
enum class ParticipantType {
    A,
    B;

    /**
     * Фотографии ТС участника принадлежат одноимённому владельцу.
     */
    val correspondingPhotoOwner: PhotoOwner
        get() = when (this) {
            A -> PhotoOwner.PERSON_A
            B -> PhotoOwner.PERSON_B
        }

    /**
     * Второй участник ДТП.
     */
    fun inverseRole(): ParticipantType = when (this) {
        A -> B
        B -> A
    }
}
