/*
 * Lists photo categories; declaration order fixes each constant's ordinal value.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

enum class PhotoType {
    PLACE,

    ACCIDENT_SCHEME,

    DAMAGE,

    REG_MARK_OR_VIN,

    POLICY,

    WITNESS_VEHICLE,

    OTHER,

    WITNESS_REG_MARK
}
