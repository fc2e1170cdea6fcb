/*
 * Turns public DamageParams into the logging model. owner is copied unchanged, and the single
 * detail value is split by type with safe casts.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.logging.DamageParamsLogModel
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

/**
 * A null detail, or one of any other type, leaves both detail fields null.
 */
internal object DamageParamsLogMapper {
    /**
     * Only the field of the detail's own kind is set; the other stays null.
     */
    fun toLogModel(value: DamageParams) = DamageParamsLogModel(
        owner = value.owner,
        otherDetail = value.detail as? OtherDetail,
        specificDetail = value.detail as? SpecificDetail,
    )
}
