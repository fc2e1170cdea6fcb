/*
 * Convert scheme types to a storable type tag plus description and back, finding the enum value by
 * matching its description.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.BikeSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
import com.rsa.accident.osago.sdk.publicclasses.references.TruckSchemeType

internal fun FirstBumpSchemeType.toStoredSchemeType(): StoredSchemeType {
    // Truck is checked before Car; any other subtype, including Bike, is tagged "motorcycle".
    val typeString = when (this) {
        is TruckSchemeType -> "cargo"
        is CarSchemeType -> "light"
        else -> "motorcycle"
    }
    return StoredSchemeType(
        type = typeString,
        description = description
    )
}

/**
 * Unknown tags fall back to BikeSchemeType; if no value has the stored description, first throws
 * NoSuchElementException, and if descriptions repeat, the first declared value wins.
 */
internal fun StoredSchemeType.toSchemeType(): FirstBumpSchemeType = when (type) {
    "cargo" -> TruckSchemeType.values().first { it.description == description }
    "light" -> CarSchemeType.values().first { it.description == description }
    else -> BikeSchemeType.values().first { it.description == description }
}
