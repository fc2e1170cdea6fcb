/*
 * Uploads an accident scheme image as a single JPEG named Schema.jpg through the API taken from
 * the repository's lazy holder. The object id and type are sent as form fields, and the flow id
 * given to run goes out as the access token.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.ByteArrayInputStream

internal class SchemaImageUploadJob(
    private val serviceHolder: EpguRepositoryImpl,
    private val objectId: Long,
    private val objectType: Int,
    private val imageBytes: ByteArray,
    private val correlationId: CorrelationId
) {
    /**
     * Chunk 0 of 1 sends the whole image in one piece; each run fetches the API from the holder
     * and reads the bytes through a fresh stream.
     */
    suspend fun run(flowId: String) =
        serviceHolder.apiLazy.get().uploadFile(
            files = mapOf(
                "chunk" to 0,
                "chunks" to 1,
                "mnemonic" to "schemaDTP",
                "name" to "Schema.jpg",
                "objectId" to objectId,
                "objectType" to objectType,
                "mimeType" to "image/jpeg",
                "file" to FileRequestBody(
                    ByteArrayInputStream(imageBytes),
                    "Schema.jpg"
                ),
            ),
            accessToken = flowId,
            correlationId = correlationId
        )
}
