/*
 * Attaches the participant type to an SdkError, reusing the wrapped error's code and message.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

internal data class SDKValidationError(
    val error: SdkError,
    val participantType: ParticipantType
): SdkError(error.code, error.message)
