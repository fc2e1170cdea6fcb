package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

/**
 * Место первоначального удара по ТС участника.
 */
@JsonClass(generateAdapter = true)
data class InitialImpact(
    val participantType: ParticipantType,
    val schemeType: FirstBumpSchemeType
)
