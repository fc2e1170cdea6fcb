/*
 * Captures a correlation id, auth info and a DraftQRDevicesType, and on invoke passes them to
 * initLinkQr, returning its Response.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.DraftQRDevicesType

/**
 * All fields are val and set only here, so each device type needs its own instance.
 */
internal class QrDevicesSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo,
    private val deviceType: DraftQRDevicesType
) {
    /**
     * The constructor takes authInfo before deviceType, but initLinkQr receives deviceType
     * before authInfo.
     */
    suspend operator fun invoke(): Response =
        api.implementation.initLinkQr(correlationId, deviceType, authInfo)
}
