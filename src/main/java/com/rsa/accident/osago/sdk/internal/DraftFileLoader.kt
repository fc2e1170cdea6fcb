/*
 * Loads a draft in two token-bearing calls that run one after the other on the caller's coroutine.
 * The first fetches the draft response. The second downloads a file, reads it fully into memory
 * and deletes it. Both results then go to DraftMapper.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.DraftContentResponse
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel
import java.io.File
import java.io.FileInputStream

internal class DraftFileLoader(
        private val repository: EpguRepositoryImpl,
        private val forceRefresh: Boolean,
        private val correlationId: CorrelationId,
        private val draftId: String,
        private val timeoutMillis: Long) {

    suspend fun load(): DraftContentModel {
        val resp: DraftContentResponse = repository.callWithToken {
            repository.apiLazy.get().getDraft(correlationId, draftId, it)
        }

        // File kind requested from the service
        val kind = if (forceRefresh) 2 else 23

        val file: File = repository.callWithToken {
            repository.apiLazy.get().downloadOrderFile(timeoutMillis, correlationId, kind, it)
        }
        // use closes the stream before the delete below, even when readBytes throws.
        val bytes = FileInputStream(file).use { src ->
            src.readBytes()
        }
        // The Boolean returned by delete is ignored. If reading throws, this line is never
        // reached.
        file.delete()
        return DraftMapper.buildDraftContent(resp, bytes)
    }
}
