/*
 * Starts SDK initialisation as an INIT_SDK command. It checks the device, reports a parameter map
 * with the credentials masked, and gives runCommand an InitSdkServiceCall that carries the real
 * login and password.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class InitSdkCoroutine(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo,
    private val mobileAppGuid: String,
    private val icLogin: String,
    private val icPassword: String,
    private val rememberMe: Boolean
) : suspend () -> Response {
    override suspend fun invoke(): Response {
        // Both device checks run on every invoke before runCommand is reached, and their Boolean
        // results are reported as the strings true or false.
        val deviceRooted = api.rootCheckCommand.isRooted
        val isEmulator = api.rootCheckCommand.isEmulator()
        // Only the reported map hides icLogin and icPassword; the block receives them unchanged,
        // together with authInfo and rememberMe.
        return api.runCommand(
            correlationId = correlationId,
            // credentials are masked in the reported parameters
            parameters = mapOf(
                "mobileAppGuid" to mobileAppGuid,
                "icLogin" to "***",
                "icPassword" to "***",
                "deviceRooted" to deviceRooted.toString(),
                "isEmulator" to isEmulator.toString()
            ),
            requestType = RequestType.INIT_SDK,
            block = InitSdkServiceCall(
                api = api,
                correlationId = correlationId,
                authInfo = authInfo,
                mobileAppGuid = mobileAppGuid,
                icLogin = icLogin,
                icPassword = icPassword,
                rememberMe = rememberMe
            )
        )
    }
}
