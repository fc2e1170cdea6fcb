package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionRequest

/**
 * Goes through the repository's lazily obtained API on every call. The result comes back untyped
 * as Any.
 */
suspend fun fetchSdkVersions(
    repository: AisRepository,
    client: SdkVersionRequest,
    headerProvider: Map<String, String>
): Any = AisRepository.getApiLazy(repository).get().checkSdkVersion(
    client, headerProvider
)
