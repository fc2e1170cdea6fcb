/*
 * Binds a correlation id and invitation code, then, given an access token, fetches the
 * repository's API lazily to request the two-devices status.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.TwoDevicesStatusResponse

internal class SendRequestLambda(
    private val repository: EpguRepositoryImpl,
    private val correlationId: CorrelationId,
    private val invitationCode: String
) : suspend (String) -> TwoDevicesStatusResponse {

    override suspend fun invoke(accessToken: String): TwoDevicesStatusResponse =
        repository.apiLazy.get().getTwoDevicesStatus(correlationId, invitationCode, accessToken)

}
