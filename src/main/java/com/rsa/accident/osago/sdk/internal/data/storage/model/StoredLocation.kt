/*
 * Persists accident coordinates as text with hemisphere references and restores them as a
 * LocationDescriptor for domain use.
 */
package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.LatitudeRef
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.LongitudeRef
import com.squareup.moshi.JsonClass

/**
 * Сохранённые координаты места ДТП, in the degree/minute/second form of [LocationDescriptor].
 */
@JsonClass(generateAdapter = true)
internal data class StoredLocation(
    val latitude: String,
    val longitude: String,
    val latitudeRef: LatitudeRef,
    val longitudeRef: LongitudeRef
) {
    /**
     * The arguments are passed by position, so their order must match LocationDescriptor's
     * constructor order: latitude, longitude, then the two references.
     */
    fun toLocationDescriptor() = LocationDescriptor(latitude, longitude, latitudeRef, longitudeRef)
}
