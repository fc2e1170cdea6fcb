/*
 * Enumerates the two participants and the two witnesses that a photo can belong to.
 */
package com.rsa.accident.osago.sdk.publicclasses

/**
 * Владелец фотографии. The ordinal is the photo id of single-photo kinds such as [RegMarkOrVin],
 * so the order of the constants must not change.
 */
enum class PhotoOwner {
    PERSON_A,
    PERSON_B,
    WITNESS_1,
    WITNESS_2
}
