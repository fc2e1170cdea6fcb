package com.rsa.accident.osago.sdk.internal

// Writes the record through the lazily provided API
private suspend fun EpgpgRepositoryImpl.SuspendRecordWriter(correlationId: CorrelationId, id: Long, payload: String) =
    apiLazy.get().writeRecord(id, correlationId, payload)
