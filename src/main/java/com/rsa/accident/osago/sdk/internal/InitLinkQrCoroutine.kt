/*
 * Runs the INIT_LINK_QR command through runCommand and reports the device type in the JSON form
 * produced by the mapper.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.DraftQRDevicesType

internal class InitLinkQrCoroutine(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo,
    private val type: DraftQRDevicesType
) : suspend () -> Response {
    /**
     * Each time the block runs, it builds a new QrDevicesSuspend and invokes it at once, passing
     * on the same correlation id, auth info and device type.
     */
    override suspend fun invoke() = api.runCommand(
        correlationId, mapOf("deviceType" to api.mapper.deviceTypeToJson(type)),
        RequestType.INIT_LINK_QR,
        { QrDevicesSuspend(api, correlationId, authInfo, type)() }
    )
}
