package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor

/**
 * Местоположение устройства.
 */
internal interface LocationService {
    /** Fixes as they arrive; the flow ends after an accurate one. */
    fun observeLocation(): LocationFlow

    /** Waits for an accurate fix. */
    suspend fun getLocation(): LocationDescriptor
}
