package com.rsa.accident.osago.sdk.internal

// Writes the record through the lazily provided API
internal suspend fun EpguRepositoryImpl.SuspendRecordWriter(correlationId: CorrelationId, id: Long, payload: String) =
    apiLazy.get().getOrder(id, correlationId, payload)
