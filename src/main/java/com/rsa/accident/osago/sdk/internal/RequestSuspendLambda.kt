package com.rsa.accident.osago.sdk.internal

/**
 * Builds the suspend block that passes [correlationId], [value] and the block's own string
 * argument to the repository's API.
 */
internal fun EpguRepositoryImpl.requestBlock(
    correlationId: CorrelationId,
    value: String,
): suspend (String) -> Any? = { input ->
    apiLazy.get().getDraft(correlationId, value, input)
}
