package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.VehicleCertificate as NetworkVehicleCertificate
import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredVehicleCertificate
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate

internal fun InnerVehicleCertificate.toVehicleCertificate() = NetworkVehicleCertificate(
    series = series,
    number = number
)

/**
 * Only series and number are copied; other fields are not stored.
 */
internal fun InnerVehicleCertificate.toStoredVehicleCertificate() = StoredVehicleCertificate(
    series = series,
    number = number
)

/**
 * Converts stored vehicle certificate data into a lightweight key object used by the SDK internals
 *
 * @return [InnerVehicleCertificate] contains only certificate series and number without additional info
 */
internal fun StoredVehicleCertificate.toCertificateKey() =
    InnerVehicleCertificate(
        series = this.series,
        number = this.number
    )

/**
 * Converts public vehicle certificate model into an internal certificate key representation
 *
 * @return [InnerVehicleCertificate] contains only certificate series and number without additional info
 */
internal fun VehicleCertificate.toCertificateKey() =
    InnerVehicleCertificate(
        series = this.series,
        number = this.number
    )
