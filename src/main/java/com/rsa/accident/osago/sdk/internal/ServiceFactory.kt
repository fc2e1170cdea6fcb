/*
 * Thin constructor wrappers that build the logging and session components from their dependencies.
 * Only createLogReporter adds anything of its own, a LogConfig created with TimeUnit.MINUTES.
 * createLogService receives the Lanit API as dagger.Lazy, imported under the name ApiProvider.
 */
package com.rsa.accident.osago.sdk.internal

import dagger.Lazy as ApiProvider
import android.content.Context
import java.util.concurrent.TimeUnit

internal object ServiceFactory {

    fun createLogService(api: ApiProvider<LanitApi>, mapper: LogRequestMapper, loggerMapper: LogEntryFormatter): LanitLogRepository {
        return LanitLogRepository(api, mapper, loggerMapper)
    }

    fun createEventStorage(context: Context, sdkConfig: SdkConfig, encryptionService: EncryptionService): EventDatabase {
        return EventDatabase(context, sdkConfig, encryptionService)
    }

    fun createLogReporter(mapper: LogEntryFormatter, dao: EventStorage, logService: LogService, sessionStorage: SessionStorage): LogReporter {
        val config = LogConfig(TimeUnit.MINUTES)
        return LogReporter(mapper, dao, logService, config, sessionStorage)
    }

    fun createSessionCommandSender(sessionCommand: SessionConfig): SessionCommandSender {
        return SessionCommandSender(sessionCommand)
    }
}
