/*
 * Process-wide holder of injected SDK services: init stores the application context, builds the
 * component graph and injects the fields, then starts background cleanup and waits for the session
 * timers to start.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SdkComponents {

    private lateinit var context: Context

    /**
     * Built on first access, so init must set context before reading it; the graph receives this
     * object as its options.
     */
    private val graphLazy = lazy {
        ComponentHolder.builder()
            .setSettings(PhotoConfig())
            .setContext(context.applicationContext)
            .setResources(context.applicationContext.resources)
            .setStorage(StorageConfig())
            .setOptions(this@SdkComponents)
            .build()
    }

    /**
     * Filled by inject; reading any of these before init throws.
     */
    lateinit var sessionCommand: SessionConfig
    lateinit var logger: LogReportable
    lateinit var locationService: LocationService
    lateinit var api: AccidentApi

    fun init(context: Context) {
        this.context = context.applicationContext
        graphLazy.value.inject(this)

        // Resets an inactive session, then sends the pending log events.
        GlobalScope.launch(Dispatchers.IO) {
            if (!sessionCommand.isSessionActive()) {
                sessionCommand.clearSession()
            }
            logger.flushLogs()
        }

        // Blocks the calling thread until startTimers returns.
        runBlocking {
            sessionCommand.startTimers()
        }
    }

    companion object {

        private val INSTANCE = SdkComponents()

        fun getInstance() = INSTANCE
    }
}
