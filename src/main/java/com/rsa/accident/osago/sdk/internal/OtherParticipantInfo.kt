/*
 * Groups what is known about another accident participant: policy, scheme type, accident date and
 * time, address and location. Every field is nullable, so any of them may be missing.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
import java.util.Date

internal data class OtherParticipantInfo (
    val policy: PolicyModel?,
    val schemeType: FirstBumpSchemeType?,
    val accidentDateTime: Date?,
    val address: String?,
    val location: LocationDescriptor?,
)
