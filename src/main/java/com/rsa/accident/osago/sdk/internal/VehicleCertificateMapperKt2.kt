package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredVehicleCertificate

/**
 * Only series and number are copied; other fields are not stored.
 */
internal fun InnerVehicleCertificate.toStoredVehicleCertificate() = StoredVehicleCertificate(
    series = series,
    number = number
)
