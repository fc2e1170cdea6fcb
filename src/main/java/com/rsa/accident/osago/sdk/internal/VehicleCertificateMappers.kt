package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.storage.model.StoredVehicleCertificate
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate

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
