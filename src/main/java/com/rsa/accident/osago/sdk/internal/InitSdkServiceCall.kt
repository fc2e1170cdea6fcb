/*
 * Holds the arguments for initSdk and forwards them when invoked, acting as the block that
 * InitSdkCoroutine passes to runCommand.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class InitSdkServiceCall(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo,
    private val mobileAppGuid: String,
    private val icLogin: String,
    private val icPassword: String,
    private val rememberMe: Boolean
) : suspend () -> Response {
    /**
     * rememberMe is passed on as the useProductionApi argument, and the other values go to
     * parameters of the same name.
     */
    override suspend fun invoke() = api.implementation.initSdk(
        correlationId = correlationId,
        mobileAppGuid = mobileAppGuid,
        icLogin = icLogin,
        icPassword = icPassword,
        useProductionApi = rememberMe,
        authInfo = authInfo
    )
}
