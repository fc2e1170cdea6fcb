/*
 * Copies the four coordinate fields of a LocationDescriptor one to one into a StoredLocation, with
 * no conversion or checks.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredLocation
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor

internal object LocationMapper {
    fun toStoredLocation(domain: LocationDescriptor): StoredLocation {
        return StoredLocation(
            latitude = domain.latitude,
            longitude = domain.longitude,
            latitudeRef = domain.latitudeRef,
            longitudeRef = domain.longitudeRef
        )
    }
}
