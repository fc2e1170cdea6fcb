package com.rsa.accident.osago.sdk.internal

import dagger.Lazy as ApiProvider
import com.rsa.accident.osago.sdk.internal.data.logger.impl.Metainfo

/**
 * Log service sending logger events to the remote log API
 *
 * @param api Api access business logic
 * @param mapper A creator of the log request
 * @param loggerMapper An inner log event parser to get metainfo
 *
 * @see ApiProvider
 */
internal class LanitLogRepository(
    val api: ApiProvider<LanitApi>,
    val mapper: LogRequestMapper,
    val loggerMapper: LogEntryFormatter,
) : LogService {

    /**
     * Returns only the events the server confirmed as recorded; an empty list means nothing should
     * be treated as delivered.
     */
    override suspend fun fetchRecordedEvents(
        guid: String,
        secureguid: String,
        sendQueue: List<LoggerEvent>
    ): List<LoggerEvent> {
        val request = mapper.buildLogRequest(guid, secureguid, sendQueue)

        val response = api.get().sendLogs(request)

        // check if response type is different from successful
        val errors = response.errors
        // An error is raised only when the errors list is present and either a listed code or the
        // status code falls in its range; other errors fall through.
        if (errors != null && (errors.any { it.code in errorCodeRange }
            || response.statusCode in httpStatusRange)
        ) throw ApiException()

        // filter events according to successfully recorded actions from response metainfo
        return response.recorded?.let { recorded ->
            sendQueue.filter { log ->
                loggerMapper.parseMetainfo(log)?.let { isRecorded(it, recorded) } ?: false
            }
        } ?: listOf()
    }

    companion object {

        /**
         * Matching is by session key, then by the id in its string form, e.g. id 7 matches "7".
         */
        private fun isRecorded(metaInfo: Metainfo, recorded: Map<String, List<String>>): Boolean =
            recorded[metaInfo.session]?.contains(metaInfo.id.toString()) ?: false

        private val httpStatusRange = 10..11
        private val errorCodeRange = 1193..1194
    }
}
