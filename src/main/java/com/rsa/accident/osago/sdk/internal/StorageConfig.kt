/*
 * Holds the storage timer lengths: by default a 24-hour session and 60 minutes for photo fixation.
 */
package com.rsa.accident.osago.sdk.internal

internal data class StorageConfig(
    val globalTimerDuration: Duration = DefaultGlobalTimerDuration(),
    val photoFixationDuration: Duration = DefaultPhotoFixationDuration()
)
