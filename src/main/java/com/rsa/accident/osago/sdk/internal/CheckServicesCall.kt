/*
 * Holds one check-services request with its headers; each invoke gets the API through
 * serviceProvider.apiLazy.get(), sends both and returns that call's result.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesRequest

// Вызов проверки сервисов через API.
internal class CheckServicesCall(
    private val serviceProvider: AisRepository,
    private val request: CheckServicesRequest,
    private val headers: Map<Any, Any>,
) {

    suspend operator fun invoke() = serviceProvider.apiLazy.get().checkServices(request, headers)
}
