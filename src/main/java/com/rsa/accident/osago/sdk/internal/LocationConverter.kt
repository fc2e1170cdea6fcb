/*
 * Converts an Android Location into a LocationDescriptor with DMS rational strings and hemisphere
 * refs; a coordinate of exactly 0 gets SOUTH or WEST, because only values above 0 count as NORTH
 * or EAST.
 */
package com.rsa.accident.osago.sdk.internal

import android.location.Location
import com.rsa.accident.osago.sdk.internal.domain.model.LatitudeRef
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.LongitudeRef

// Преобразование координат в LocationDescriptor.
internal fun Location.toLocationDescriptor(): LocationDescriptor =
    LocationDescriptor(
        latitude = toDmsRational(latitude),
        longitude = toDmsRational(longitude),
        latitudeRef = if (latitude > 0) LatitudeRef.NORTH else LatitudeRef.SOUTH,
        longitudeRef = if (longitude > 0) LongitudeRef.EAST else LongitudeRef.WEST
    )

// Преобразование координаты в градусы/минуты(дуговые)/секунды(угловые)
// в формате "d/1,m/1,s/1000"
// d - degree; m - min; s - sec
internal fun toDmsRational(degree: Double): String {
    // The sign is dropped and each part is truncated rather than rounded, e.g. 10.515625 gives
    // "10/1,30/1,56250/1000", and so does -10.515625.
    val absDegree = if (degree > 0) degree else -degree
    val degrees = "${absDegree.toInt()}/1"
    val minutes = "${((absDegree % 1 * 60).toInt())}/1"
    val seconds = "${(((absDegree % 1 * 60) % 1 * 60000).toInt())}/1000"
    return "$degrees,$minutes,$seconds"
}
