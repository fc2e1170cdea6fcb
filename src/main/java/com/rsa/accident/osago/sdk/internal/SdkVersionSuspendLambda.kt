/*
 * Obtains the API from repository.apiLazy and passes the request and header map to its sdkVersions
 * call, returning the result as Any.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionRequest

internal suspend fun fetchSdkVersions(
    repository: AisRepository,
    client: SdkVersionRequest,
    headerProvider: Map<Any, Any>
): Any = repository.apiLazy.get().sdkVersions(
    client, headerProvider
)
