/*
 * Carries an error code and description on to RSAError and adds the participant type; Moshi
 * generates its JSON adapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

@JsonClass(generateAdapter = true)
data class ValidationError(override val code: Int, override val description: String, val participantType: ParticipantType) :
    RSAError(
        code,
        description
    )
