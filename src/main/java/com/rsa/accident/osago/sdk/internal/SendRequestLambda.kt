package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.TwoDevicesStatusResponse

internal class SendRequestLambda(
    private val serviceHolder: EpguRepositoryImpl,
    private val request: CorrelationId,
    private val authToken: String
) : suspend (String) -> TwoDevicesStatusResponse {

    /**
     * The API instance is taken at call time, so the same lambda can be reused with different
     * inputs.
     */
    override suspend fun invoke(input: String): TwoDevicesStatusResponse =
        serviceHolder.apiLazy.get().getTwoDevicesStatus(request, authToken, input)

}
