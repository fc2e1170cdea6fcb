/*
 * Holds one extended policy-info request with its headers; each invoke gets the API through
 * apiLazy.get() and passes both to policyInfoExtended.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedRequest

internal class PolicyInfoExtendedCall(
    private val serviceProvider: AisRepository,
    private val request: PolicyInfoExtendedRequest,
    private val headers: Map<Any, Any>,
) {

    suspend operator fun invoke() =
        serviceProvider.apiLazy.get().policyInfoExtended(request, headers)
}
